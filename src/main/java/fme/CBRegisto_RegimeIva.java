/*
 * Binds the VAT regime data to controls on the IdPromotor page. The constructor registers a
 * percentage text field and a six-value option backed by checkboxes. clear hides the rate field.
 * validar reports a missing regime, and also a missing rate while the rate field is visible.
 */
package fme;

class CBRegisto_RegimeIva extends CBRegisto
{
	public String getPagina()
	{
		return "IdPromotor";
	}
	
	Frame_IdPromotor PAG=null;

	CBRegisto_RegimeIva()
	{
		tag="RegimeIva";
		//Get the page associated to this data
		PAG=(Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor");
		// When the page is not found, the constructor returns before setting started or adding any
		// field.
		if(PAG==null) return; //Inconsistencia
		//Define a flag to prevent recursive calls
		started=true;
		Campos.add(new CHCampo_Text("taxa",PAG.getJTextField_Taxa(),CFLib.VLD_PERC,this));		
		String []opt6={"0","1","2","3","4","5"};
		
		// Six checkboxes are added below, one for each value in opt6.
		CHCampo_Opt iva=new CHCampo_Opt("regime_iva",opt6,this);
		iva.addComponent(PAG.getJCheckBox_AR());
		iva.addComponent(PAG.getJCheckBox_RN());
		iva.addComponent(PAG.getJCheckBox_PR());
		iva.addComponent(PAG.getJCheckBox_art2());
		iva.addComponent(PAG.getJCheckBox_art9());
		iva.addComponent(PAG.getJCheckBox_art53());
		iva.dummy=PAG.jCheckBox_IvaClear;
		Campos.add(iva);		
		Campos.add(new CHCampo_Text("pro_rata",PAG.getJTextField_Taxa(),CFLib.VLD_PERC,this));		
	}
	//Sobrepoe o metodo da classe base 
	void clear()
	{
		super.clear();
		// Hiding the field after the base clear means validar skips the rate check until the field
		// is shown again.
		PAG.getJTextField_Taxa().setVisible(false);
		PAG.getJLabel_Taxa().setVisible((false));
	}		
	//Sobreposto
	void on_update(String tag)
	{
		if(tag.equals("pro_rata"))
		{
		}
		if(tag.equals("regime_iva"))
		{
		}
	}
	//Validar os campos
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if(err_list==null) err_list=new CHValid_Grp(this,"Enquadramento do Regime do IVA");
		extract();
		if(getByName("regime_iva").isEmpty())
			err_list.add_msg(new CHValid_Msg("regime_iva","Tem que escolher o regime de IVA - %o"));
		// The rate is required only while its text field is visible.
		if(PAG.getJTextField_Taxa().isVisible() && PAG.getJTextField_Taxa().getText().isEmpty())
			err_list.add_msg(new CHValid_Msg("regime_iva","Tem indicar a taxa do IVA - %o"));
		return(err_list);
	}
}
