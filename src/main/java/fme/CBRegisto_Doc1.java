/*
 * Binds two checkbox option fields, visto and visto1, to the Doc1 page and validates them. Each
 * field takes the value "1" when ticked, and its clear checkbox is set as dummy. Only visto1 is
 * checked by validation.
 */
package fme;

import javax.swing.JCheckBox;

class CBRegisto_Doc1 extends CBRegisto {

	@Override
	public String getPagina() {
		return "Doc1";
	}

	DocList mostra = null;
	Frame_Doc1 PAG = null;
	
	CBRegisto_Doc1() {
		tag = "Doc1";
		PAG = (Frame_Doc1) fmeFrame.Paginas.getPage("Doc1");
		// When the page lookup fails, the constructor returns before setting started and before
		// registering any field, so Campos stays empty.
		if (PAG==null) return;
		started = true;

		String[] chk = {"1"};
		CHCampo_Opt visto = new CHCampo_Opt("visto", chk, this);
		visto.addComponent(PAG.getJCheckBox_Visto());
		visto.dummy = PAG.jCheckBox_VistoClear;
		Campos.add(visto);
		
		String[] chk1 = {"1"};
		CHCampo_Opt visto1 = new CHCampo_Opt("visto1", chk1, this);
		visto1.addComponent(PAG.getJCheckBox_Visto1());
		visto1.dummy = PAG.jCheckBox_VistoClear1;
		Campos.add(visto1);
	}

	void refresh() {
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list==null) err_list = new CHValid_Grp(this,"Elementos a remeter à entidade gestora");
		// visto1 is required only while its checkbox is shown
		extract();
		CHCampo_Opt opt1 =  (CHCampo_Opt) getByName("visto1");
		// The first component registered on the field is the checkbox, which is why index 0 is
		// cast to JCheckBox.
		if (opt1 != null && 
				((JCheckBox) opt1.jcomps.elementAt(0)).isVisible() &&
				opt1.isEmpty())
				err_list.add_msg(new CHValid_Msg("visto1","O Promotor compromete-se a manter na empresa... - %o"));
		
		return err_list;
	}

}
