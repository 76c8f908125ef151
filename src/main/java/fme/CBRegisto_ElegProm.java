/*
 * Keeps the promoter eligibility answers on the Declaracao page, one field per row of
 * CTabelas.Declara, each named prefix plus '_' plus the row's first column. ElegList builds and
 * lays out these fields in the promoter panel. XML output writes one Reg per row whose field
 * exists. On load, xmlValue caches simbolo and valor, and xmlEnd applies them when a Reg closes.
 * Validation reports every visible field left empty.
 */
package fme;

import javax.swing.JCheckBox;

class CBRegisto_ElegProm extends CBRegisto {

	@Override
	public String getPagina() {
		return pag;
	}

	Frame_Declaracao PAG = null;
	ElegList mostra = null;

	String pag = null;

	static final String prefix = "prom";
	
	String reg_letra;
	String reg_valor;

	CBRegisto_ElegProm() {

		pag = "Declaracao";
		tag = "ElegProm";
		PAG = (Frame_Declaracao) fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;
		// Registers this object on the page, so the page can reach these fields.
		PAG.CBData_ElegProm = this;
		started = true;

		mostra = new ElegList(this, CTabelas.Declara, PAG.getjPanel_Promotor(), PAG.get_promotor_top(),
					// Prefix for the fields
					prefix,  Frame_Declaracao.box_left, Frame_Declaracao.box_width, Frame_Declaracao.all_width, Frame_Declaracao.one_width);

		refresh();
	}

	void refresh() {
			// The list is laid out again from the panel's current top. Its notes are shown as
			// HTML, and its height and note count then size the promoter area.
			mostra.refresh(PAG.get_promotor_top());
			PAG.jLabel_Notas.setText("<html>"+mostra.notas+"</html>");
			PAG.set_promotor_size(mostra.height, mostra.n_notas);
	}

	/** Override XML print
	 * .
	 */
	public String xmlPrint() {
		String xml = "";

		for (int i=0; i < CTabelas.Declara.data_table.size(); i++){
			String letra=((String[]) CTabelas.Declara.data_table.elementAt(i))[0];
			CHCampo fld = getByName(prefix+'_'+letra);
			if (fld!=null) {
				xml += "<Reg>\n";
				// n_ordem is the 1-based row index. For a row at index 0 whose letter is "a", the
				// output is n_ordem 1 and simbolo "a)".
				xml += "<n_ordem>" +Integer.toString(i+1)+"</n_ordem>\n"; 
				xml += "<simbolo>" +letra+")"+"</simbolo>\n"; 
				xml += "<valor>" +fld.getStringValue()+"</valor>\n"; 
				xml += "</Reg>\n";
			}
		}

		return xml;
	}

	public void xmlBegin(String tag){
	}

	public void xmlValue(String path, String tag, String v){
		if (tag.equals("simbolo"))
			reg_letra=v.substring(0,v.length()-1);;
		if (tag.equals("valor"))
			reg_valor=v;
	}


	public void xmlEnd(String tag){
		// Only the end of a Reg under ElegProm applies a value. Every other closing tag is
		// ignored.
		if(!tag.endsWith("ElegProm/Reg"))
			return;
		// Get entry for the field
		CHCampo opt =  getByName(prefix+'_'+reg_letra);
		// reg_letra and reg_valor hold whatever xmlValue last stored, so simbolo and valor must
		// appear before the Reg closes.
		if (opt!=null) {
			// "Assign" value or nothing (default)
			opt.setStringValue(reg_valor);
		}
	}



	void on_update(String tag) {
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list==null) err_list = new CHValid_Grp(this,"Elegibilidade do Promotor");

		extract();
		for (int i=0; i < CTabelas.Declara.data_table.size(); i++){
			String letra=((String[]) CTabelas.Declara.data_table.elementAt(i))[0];
			// The cast assumes every field named with this prefix is a CHCampo_Opt.
			CHCampo_Opt opt =  (CHCampo_Opt) getByName(prefix+'_'+letra);
			if (opt!= null && 
					((JCheckBox) opt.jcomps.elementAt(0)).isVisible() &&
					opt.isEmpty())
					err_list.add_msg(new CHValid_Msg(prefix+'_'+letra,"Alínea "+letra+") - %o"));
		}
		return err_list;

	}

}
