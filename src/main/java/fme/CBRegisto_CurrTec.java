/*
 * Binds the input widgets of the "CurrTec" page to a record of named fields, keeps the district
 * and municipality combos consistent with each other, and checks that required fields are filled.
 * A constructor attaches the page and calls initialize, which registers every field and fills the
 * legal-character combo. Afterwards on_update reacts to district or municipality changes, on_xml
 * supplies XML text for those two combos, and validar collects messages for empty fields.
 */
package fme;

class CBRegisto_CurrTec extends CBRegisto {

    Frame_CurrTec PAG;

    public String getPagina () { return("CurrTec"); }

    CBRegisto_CurrTec() {

	// The page is looked up by the name from getPagina; if none is registered, initialize is
	// skipped, so no fields are added and the page is not linked back.
	PAG = (Frame_CurrTec) fmeFrame.Paginas.getPage(getPagina());

	if (PAG == null) return;

	initialize();
    }

    CBRegisto_CurrTec(Frame_CurrTec page) {
	// Uses the given page directly instead of the page registry; a null page would fail at the
	// first access in initialize.
	PAG = page;
	initialize();
    }

    void initialize () {

	// Links the page back to this record before any field is registered.
	PAG.CBData_CurrTec = this;

	tag = "CurrTec";

	started = true;

	Campos.add(new CHCampo_Text     ("nif",         PAG.getJTextField_NIF(),         CFLib.VLD_NIF, this));
        Campos.add(new CHCampo_Text     ("nome",        PAG.getJTextField_Nome1(),       null, this));
        Campos.add(new CHCampo_Text     ("morada",      PAG.getJTextField_Morada(),      null));
        Campos.add(new CHCampo_Text     ("localidade",  PAG.getJTextField_Localidade(),  null));
        Campos.add(new CHCampo_Text     ("cod_postal",  PAG.getJTextField_CodPostal(),   CFLib.VLD_COD_POSTAL));
        Campos.add(new CHCampo_Text     ("loc_postal",  PAG.getJTextField_LocPostal(),   null));
        Campos.add(new CHCampo_Combo    ("concelho",    CTabelas.ConcelhosF1, PAG.getJComboBox_Concelho(),this));
        Campos.add(new CHCampo_Combo    ("distrito",    CTabelas.Distritos,   PAG.getJComboBox_Distrito(),this));
	Campos.add(new CHCampo_Combo    ("car_jur",     CTabelas.CaracJurF1,  PAG.getJComboBox_CaracJur(),this));
        Campos.add(new CHCampo_Text     ("rep_ela",     PAG.getJTextField_rep_ela(),	null));
        Campos.add(new CHCampo_Text     ("rep_morada",  PAG.getJTextField_rep_morada(),	null));
        Campos.add(new CHCampo_Text     ("rep_tlm",     PAG.getJTextField_rep_tlm(),	null));
	Campos.add(new CHCampo_Text     ("rep_loc1",    PAG.getJTextField_rep_loc1(),	null));
	Campos.add(new CHCampo_Text     ("rep_loc2",    PAG.getJTextField_rep_loc2(),   null));
	Campos.add(new CHCampo_Text     ("rep_loc3",    PAG.getJTextField_rep_loc3(),    null));
	Campos.add(new CHCampo_Text     ("rep_mail",    PAG.getJTextField_rep_mail(),	CFLib.VLD_EMAIL));

	Campos.add(new CHCampo_Text     ("telefone",    PAG.getJTextField_Telefone(),	null));
	Campos.add(new CHCampo_Text     ("telefax",     PAG.getJTextField_Telefax(),     null));
	Campos.add(new CHCampo_Text     ("email",       PAG.getJTextField_EMail(),       CFLib.VLD_EMAIL));
	Campos.add(new CHCampo_Text     ("url",         PAG.getJTextField_URL(),           null));
        
        // Popula a comboBox da caracteristica juridica

        _filter_populate_carac_jur(PAG.getJComboBox_CaracJur());	

    }

    /**
     * Fills the given combo from CaracJurF1, passing the stored "car_jur" value v so the table can
     * take the current selection into account.
     */
    void _filter_populate_carac_jur(SteppedComboBox cboFiltered) { CTabelas.CaracJurF1._populateComboBox(cboFiltered, getByName("car_jur").v); }

    void on_update (String tag) {

        // A municipality code begins with its two-character district code. For example, district
        // "11" with municipality "1106" leaves the combo as it is, while municipality "0301" or an
        // empty one makes it filter on "11" and reload.
        if (tag.equals("distrito")) {
            
            String distrito   = getByName("distrito").getStringValue();
            String concelho   = getByName("concelho").getStringValue();
            
            if ( distrito.length() == 0 ) {

                // An empty district removes the filter so that every municipality is listed again.
                CTabelas.ConcelhosF1.clear_filter();
            	CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
                
            } else if (concelho.length() == 0 || !distrito.equals(concelho.substring(0,2))) {

            	CTabelas.ConcelhosF1.set_filter(2, distrito);
            	CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
            }
        }

        // Choosing a municipality sets the district from its first two characters, so "1106" sets
        // the district to "11".
        if (tag.equals("concelho")) {

            String concelho = getByName("concelho").getStringValue();

            if ( concelho.length() > 0 )
                getByName("distrito").setStringValue(concelho.substring(0,2));
        }
    }

        
    String on_xml (String tag) {
	// Uses the full Concelhos and Distritos tables rather than the filtered F1 tables used by the
	// combos; every other tag gives an empty string.
	if (tag.equals("concelho"))
	    return on_xml_d(tag, CTabelas.Concelhos);
        else if (tag.equals("distrito"))
	    return on_xml_d(tag, CTabelas.Distritos);
	else
	    return "";
    };

    /**
     * Adds to the group it is given, or creates one titled with the page label, and returns that
     * group so that callers can collect errors from several records. The "url" field is never
     * checked.
     */
    CHValid_Grp validar (CHValid_Grp err_list) {

        if (err_list == null)
            err_list = new CHValid_Grp(this, PAG.jLabel_CurrTec.getText());

        // A record with nothing filled in passes without messages; once any field has data, each
        // of the listed empty fields adds its own message.
        if (!isEmpty()) {

	    if (getByName("nif").isEmpty())
		err_list.add_msg(new CHValid_Msg("nif", " N\u00ba Identifica\u00e7\u00e3o Fiscal - %o"));

	    if (getByName("nome").isEmpty())
		err_list.add_msg(new CHValid_Msg("nome", " Nome - %o"));

	    if (getByName("morada").isEmpty())
		err_list.add_msg(new CHValid_Msg("morada", " Morada - %o"));

	    if (getByName("localidade").isEmpty())
		err_list.add_msg(new CHValid_Msg("localidade", " Localidade - %o"));

	    if (getByName("cod_postal").isEmpty())
		err_list.add_msg(new CHValid_Msg("cod_postal", " Codigo postal - %o"));

	    if (getByName("loc_postal").isEmpty())
		err_list.add_msg(new CHValid_Msg("loc_postal", " Localidade postal - %o"));

	    if (getByName("concelho").isEmpty())
		err_list.add_msg(new CHValid_Msg("concelho", " Concelho - %o"));

	    if (getByName("distrito").isEmpty())
		err_list.add_msg(new CHValid_Msg("distrito", " Distrito - %o"));

	    if (getByName("car_jur").isEmpty())
		err_list.add_msg(new CHValid_Msg("car_jur", " Caracteristica jur\u00eddica - %o"));

	    if (getByName("rep_ela").isEmpty())
		err_list.add_msg(new CHValid_Msg("rep_ela", " Nome do representante - %o"));

	    if (getByName("rep_morada").isEmpty())
		err_list.add_msg(new CHValid_Msg("rep_morada", " Morada do representante - %o"));

	    if (getByName("rep_tlm").isEmpty())
		err_list.add_msg(new CHValid_Msg("rep_tlm", " Telemovel do representante - %o"));

	    if (getByName("rep_loc1").isEmpty())
		err_list.add_msg(new CHValid_Msg("rep_loc1", " Codigo Postal do representante - %o"));

	    if (getByName("rep_loc2").isEmpty())
		err_list.add_msg(new CHValid_Msg("rep_loc2", " Localidade Postal do representante - %o"));

	    if (getByName("rep_loc3").isEmpty())
		err_list.add_msg(new CHValid_Msg("rep_loc3", " Localidade do representante - %o"));

	    if (getByName("rep_mail").isEmpty())
		err_list.add_msg(new CHValid_Msg("rep_mail", " Email do representante - %o"));

	    if (getByName("telefone").isEmpty())
		err_list.add_msg(new CHValid_Msg("telefone", " Telefone - %o"));

	    if (getByName("telefax").isEmpty())
		err_list.add_msg(new CHValid_Msg("telefax", " Telefax - %o"));

	    if (getByName("email").isEmpty())
		err_list.add_msg(new CHValid_Msg("email", " Email - %o"));
        }

	return(err_list);
    }
}
