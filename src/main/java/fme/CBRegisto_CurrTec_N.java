/*
 * Builds ten curriculum sub-records, one per entity row (indices 0 to 9). Each sub-record is bound
 * to a frame created on the CurrTec_N page and stored in order in Lista_Curricula. Output, XML
 * input and validation all walk that list. xmlPrint wraps each record's output in a Curricula
 * element. getHandler hands out the records in turn as matching Curricula paths arrive. validar
 * merges each record's error group into one. If the page is not registered, the list stays empty,
 * so all three do nothing.
 */
package fme;

import java.util.Vector;

class CBRegisto_CurrTec_N extends CBRegisto {

	@Override
	public String getPagina() {
		return "CurrTec_N";
	}

	Frame_CurrTec_N PAG;

	/** Vector of CBRegisto_CurrTec's for each frame */
	  Vector Lista_Curricula = new Vector();

	  /**
	   * When the page lookup returns null, this constructor leaves the record unstarted and the
	   * list empty.
	   */
	  CBRegisto_CurrTec_N() {
		PAG = (Frame_CurrTec_N) fmeFrame.Paginas.getPage(getPagina());
		if (PAG==null) return;
		initialize();
	}
	
	  CBRegisto_CurrTec_N (Frame_CurrTec_N page){
		
		PAG =page;
		initialize();
	  }
	  
	  void initialize(){
		tag = "CurrTec_N";
	
		started=true;

		adicionar_linha(0,"DRAP", "IDENTIFICAÇÃO DA DRAP (2ª DRAP caso exista)");

		adicionar_linha(1,"DGRF", "IDENTIFICAÇÃO DA DGRF");
		adicionar_linha(2, "ICNB", "IDENTIFICAÇÃO DA ICNB");
		adicionar_linha(3, "ONGA", "IDENTIFICAÇÃO DA ONGA");
		adicionar_linha(4, "ORG1", "IDENTIFICAÇÃO DA ORGANIZAÇÃO REPRESENTATIVA DOS PRODUTORES AGRICOLAS OU FLORESTAIS 1");
		adicionar_linha(5, "ORG2", "IDENTIFICAÇÃO DA ORGANIZAÇÃO REPRESENTATIVA DOS PRODUTORES AGRIC0LAS OU FLORESTAIS 2");
		adicionar_linha(6, "ORG3", "IDENTIFICAÇÃO DA ORGANIZAÇÃO REPRESENTATIVA DOS PRODUTORES AGRIC0LAS OU FLORESTAIS 3");
		adicionar_linha(7, "ORG4", "IDENTIFICAÇÃO DA ORGANIZAÇÃO REPRESENTATIVA DOS PRODUTORES AGRIC0LAS OU FLORESTAIS 4");
		adicionar_linha(8, "ORG5", "IDENTIFICAÇÃO DA ORGANIZAÇÃO REPRESENTATIVA DOS PRODUTORES AGRIC0LAS OU FLORESTAIS 5");
		adicionar_linha(9,"ORG6", "IDENTIFICAÇÃO DA ORGANIZAÇÃO REPRESENTATIVA DOS PRODUTORES AGRIC0LAS OU FLORESTAIS 6");
	  }
	
	/**
	 * insertElementAt needs n to be no greater than the current list size. Rows must therefore be
	 * added in ascending order from 0, as initialize does. Skipping an index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	void adicionar_linha(int n, String titulo, String titulo2) {

		// Get a dynamic Frame_CurrTec 
		Frame_CurrTec_N curr_N = (Frame_CurrTec_N) fmeFrame.Paginas.getPage("CurrTec_N");
		Frame_CurrTec curr = curr_N.nova_pagina(titulo, n);
		
		
		curr.jLabel_CurrTec.setText(titulo2);
	
		// Associate a CBRegisto_CurrTec with Frame_CurrTec
		Lista_Curricula.insertElementAt(new CBRegisto_CurrTec(curr),n);
	
		curr.getJTextField_Nome().setEditable(true);
	}

	  void actualizar(){
	  }
	  
	  void actualizar(int nRow){
	  }

	/**
	 * Only changes to the "nome" column reach actualizar.
	 */
	void on_update(String colname, int nRow, String v) {
		if (colname.equals("nome")){
			actualizar(nRow);
		}
	}  
	  
	  public String xmlPrint() {
	    String xml = "";
	   
	    // Imprimir cada frame_curriculo
	    for (int i=0; i < Lista_Curricula.size(); i++){
	     xml += "<Curricula>\n";
	     xml += ((CBRegisto_CurrTec) Lista_Curricula.elementAt(i)).xmlPrint();
	     xml += "</Curricula>\n";
	    }
	    return xml;
	  }
	  
	  /**
	   * The counter starts at -1 so the first matching path raises it to 0 and gets the first
	   * record. For example, the third Curricula element gets index 2.
	   */
	  int xml_input_counter=-1;
	  
	  public void xmlValue(String path, String tag, String v){
		  super.xmlValue(path, tag, v);
		  System.out.println(tag+"-"+path+"-"+v);
	  }

	  public XMLDataHandler getHandler(String path) {
	    XMLDataHandler hdl = null;
	    // Only paths ending in this suffix are dispatched; any other path gets null.
	    if (path.endsWith("/Medida35/CurrTec_N/Curricula")){
	      xml_input_counter++;
	      return ((CBRegisto_CurrTec) Lista_Curricula.elementAt(xml_input_counter));
	    }
	    return hdl;
	  }

	  CHValid_Grp validar(CHValid_Grp err_list) {
		  if (err_list == null)
			  err_list = new CHValid_Grp(this,"Identificação");
		  
		  // The groups are added in list order, so errors appear in row order.
		  for (int i=0; i < Lista_Curricula.size(); i++){
			  err_list.add_grp(((CBRegisto_CurrTec) Lista_Curricula.elementAt(i)).validar(null));
		  }
		  
		  return err_list;
	  }

}
