/*
 * Backs the seven-column investment table on the page registered as PACA. Column 0 holds rubric
 * names; the other columns hold proposed and eligible amounts for 2010 and 2011, plus their
 * per-row totals, under a grouped five-row header. updateUI fills column 0 from CTabelas.Rubricas
 * row by row. on_update, when called with the name "actualiza", recomputes the row totals and
 * writes the column sums into the last row.
 */
package fme;

class CBTabela_Estrutura extends CBTabela
	{
        public String getPagina(){ return pag; }
		
		Frame_PACA PAG=null;
		String pag = null;
	    CBTabela_Estrutura() 
		{
	        pag = "PACA";
		    tag = "Estrutura";
		    PAG = (Frame_PACA) fmeFrame.Paginas.getPage(pag);
            // If the page is missing, the object stays unstarted with no columns defined.
            if(PAG==null) return;
		    PAG.CBData_Estrutura = this;
		    started = true;
		   
			cols=new CHTabColModel[7];
			cols[0] = new CHTabColModel("rubricas_d",	"RUBRICAS",3,false,true,null); 
			cols[1] = new CHTabColModel("invProp2010",	"<html>Investimento<br>Proposto</html>",3,false,true,CFLib.VLD_VALOR_0); 
			cols[2] = new CHTabColModel("invEleg2010",	"<html>Investimento<br>Elegível</html>",3,false,true,CFLib.VLD_VALOR_0); 
			cols[3] = new CHTabColModel("invProp2011",	"<html>Investimento<br>Proposto</html>",3,false,true,CFLib.VLD_VALOR_0); 
			cols[4] = new CHTabColModel("invEleg2011",	"<html>Investimento<br>Elegível</html>",3,false,true,CFLib.VLD_VALOR_0); 
			cols[5] = new CHTabColModel("invPropTotal",	"<html>Investimento<br>Proposto</html>",3,false,true,CFLib.VLD_VALOR_0); 
			cols[6] = new CHTabColModel("invElegTotal",	"<html>Investimento<br>Elegível</html>",3,false,true,CFLib.VLD_VALOR_0); 
			
			init_dados(14);
			init_handler(PAG.getJTable_Estrutura());
			PAG.getJTable_Estrutura().tab = this;
			PAG.getJTable_Estrutura().addKeyListener(new TableKeyListener(this));
			
			handler.width = PAG.getJScrollPane_Estrutura().getWidth()-2;
			//CABEÇALHO COMPLEXO
			ui = new GroupableTableHeaderUI();
			// Header cells follow start column, start row, column span, row span. Each year label
			// covers two columns in rows 0 and 1, and its two sub-labels fill rows 2 to 4.
			ui.setH(5, PAG.getJTable_Estrutura());
			ui.add_col(0, 0, 1, 5, "<html>Rubricas</html>");
			ui.add_col(1, 0, 2, 2, "<html>2010</html>");
			ui.add_col(1, 2, 1, 3, "<html>Investimento Proposto</html>");
			ui.add_col(2, 2, 1, 3, "<html>Investimento Elegível</html>");
			ui.add_col(3, 0, 2, 2, "<html>2011</html>");
			ui.add_col(3, 2, 1, 3, "<html>Investimento Proposto</html>");
			ui.add_col(4, 2, 1, 3, "<html>Investimento Elegível</html>");
			ui.add_col(5, 0, 2, 2, "<html>Total</html>");
			ui.add_col(5, 2, 1, 3, "<html>Investimento Proposto</html>");
			ui.add_col(6, 2, 1, 3, "<html>Investimento Elegível</html>");
			PAG.getJTable_Estrutura().getTableHeader().setUI(ui);
					
			init_handler(PAG.getJTable_Estrutura());
			PAG.getJTable_Estrutura().tab = this;
			PAG.getJTable_Estrutura().addKeyListener(new TableKeyListener(this));
			handler.width = PAG.getJScrollPane_Estrutura().getWidth()-21; 
			handler.set_col_text(0, 0.50, "L"); 
	
		  	handler.set_col_text(1, 0.20, "C");
		  	handler.set_col_text(2, 0.20, "C");
		  	handler.set_col_text(3, 0.20, "C");		  	
		  	handler.set_col_text(4, 0.20, "C"); 
			handler.set_col_text(5, 0.20, "C"); 
			handler.set_col_text(6, 0.20, "C"); 
			updateUI();
		}
		
		/**
		 * Row i of the table takes the text at index 1 of Rubricas row i. Rubricas must therefore
		 * have at least as many rows as dados, or elementAt fails. Rows here are cast to String[].
		 */
		public void updateUI()
		{	
		    //copia as designações das rubricas para a primeira coluna
			for(int i=0; i<dados.size(); i++){
				String[] row = (String[])(CTabelas.Rubricas.data_table.elementAt(i));
				((String[])dados.elementAt(i))[0] = row[1];
			}
			handler.j.repaint(); 
		    
		}
		
		void on_update(String colname, int nRow, String v, String x){
        	
        	// Only the name "actualiza" triggers a recompute; any other column name leaves the
        	// table unchanged.
        	if(colname.equalsIgnoreCase("actualiza")){
        		// The 2009 totals are never added to, so they contribute 0 to the grand totals.
        		double totalInvProp2009=0.0;
				double totalInvEleg2009=0.0;
				double totalInvProp2010=0.0;
				double totalInvEleg2010=0.0;
				double totalInvProp2011=0.0;
				double totalInvEleg2011=0.0;
        		
                // The last row is left out of the loop because it receives the sums. With data
                // rows holding invProp2010 100 and 200 and invProp2011 50 and 0, the row totals
                // become 150 and 200, and the last row gets 300, 50 and 350.
                for(int i=0; i<dados.size()-1; i++){
                	totalInvProp2010 = totalInvProp2010 + _lib.to_double(getColValue("invProp2010", i));
                	totalInvEleg2010 = totalInvEleg2010 + _lib.to_double(getColValue("invEleg2010", i));
                	totalInvProp2011 = totalInvProp2011 + _lib.to_double(getColValue("invProp2011", i));
                	totalInvEleg2011 = totalInvEleg2011 + _lib.to_double(getColValue("invEleg2011", i));
                   
                	//totais por rubrica
        			double temp1=0.0;
        				temp1 = temp1 + _lib.to_double(getColValue("invProp2010", i))+ _lib.to_double(getColValue("invProp2011", i));
        			setColValue("invPropTotal", i, _lib.to_string(temp1));
        			
        			double temp2=0.0;
						temp2 = temp2 + _lib.to_double(getColValue("invEleg2010", i))+ _lib.to_double(getColValue("invEleg2011", i));
					setColValue("invElegTotal", i, _lib.to_string(temp2));
			
                }
                //a última linha guarda os totais
                setColValue("invProp2010", dados.size()-1, _lib.to_string(totalInvProp2010));
                setColValue("invEleg2010", dados.size()-1, _lib.to_string(totalInvEleg2010));
                setColValue("invProp2011", dados.size()-1, _lib.to_string(totalInvProp2011));
                setColValue("invEleg2011", dados.size()-1, _lib.to_string(totalInvEleg2011));
                setColValue("invPropTotal", dados.size()-1, _lib.to_string(totalInvProp2009+totalInvProp2010+totalInvProp2011));
                setColValue("invElegTotal", dados.size()-1, _lib.to_string(totalInvEleg2009+totalInvEleg2010+totalInvEleg2011));
        	}
         }
	}
