package fme;

import java.util.Vector;

/******************************************************************************
 * CBRegisto [ns fme]
 ******************************************************************************
 * Description:
 *
 * Registo do formulario: conjunto de campos (CHCampo) de uma pagina.
 ******************************************************************************/

class CBRegisto extends XMLDataHandler implements CBData_Comum {

    Vector Campos = new Vector();

    // o registo tem pagina e campos
    boolean started = false;

    public String getPagina () {
        return "";
    }

    public String getParam (String lim_tag) {
        return "";
    }

    // Mostra a pagina do registo e poe o foco no campo da mensagem
    public void locate (CHValid_Msg m) {
        CHCampo c = getByName(m.tag);
        fmeMain.frame.mostra(getPagina(), (c == null) ? null : c.getComponent());
    }

    CHCampo getByName (String name) {
        for (int i = 0; i < Campos.size(); i++) {
            CHCampo c = (CHCampo) Campos.elementAt(i);
            if (c.tag.equals(name)) return c;
        }
        return null;
    }

    void extract () {
        for (int i = 0; i < Campos.size(); i++)
            ((CHCampo) Campos.elementAt(i)).extract();
    }

    void clear () {
        for (int i = 0; i < Campos.size(); i++)
            ((CHCampo) Campos.elementAt(i)).clear();
    }

    boolean isEmpty () {
        for (int i = 0; i < Campos.size(); i++)
            if (!((CHCampo) Campos.elementAt(i)).isEmpty()) return false;
        return true;
    }

    // Designacao do codigo de um campo, para o ficheiro XML
    String on_xml_d (String tag, CTabela t) {
        return "<" + tag + "_d>" + escape(t.getDesign(getByName(tag).v)) + "</" + tag + "_d>\n";
    }

    void on_update (String tag) {
    }

    String on_xml (String tag) {
        return "";
    }

    public String xmlPrint () {
        String xml = "";
        for (int i = 0; i < Campos.size(); i++) {
            CHCampo c = (CHCampo) Campos.elementAt(i);
            xml += "<" + c.tag + ">" + escape(c.v) + "</" + c.tag + ">\n";
            xml += on_xml(c.tag);
        }
        return xml;
    }

    public void xmlValue (String path, String tag, String v) {
        CHCampo c = getByName(tag);
        if (c != null) c.setStringValue(v);
    }
}
