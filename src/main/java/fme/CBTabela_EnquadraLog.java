/*
 * Backs the table shown on the page registered as PlanoAccao. The constructor binds to that page's
 * table, defines 36 model columns (action number and name, scope, instruments, place, 24 month
 * check boxes grouped under 2010 and 2011, and two yearly budgets), builds a five-row grouped
 * header and sets each column's editor. Edits pass through on_update, which copies combo text into
 * hidden code columns and keeps the yearly budget sums in CBData.EnquadraLogR current. calcula
 * copies rows that have an action number and a ticked 2010 month into CBData.AnualPlano. validar
 * and validar1 check row completeness and that each declared budget has a month in its year.
 */
package fme;

class CBTabela_EnquadraLog extends CBTabela
	{
        public String getPagina(){ return pag; }
		/**
		 * Page frame found under the key in pag; it stays null when the lookup fails.
		 */
		Frame_PlanoAccao PAG=null;
		String pag = null;
	    CBTabela_EnquadraLog() 
		{
	        pag = "PlanoAccao";
		    tag = "EnquadraLog";  
		    PAG = (Frame_PlanoAccao) fmeFrame.Paginas.getPage(pag);
            // Without the page there is no table to bind, so the object is left with started false
            // and no columns defined.
            if(PAG==null) return;
		    // The page keeps a reference back to this object in CBData_EnquadraLog.
		    PAG.CBData_EnquadraLog = this;
		    started = true;
			// Column order matters: verifica_Meses and verifica_Mes_Valor read months by position,
			// with mes_1 at index 10 and mes_24 at index 33, and validar1 reports budget errors
			// against indices 34 and 35.
			cols=new CHTabColModel[36];
			//colunas propriamente dita
			cols[0] = new CHTabColModel("n_accao_d",	"Nº da Acção",3,false, true,null); 
			cols[1] = new CHTabColModel("designacao_d",	"Designação da Acção",3,true,true,null); 
			// ambito, concelho and freguesia hold codes; on_update fills each of them from its _d
			// column, which holds the text chosen in the grid.
			cols[2] = new CHTabColModel("ambito",	"Âmbito",3,true,false,null); 
			cols[3] = new CHTabColModel("ambito_d",	"Âmbito",3,true,true,null); 
			cols[4] = new CHTabColModel("instrumentos",	"<html>Instrumentos de<br>Política</html>",3,true,true,null);
			cols[5] = new CHTabColModel("morada_d",	"Morada",3,true,true,null); 
			cols[6] = new CHTabColModel("concelho",	"Concelho",3,true,false,null); 
			cols[7] = new CHTabColModel("concelho_d",	"Concelho",3,true,true,null); 
			cols[8] = new CHTabColModel("freguesia",	"Freguesia",3,true,false,null); 
			cols[9] = new CHTabColModel("freguesia_d",	"Freguesia",3,true,true,null); 
			// Columns 10 to 33 are check boxes, and the code elsewhere treats only the stored
			// string "1" as ticked.
			cols[10] = new CHTabColModel("mes_1", "1",3,false, true,null); 
			cols[10].is_check=true;  
			cols[11] = new CHTabColModel("mes_2", "2",3,false, true,null); 
			cols[11].is_check=true; 
            cols[12] = new CHTabColModel("mes_3", "3",3,false, true,null);   
			cols[12].is_check=true; 
			cols[13] = new CHTabColModel("mes_4", "4",3,false, true,null);   
			cols[13].is_check=true; 
			cols[14] = new CHTabColModel("mes_5", "5",3,false, true,null);   
			cols[14].is_check=true; 
			cols[15] = new CHTabColModel("mes_6", "6",3,false, true,null);   
			cols[15].is_check=true; 
			cols[16] = new CHTabColModel("mes_7", "7",3,false, true,null);   
			cols[16].is_check=true; 
			cols[17] = new CHTabColModel("mes_8", "8",3,false, true,null);   
			cols[17].is_check=true; 
			cols[18] = new CHTabColModel("mes_9", "9",3,false, true,null);   
			cols[18].is_check=true; 
			cols[19] = new CHTabColModel("mes_10", "10",3,false, true,null);   
			cols[19].is_check=true; 
			cols[20] = new CHTabColModel("mes_11", "11",3,false, true,null);   
			cols[20].is_check=true; 
			cols[21] = new CHTabColModel("mes_12", "12",3,false, true,null);   
			cols[21].is_check=true; 
		    cols[22]= new CHTabColModel("mes_13", "13",3,false, true,null);  
			cols[22].is_check=true; 
			cols[23]= new CHTabColModel("mes_14", "14",3,false, true,null);  
			cols[23].is_check=true; 
			cols[24]= new CHTabColModel("mes_15", "15",3,false, true,null);  
			cols[24].is_check=true; 
			cols[25]= new CHTabColModel("mes_16", "16",3,false, true,null);  
			cols[25].is_check=true; 
			cols[26]= new CHTabColModel("mes_17", "17",3,false, true,null);  
			cols[26].is_check=true; 
			cols[27]= new CHTabColModel("mes_18", "18",3,false, true,null);  
			cols[27].is_check=true; 
			cols[28]= new CHTabColModel("mes_19", "19",3,false, true,null);  
			cols[28].is_check=true; 
			cols[29]= new CHTabColModel("mes_20", "20",3,false, true,null);  
			cols[29].is_check=true; 
			cols[30]= new CHTabColModel("mes_21", "21",3,false, true,null);  
			cols[30].is_check=true; 
			cols[31]= new CHTabColModel("mes_22", "22",3,false, true,null);  
			cols[31].is_check=true; 
			cols[32]= new CHTabColModel("mes_23", "23",3,false, true,null);  
			cols[32].is_check=true; 
			cols[33]= new CHTabColModel("mes_24", "24",3,false, true,null);  
			cols[33].is_check=true; 
			cols[34] = new CHTabColModel("orcamento2010",	"orcamento2010",3,true,true,CFLib.VLD_VALOR_0); 
			cols[35] = new CHTabColModel("orcamento2011",	"orcamento2011",3,true,true,CFLib.VLD_VALOR_0); 
			//CABEÇALHO COMPLEXO
             
			 ui = new GroupableTableHeaderUI();
			 // The header uses view positions 0 to 32, three fewer than the 36 model columns. The
			 // three columns whose fifth constructor argument is false (ambito, concelho,
			 // freguesia) are the ones that count leaves out. Each add_col call follows the
			 // pattern start column, start row, column span, row span over five header rows, so a
			 // label at row 0 with height 5 fills the whole height.
			 ui.setH(5, PAG.getJTable_EnquadraLog()); 
			  ui.add_col(0, 0, 1, 5, "<html>Nº da<br>Acção</html>");
			  ui.add_col(1, 0, 1, 5, "Designação da Acção");
			  ui.add_col(2, 0, 1, 5, "Âmbito");
			  ui.add_col(3, 0, 1, 5, "<html>Instrumentos de<br>Política</html>");
			  ui.add_col(4, 0, 3,2, "<html>Local onde se realizará a acção</html>");
			  ui.add_col(4, 2, 1,3, "Morada");
			  ui.add_col(5, 2, 1,3, "Concelho");
			  ui.add_col(6, 2, 1,3, "Freguesia");
			  // Period block: rows 0 and 1 span all 24 month columns, row 2 splits them 12 and 12
			  // by year, and rows 3 and 4 hold one month number each, so 2 + 1 + 2 = 5 rows.
			  ui.add_col(7, 0, 24,2, "Período de execução");
			  ui.add_col(7, 2, 12,1, "2010");
			  ui.add_col(19, 2, 12,1, "2011");
			  ui.add_col(7, 3, 1,2, "1");
			  ui.add_col(8, 3, 1,2, "2");
			  ui.add_col(9, 3, 1,2, "3");
			  ui.add_col(10, 3, 1,2, "4");
			  ui.add_col(11, 3, 1,2, "5");
			  ui.add_col(12, 3, 1,2, "6");
			  ui.add_col(13, 3, 1,2, "7");
			  ui.add_col(14, 3, 1,2, "8");
			  ui.add_col(15, 3, 1,2, "9");
			  ui.add_col(16, 3, 1,2, "10");
			  ui.add_col(17, 3, 1,2, "11");
			  ui.add_col(18, 3, 1,2, "12");
			  ui.add_col(19, 3, 1,2, "1");
			  ui.add_col(20, 3, 1,2, "2");
			  ui.add_col(21, 3, 1,2, "3");
			  ui.add_col(22, 3, 1,2, "4");
			  ui.add_col(23, 3, 1,2, "5");
			  ui.add_col(24, 3, 1,2, "6");
			  ui.add_col(25, 3, 1,2, "7");
			  ui.add_col(26, 3, 1,2, "8");
			  ui.add_col(27, 3, 1,2, "9");
			  ui.add_col(28, 3, 1,2, "10");
			  ui.add_col(29, 3, 1,2, "11");
			  ui.add_col(30, 3, 1,2, "12");
			  // The budget group covers view columns 31 and 32, the last two.
			  ui.add_col(31, 0, 2,2, "<html>Orçamento Global</html>");
			  ui.add_col(31, 2, 1,3, "2010");
			  ui.add_col(32, 2, 1,3, "2011");
	          PAG.getJTable_EnquadraLog().getTableHeader().setUI(ui);
		 
			  init_dados(12);
			  init_handler(PAG.getJTable_EnquadraLog());
			  PAG.getJTable_EnquadraLog().tab = this;
			  PAG.getJTable_EnquadraLog().addKeyListener(new TableKeyListener(this));
			  
			  
			  handler.width = PAG.getJScrollPane_EnquadraLog().getWidth()-21;
			  //porcentagem[]...
			  handler.set_col_text(0, 0.10, "C"); 
			  handler.set_col_text(1, 0.30, "C"); 
			  handler.set_col_comboS(3, 0.30, "C",CTabelas.Ambito,1, 160);
			  handler.set_col_text(4, 0.30, "C"); 
			  handler.set_col_text(5, 0.50, "L"); 
			  handler.set_col_comboS(7, 0.30, "C",CTabelas.Concelhos,1, 220);
			  // Freguesia uses the comboF variant, whose list can be narrowed by concelho through
			  // _filter_populate_freguesias.
			  handler.set_col_comboF(9, 0.30, "C",CTabelas.Freguesias,1, 220);
			  
			  handler.set_col_check(10, 0.025); 
			  handler.set_col_check(11, 0.025); 
			  handler.set_col_check(12, 0.025); 
			  handler.set_col_check(13, 0.025); 
			  handler.set_col_check(14, 0.025); 
			  handler.set_col_check(15, 0.025); 
			  handler.set_col_check(16, 0.025); 
			  handler.set_col_check(17, 0.025); 
			  handler.set_col_check(18, 0.025); 
			  handler.set_col_check(19, 0.025); 
			  handler.set_col_check(20, 0.025); 
			  handler.set_col_check(21, 0.025); 
		      handler.set_col_check(22, 0.025); 
			  handler.set_col_check(23, 0.025); 
			  handler.set_col_check(24, 0.025); 
			  handler.set_col_check(25, 0.025); 
			  handler.set_col_check(26, 0.025); 
			  handler.set_col_check(27, 0.025); 
			  handler.set_col_check(28, 0.025); 
			  handler.set_col_check(29, 0.025); 
			  handler.set_col_check(30, 0.025); 
			  handler.set_col_check(31, 0.025); 
			  handler.set_col_check(32, 0.025); 
			  handler.set_col_check(33, 0.025); 
			  
			  handler.set_col_text(34, 0.20, "C"); 
			  handler.set_col_text(35, 0.20, "C"); 
		}
		/**
		 * Fills a freguesia combo for one row. With no concelho code, the shared FreguesiasF1 list
		 * is emptied; otherwise it is filtered on its column 2 against the row's concelho code.
		 * The row's current freguesia code is passed when populating. FreguesiasF1 is shared, so
		 * the filter left in place is the one set for the last row handled.
		 */
		void _filter_populate_freguesias(SteppedComboBox cboFiltered, int row){
            String freguesia = getColValue("freguesia", row);
			String concelho = getColValue("concelho", row);
			if (concelho.length()==0)
				CTabelas.FreguesiasF1.clear_combo();
			else
				CTabelas.FreguesiasF1.set_filter(2,concelho);
			CTabelas.FreguesiasF1._populateComboBox(cboFiltered,freguesia);
        }


	    /**
	     * Rebuilds CBData.AnualPlano from scratch. Rows with an empty first column are skipped, as
	     * are rows with no 2010 month ticked. Kept rows are packed by counter j, so source rows 0,
	     * 2 and 5 land in target rows 0, 1 and 2. The 2010 budget goes into orcamentog_d; 2011
	     * months and budget are not read.
	     */
	    public void calcula(){ //copia as linhas com meses definidos para o AnualPlano
	    	CBData.AnualPlano.clear1();
	    	int j=0;
	    	boolean founded=false;
	    	for(int i=0; i<dados.size(); i++){
	    		founded=false;
	    		if(!((String)((Object[])dados.elementAt(i))[0]).equalsIgnoreCase("")){
	    			//verifica se existe Meses ....
	    			founded=verifica_Meses(i);
	    			if(founded){
	    				//e conhecido os meses onde a acção se insere
		    				CBData.AnualPlano.setColValue("n_accao_d", j, getColValue("n_accao_d", i));
		    				CBData.AnualPlano.setColValue("componente", j, getColValue("componente", i));
		    				CBData.AnualPlano.setColValue("componente_d", j, getColValue("componente_d", i));
			    			CBData.AnualPlano.setColValue("incidencia", j, getColValue("incidencia", i));
			    			CBData.AnualPlano.setColValue("incidencia_d", j, getColValue("incidencia_d", i));
			    			CBData.AnualPlano.setColValue("actividades_d", j, getColValue("actividades_d", i));
			    			CBData.AnualPlano.setColValue("metodologia_d", j, getColValue("metodologia_d", i));
			    			CBData.AnualPlano.setColValue("indicador_d", j, getColValue("indicador_d", i));
		    				CBData.AnualPlano.setColValue("meta_d", j, getColValue("meta_d", i));
			    			CBData.AnualPlano.setColValue("orcamentog_d", j, getColValue("orcamento2010", i));
			    			
			    			j++;
		    				
	    			}
	    		}
	    		
	    	}
		}
	    
        //indica se algum dos 12 meses de 2010 está marcado na linha
        boolean verifica_Meses(int linha){
        	// Month i lives at index 9 + i, so the loop checks indices 10 to 21, mes_1 to mes_12.
        	// Only the exact string "1" counts, and the first hit returns.
        	for(int i=1; i<13; i++){
	    		if(((String)((Object[])dados.elementAt(linha))[9+i]).equalsIgnoreCase("1")){
	    			
	    			return true; //existe um mês onde a acção se insere!
	    		}
	    	}
	    	return false;	
        }
        /**
         * Same test for a chosen year. "2010" reads indices 10 to 21; "2011" runs i from 13 to 24,
         * that is indices 22 to 33 or mes_13 to mes_24. Any other year string gives false.
         */
        boolean verifica_Mes_Valor(int linha, String ano){
	    	if(ano.equalsIgnoreCase("2010")){
	    		for(int i=1; i<13; i++){
		    	if(((String)((Object[])dados.elementAt(linha))[9+i]).equalsIgnoreCase("1")){
		    			//existe para Ano 2010
		    			return true;
		    	}
		    	}
		    	return false;
	    	}else{
	    		if(ano.equalsIgnoreCase("2011")){
	    			for(int i=13; i<25; i++){
			    		if(((String)((Object[])dados.elementAt(linha))[9+i]).equalsIgnoreCase("1")){
			    			//existe para Ano 2011
			    			return true;
			    		}
			    	}
			    	return false;	
	    			
	    		}
	    		return false;
	    	}
        }
	    
	    /**
	     * Handles one edited cell. Text chosen in ambito_d, concelho_d or freguesia_d is looked up
	     * in the matching CTabelas list (search column 1, result column 0) and stored in the code
	     * column. A budget edit re-sums that year over every row, skipping empty cells; for
	     * example "100", "" and "250.5" give 350.5, written to CBData.EnquadraLogR.
	     */
	    void on_update(String colname, int nRow, String v, String x){
        	if(colname.equalsIgnoreCase("ambito_d")){
		    	  setColValue("ambito",nRow, CTabelas.Ambito.lookup(1,v,0));
    	    }
        	
        	if (colname.equalsIgnoreCase("concelho_d")) 
               setColValue("concelho",nRow, CTabelas.Concelhos.lookup(1,v,0));
        	if (colname.equalsIgnoreCase("freguesia_d")) 
                setColValue("freguesia",nRow, CTabelas.Freguesias.lookup(1,v,0));
        	if(colname.equalsIgnoreCase("orcamento2010")){
        		//calculaAnual 
        		double valor=0.0;
                for(int i=0; i<dados.size(); i++){
                	if(!getColValue("orcamento2010", i).equalsIgnoreCase("")){
                		valor = valor + _lib.to_double(getColValue("orcamento2010", i));
                	}
                }
                CBData.EnquadraLogR.getByName("orcamento2010").setStringValue(_lib.to_string(valor));
        		
    	    }
        	if(colname.equalsIgnoreCase("orcamento2011")){
        		//calculaAnual 
        		double valor=0.0;
                for(int i=0; i<dados.size(); i++){
                	if(!getColValue("orcamento2011", i).equalsIgnoreCase("")){
                		valor = valor + _lib.to_double(getColValue("orcamento2011", i));
                	}
                }
                CBData.EnquadraLogR.getByName("orcamento2011").setStringValue(_lib.to_string(valor));
        		
    	    }
	           // Runs after every update, whichever column changed.
	           ordCol=0;
	           numerar();
         }
       /**
        * Adds messages to err_list, creating it with err_text when null, and returns it. Besides
        * reporting, it can write morada_d into rows.
        */
       CHValid_Grp validar(CHValid_Grp err_list, String err_text){
        	int ii;
        	if(err_list==null) err_list = new CHValid_Grp(this,err_text);
        	// An empty table gets only the "Lista vazia" message; the row checks run only when
        	// there is data.
        	if(isEmpty()==true){
               err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));
        	} 
        	if(isEmpty()!=true){
        		// The R marks sit at positions 1, 3, 4 and 5, the same indices as designacao_d,
        		// ambito_d, instrumentos and morada_d in cols.
        		String mask = "-R-RRR-------------------------------------------";
	            for (int i=0;i<dados.size();i++) {
	                 TabError e[] = isIncompletAll(i,mask);
	                 for (ii = 0; e!=null && ii<e.length; ii++) 
	                   err_list.add_msg(new CHValid_Msg(e[ii]));
	            }
	            
	            for (int i=0;i<dados.size();i++) {
	            	 // Only rows with an action number get the place check.
	            	 if(! getColValue("n_accao_d", i).equalsIgnoreCase("")){
	            		 // When concelho, freguesia and morada are all blank, morada is filled
	            		 // with "Território de Intervenção" and both concelho and freguesia are
	            		 // still reported. The errors carry model indices 7 and 9, the _d columns.
	            		 if(getColValue("concelho_d", i).equalsIgnoreCase("") && getColValue("freguesia_d", i).equalsIgnoreCase("") && getColValue("morada_d", i).equalsIgnoreCase("")){
	            			 setColValue("morada_d",i, "Território de Intervenção");
		            		 err_list.add_msg(new CHValid_Msg(new TabError(i, 7, "concelho_d"), "Linha %L incompleta: Concelho - %o "));
			            	 err_list.add_msg(new CHValid_Msg(new TabError(i,9, "fregusia_d"), "Linha %L incompleta: Freguesia - %o "));
	            		 }else{
	            			 //as colunas (7) e (9) são obrigatorias caso a (5) seja <> 'Território de Intervenção'!
	            			 if(!getColValue("n_accao_d", i).equalsIgnoreCase("")){
	            				 // A morada equal to "Território de Intervenção" (case ignored)
	            				 // exempts the row; any other morada needs both concelho and
	            				 // freguesia.
	            				 if(!getColValue("morada_d", i).equalsIgnoreCase("Território de Intervenção")){
				            		 if(getColValue("concelho_d", i).equalsIgnoreCase("")){	 
				            			 err_list.add_msg(new CHValid_Msg(new TabError(i, 7, "concelho_d"), "Linha %L incompleta: Concelho - %o "));
				            		 }
				            		 if(getColValue("freguesia_d", i).equalsIgnoreCase("")){
				            			 err_list.add_msg(new CHValid_Msg(new TabError(i, 9, "fregusia_d"), "Linha %L incompleta: Freguesia - %o "));
				            		 }
	            				 }
	            			 }    
	            		 }
	            	 }
	             }
	          
	        }
	    
	        return err_list;
	  }
	     
       /**
        * Checks that each declared budget has a month in its year. For a row with an action
        * number, a non-empty orcamento2010 needs one of mes_1 to mes_12 equal to "1", and a
        * non-empty orcamento2011 needs one of mes_13 to mes_24. With orcamento2010 "500" and only
        * mes_14 ticked, one error is reported at index 34, and 2011 is not checked because its
        * budget is empty.
        */
       CHValid_Grp validar1(CHValid_Grp err_list, String err_text)
	    {
           handler.stop_editing();
	       if(err_list==null) err_list = new CHValid_Grp(this,err_text);
	       // Unlike validar, emptiness is tested with isEmpty1, and an empty table gets no
	       // message.
	       if (isEmpty1()==false){
	    	   //validar a integridade dos Meses como valor de acção!
	    	   boolean found=false;
	    	   for (int i=0;i<dados.size();i++) {
		           if(! getColValue("n_accao_d", i).equalsIgnoreCase("")){
		        	   //quer no orcamento2010 quer no 2011, ve se existe mês onde a acção acontece! caso contrário erro
			        	   if(! getColValue("orcamento2010", i).equalsIgnoreCase("")){
	        			   	 found=false;
			        		 for(int ii=1; ii<13; ii++){
			        			 if(getColValue("mes_"+ii, i).equalsIgnoreCase("1")){
			        				 found=true;
			        				 break;
			        			 }
			        		 }
			        		 if(found==false){
		        				 err_list.add_msg(new CHValid_Msg(new TabError(i, 34, "orcamento2010"), "Na Linha %L não se encontra definido um periodo temporal para que seja possível declarar um valor para o ano 2010 "));
		        			 }
	    				 }
	        			 if(! getColValue("orcamento2011", i).equalsIgnoreCase("")){
			        		 found=false;
		        			 for(int ii=13; ii<25; ii++){
			        			 if(getColValue("mes_"+ii, i).equalsIgnoreCase("1")){
			        				 found=true;
			        				 break;
			        			 }
			        		 }
			        		 if(found==false){
		        				 err_list.add_msg(new CHValid_Msg(new TabError(i, 35, "orcamento2011"), "Na Linha %L não se encontra definido um periodo temporal para que seja possível declarar um valor para o ano 2011 "));
			        		 }
	        			}
	        			
		           }
		        }
		      
	       }
	       return err_list;
	    }
	}
