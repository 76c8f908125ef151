/*
 * Binds the B2_Declara page to this record and builds an ElegList of declaration rows from
 * CTabelas.Declara. It then lays out the page's notes and size. on_update copies the promoter's
 * nome_pres into the declaration label. validar adds no messages.
 */
package fme;

class CBRegisto_Declara extends CBRegisto {

	@Override
	public String getPagina() {
		return pag;
	}

	Frame_B2_Declara PAG = null;
	ElegList mostra = null;

	String pag = null;
	
	CBRegisto_Declara() {

		pag = "B2_Declara";
		tag = "Declara";
		PAG = (Frame_B2_Declara) fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;
		PAG.CBData_Declara = this;
		started = true;
		PAG.setDesignText();
		mostra = new ElegList(this, CTabelas.Declara, PAG.getJPanel_Declara(), PAG.jLabel_ColunaFrame.getY(),
				"decl", 14,610,43,43);
		refresh();
	}

	/**
	 * The list is laid out first from the column label's current y. The page is then sized from
	 * the resulting height and note count, so the order matters.
	 */
	void refresh() {
		mostra.refresh(PAG.jLabel_ColunaFrame.getY());
		PAG.jLabel_Notas.setText("<html>"+mostra.notas+"</html>");
		PAG.setComponentSize(mostra.height, mostra.n_notas);
	}

	void on_update(String tag) {
		PAG.jLabelDeclaracao.setText(CBData.Promotor.getByName("nome_pres").v);
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
		if (err_list==null) err_list = new CHValid_Grp(this,err_text);
		return err_list;
	}

}
