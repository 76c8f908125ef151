/*
 * Registers two budget totals on the PlanoAccao page as orcamento2010 and orcamento2011, both
 * checked with VLD_VALOR_S. It also stores itself on the page. on_update ignores changes.
 */
package fme;

class CBRegisto_EnquadraLog extends CBRegisto {

	@Override
	public String getPagina() {
		return pag;
	}

	Frame_PlanoAccao PAG = null;
	String pag = null;

	public CBRegisto_EnquadraLog() {
		pag = "PlanoAccao";
		tag = "EnquadraLog";
		PAG = (Frame_PlanoAccao) fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;
		PAG.CBData_EnquadraLogR = this;
		started = true;

		Campos.add(new CHCampo_Text("orcamento2010", PAG.getJTextFieldTotalValor21(), CFLib.VLD_VALOR_S, this));
		Campos.add(new CHCampo_Text("orcamento2011", PAG.getJTextFieldTotalValor3(), CFLib.VLD_VALOR_S, this));
	}

	void on_update(String tag) {
	}

}
