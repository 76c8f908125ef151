/*
 * Drives the eight-column schedule table on the PACA page, which holds proposed and eligible
 * investment per action for 2010 and 2011 plus total columns. The constructor defines the columns,
 * binds the table and its key listener, and builds a grouped header with one year label over each
 * proposed/eligible pair. When on_update is called with "update", it sums the yearly columns and
 * writes the totals into the CronogramaR record.
 */
package fme;

class CBTabela_Cronograma extends CBTabela
{
	public String getPagina()
	{
		return pag;
	}

	/**
	 * Page holding the table; it stays null if the lookup of "PACA" fails.
	 */
	Frame_PACA PAG=null;
	String pag=null;
    
	CBTabela_Cronograma()
	{
		pag="PACA";
		//Esta é a tag 
		tag="Cronograma";
		//Get the page associated to this data
		PAG=(Frame_PACA)fmeFrame.Paginas.getPage(pag);
		if(PAG==null) return; //Inconsistencia
		// The page keeps a back-reference to this table object.
		PAG.CBData_Cronograma=this;
		//Define a flag to prevent recursive calls
		started=true;
		// Each column is given a validator except the action number and the designation.
		cols=new CHTabColModel[8];
		
		cols[0]=new CHTabColModel("n_accao_d","Nº da Acção",3, false, true, null                       );
		cols[1]=new CHTabColModel("designacao_d","Designação",3, false, true, null                       );
		cols[2]=new CHTabColModel("invProp2010","<html>Investimento<br>Proposto</html>", 3, false, true, CFLib.VLD_VALOR_0);
		cols[3]=new CHTabColModel("invEleg2010","<html>Investimento<br>Elegível</html>"  , 3, false, true, CFLib.VLD_VALOR_0);
		cols[4]=new CHTabColModel("invProp2011","<html>Investimento<br>Proposto</html>"      , 3            , false, true, CFLib.VLD_VALOR_0);
		cols[5]=new CHTabColModel("invEleg2011","<html>Investimento<br>Elegível</html>"           , 3            , false, true, CFLib.VLD_VALOR_0);
		cols[6]=new CHTabColModel("invPropTotal","<html>Investimento<br>Proposto</html>"	, 3            , false, true, CFLib.VLD_VALOR_0);
		cols[7]=new CHTabColModel("invElegTotal","<html>Investimento<br>Elegível</html>", 3           , false, true, CFLib.VLD_VALOR_0);
		init_dados(12);
		init_handler(PAG.getJTable_Cronograma());
		PAG.getJTable_Cronograma().tab=this;
		PAG.getJTable_Cronograma().addKeyListener(new TableKeyListener(this));
		handler.width=PAG.getJScrollPane_Cronograma().getWidth()-2;
		//Cabeçalho agrupado por ano
		ui=new GroupableTableHeaderUI();
		ui.setH(5,PAG.getJTable_Cronograma());
		ui.add_col(0,0,1,5,"<html>Nº da<br>Acção</html>");
		ui.add_col(1,0,1,5,"<html>Designação</html>");
		ui.add_col(2,0,2,2,"<html>2010</html>");
		ui.add_col(2,2,1,3,"<html>Investimento Proposto</html>");
		ui.add_col(3,2,1,3,"<html>Investimento Elegível</html>");
		ui.add_col(4,0,2,2,"<html>2011</html>");
		ui.add_col(4,2,1,3,"<html>Investimento Proposto</html>");
		ui.add_col(5,2,1,3,"<html>Investimento Elegível</html>");
		ui.add_col(6,0,2,2,"<html>Total</html>");
		ui.add_col(6,2,1,3,"<html>Investimento Proposto</html>");
		ui.add_col(7,2,1,3,"<html>Investimento Elegível</html>");
		
		PAG.getJTable_Cronograma().getTableHeader().setUI(ui);

		// The handler is initialised again after the header UI is set. Column widths are then
		// given as fractions: 0.1 and 0.4 for the first two and 0.2 for each of the six amount
		// columns.
		init_handler(PAG.getJTable_Cronograma());
		PAG.getJTable_Cronograma().tab=this;
		handler.width=PAG.getJScrollPane_Cronograma().getWidth()-21;
		handler.set_col_text(0, 0.1, "C");
		handler.set_col_text(1, 0.4, "C");
		handler.set_col_text(2, 0.2, "C");
		handler.set_col_text(3, 0.2, "C");
		handler.set_col_text(4, 0.2, "C");
		handler.set_col_text(5, 0.2, "C");
		handler.set_col_text(6, 0.2, "C");
		handler.set_col_text(7, 0.2, "C");
	}
	/**
	 * Only the "update" column name triggers work; nRow, v and x are unused.
	 */
	void on_update(String colname,int nRow,String v, String x)
	{
		if(colname.equalsIgnoreCase("update"))
		{
			// The 2009 accumulators are never incremented, so each total equals 2010 plus 2011.
			double proposto2009=0;
			double proposto2010=0;
			double proposto2011=0;
			double eleg2009=0;
			double eleg2010=0;
			double eleg2011=0;
			
			// A value counts only if the row has an action number and the cell is non-empty. For
			// example, invProp2010 of 100 and 50 on two numbered rows with invProp2011 of 200
			// gives orca2010 150, orca2011 200 and orcaTotal 350.
			for (int i = 0; i < dados.size(); i++)
			{
				//Totalzinhos
				if(!getColValue( "n_accao_d",i).equalsIgnoreCase("") && !getColValue( "invProp2010",i).equalsIgnoreCase(""))
				proposto2010= proposto2010 + _lib.to_double(getColValue( "invProp2010",i));
				if(!getColValue( "n_accao_d",i).equalsIgnoreCase("") && !getColValue( "invProp2011",i).equalsIgnoreCase(""))
				proposto2011= proposto2011 + _lib.to_double(getColValue( "invProp2011",i));
				if(!getColValue( "n_accao_d",i).equalsIgnoreCase("") && !getColValue( "invEleg2010",i).equalsIgnoreCase(""))
				eleg2010= eleg2010 + _lib.to_double(getColValue( "invEleg2010",i));
				if(!getColValue( "n_accao_d",i).equalsIgnoreCase("") && !getColValue( "invEleg2011",i).equalsIgnoreCase(""))
				eleg2011= eleg2011 + _lib.to_double(getColValue( "invEleg2011",i));
			}
				    // The invPropTotal and invElegTotal table columns are not read; the totals are
				    // computed from the yearly sums.
				    CBData.CronogramaR.getByName("orca2010").setStringValue(_lib.to_string(proposto2010));
				    CBData.CronogramaR.getByName("eleg2010").setStringValue(_lib.to_string(eleg2010));
				    CBData.CronogramaR.getByName("orca2011").setStringValue(_lib.to_string(proposto2011));
				    CBData.CronogramaR.getByName("eleg2011").setStringValue(_lib.to_string(eleg2011));
				    CBData.CronogramaR.getByName("elegTotal").setStringValue(_lib.to_string(eleg2011+eleg2010+eleg2009));
				    CBData.CronogramaR.getByName("orcaTotal").setStringValue(_lib.to_string(proposto2011+proposto2010+proposto2009));
		}
	}
}
