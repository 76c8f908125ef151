/*
 * Backs the annual acquisition-plan table of the PlanoAnual page: it builds the thirteen-column
 * model, a grouped multi-row header and the cell editors, and derives data held in the other
 * CBData tables from the plan rows. When a non-empty table is edited, on_update runs preenche.
 * That method rebuilds CBData.Cronograma in three sections: actions whose EnquadraLog ambito is
 * 01, then 02, then action 99, each section closed by a subtotal row. It then refills the
 * per-heading totals of CBData.Estrutura through PreencheEstrutura and classificar. Date edits
 * also rewrite the mes_1..mes_24 flags of the matching EnquadraLog rows through clearDatas,
 * preencheMain and preencheDatas, and budget edits store column sums in CBData.AnualPlanoR. The
 * validar methods add messages to a CHValid_Grp for incomplete rows, out-of-range dates,
 * acquisition dates outside the action period, and totals that disagree with EnquadraLogR or
 * CronogramaR.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * All derived output is written into tables reached through CBData (EnquadraLog, Cronograma,
 * Estrutura, AnualPlanoR), so preenche and the validators assume those objects already exist when
 * they run.
 */
class CBTabela_AnualPlano extends CBTabela {
   
    /**
     * The constructor sets pag to "PlanoAnual" before anything can fail, so this returns that key
     * even when the page lookup gave null.
     */
    @Override
    public String getPagina() {
        return pag;
    }

    /**
     * The page frame found under the pag key; it supplies the JTable and scroll pane that the
     * constructor wires up, and it gets a back-reference to this table.
     */
    Frame_PlanoAnual PAG = null;
    /**
     * Key used both to look up the page in fmeFrame.Paginas and as the value returned by
     * getPagina.
     */
    String pag = null;

    /**
     * Setup order matters: the page must be found first, then the column models are defined, then
     * the handler, the grouped header and the per-column editors are attached to the page's table.
     */
    CBTabela_AnualPlano() {
        pag = "PlanoAnual";
        tag = "AnualPlano";
        PAG = (Frame_PlanoAnual) fmeFrame.Paginas.getPage(pag);
        // Without a registered page the object stays unstarted: no columns, handler or header are
        // created, and started is left as it was.
        if (PAG == null) {
            return;
        }

        // Registers this object on the page before started is set, so the page can reach the table
        // data from then on.
        PAG.CBData_AnualPlano = this;
        started = true;

        /**
         * Table view setup
         */
        cols = new CHTabColModel[13];
        // Model indices 0 to 12 are what the handler.set_col_* calls and the TabError column
        // numbers in the validators refer to. Only index 4 (classificacao) is built with false as
        // its fifth argument, and the handler setup below skips it; on_update keeps it in step
        // with classificacao_d.
        cols[0] = new CHTabColModel("n_accao_d", "Nº da Acção", 3, true, true, null);
        // The date columns and aquisicao_d carry CFLib.VLD_ANO_MES; elsewhere in this class their
        // text is split on "-" into a year part and a month part.
        cols[1] = new CHTabColModel("datainit_d", "Data Inicial", 3, true, true, CFLib.VLD_ANO_MES);
        cols[2] = new CHTabColModel("datafim_d", "Data Final", 3, true, true, CFLib.VLD_ANO_MES);
        cols[3] = new CHTabColModel("dossier_d", "Nº no Dossier", 3, true, true, null);
        cols[4] = new CHTabColModel("classificacao", "Classificação de despesas", 3, true, false, null);
        cols[5] = new CHTabColModel("classificacao_d", "Classificação de despesas", 3, true, true, null);
        cols[6] = new CHTabColModel("aquisicao_d", "Aquisição (aaaa-mm)", 3, true, true, CFLib.VLD_ANO_MES);
        cols[7] = new CHTabColModel("n_unid_d", "Nº de Unid.", 3, true, true, CFLib.VLD_NUM_0);
        cols[8] = new CHTabColModel("design_d", "Designação", 3, true, true, null);
        cols[9] = new CHTabColModel("orc2010_d", "Orcamento", 3, true, true, CFLib.VLD_VALOR_0);
        cols[10] = new CHTabColModel("eleg2010_d", "Elegível", 3, true, true, CFLib.VLD_VALOR_0);
        cols[11] = new CHTabColModel("orc2011_d", "Orcamento", 3, true, true, CFLib.VLD_VALOR_0);
        cols[12] = new CHTabColModel("eleg2011_d", "Elegível", 3, true, true, CFLib.VLD_VALOR_0);
        init_dados(12);

        // The table is linked back to this object and gets one key listener; the later second
        // init_handler call does not add another listener.
        init_handler(PAG.getJTable_AnualPlano());
        PAG.getJTable_AnualPlano().tab = this;
        PAG.getJTable_AnualPlano().addKeyListener(new TableKeyListener(this));

        // Provisional width two pixels narrower than the scroll pane; it is replaced after the
        // header UI is installed.
        handler.width = PAG.getJScrollPane_AnualPlano().getWidth() - 2;

        /* set up columns grouping header */
        ui = new GroupableTableHeaderUI();
        // The grouped header gets five header rows; every add_col below fits inside them.
        ui.setH(5, PAG.getJTable_AnualPlano()); // no of rows
        // columns
        ui.add_col(0, 0, 1, 5, "<html>Nº da<br>Acção</html>");
        ui.add_col(1, 0, 2, 2, "<html>Período de<br>execução</html>");
        ui.add_col(1, 2, 1, 3, "<html>Data<br>Inicial</html>");
        ui.add_col(2, 2, 1, 3, "<html>Data<br>Final</html>");
        ui.add_col(3, 0, 1, 5, "<html>Nº no<br>Dossier</html>");
        // Header columns run 0 to 11, one fewer than the 13 model columns, because classificacao
        // has no header cell; from here on, header index n shows model column n + 1.
        ui.add_col(4, 0, 1, 5, "<html>Classificação de<br>despesas</html>");
        ui.add_col(5, 0, 1, 5, "<html>Aquisição<br>(aaaa-mm)</html>");
        ui.add_col(6, 0, 1, 5, "Nº de Unid.");
        ui.add_col(7, 0, 1, 5, "Designação");
        // The year groups use the same two-over-three split: "2010" spans header columns 8 and 9
        // in rows 0 to 1, and its "Orçamento" and "Elegível" labels fill rows 2 to 4 below.
        ui.add_col(8, 0, 2, 2, "2010");
        ui.add_col(8, 2, 1, 3, "Orçamento");
        ui.add_col(9, 2, 1, 3, "Elegível");
        ui.add_col(10, 0, 2, 2, "2011");
        ui.add_col(10, 2, 1, 3, "Orçamento");
        ui.add_col(11, 2, 1, 3, "Elegível");

        // The grouped header UI is installed on the table before the handler is initialised again
        // below.
        PAG.getJTable_AnualPlano().getTableHeader().setUI(ui);
        
        // The handler is initialised again after the header change, and the width is recomputed
        // with a 21-pixel margin, replacing the earlier value.
        init_handler(PAG.getJTable_AnualPlano());
        PAG.getJTable_AnualPlano().tab = this;
        handler.width = PAG.getJScrollPane_AnualPlano().getWidth()-21;

        // The editors are indexed by model column. Column 0 gets a combo fed from CTabelas.Accao
        // and column 5 (classificacao_d) gets one fed from CTabelas.Classifica. Index 4 is not
        // configured, matching the column that has no header cell.
        handler.set_col_comboF(0, 0.1, "C", CTabelas.Accao,0,50);
        handler.set_col_text(1, 0.15, "C");
        handler.set_col_text(2, 0.15, "C");
        handler.set_col_text(3, 0.1, "C");
        handler.set_col_comboS(5, 0.2, "C", CTabelas.Classifica,1,400);
        handler.set_col_text(6, 0.1, "L");
        handler.set_col_text(7, 0.1, "C");
        handler.set_col_text(8, 0.3, "L");
        handler.set_col_text(9, 0.15, "L");
        handler.set_col_text(10, 0.15, "L");
        handler.set_col_text(11, 0.15, "L");
        handler.set_col_text(12, 0.15, "L");

    }

    /**
     * Builds the list of action numbers offered for a row: every EnquadraLog row that has an
     * action number, plus action 99. It then fills the given combo from that list together with
     * the row's current n_accao_d value.
     */
    void _populate_nAccao(SteppedComboBox cboFiltered, int row) {
        String accao = getColValue("n_accao_d", row);
        
        CTabela NAccao = new CTabela();
        // When EnquadraLog has no rows, the list is replaced by an empty vector, so not even
        // action 99 is offered.
        if (!CBData.EnquadraLog.dados.isEmpty()){
            for (int i=0;i<CBData.EnquadraLog.dados.size();i++){
                // The EnquadraLog row arrays themselves are added to the list, not copies of them;
                // rows with an empty n_accao_d are left out.
                if (!CBData.EnquadraLog.getColValue("n_accao_d", i).equalsIgnoreCase("")) NAccao.data_table.add(CBData.EnquadraLog.dados.elementAt(i));
            }
        
        // a acção 99 está sempre disponível
        String[] entry = new String[49];
        // Only the first of the 49 slots is filled; the other elements stay null.
        entry[0] = "99";
        NAccao.data_table.add(entry);
        }
        else NAccao.data_table = new Vector<String[]>();
        NAccao._populateComboBox(cboFiltered, accao);
    }


    /**
     * Each plan row with an action number contributes its 2010 and its 2011 amounts to the
     * Estrutura heading named in classificacao_d. Rows without a classification add nothing,
     * because classificar ignores an empty heading.
     */
    private void PreencheEstrutura(){
        for (int i=0;i<dados.size();i++){
            if (!getColValue("n_accao_d", i).equalsIgnoreCase("")){
                classificar(getColValue("classificacao_d",i), "2010",i);
                classificar(getColValue("classificacao_d",i), "2011",i);
            }
        }
        
}

    /**
     * Adds one plan row's amounts for one year to the first Estrutura row whose rubricas_d equals
     * caract, ignoring case. Column names are built from the year: for ano "2010", orc2010_d is
     * added to invProp2010 and eleg2010_d to invEleg2010. Example: orc2010_d "100" and an existing
     * invProp2010 "250" give 350, written back through _lib.to_string.
     */
    private void classificar (String caract, String ano, int idx){

       for (int i=0;i<CBData.Estrutura.dados.size();i++){
           // An empty caract never matches, so no Estrutura row is touched; a heading with no
           // matching rubricas_d row is silently dropped.
           if (!caract.equalsIgnoreCase("") && caract.equalsIgnoreCase(CBData.Estrutura.getColValue("rubricas_d", i))) {
               //invProp2010 e invEleg2010
               CBData.Estrutura.setColValue("invProp".concat(ano), i,_lib.to_string( _lib.to_double( getColValue("orc".concat(ano).concat("_d"),idx) ) + _lib.to_double( CBData.Estrutura.getColValue("invProp".concat(ano), i) ) ) );
               CBData.Estrutura.setColValue("invEleg".concat(ano), i,_lib.to_string( _lib.to_double( getColValue("eleg".concat(ano).concat("_d"),idx) ) + _lib.to_double( CBData.Estrutura.getColValue("invEleg".concat(ano), i) ) ) );
               // Stops at the first match, so if several Estrutura rows share the same heading,
               // only the first one accumulates.
               return;
           }
       }
    }

    /**
     * Dada uma acção, procura essa acção no Cronograma
     * @param accao - o numero da accao a procurar
     * @return o índice da linha no Cronograma, ou -1 se não existir
     */
    private int procuraAccao(String accao) {
        // Matching ignores case and the first match wins. preenche calls this before it writes a
        // new action's number, so the first plan row of an action gets -1 and later rows with the
        // same number find that line and accumulate into it.
        if (!accao.equalsIgnoreCase("")){
            for (int i=0;i<CBData.Cronograma.dados.size();i++){
                if (CBData.Cronograma.getColValue("n_accao_d", i).equalsIgnoreCase(accao)) return i;
            }
            return -1;
        }
        return -1;
    }
    
    /**
     * Funcao principal, que passa os dados do Plano de Aquisicoes para o Cronograma e para a Estrutura
     */
    public void preenche(){
        System.out.println("On preenche()");
        // With an empty plan, Cronograma is not rebuilt at all, but Estrutura is still cleared and
        // refilled at the end of the method.
        if (!isEmpty()){
            // Cronograma is cleared before rebuilding so that procuraAccao only finds lines
            // written during this pass.
            if (!CBData.Cronograma.isEmpty1()) CBData.Cronograma.clear1();
            // linha is the next Cronograma line to write; linhaActual is the line already holding
            // the current action, or -1; indice marks where the current section began and is the
            // start of its subtotal range.
            int linhaActual=0;
            int indice = 0;
            int linha=0;
            /**
             * Acções de aquisição de competências (âmbito 01)
             */
            for (int i=0;i<this.dados.size();i++){
                if (getColValue("orc2010_d", i).equals("862.74")) System.out.println(getColValue("n_accao_d", i) + " " + getColValue("orc2010_d", i) + " " + i );
                /**
                 * Procurar a accao, dentro do modulo de enquadramento, assim como o tipo dela e se é aquisicao/animacao
                 */
                if (!getColValue("n_accao_d", i).equalsIgnoreCase("") && !getColValue("n_accao_d", i).equalsIgnoreCase("99")){
                    // A plan row is processed once for every EnquadraLog row that has the same
                    // action number and ambito "01".
                    for (int j=0;j<CBData.EnquadraLog.dados.size();j++){
                        if (getColValue("n_accao_d", i).equalsIgnoreCase(CBData.EnquadraLog.getColValue("n_accao_d", j)) && CBData.EnquadraLog.getColValue("ambito",j).equalsIgnoreCase("01")){
                            // A row is appended only when linha sits exactly on the last existing
                            // Cronograma line.
                            if (linha == CBData.Cronograma.dados.size()-1) CBData.Cronograma.add_row();
							linhaActual = procuraAccao(getColValue("n_accao_d", i));
        
                            // First occurrence of the action: the line at linha gets the action
                            // number and the designation taken from EnquadraLog.
                            if (linhaActual == -1){
                                CBData.Cronograma.setColValue("n_accao_d", linha, getColValue("n_accao_d", i));
                                CBData.Cronograma.setColValue("designacao_d", linha, CBData.EnquadraLog.getColValue("designacao_d", j));
                            }
                            
                            // The year is the text before the first "-". An action starting in
                            // 2010 puts its 2010 amounts either on the new line or added to the
                            // existing one, and only when both orc2010_d and eleg2010_d are
                            // filled.
                            if (getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase("2010") && !getColValue("orc2010_d", i).equalsIgnoreCase("") && !getColValue("eleg2010_d", i).equalsIgnoreCase("") ) {
                                if (linhaActual==-1){
                                    CBData.Cronograma.setColValue("invProp2010", linha,  getColValue("orc2010_d", i)  );
                                    CBData.Cronograma.setColValue("invEleg2010", linha, getColValue("eleg2010_d", i) );
                                }
                                else{
                                    double valorProp = _lib.to_double( CBData.Cronograma.getColValue("invProp2010",linhaActual) ) + _lib.to_double( getColValue("orc2010_d", i) );
                                    CBData.Cronograma.setColValue("invProp2010", linhaActual,  _lib.to_string( valorProp )  ); //na linha correspondente
                                    double valorEleg = _lib.to_double( CBData.Cronograma.getColValue("invEleg2010",linhaActual) ) + _lib.to_double( getColValue("eleg2010_d", i) );
                                    CBData.Cronograma.setColValue("invEleg2010", linhaActual,  _lib.to_string( valorEleg )  ); //na linha correspondente
                                }
                            }
                            // This covers actions that end in 2010 but started in another year,
                            // for example 2009-06 to 2010-03. Their 2010 amounts are handled the
                            // same way as for a 2010 start.
                            if (!getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase( getColValue("datafim_d", i).split("-")[0] ) && getColValue("datafim_d", i).split("-")[0].equalsIgnoreCase("2010") && !getColValue("orc2010_d", i).equalsIgnoreCase("") && !getColValue("eleg2010_d", i).equalsIgnoreCase("") ) {
                                if (linhaActual==-1){
                                    CBData.Cronograma.setColValue("invProp2010", linha,  getColValue("orc2010_d", i)  );
                                    CBData.Cronograma.setColValue("invEleg2010", linha, getColValue("eleg2010_d", i) );
                                }
                                else{
                                    double valorProp = _lib.to_double( CBData.Cronograma.getColValue("invProp2010",linhaActual) ) + _lib.to_double( getColValue("orc2010_d", i) );
                                    CBData.Cronograma.setColValue("invProp2010", linhaActual,  _lib.to_string( valorProp )  ); //na linha correspondente
                                    double valorEleg = _lib.to_double( CBData.Cronograma.getColValue("invEleg2010",linhaActual) ) + _lib.to_double( getColValue("eleg2010_d", i) );
                                    CBData.Cronograma.setColValue("invEleg2010", linhaActual,  _lib.to_string( valorEleg )  ); //na linha correspondente
                                } 
                            }

                            // An action starting in 2011 contributes only its 2011 amounts.
                            if (getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase("2011") && !getColValue("orc2011_d", i).equalsIgnoreCase("") && !getColValue("eleg2011_d", i).equalsIgnoreCase("") ) {
                                if (linhaActual==-1){
                                    CBData.Cronograma.setColValue("invProp2011", linha,  getColValue("orc2011_d", i)  );
                                    CBData.Cronograma.setColValue("invEleg2011", linha, getColValue("eleg2011_d", i) );
                                }
                                else{
                                    double valorProp = _lib.to_double( CBData.Cronograma.getColValue("invProp2011",linhaActual) ) + _lib.to_double( getColValue("orc2011_d", i) );
                                    CBData.Cronograma.setColValue("invProp2011", linhaActual,  _lib.to_string( valorProp )  ); //na linha correspondente
                                    double valorEleg = _lib.to_double( CBData.Cronograma.getColValue("invEleg2011",linhaActual) ) + _lib.to_double( getColValue("eleg2011_d", i) );
                                    CBData.Cronograma.setColValue("invEleg2011", linhaActual,  _lib.to_string( valorEleg )  ); //na linha correspondente
                                }
                            }

                            // For actions that end in 2011 but started earlier. On a new line,
                            // both years' values are copied; for a 2010 start this rewrites the
                            // 2010 values already set above. On an existing line, 2010 is added
                            // only for a 2009 start, because a 2010 start already had its 2010
                            // amount added by the first test.
                            if (!getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase( getColValue("datafim_d", i).split("-")[0] ) && getColValue("datafim_d", i).split("-")[0].equalsIgnoreCase("2011") && !getColValue("orc2011_d", i).equalsIgnoreCase("") && !getColValue("eleg2011_d", i).equalsIgnoreCase("") ) {
                                if (linhaActual==-1){
                                    CBData.Cronograma.setColValue("invProp2010", linha,  getColValue("orc2010_d", i)  );
                                    CBData.Cronograma.setColValue("invEleg2010", linha,  getColValue("eleg2010_d", i)  );
                                    CBData.Cronograma.setColValue("invProp2011", linha,  getColValue("orc2011_d", i)  );
                                    CBData.Cronograma.setColValue("invEleg2011", linha, getColValue("eleg2011_d", i) );
                                }
                                else{
                                    if (getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase("2009")){
                                    double valorProp1 = _lib.to_double( CBData.Cronograma.getColValue("invProp2010",linhaActual) ) + _lib.to_double( getColValue("orc2010_d", i) );
                                    CBData.Cronograma.setColValue("invProp2010", linhaActual,  _lib.to_string( valorProp1 )  ); //na linha correspondente
                                    double valorEleg1 = _lib.to_double( CBData.Cronograma.getColValue("invEleg2010",linhaActual) ) + _lib.to_double( getColValue("eleg2010_d", i) );
                                    CBData.Cronograma.setColValue("invEleg2010", linhaActual,  _lib.to_string( valorEleg1 )  ); //na linha correspondente
                                    }

                                    double valorProp = _lib.to_double( CBData.Cronograma.getColValue("invProp2011",linhaActual) ) + _lib.to_double( getColValue("orc2011_d", i) );
                                    CBData.Cronograma.setColValue("invProp2011", linhaActual,  _lib.to_string( valorProp )  ); //na linha correspondente
                                    double valorEleg = _lib.to_double( CBData.Cronograma.getColValue("invEleg2011",linhaActual) ) + _lib.to_double( getColValue("eleg2011_d", i) );
                                    CBData.Cronograma.setColValue("invEleg2011", linhaActual,  _lib.to_string( valorEleg )  ); //na linha correspondente
                                } 
                            }

                            // Worked example: action 5 runs 2010-03 to 2011-06 with 100/80 for
                            // 2010 and 50/40 for 2011, giving totals 150/120. A later row for
                            // action 5 dated 2010-01 to 2010-12 with 30/20 raises 2010 to 130/100
                            // and the totals to 180/140.
                            if (linhaActual==-1){
                                double tempProp = _lib.to_double(  CBData.Cronograma.getColValue("invProp2010",linha) ) +  _lib.to_double(  CBData.Cronograma.getColValue("invProp2011",linha) );
                                double tempEleg = _lib.to_double(  CBData.Cronograma.getColValue("invEleg2010",linha) ) +  _lib.to_double(  CBData.Cronograma.getColValue("invEleg2011",linha) );
                                  CBData.Cronograma.setColValue("invPropTotal", linha, _lib.to_string( tempProp )  ); //na linha correspondente
                                  CBData.Cronograma.setColValue("invElegTotal", linha,  _lib.to_string( tempEleg )  ); //na linha correspondente
                               // linha advances by two after a new action line, so the line after
                               // each action is left without values before the next one is
                               // written.
                               linha++;
                               linha++;
                            }
                            else{
                                double tempProp = _lib.to_double(  CBData.Cronograma.getColValue("invProp2010",linhaActual) ) +  _lib.to_double(  CBData.Cronograma.getColValue("invProp2011",linhaActual) );
                                double tempEleg = _lib.to_double(  CBData.Cronograma.getColValue("invEleg2010",linhaActual) ) +  _lib.to_double(  CBData.Cronograma.getColValue("invEleg2011",linhaActual) );
                                  CBData.Cronograma.setColValue("invPropTotal", linhaActual, _lib.to_string( tempProp )  ); //na linha correspondente
                                  CBData.Cronograma.setColValue("invElegTotal", linhaActual,  _lib.to_string( tempEleg )  ); //na linha correspondente
                            }
                        }
                    }
                }
            }

            // Makes sure there is a line for the subtotal when linha is near the end of
            // Cronograma.
            if (linha>=CBData.Cronograma.dados.size()-2) CBData.Cronograma.add_row();
            // The 2009 sums are never added to, so they contribute zero to the subtotal totals.
            double propsub2009 =0, propsub2010 =0, propsub2011 =0, elegsub2009 =0, elegsub2010 =0, elegsub2011 =0;
            // Sums every line from the start of the section up to the line before the subtotal;
            // the spacer lines have empty cells and are skipped by the emptiness checks.
            for(int i=indice; i<=linha-1;i++){
                if (!CBData.Cronograma.getColValue("invProp2010",i).equalsIgnoreCase("")) propsub2010 += _lib.to_double(CBData.Cronograma.getColValue("invProp2010",i) );
                if (!CBData.Cronograma.getColValue("invProp2011",i).equalsIgnoreCase("")) propsub2011 += _lib.to_double(CBData.Cronograma.getColValue("invProp2011",i) );
                if (!CBData.Cronograma.getColValue("invEleg2010",i).equalsIgnoreCase("")) elegsub2010 += _lib.to_double(CBData.Cronograma.getColValue("invEleg2010",i) );
                if (!CBData.Cronograma.getColValue("invEleg2011",i).equalsIgnoreCase("")) elegsub2011 += _lib.to_double(CBData.Cronograma.getColValue("invEleg2011",i) );
            }
            // The subtotal is written at linha. The following increments leave one line free
            // before the next section, and indice moves so that the next subtotal sums only its
            // own section.
            CBData.Cronograma.setColValue("designacao_d", linha, "Sub-total da Aquisição de competências");
            CBData.Cronograma.setColValue("invProp2010",linha, _lib.to_string(propsub2010));
            CBData.Cronograma.setColValue("invEleg2010",linha, _lib.to_string(elegsub2010));
            CBData.Cronograma.setColValue("invProp2011",linha, _lib.to_string(propsub2011));
            CBData.Cronograma.setColValue("invEleg2011",linha,  _lib.to_string(elegsub2011));
            CBData.Cronograma.setColValue("invPropTotal",linha, _lib.to_string(propsub2009+propsub2010+propsub2011));
            CBData.Cronograma.setColValue("invElegTotal",linha, _lib.to_string(elegsub2009+elegsub2010+elegsub2011));
            linha++;linha++;
            indice = linha;
            /**
             * Fim da aquisição de competências
             */
            

            /**
             * Acções de animação (âmbito 02)
             */
            for (int i=0;i<this.dados.size();i++){
                if (!getColValue("n_accao_d", i).equalsIgnoreCase("") && !getColValue("n_accao_d", i).equalsIgnoreCase("99")){
                    for (int k=0;k<CBData.EnquadraLog.dados.size();k++){
                        /**
                         * Procurar a accao, dentro do modulo de enquadramento, assim como o tipo dela e se é aquisicao/animacao
                         */
                        if (getColValue("n_accao_d", i).equalsIgnoreCase(CBData.EnquadraLog.getColValue("n_accao_d", k)) && CBData.EnquadraLog.getColValue("ambito",k).equalsIgnoreCase("02")){
                            // The same append-row and lookup-before-write steps as in the first
                            // section.
                            if (linha == CBData.Cronograma.dados.size()-1) CBData.Cronograma.add_row();
							linhaActual = procuraAccao(getColValue("n_accao_d", i));

                            if (linhaActual == -1){
                                
                                    CBData.Cronograma.setColValue("n_accao_d", linha, getColValue("n_accao_d", i));
                                    CBData.Cronograma.setColValue("designacao_d", linha, CBData.EnquadraLog.getColValue("designacao_d", k));
                            }
                            // The same four year tests as in the first section, applied to the
                            // amounts of this plan row.
                            if (getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase("2010") && !getColValue("orc2010_d", i).equalsIgnoreCase("") && !getColValue("eleg2010_d", i).equalsIgnoreCase("") ) {
                                if (linhaActual==-1){
                                    CBData.Cronograma.setColValue("invProp2010", linha,  getColValue("orc2010_d", i)  );
                                    CBData.Cronograma.setColValue("invEleg2010", linha, getColValue("eleg2010_d", i) );
                                }
                                else{
                                    double valorProp = _lib.to_double( CBData.Cronograma.getColValue("invProp2010",linhaActual) ) + _lib.to_double( getColValue("orc2010_d", i) );
                                    CBData.Cronograma.setColValue("invProp2010", linhaActual,  _lib.to_string( valorProp )  ); //na linha correspondente
                                    double valorEleg = _lib.to_double( CBData.Cronograma.getColValue("invEleg2010",linhaActual) ) + _lib.to_double( getColValue("eleg2010_d", i) );
                                    CBData.Cronograma.setColValue("invEleg2010", linhaActual,  _lib.to_string( valorEleg )  ); //na linha correspondente
                                }
                            }
                            if (!getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase( getColValue("datafim_d", i).split("-")[0] ) && getColValue("datafim_d", i).split("-")[0].equalsIgnoreCase("2010") && !getColValue("orc2010_d", i).equalsIgnoreCase("") && !getColValue("eleg2010_d", i).equalsIgnoreCase("") ) {
                                if (linhaActual==-1){
                                    CBData.Cronograma.setColValue("invProp2010", linha,  getColValue("orc2010_d", i)  );
                                    CBData.Cronograma.setColValue("invEleg2010", linha, getColValue("eleg2010_d", i) );
                                }
                                else{
                                    double valorProp = _lib.to_double( CBData.Cronograma.getColValue("invProp2010",linhaActual) ) + _lib.to_double( getColValue("orc2010_d", i) );
                                    CBData.Cronograma.setColValue("invProp2010", linhaActual,  _lib.to_string( valorProp )  ); //na linha correspondente
                                    double valorEleg = _lib.to_double( CBData.Cronograma.getColValue("invEleg2010",linhaActual) ) + _lib.to_double( getColValue("eleg2010_d", i) );
                                    CBData.Cronograma.setColValue("invEleg2010", linhaActual,  _lib.to_string( valorEleg )  ); //na linha correspondente
                                } 
                            }

                            if (getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase("2011") && !getColValue("orc2011_d", i).equalsIgnoreCase("") && !getColValue("eleg2011_d", i).equalsIgnoreCase("") ) {
                                if (linhaActual==-1){
                                    CBData.Cronograma.setColValue("invProp2011", linha,  getColValue("orc2011_d", i)  );
                                    CBData.Cronograma.setColValue("invEleg2011", linha, getColValue("eleg2011_d", i) );
                                }
                                else{
                                    double valorProp = _lib.to_double( CBData.Cronograma.getColValue("invProp2011",linhaActual) ) + _lib.to_double( getColValue("orc2011_d", i) );
                                    CBData.Cronograma.setColValue("invProp2011", linhaActual,  _lib.to_string( valorProp )  ); //na linha correspondente
                                    double valorEleg = _lib.to_double( CBData.Cronograma.getColValue("invEleg2011",linhaActual) ) + _lib.to_double( getColValue("eleg2011_d", i) );
                                    CBData.Cronograma.setColValue("invEleg2011", linhaActual,  _lib.to_string( valorEleg )  ); //na linha correspondente
                                }
                            }

                            // As in the first section: a 2009 start adds its 2010 amounts here,
                            // while a 2010 start had them added by the earlier test.
                            if (!getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase( getColValue("datafim_d", i).split("-")[0] ) && getColValue("datafim_d", i).split("-")[0].equalsIgnoreCase("2011") && !getColValue("orc2011_d", i).equalsIgnoreCase("") && !getColValue("eleg2011_d", i).equalsIgnoreCase("") ) {
                                    if (linhaActual==-1){
                                        CBData.Cronograma.setColValue("invProp2010", linha,  getColValue("orc2010_d", i)  );
                                        CBData.Cronograma.setColValue("invEleg2010", linha, getColValue("eleg2010_d", i) );
                                        
                                        CBData.Cronograma.setColValue("invProp2011", linha,  getColValue("orc2011_d", i)  );
                                        CBData.Cronograma.setColValue("invEleg2011", linha, getColValue("eleg2011_d", i) );
                                    }
                                    else{
                                        if (getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase("2009")){
                                            double valorProp1 = _lib.to_double( CBData.Cronograma.getColValue("invProp2010",linhaActual) ) + _lib.to_double( getColValue("orc2010_d", i) );
                                            CBData.Cronograma.setColValue("invProp2010", linhaActual,  _lib.to_string( valorProp1 )  ); //na linha correspondente
                                            double valorEleg1 = _lib.to_double( CBData.Cronograma.getColValue("invEleg2010",linhaActual) ) + _lib.to_double( getColValue("eleg2010_d", i) );
                                            CBData.Cronograma.setColValue("invEleg2010", linhaActual,  _lib.to_string( valorEleg1 )  ); //na linha correspondente
                                        }
                                        double valorProp = _lib.to_double( CBData.Cronograma.getColValue("invProp2011",linhaActual) ) + _lib.to_double( getColValue("orc2011_d", i) );
                                        CBData.Cronograma.setColValue("invProp2011", linhaActual,  _lib.to_string( valorProp )  ); //na linha correspondente
                                        double valorEleg = _lib.to_double( CBData.Cronograma.getColValue("invEleg2011",linhaActual) ) + _lib.to_double( getColValue("eleg2011_d", i) );
                                        CBData.Cronograma.setColValue("invEleg2011", linhaActual,  _lib.to_string( valorEleg )  ); //na linha correspondente
                                    }
                            }
                            
                            // New lines are followed by a spacer line, as in the first section;
                            // existing lines only get their totals recomputed.
                            if (linhaActual==-1){
                                double tempProp = _lib.to_double(  CBData.Cronograma.getColValue("invProp2010",linha) ) +  _lib.to_double(  CBData.Cronograma.getColValue("invProp2011",linha) );
                                double tempEleg = _lib.to_double(  CBData.Cronograma.getColValue("invEleg2010",linha) ) +  _lib.to_double(  CBData.Cronograma.getColValue("invEleg2011",linha) );
                                  CBData.Cronograma.setColValue("invPropTotal", linha, _lib.to_string( tempProp )  ); //na linha correspondente
                                  CBData.Cronograma.setColValue("invElegTotal", linha,  _lib.to_string( tempEleg )  ); //na linha correspondente
                               linha++;
                               linha++;
                            }
                            else{
                                double tempProp = _lib.to_double(  CBData.Cronograma.getColValue("invProp2010",linhaActual) ) +  _lib.to_double(  CBData.Cronograma.getColValue("invProp2011",linhaActual) );
                                double tempEleg = _lib.to_double(  CBData.Cronograma.getColValue("invEleg2010",linhaActual) ) +  _lib.to_double(  CBData.Cronograma.getColValue("invEleg2011",linhaActual) );
                                  CBData.Cronograma.setColValue("invPropTotal", linhaActual, _lib.to_string( tempProp )  ); //na linha correspondente
                                  CBData.Cronograma.setColValue("invElegTotal", linhaActual,  _lib.to_string( tempEleg )  ); //na linha correspondente
                            }
                        }
                    }
                }
            }

            // The animation subtotal sums only the lines written since the first subtotal, because
            // indice was moved past it.
            if (linha>=CBData.Cronograma.dados.size()-2) CBData.Cronograma.add_row();
            propsub2009 =0; propsub2010 =0; propsub2011 =0; elegsub2009 =0; elegsub2010 =0; elegsub2011 =0;
            for(int i=indice; i<=linha-1;i++){
                if (!CBData.Cronograma.getColValue("invProp2010",i).equalsIgnoreCase("")) propsub2010 += _lib.to_double(CBData.Cronograma.getColValue("invProp2010",i) );
                if (!CBData.Cronograma.getColValue("invProp2011",i).equalsIgnoreCase("")) propsub2011 += _lib.to_double(CBData.Cronograma.getColValue("invProp2011",i) );
                if (!CBData.Cronograma.getColValue("invEleg2010",i).equalsIgnoreCase("")) elegsub2010 += _lib.to_double(CBData.Cronograma.getColValue("invEleg2010",i) );
                if (!CBData.Cronograma.getColValue("invEleg2011",i).equalsIgnoreCase("")) elegsub2011 += _lib.to_double(CBData.Cronograma.getColValue("invEleg2011",i) );
            }
            CBData.Cronograma.setColValue("designacao_d", linha, "Sub-total da Animação");
            CBData.Cronograma.setColValue("invProp2010",linha, _lib.to_string(propsub2010));
            CBData.Cronograma.setColValue("invEleg2010",linha, _lib.to_string(elegsub2010));
            CBData.Cronograma.setColValue("invProp2011",linha, _lib.to_string(propsub2011));
            CBData.Cronograma.setColValue("invEleg2011",linha,  _lib.to_string(elegsub2011));
            CBData.Cronograma.setColValue("invPropTotal",linha, _lib.to_string(propsub2009+propsub2010+propsub2011));
            CBData.Cronograma.setColValue("invElegTotal",linha, _lib.to_string(elegsub2009+elegsub2010+elegsub2011));
            linha++;linha++;
            indice = linha;
            /**
             * Fim da animação
             */
            
            /**
             * Acção 99
             */
            for (int i=0;i<this.dados.size();i++){
                // Action 99 needs no EnquadraLog match. Because procuraAccao("99") finds the first
                // 99 line written, every later 99 row accumulates into that single line.
                if (i==93) System.out.println("");
                if (!getColValue("n_accao_d", i).equalsIgnoreCase("")){
                    if (getColValue("n_accao_d", i).equalsIgnoreCase("99")){
                        if (linha == CBData.Cronograma.dados.size()-1) CBData.Cronograma.add_row();
                        linhaActual = procuraAccao(getColValue("n_accao_d", i));
                        if (linhaActual == -1){
                            CBData.Cronograma.setColValue("n_accao_d", linha, getColValue("n_accao_d", i));
                            // The designation comes from the plan row's own design_d, so the 99
                            // line shows the text of the first 99 row processed.
                            CBData.Cronograma.setColValue("designacao_d", linha, getColValue("design_d", i));
                        }
                        if (getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase("2010") && !getColValue("orc2010_d", i).equalsIgnoreCase("") && !getColValue("eleg2010_d", i).equalsIgnoreCase("") ) {
                            if (linhaActual==-1){
                                CBData.Cronograma.setColValue("invProp2010", linha,  getColValue("orc2010_d", i)  );
                                CBData.Cronograma.setColValue("invEleg2010", linha, getColValue("eleg2010_d", i) );
                            }
                            else{
                                double valorProp = _lib.to_double( CBData.Cronograma.getColValue("invProp2010",linhaActual) ) + _lib.to_double( getColValue("orc2010_d", i) );
                                System.out.println("Adding: " + getColValue("orc2010_d", i) + " to " + _lib.to_double( CBData.Cronograma.getColValue("invProp2010",linhaActual) ) + " = " + valorProp + " in line " + linhaActual);
                                CBData.Cronograma.setColValue("invProp2010", linhaActual,  _lib.to_string( valorProp )  ); //na linha correspondente
                                double valorEleg = _lib.to_double( CBData.Cronograma.getColValue("invEleg2010",linhaActual) ) + _lib.to_double( getColValue("eleg2010_d", i) );
                                System.out.println("Adding: " + getColValue("eleg2010_d", i) + " to " + _lib.to_double( CBData.Cronograma.getColValue("invEleg2010",linhaActual) ) + " = " + valorEleg + " in line " + linhaActual);
                                CBData.Cronograma.setColValue("invEleg2010", linhaActual,  _lib.to_string( valorEleg )  ); //na linha correspondente
                            }
                        }
                        if (!getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase( getColValue("datafim_d", i).split("-")[0] ) && getColValue("datafim_d", i).split("-")[0].equalsIgnoreCase("2010") && !getColValue("orc2010_d", i).equalsIgnoreCase("") && !getColValue("eleg2010_d", i).equalsIgnoreCase("")  ) {
                            if (linhaActual==-1){
                                CBData.Cronograma.setColValue("invProp2010", linha,  getColValue("orc2010_d", i)  );
                                CBData.Cronograma.setColValue("invEleg2010", linha, getColValue("eleg2010_d", i) );
                            }
                            else{
                                double valorProp = _lib.to_double( CBData.Cronograma.getColValue("invProp2010",linhaActual) ) + _lib.to_double( getColValue("orc2010_d", i) );
                                System.out.println("Adding2: " + getColValue("orc2010_d", i) + " to " + _lib.to_double( CBData.Cronograma.getColValue("invProp2010",linhaActual) ) + " = " + valorProp + " in line " + linhaActual);
                                CBData.Cronograma.setColValue("invProp2010", linhaActual,  _lib.to_string( valorProp )  ); //na linha correspondente
                                double valorEleg = _lib.to_double( CBData.Cronograma.getColValue("invEleg2010",linhaActual) ) + _lib.to_double( getColValue("eleg2010_d", i) );
                                CBData.Cronograma.setColValue("invEleg2010", linhaActual,  _lib.to_string( valorEleg )  ); //na linha correspondente
                            }
                        }

                        if (getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase("2011") && !getColValue("orc2011_d", i).equalsIgnoreCase("") && !getColValue("eleg2011_d", i).equalsIgnoreCase("") ) {
                            if (linhaActual==-1){
                                CBData.Cronograma.setColValue("invProp2011", linha,  getColValue("orc2011_d", i)  );
                                CBData.Cronograma.setColValue("invEleg2011", linha, getColValue("eleg2011_d", i) );
                            }
                            else{
                                double valorProp = _lib.to_double( CBData.Cronograma.getColValue("invProp2011",linhaActual) ) + _lib.to_double( getColValue("orc2011_d", i) );
                                CBData.Cronograma.setColValue("invProp2011", linhaActual,  _lib.to_string( valorProp )  ); //na linha correspondente
                                double valorEleg = _lib.to_double( CBData.Cronograma.getColValue("invEleg2011",linhaActual) ) + _lib.to_double( getColValue("eleg2011_d", i) );
                                CBData.Cronograma.setColValue("invEleg2011", linhaActual,  _lib.to_string( valorEleg )  ); //na linha correspondente
                            }
                        }

                        // When the 99 line already exists, only the 2011 amounts are added here;
                        // unlike the other sections, there is no 2009-start branch.
                        if (!getColValue("datainit_d", i).split("-")[0].equalsIgnoreCase( getColValue("datafim_d", i).split("-")[0] ) && getColValue("datafim_d", i).split("-")[0].equalsIgnoreCase("2011") && !getColValue("orc2011_d", i).equalsIgnoreCase("") && !getColValue("eleg2011_d", i).equalsIgnoreCase("")  ) {
                            if (linhaActual==-1){
                                CBData.Cronograma.setColValue("invProp2010", linha,  getColValue("orc2010_d", i)  );
                                CBData.Cronograma.setColValue("invEleg2010", linha,  getColValue("eleg2010_d", i)  );
                                CBData.Cronograma.setColValue("invProp2011", linha,  getColValue("orc2011_d", i)  );
                                CBData.Cronograma.setColValue("invEleg2011", linha, getColValue("eleg2011_d", i) );
                            }
                            else{
                                double valorProp = _lib.to_double( CBData.Cronograma.getColValue("invProp2011",linhaActual) ) + _lib.to_double( getColValue("orc2011_d", i) );
                                CBData.Cronograma.setColValue("invProp2011", linhaActual,  _lib.to_string( valorProp )  ); //na linha correspondente
                                double valorEleg = _lib.to_double( CBData.Cronograma.getColValue("invEleg2011",linhaActual) ) + _lib.to_double( getColValue("eleg2011_d", i) );
                                CBData.Cronograma.setColValue("invEleg2011", linhaActual,  _lib.to_string( valorEleg )  ); //na linha correspondente
                            }
                        }
                        if (linhaActual==-1){
                            double tempProp = _lib.to_double(  CBData.Cronograma.getColValue("invProp2010",linha) ) +  _lib.to_double(  CBData.Cronograma.getColValue("invProp2011",linha) );
                            double tempEleg = _lib.to_double(  CBData.Cronograma.getColValue("invEleg2010",linha) ) +  _lib.to_double(  CBData.Cronograma.getColValue("invEleg2011",linha) );
                              CBData.Cronograma.setColValue("invPropTotal", linha, _lib.to_string( tempProp )  ); //na linha correspondente
                              CBData.Cronograma.setColValue("invElegTotal", linha,  _lib.to_string( tempEleg )  ); //na linha correspondente
                           linha++;
                           linha++;
                        }
                        else{
                            double tempProp = _lib.to_double(  CBData.Cronograma.getColValue("invProp2010",linhaActual) ) +  _lib.to_double(  CBData.Cronograma.getColValue("invProp2011",linhaActual) );
                            double tempEleg = _lib.to_double(  CBData.Cronograma.getColValue("invEleg2010",linhaActual) ) +  _lib.to_double(  CBData.Cronograma.getColValue("invEleg2011",linhaActual) );
                              CBData.Cronograma.setColValue("invPropTotal", linhaActual, _lib.to_string( tempProp )  ); //na linha correspondente
                              CBData.Cronograma.setColValue("invElegTotal", linhaActual,  _lib.to_string( tempEleg )  ); //na linha correspondente
                        }
                    }
                }
            }

            // The last subtotal is followed by a single increment, since no section comes after
            // it.
            if (linha>=CBData.Cronograma.dados.size()-2) CBData.Cronograma.add_row();
            propsub2009 =0; propsub2010 =0; propsub2011 =0; elegsub2009 =0; elegsub2010 =0; elegsub2011 =0;
            CBData.Cronograma.setColValue("invProp2010", linha, "0.0");
            for(int i=indice; i<=linha-1;i++){
                if (!CBData.Cronograma.getColValue("invProp2010",i).equalsIgnoreCase(""))propsub2010 += _lib.to_double(CBData.Cronograma.getColValue("invProp2010",i) );
                if (!CBData.Cronograma.getColValue("invProp2011",i).equalsIgnoreCase("")) propsub2011 += _lib.to_double(CBData.Cronograma.getColValue("invProp2011",i) );
                if (!CBData.Cronograma.getColValue("invEleg2010",i).equalsIgnoreCase("")) elegsub2010 += _lib.to_double(CBData.Cronograma.getColValue("invEleg2010",i) );
                if (!CBData.Cronograma.getColValue("invEleg2011",i).equalsIgnoreCase("")) elegsub2011 += _lib.to_double(CBData.Cronograma.getColValue("invEleg2011",i) );
            }
            CBData.Cronograma.setColValue("designacao_d", linha, "Sub-total Acção 99");
            CBData.Cronograma.setColValue("invProp2010",linha, _lib.to_string(propsub2010));
            CBData.Cronograma.setColValue("invEleg2010",linha, _lib.to_string(elegsub2010));
            CBData.Cronograma.setColValue("invProp2011",linha, _lib.to_string(propsub2011));
            CBData.Cronograma.setColValue("invEleg2011",linha,  _lib.to_string(elegsub2011));
            CBData.Cronograma.setColValue("invPropTotal",linha, _lib.to_string(propsub2009+propsub2010+propsub2011));
            CBData.Cronograma.setColValue("invElegTotal",linha, _lib.to_string(elegsub2009+elegsub2010+elegsub2011));
            linha++;
            indice = linha;
            /**
             * Fim da acção 99
             */
        }
        // Estrutura must go through clear1 before PreencheEstrutura, because classificar adds to
        // the values it finds rather than replacing them.
        CBData.Estrutura.clear1();
        CBData.Estrutura.updateUI();
        PreencheEstrutura();
        // Cronograma and Estrutura get their own on_update call only after both have been
        // refilled, each with its own label.
        CBData.Cronograma.on_update("update", 0, "", "");
        CBData.Estrutura.on_update("actualiza", 0, "", "");
    }

    /**
     * Blanks mes_1 to mes_24 on every EnquadraLog row, not only on rows for actions in this plan,
     * so that preencheMain can rebuild all flags from scratch.
     */
    private void clearDatas(){
        for (int i =0; i<CBData.EnquadraLog.dados.size();i++){
            for (int j=1;j<25;j++){
                    CBData.EnquadraLog.setColValue("mes_".concat(""+j), i, "");
            }
        }
    }

    /**
     * Only rows with an action number and both dates filled set month flags; each call of
     * preencheDatas adds flags without clearing any, so this must follow clearDatas.
     */
    private void preencheMain(){
        for (int i=0;i<this.dados.size();i++){
            if (!getColValue("n_accao_d",i).equalsIgnoreCase("") && !getColValue("datainit_d",i).equalsIgnoreCase("") && !getColValue("datafim_d",i).equalsIgnoreCase("")) this.preencheDatas(getColValue("datainit_d",i),getColValue("datafim_d",i),getColValue("n_accao_d",i));
        }
    }

    // mes_1..mes_12 correspondem a 2010, mes_13..mes_24 a 2011
    private void preencheDatas(String init, String fim, String accao){
         //VERIFICA DATAS ERRADAS
           int anoInit = Integer.parseInt( init.split("-")[0] );
           // Both dates must be yyyy-mm text. A value without "-" or with non-numeric parts makes
           // split or parseInt throw before any flag is written.
           int mesInit = Integer.parseInt ( init.split("-")[1] );
           int anoFim = Integer.parseInt( fim.split("-")[0] );
           int mesFim = Integer.parseInt( fim.split("-")[1] );
           // The loop does not stop at a match, so the last EnquadraLog row with this action
           // number is the one that gets flagged.
           int linha=-1;
           for (int i=0;i<CBData.EnquadraLog.dados.size();i++){
               if (CBData.EnquadraLog.getColValue("n_accao_d", i).equalsIgnoreCase(accao)){
                   linha=i;
               }
           }
           if (linha == -1) return;
           // Reversed ranges write nothing; for example, 2011-05 to 2010-01 fails the year test,
           // and 2010-07 to 2010-03 fails the month test.
           if (anoFim < anoInit) {
               //DATAS ERRADAS
               return;
           }
           if (mesFim < mesInit && anoFim == anoInit){
               //DATAS ERRADAS
               return;
           }
           //DATAS OK
           if (anoInit==2010){
            // Only starts in 2010 and 2011 write flags, so an action starting in 2009 gets none
            // even if it runs into 2010. i counts months from the start month, and mes_1 is
            // January of the start year.
            int i=0;
            int dif = 0;
                // Across years, dif covers the rest of the start year plus the months of the end
                // year. Example: 2010-10 to 2011-03 gives dif = (12 - 10) + 3 = 5. A span of more
                // than one year adds 12 more.
                if ( anoFim != anoInit ) {
                   int anos = anoFim-anoInit;
                   if(anos>1) dif=12;
                /*escrevo o resto de 2010*/
                   dif +=  (12 - mesInit) + mesFim;
                }
                else{
                   dif = mesFim - mesInit;
                }

               // dif + 1 flags are written starting at mes_<mesInit>. For the example above, that
               // is mes_10 to mes_15, which is October 2010 to March 2011.
               for (int j=0;j<dif+1;j++){
                   CBData.EnquadraLog.setColValue( "mes_".concat(""+(i+mesInit)), linha, "1");
                   i++;
               }
           }
           if (anoInit==2011){
                /*escrevo o resto de 2011*/
               int i=12;
               int dif=0;
               if ( anoFim != anoInit ) {
                   dif =  (12 - mesInit) + mesFim;
               }
               else{
                   dif = mesFim - mesInit;
               }
               for (int j=0;j<dif+1;j++){
                   CBData.EnquadraLog.setColValue( "mes_".concat(""+(i+mesInit)), linha, "1");
                   i++;
               }
               return;
           }
}
    @Override
    void on_update(String colname, int nRow, String v, String x) {
        // Every change to a non-empty table rebuilds Cronograma and Estrutura first. Several
        // branches below call preenche again after updating the values it depends on.
        if (!isEmpty()){
            preenche();
        }
        if (colname.equalsIgnoreCase("datainit_d")) {
            // The start year is read with to_double and must lie strictly between 2009 and 2012,
            // meaning 2010 or 2011. Example: "2009-05" shows the error dialog, with nRow appended
            // as is, and leaves the month flags untouched.
            if ( ( !v.equalsIgnoreCase("") && ( !(_lib.to_double(v.split("-")[0]) < 2012) || !(_lib.to_double(v.split("-")[0]) > 2009) ) ) ){
                JOptionPane.showMessageDialog(null, "Data fora do periodo da candidatura na linha ".concat(nRow+""), "Erro", JOptionPane.ERROR_MESSAGE); 
            }
            else {
                // All flags are cleared and rebuilt from every row, because a changed range can
                // shrink and leave stale months. The rebuild also runs when the new value is
                // empty.
                clearDatas();
                preencheMain();
                if (!getColValue("datafim_d", nRow).equalsIgnoreCase("") && !v.equalsIgnoreCase(""))
                this.preenche();
            }
        }
        if (colname.equalsIgnoreCase("datafim_d")) {
            // End-date changes are not year-checked here. They always rebuild the flags, and they
            // rerun preenche when both dates of the row are set.
            clearDatas();
            preencheMain();
                if (!getColValue("datainit_d", nRow).equalsIgnoreCase("") &&  !v.equalsIgnoreCase("") )
                this.preenche();
        }
        if (colname.equals("classificacao_d")) {
            // Keeps the classificacao column in step with classificacao_d: it is cleared when the
            // heading is cleared, and otherwise filled with the result of
            // CTabelas.Classifica.lookup for the chosen text.
            if (v.equalsIgnoreCase("")) setColValue("classificacao", nRow, "");
            else setColValue("classificacao",nRow,CTabelas.Classifica.lookup(1, v,0));
        }
        if (colname.equalsIgnoreCase("n_local_d")) {
            this.preenche();
        }
        // Recomputes the whole column's total rather than applying the single change. Example:
        // "100", "" and "50.5" give 150.5, stored in the AnualPlanoR field orca2010, not orc2010.
        if (colname.equalsIgnoreCase("orc2010_d")) {
            double valor = 0;
            for (int i=0;i<this.dados.size();i++){
                if (!getColValue("orc2010_d", i).equalsIgnoreCase("")) valor += _lib.to_double( getColValue("orc2010_d", i) );
            }
            CBData.AnualPlanoR.getByName("orca2010").setStringValue(_lib.to_string(valor));
            this.preenche();
        }
        // Same recomputation for eleg2010_d, stored in the AnualPlanoR field eleg2010 and followed
        // by another preenche.
        if (colname.equalsIgnoreCase("eleg2010_d")) {
            double valor = 0;
            for (int i=0;i<this.dados.size();i++){
                if (!getColValue("eleg2010_d", i).equalsIgnoreCase("")) valor += _lib.to_double( getColValue("eleg2010_d", i) );
            }
            CBData.AnualPlanoR.getByName("eleg2010").setStringValue(_lib.to_string(valor));
            this.preenche();
        }
        // Same for the 2011 budgets, stored as orca2011.
        if (colname.equalsIgnoreCase("orc2011_d")) {
            double valor = 0;
            for (int i=0;i<this.dados.size();i++){
                if (!getColValue("orc2011_d", i).equalsIgnoreCase("")) valor += _lib.to_double( getColValue("orc2011_d", i) );
            }
            CBData.AnualPlanoR.getByName("orca2011").setStringValue(_lib.to_string(valor));
            this.preenche();
        }
        // Same for the 2011 eligible amounts, stored as eleg2011.
        if (colname.equalsIgnoreCase("eleg2011_d")) {
            double valor = 0;
            for (int i=0;i<this.dados.size();i++){
                if (!getColValue("eleg2011_d", i).equalsIgnoreCase("")) valor += _lib.to_double( getColValue("eleg2011_d", i) );
            }
            CBData.AnualPlanoR.getByName("eleg2011").setStringValue(_lib.to_string(valor));
            this.preenche();
        }
    }

    CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
        // A null group is created here with this table and err_text, so callers can chain
        // validators by passing the returned group on.
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        if (!isEmpty()) {
            // Each row is checked against this mask by isIncompletAll, and every TabError it
            // returns becomes one message.
            String mask = "RRRR-RRRR------";
            for (int i = 0; i < dados.size(); i++)  {
                // check for not empty fields.
                TabError[] e = isIncompletAll(i, mask);
                for (int ii = 0; e != null && ii < e.length; ii++) 
                    // anything in e[] goes to messages
                    err_list.add_msg(new CHValid_Msg(e[ii]));
            }
            return err_list;
        }
        else {
            // An empty plan gets a single "lista" message instead of per-row checks.
            err_list.add_msg(new CHValid_Msg("lista", "Lista vazia"));
        }
        return err_list;
    }
    CHValid_Grp validar1(CHValid_Grp err_list, String err_text) {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        // Uses isEmpty1, not the isEmpty that validar uses, to decide whether rows are checked.
        if (!isEmpty1()) {
            for (int i = 0; i < dados.size(); i++)  {
                // ini and fim stay 0 when a date is blank, which switches off the per-year budget
                // checks at the end of the loop.
                double ini = 0;
                double fim = 0;
                if ( !getColValue("datainit_d", i).equalsIgnoreCase("") ) {
                    ini = _lib.to_double(getColValue("datainit_d", i).split("-")[0] );
                    // The accepted years here are 2009 to 2011 inclusive, wider than the 2010–2011
                    // range that on_update enforces for the start date.
                    if (ini<2009 || ini >2011) err_list.add_msg(new CHValid_Msg(new TabError(i, 1, "datainit_d"), "Linha %L a data de início seleccionada encontra-se fora dos anos da candidatura "));
                }
                if ( !getColValue("datafim_d", i).equalsIgnoreCase("") ) {
                    fim = _lib.to_double(getColValue("datafim_d", i).split("-")[0] );
                    if (fim <2009 || fim>2011) err_list.add_msg(new CHValid_Msg(new TabError(i, 2, "datafim_d"), "Linha %L a data de fim seleccionada encontra-se fora dos anos da candidatura "));
                }
                // validar data aquisição
                if (!getColValue("datafim_d", i).equalsIgnoreCase("") && !getColValue("aquisicao_d", i).equalsIgnoreCase("") && !getColValue("datainit_d", i).equalsIgnoreCase("") ){
                    double anoAq = _lib.to_double(getColValue("aquisicao_d", i).split("-")[0]);
                    double mesAq = _lib.to_double(getColValue("aquisicao_d", i).split("-")[1]);
                    double anoI = _lib.to_double(getColValue("datainit_d", i).split("-")[0]);
                    double mesI = _lib.to_double(getColValue("datainit_d", i).split("-")[1]);
                    double anoF = _lib.to_double(getColValue("datafim_d", i).split("-")[0]);
                    double mesF = _lib.to_double(getColValue("datafim_d", i).split("-")[1]);
                    if (anoI<= anoAq && anoF >= anoAq) {
                        // ano aq ok; o mês só conta nos anos de início e de fim
                        if ((anoAq > anoI || mesI<= mesAq) && (anoAq < anoF || mesF>=mesAq)) {
                            // todos ok
                        }
                        else {
                            err_list.add_msg(new CHValid_Msg(new TabError(i, 6, "aquisicao_d"), "Linha %L a data de aquisição não se encontra dentro do periodo temporal da acção"));
                        }
                    }
                    else {
                        err_list.add_msg(new CHValid_Msg(new TabError(i, 6, "aquisicao_d"), "Linha %L a data de aquisição não se encontra dentro do periodo temporal da acção"));
                    }
                }
                // A budget value is flagged when its year lies outside the action's years.
                // Example: an action running 2011-01 to 2011-06 with orc2010_d filled has ini 2011
                // > 2010, so a message is added on column 9.
                if (ini!=0 && fim!=0){
                    if (getColValue("orc2010_d", i).length()>0 && (ini > 2010 || fim < 2010) ) {
                        err_list.add_msg(new CHValid_Msg(new TabError(i, 9, "orc2010_d"), "Linha %L: o Orçamento 2010 não se encontra dentro do periodo temporal da acção"));
                    }
                    if (getColValue("eleg2010_d", i).length()>0 && (ini > 2010 || fim < 2010) ) {
                        err_list.add_msg(new CHValid_Msg(new TabError(i, 10, "eleg2010_d"), "Linha %L: o Elegível 2010 não se encontra dentro do periodo temporal da acção"));
                    }
                    if (getColValue("orc2011_d", i).length()>0 && (ini > 2011 || fim < 2011) ) {
                        err_list.add_msg(new CHValid_Msg(new TabError(i, 11, "orc2011_d"), "Linha %L: o Orçamento 2011 não se encontra dentro do periodo temporal da acção"));
                    }
                    if (getColValue("eleg2011_d", i).length()>0 && (ini > 2011 || fim < 2011) ) {
                        err_list.add_msg(new CHValid_Msg(new TabError(i, 12, "eleg2011_d"), "Linha %L: o Elegível 2011 não se encontra dentro do periodo temporal da acção"));
                    }
                }
            }
            return err_list;
        }
        return err_list;
    }

    CHValid_Grp validar2(CHValid_Grp err_list, String err_text) {
        double anoinit, anofim;
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        if (!isEmpty1()) {
            for (int i = 0; i < dados.size(); i++)  {
                // Both dates must be present; a row with only one date produces no message here.
                if ( !getColValue("datainit_d", i).equalsIgnoreCase("") && !getColValue("datafim_d", i).equalsIgnoreCase("")){
                    anoinit= _lib.to_double(getColValue("datainit_d", i).split("-")[0] );
                    anofim = _lib.to_double(getColValue("datafim_d", i).split("-")[0] );

                    // A later start year is flagged directly; for the same year, the months
                    // decide. Example: 2010-08 to 2010-03 is flagged, while 2010-08 to 2011-03 is
                    // not.
                    if (anofim < anoinit) err_list.add_msg(new CHValid_Msg(new TabError(i, 1, "datainit_d"), "Linha %L a data de início é superior à data de fim da acção"));
                    else {
                        if (anofim == anoinit) {
                            double mesI = _lib.to_double(getColValue("datainit_d", i).split("-")[1] );
                            double mesF = _lib.to_double(getColValue("datafim_d", i).split("-")[1] );
                            if (mesF < mesI) err_list.add_msg(new CHValid_Msg(new TabError(i, 1, "datainit_d"), "Linha %L a data de início é superior à data de fim da acção"));
                        }
                    }
                }
            }
            return err_list;
        }
        return err_list;
    }

    /**
     * The argument is a column name such as orc2010_d, not a year. The method returns that
     * column's sum over rows with action 99.
     */
    private double calc99(String ano){
        double calc = 0;
        for (int i =0;i<this.dados.size();i++){
            if (getColValue("n_accao_d",i).equalsIgnoreCase("99")) {
                calc += _lib.to_double( getColValue(ano, i) );
            }
        }
        return calc;
    }

    CHValid_Grp validar3(CHValid_Grp err_list, String err_text) {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        // Runs only when at least one of the 2009, 2010 or 2011 budget totals is filled; each year
        // is then checked only if its own total is filled.
        if ( !CBData.AnualPlanoR.getByName("orca2009").isEmpty() || !CBData.AnualPlanoR.getByName("orca2010").isEmpty() || !CBData.AnualPlanoR.getByName("orca2011").isEmpty() ) {
            // The comparison is on text. For example, orca2010 1000 minus 200 from action 99 rows
            // gives to_string(800), which must equal orcamento2010 in EnquadraLogR character for
            // character, ignoring case.
            if ( !CBData.AnualPlanoR.getByName("orca2010").isEmpty() && !_lib.to_string( _lib.to_double( CBData.AnualPlanoR.getByName("orca2010").v ) - calc99("orc2010_d") ).equalsIgnoreCase(CBData.EnquadraLogR.getByName("orcamento2010").v)  )
                err_list.add_msg(new CHValid_Msg("orca2010", "O orçamento Total de 2010 não coincide com o Total do Plano de Aquisição de Competências e Animação 2010"));
            if ( !CBData.AnualPlanoR.getByName("orca2011").isEmpty() && !_lib.to_string( _lib.to_double( CBData.AnualPlanoR.getByName("orca2011").v ) - calc99("orc2011_d") ).equalsIgnoreCase(CBData.EnquadraLogR.getByName("orcamento2011").v)  )
                err_list.add_msg(new CHValid_Msg("orca2011", "O orçamento Total de 2011 não coincide com o Total do Plano de Aquisição de Competências e Animação 2011"));
        }
        return err_list;
    }

    CHValid_Grp validar4(CHValid_Grp err_list, String err_text) {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        // Each year is checked only when both its budget and its eligible total are filled. The
        // message is attached to the eligible field when the budget is the smaller of the two.
        if ( !CBData.AnualPlanoR.getByName("orca2009").isEmpty() && !CBData.AnualPlanoR.getByName("eleg2009").isEmpty() && _lib.to_double(CBData.AnualPlanoR.getByName("orca2009").v) < _lib.to_double(CBData.AnualPlanoR.getByName("eleg2009").v) )
               err_list.add_msg(new CHValid_Msg("eleg2009", "O orçamento Total de 2009 não pode ser inferior ao Total Elegível de 2009"));
        if ( !CBData.AnualPlanoR.getByName("orca2010").isEmpty() && !CBData.AnualPlanoR.getByName("eleg2010").isEmpty() && _lib.to_double(CBData.AnualPlanoR.getByName("orca2010").v) < _lib.to_double(CBData.AnualPlanoR.getByName("eleg2010").v) )
               err_list.add_msg(new CHValid_Msg("eleg2010", "O orçamento Total de 2010 não pode ser inferior ao Total Elegível de 2010"));
        if ( !CBData.AnualPlanoR.getByName("orca2011").isEmpty() && !CBData.AnualPlanoR.getByName("eleg2011").isEmpty() && _lib.to_double(CBData.AnualPlanoR.getByName("orca2011").v) < _lib.to_double(CBData.AnualPlanoR.getByName("eleg2011").v) )
               err_list.add_msg(new CHValid_Msg("eleg2011", "O orçamento Total de 2011 não pode ser inferior ao Total Elegível de 2011"));
        return err_list;
    }

    CHValid_Grp validar5(CHValid_Grp err_list, String err_text) {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
            // The totals are compared without any emptiness check and with exact double
            // inequality, so both AnualPlanoR and CronogramaR must hold identical numeric values
            // for each year.
            if ( _lib.to_double(CBData.AnualPlanoR.getByName("eleg2010").v) != _lib.to_double(CBData.CronogramaR.getByName("eleg2010").v) )
               err_list.add_msg(new CHValid_Msg("eleg2010", "O Total Elegível de 2010 no Plano de Aquisições é diferente do Total Elegível de 2010 do Cronograma Financeiro"));
            if ( _lib.to_double(CBData.AnualPlanoR.getByName("orca2010").v) != _lib.to_double(CBData.CronogramaR.getByName("orca2010").v) )
               err_list.add_msg(new CHValid_Msg("orca2010", "O Orçamento Total de 2010 no Plano de Aquisições é diferente do Orçamento Total de 2010 do Cronograma Financeiro"));
            if ( _lib.to_double(CBData.AnualPlanoR.getByName("eleg2011").v) != _lib.to_double(CBData.CronogramaR.getByName("eleg2011").v) )
               err_list.add_msg(new CHValid_Msg("eleg2011", "O Total Elegível de 2011 no Plano de Aquisições é diferente do Total Elegível de 2011 do Cronograma Financeiro"));
            if ( _lib.to_double(CBData.AnualPlanoR.getByName("orca2011").v) != _lib.to_double(CBData.CronogramaR.getByName("orca2011").v) )
               err_list.add_msg(new CHValid_Msg("orca2011", "O Orçamento Total de 2011 no Plano de Aquisições é diferente do Orçamento Total de 2011 do Cronograma Financeiro"));
        return err_list;
    }
}
