/*
 * Register for the PACA page that binds six value fields, budget and eligible amounts for two
 * years plus their totals, all checked with VLD_VALOR_0. It links itself to the page through
 * CBData_CronogramaR; when the page is not loaded, the constructor returns before marking itself
 * started.
 */
package fme;

class CBRegisto_Cronograma extends CBRegisto {

    Frame_PACA PAG = null;
    String pag = null;

    public  String getPagina () { return(pag); }

    public CBRegisto_Cronograma ( ) {

	pag = "PACA";
        tag = "Cronograma";
	PAG = (Frame_PACA) fmeFrame.Paginas.getPage(pag);
	if (PAG == null) return;

	PAG.CBData_CronogramaR = this;

	started = true;

        Campos.add(new CHCampo_Text ("orca2010", PAG.getJTextFieldorca2010(), CFLib.VLD_VALOR_0, this));
        Campos.add(new CHCampo_Text ("eleg2010", PAG.getJTextFieldeleg2010(), CFLib.VLD_VALOR_0, this));
        Campos.add(new CHCampo_Text ("orca2011", PAG.getJTextFieldorca2011(), CFLib.VLD_VALOR_0, this));
        Campos.add(new CHCampo_Text ("eleg2011", PAG.getJTextFieldeleg2011(), CFLib.VLD_VALOR_0, this));
        Campos.add(new CHCampo_Text ("orcaTotal",  PAG.getJTextFieldorcaTotal(), CFLib.VLD_VALOR_0, this));
        Campos.add(new CHCampo_Text ("elegTotal",  PAG.getJTextFieldelegTotal(), CFLib.VLD_VALOR_0, this));
    }
}
