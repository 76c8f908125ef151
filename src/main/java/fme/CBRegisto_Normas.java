/*
 * Binds one free-text field, txt, to the admission text area on the C1_Normas page and validates
 * it under a heading the caller supplies. An empty text and a text over 10000 characters each
 * produce an error.
 */
package fme;

class CBRegisto_Normas extends CBRegisto {

	@Override
	public String getPagina() {
		return pag;
	}

	Frame_C1_Normas PAG = null;
	String pag = null;

	CBRegisto_Normas() {
		pag = "C1_Normas";
		tag = "Normas";
		PAG = (Frame_C1_Normas) fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;
		PAG.normas = this;
		started = true;
		
		Campos.add(new CHCampo_TextArea("txt", PAG.getJTextArea_Admissao(), this));
		
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
		if (err_list==null) err_list = new CHValid_Grp(this,err_text);
		
		if (getByName("txt").isEmpty())
			err_list.add_msg(new CHValid_Msg("txt","Texto Descritivo - Necessário para a análise da candidatura"));
		else if (getByName("txt").v.length()>10000)
			err_list.add_msg(new CHValid_Msg("txt","Texto demasiado extenso. Por favor, abrevie até 10000 caracteres."));
		
		return err_list;
	}

}
