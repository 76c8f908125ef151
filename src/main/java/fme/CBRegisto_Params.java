/*
 * Binds the A0_Params page under the Params tag and stores itself on the page, with no fields.
 * on_update ignores changes, and validar returns the given group unchanged, even when it is null.
 */
package fme;

class CBRegisto_Params extends CBRegisto {

	@Override
	public String getPagina() {
		return pag;
	}

	Frame_A0_Params PAG = null;
	String pag = null;

	CBRegisto_Params() {
		pag = "A0_Params";
		tag = "Params";
		PAG = (Frame_A0_Params) fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;
		PAG.CBData_Params = this;
		started = true;
	}

	void on_update(String tag) {
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
		return err_list;
	}

}
