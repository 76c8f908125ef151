/*
 * Holds the promoter identification record for the IdPromotor page, binding each named field to a
 * widget on that page and registering it under the tag "Promotor". The constructor builds the
 * field list once, on_update reacts to edits by filling derived location fields and filtering the
 * municipality combo, and on_xml supplies table-backed values for coded combos. validar and
 * validar3 each add a "%o" message to a CHValid_Grp for every required field that is empty; the
 * first group covers the promoter and the second covers the person responsible.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto
{
	public String getPagina()
	{
		return "IdPromotor";
	}
	
	/**
	 * Page whose widgets back the fields; it stays null if the page lookup fails.
	 */
	Frame_IdPromotor PAG=null;
	String pag=null;

	CBRegisto_Promotor()
	{
		pag="IdPromotor";
		tag="Promotor";
		
		//Get the page associated to this data
		PAG=(Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor");
		// Without the page no fields are added, so Campos stays empty and started stays unset.
		if(PAG==null) return; //Inconsistencia
		//Define a flag to prevent recursive calls
		started=true;
		// Both option fields store "1" or "0"; the dummy checkbox set on each is kept separately
		// from the option components.
		String []opt2={"1","0"};
		CHCampo_Opt pessoa_sc=new CHCampo_Opt("pessoa_sc",opt2,this);
		pessoa_sc.dummy=PAG.jCheckBox_PessoaClear;
		Campos.add(pessoa_sc);
	
		Campos.add(new CHCampo_Text("denominacao",PAG.getJTextField_Denominacao(),null,this));
		
		// The two beneficiary checkboxes are grouped into one option field "benef".
		CHCampo_Opt tc=new CHCampo_Opt("benef",opt2,this);
		tc.addComponent(PAG.getJCheckBox_Benef1());
		tc.addComponent(PAG.getJCheckBox_Benef2());
		tc.dummy=PAG.jCheckBox_BenefClear;
		Campos.add(tc);
		
		Campos.add(new CHCampo_Text("nif",PAG.getJTextField_NIF(),CFLib.VLD_NIF,this));
		Campos.add(new CHCampo_Text("nifap",PAG.getJTextField_NIFAP(),CFLib.VLD_NUM_0,this));
		Campos.add(new CHCampo_Text("nome",PAG.getJTextField_Nome(),null,this));		
		Campos.add(new CHCampo_Text("morada",PAG.getJTextField_Morada(),null));
		Campos.add(new CHCampo_Text("localidade",PAG.getJTextField_Localidade(),null));
		Campos.add(new CHCampo_Text("cod_postal",PAG.getJTextField_CodPostal(),CFLib.VLD_COD_POSTAL));
		Campos.add(new CHCampo_Text("loc_postal",PAG.getJTextField_LocPostal(),null));
		Campos.add(new CHCampo_Combo("concelho",CTabelas.ConcelhosF1,PAG.getJComboBox_Concelho(),this));
		Campos.add(new CHCampo_Combo("distrito",CTabelas.Distritos,PAG.getJComboBox_Distrito(),this));
		Campos.add(new CHCampo_Text("nuts_ii",PAG.getJTextField_Regiao(),null));
		Campos.add(new CHCampo_Text("nuts_ii_d",PAG.getJTextField_RegiaoD(),null));
		Campos.add(new CHCampo_Text("nuts_iii",PAG.getJTextField_NutsIII(),null));
		Campos.add(new CHCampo_Text("nuts_iii_d",PAG.getJTextField_NutsIIID(),null));
		Campos.add(new CHCampo_Text("telefone",PAG.getJTextField_Telefone(),null));
		Campos.add(new CHCampo_Text("telefax",PAG.getJTextField_Telefax(),null));
		Campos.add(new CHCampo_Text("email",PAG.getJTextField_EMail(),CFLib.VLD_EMAIL));
		Campos.add(new CHCampo_Text("url",PAG.getJTextField_URL(),null));
		Campos.add(new CHCampo_Combo("caracjur",CTabelas.CaracJur,PAG.getJComboBox_Juridico(),this));
		Campos.add(new CHCampo_Combo("nassociados",CTabelas.Cae,PAG.getJComboBox_Cae(),this));
		
		Campos.add(new CHCampo_Text("resp_nome",PAG.getJTextField_RespNome(),null));
		Campos.add(new CHCampo_Text("resp_funcao",PAG.getJTextField_RespFunc(),null));
		Campos.add(new CHCampo_Text("resp_telefone",PAG.getJTextField_RespMovel(),null,this));
		Campos.add(new CHCampo_Text("resp_email",PAG.getJTextField_RespEMail(),CFLib.VLD_EMAIL,this));
		
		Campos.add(new CHCampo_Text("galaprov1",PAG.getJTextFieldGalAprov(),null));
		Campos.add(new CHCampo_Text("galaprov2",PAG.getJTextFieldGalAprov2(),null));
		Campos.add(new CHCampo_Text("gestaoaprov1",PAG.getJTextFieldGestaoAprov(),null));
		Campos.add(new CHCampo_Text("gestaoaprov2",PAG.getJTextFieldGestaoAprov2(),null));
	}
	/**
	 * Only the "nome", "concelho" and "distrito" tags have an effect; any other tag is ignored.
	 */
	void on_update(String tag)
	{
		// The promoter name is mirrored into the declaration label on the eligibility page.
		if(tag.equalsIgnoreCase("nome"))
			CBData.ElegProm.PAG.jLabelDeclaracao.setText(this.getByName("nome").getStringValue());
		if(tag.equals("concelho"))
		{
			// The first two characters of the municipality code become the district code, and the
			// NUTS II and III codes come from columns 4 and 3 of the same Concelhos row. Each
			// code's description is then read from NUT2 or NUT3.
			String concelho=getByName("concelho").getStringValue();
			if(concelho.length()>0)
			{
				String nuts_ii=CTabelas.Concelhos.lookup(0,concelho,4);				
				String nuts_iii=CTabelas.Concelhos.lookup(0,concelho,3);				
				//Preencher o distrito
				getByName("distrito").setStringValue(concelho.substring(0,2));
				//Preencher a regiao e a sub-regiao
				getByName("nuts_ii").setStringValue(nuts_ii);
				getByName("nuts_ii_d").setStringValue(CTabelas.NUT2.getDesign(nuts_ii));
				getByName("nuts_iii").setStringValue(nuts_iii);
				getByName("nuts_iii_d").setStringValue(CTabelas.NUT3.getDesign(nuts_iii));				
			}
			else
			{
				//Limpar os campos
				getByName("nuts_iii_d").setStringValue("");					
				// Clearing the municipality clears only the four NUTS fields; the district keeps
				// its value.
				getByName("nuts_iii").setStringValue("");					
				getByName("nuts_ii_d").setStringValue("");	
				getByName("nuts_ii").setStringValue("");	
			}
		}
		if(tag.equals("distrito"))
		{
			// With an empty district the combo is repopulated unfiltered; otherwise it is
			// refiltered on column 2. For example, district "11" with municipality "1106" matches
			// the prefix, so the list and the current choice are left alone.
			String distrito=getByName("distrito").getStringValue();
			String concelho=getByName("concelho").getStringValue();
			//Fazer uma filtragem na combo de concelhos
			if(distrito.length()==0)
			{
				CTabelas.ConcelhosF1.clear_filter();
				CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());				
			}
			else 
			{
				//Só filtra se necessário
				if(concelho.length()==0 || !distrito.equals(concelho.substring(0,2)))
			    {
					CTabelas.ConcelhosF1.set_filter(2,distrito);
					CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho()); 
			    }
			}
		}		
	}
	/**
	 * Only the four combo tags resolve through their lookup table via on_xml_d; every other tag
	 * returns an empty string.
	 */
	String on_xml(String tag)
	{
		if(tag.equals("concelho"))
			return(on_xml_d(tag,CTabelas.Concelhos));
		if(tag.equals("distrito"))
			return(on_xml_d(tag,CTabelas.Distritos));
		if(tag.equals("caracjur"))
			return(on_xml_d(tag,CTabelas.CaracJur));
		if(tag.equals("nassociados"))
			return(on_xml_d(tag,CTabelas.Cae));
		return("");
	}
	//Validar os campos
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		// extract() runs before the checks, so the tests see the values currently on screen.
		if(err_list==null) err_list=new CHValid_Grp(this,"Identificação do Promotor");
		extract();
		if(getByName("denominacao").isEmpty())
			err_list.add_msg(new CHValid_Msg("denominacao","Denominação - %o"));
		if(getByName("benef").isEmpty())
			err_list.add_msg(new CHValid_Msg("benef","Entidade Beneficiária - %o"));
		if(getByName("nome").isEmpty())
			err_list.add_msg(new CHValid_Msg("nome","Nome ou Designação Social - %o"));
		// A non-empty NIF must also have a non-empty column 1 in the NIF table. If the lookup
		// returns "", the ineligibility message is added in place of the empty-field message.
		if(getByName("nif").isEmpty())
			err_list.add_msg(new CHValid_Msg("nif","Nº de Identificação Fiscal - %o"));
		else if(CTabelas.NIF.lookup(0,getByName("nif").v,1).equalsIgnoreCase(""))
			err_list.add_msg(new CHValid_Msg("nif","Beneficiário não elegível. O NIF não corresponde a um GAL ou a uma Entidade Gestora reconhecidos no âmbito do Subprograma nº 3 do PRODER."));
		// The URL, NUTS, GAL and management approval fields are never checked here.
		if(getByName("nifap").isEmpty())
			err_list.add_msg(new CHValid_Msg("nifap","NIFAP - %o"));
		if(getByName("morada").isEmpty())
			err_list.add_msg(new CHValid_Msg("morada","Morada (Sede Social) - %o"));
		if(getByName("localidade").isEmpty())
			err_list.add_msg(new CHValid_Msg("localidade","Localidade - %o"));
		if(getByName("cod_postal").isEmpty())
			err_list.add_msg(new CHValid_Msg("cod_postal","Código Postal - %o"));
		if(getByName("loc_postal").isEmpty())
			err_list.add_msg(new CHValid_Msg("loc_postal","Código Postal (localidade) - %o"));
		if(getByName("concelho").isEmpty())
			err_list.add_msg(new CHValid_Msg("concelho","Concelho - %o"));
		if(getByName("distrito").isEmpty())
			err_list.add_msg(new CHValid_Msg("distrito","Distrito - %o"));
		if(getByName("telefone").isEmpty())
			err_list.add_msg(new CHValid_Msg("telefone","Telefone - %o"));
		if(getByName("telefax").isEmpty())
			err_list.add_msg(new CHValid_Msg("telefax","Telefax - %o"));
		if(getByName("email").isEmpty())
			err_list.add_msg(new CHValid_Msg("email","E-mail - %o"));
		if(getByName("caracjur").isEmpty())
			err_list.add_msg(new CHValid_Msg("caracjur","Forma Jurídica - %o"));
		if(getByName("nassociados").isEmpty())
			err_list.add_msg(new CHValid_Msg("nassociados","CAE - %o"));
		return(err_list);
	}
	//Validar os campos
	CHValid_Grp validar3(CHValid_Grp err_list)
	{
		// validar3 does not call extract() itself, so it checks the values as the fields last held
		// them.
		if(err_list==null) err_list=new CHValid_Grp(this,"Responsável pela Operação");
		if(getByName("resp_nome").isEmpty())
			err_list.add_msg(new CHValid_Msg("resp_nome","Nome - %o"));
		if(getByName("resp_funcao").isEmpty())
			err_list.add_msg(new CHValid_Msg("resp_funcao","Função - %o"));
		if(getByName("resp_telefone").isEmpty())
			err_list.add_msg(new CHValid_Msg("resp_telefone","Telemóvel - %o"));
		if(getByName("resp_email").isEmpty())
			err_list.add_msg(new CHValid_Msg("resp_email","E-mail - %o"));
		return(err_list);
	}	
}
