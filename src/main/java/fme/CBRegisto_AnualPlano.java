/*
 * Register for the PlanoAnual page. The constructor looks the page up, links itself to it and
 * binds six value fields, eligible and budget amounts for each of three years, all checked with
 * VLD_VALOR_0. If the page is not loaded, it returns before setting started or adding any field.
 */
package fme;

class CBRegisto_AnualPlano extends CBRegisto {

    Frame_PlanoAnual PAG = null;
    String pag = null;

    public  String getPagina () { return(pag); }

    CBRegisto_AnualPlano () {
        pag = "PlanoAnual";
        tag = "AnualPlanoR";
	PAG = (Frame_PlanoAnual) fmeFrame.Paginas.getPage(pag);
	if (PAG == null) return;

	PAG.CBData_AnualPlanoR = this;

	started = true;
        
        Campos.add(new CHCampo_Text ("eleg2009",       PAG.getJTextFieldeleg2009(),       CFLib.VLD_VALOR_0, this));
        Campos.add(new CHCampo_Text ("orca2009",       PAG.getJTextFieldorca2009(),       CFLib.VLD_VALOR_0, this));
        
        Campos.add(new CHCampo_Text ("eleg2010",       PAG.getJTextFieldeleg2010(),       CFLib.VLD_VALOR_0, this));
        Campos.add(new CHCampo_Text ("orca2010",       PAG.getJTextFieldorca2010(),       CFLib.VLD_VALOR_0, this));
        
        Campos.add(new CHCampo_Text ("eleg2011",       PAG.getJTextFieldeleg2011(),       CFLib.VLD_VALOR_0, this));
        Campos.add(new CHCampo_Text ("orca2011",       PAG.getJTextFieldorca2011(),       CFLib.VLD_VALOR_0, this));
    }

    void on_update (String tag) {
    }

    /**
     * Reuses the given error group or creates one titled err_text. Each check runs only when
     * getByName finds a field of that name, and the group is returned even when it holds no
     * messages.
     */
    CHValid_Grp validar (CHValid_Grp err_list, String err_text) {

        if (err_list == null)
            err_list = new CHValid_Grp(this, err_text);

	if (getByName("valorITI") != null && getByName("valorITI").isEmpty())
                err_list.add_msg(new CHValid_Msg("valorITI", "Montante total da ITI  - %o"));

	if (getByName("elegivel") != null && getByName("limite") != null) {
	_lib.to_double(CBData.AnualPlanoR.getByName("elegivel").getStringValue());
	_lib.to_double(CBData.AnualPlanoR.getByName("limite").getStringValue());
	}

	return (err_list);
    }
}
