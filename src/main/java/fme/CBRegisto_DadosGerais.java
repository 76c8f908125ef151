/*
 * Binds the IdPromotor page's two triennium text fields and two yes/no authorization checkboxes to
 * named fields under the DadosGerais tag. validar then reports each one left empty. If the page is
 * missing, the constructor returns before registering any field.
 */
package fme;

class CBRegisto_DadosGerais extends CBRegisto {

	@Override
	public String getPagina() {
		return "IdPromotor";
	}

	Frame_IdPromotor PAG = null;

	CBRegisto_DadosGerais() {

		tag = "DadosGerais";
		PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
		if (PAG==null) return;
		started = true;
		
		Campos.add(new CHCampo_Text("cand1", PAG.getJTextFieldTrienio1(), null, this));
		Campos.add(new CHCampo_Text("cand2", PAG.getJTextFieldTrienio2(), null, this));
		
		// Each option field maps its checkbox to the values "1" and "0". Both fields take the same
		// jCheckBox_AutClear as dummy.
		CHCampo_Opt aut = new CHCampo_Opt("aut_dados",this);
		aut.setOptions(new String[]{"1","0"});
		aut.addComponent(PAG.getJCheckBox_AutSim());
		aut.dummy = PAG.jCheckBox_AutClear;
		Campos.add(aut); 
		
		CHCampo_Opt aut2 = new CHCampo_Opt("aut_dados2",this);
		aut2.setOptions(new String[]{"1","0"});
		aut2.addComponent(PAG.getJCheckBox_AutSim2());
		aut2.dummy = PAG.jCheckBox_AutClear;
		Campos.add(aut2); 
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list==null) err_list = new CHValid_Grp(this,"Dados Gerais");
		
		// extract() runs before any getByName check.
		extract();
		// Both triennium fields share one message keyed to cand1, so one or both being empty gives
		// a single error.
		if (getByName("cand1").isEmpty() || getByName("cand2").isEmpty())
			err_list.add_msg(new CHValid_Msg("cand1","Triénio da Candidatura - %o"));
		if (getByName("aut_dados").isEmpty())
			err_list.add_msg(new CHValid_Msg("aut_dados","Autorização de utilização de dados - %o"));
		if (getByName("aut_dados2").isEmpty())
			err_list.add_msg(new CHValid_Msg("aut_dados2","Autorização de utilização de dados de fax - %o"));
		
		return err_list;
	}

}
