package fme;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/******************************************************************************
 * XMLParser [ns fme]
 ******************************************************************************
 * Description:
 *
 * Leitura (SAX) de um ficheiro de candidatura para a arvore de dados:
 * o Header vai para o CBData, cada elemento de topo para os registos e
 * tabelas com essa tag, e o seu conteudo para o no que getHandler indicar.
 ******************************************************************************/

class XMLParser extends DefaultHandler {

    CBData root;

    String path;
    StringBuffer texto;
    boolean folha;

    // pilha das listas de nos que recebem os eventos de cada nivel
    Vector pilha;

    XMLParser (CBData _root) {
        root = _root;
    }

    // Registos e tabelas iniciados, pela ordem em que o CBData os declara
    static Vector handlers () {
        Vector v = new Vector();
        Field fld[] = CBData.class.getDeclaredFields();
        for (int i = 0; i < fld.length; i++)
            try {
            Object sf = fld[i].get(null);
            if ((sf instanceof CBRegisto && ((CBRegisto) sf).started)
                || (sf instanceof CBTabela && ((CBTabela) sf).started))
                v.addElement(sf);
        }
        catch (Exception e) {
        }
        return v;
    }

    void parse (InputStream in) throws Exception {
        SAXParserFactory f = SAXParserFactory.newInstance();
        // um ficheiro de candidatura nao tem DOCTYPE: nada de entidades externas
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        f.newSAXParser().parse(in, this);
    }

    public void startDocument () {
        path = "";
        pilha = new Vector();
        texto = null;
    }

    public void startElement (String uri, String sName, String qName, Attributes attrs) {
        path = path + "/" + qName;
        texto = null;
        folha = true;
        Vector nivel = new Vector();
        int n = pilha.size();
        if (n == 1) {
            if (qName.equals("Header"))
                nivel.addElement(root);
            else {
                Vector h = handlers();
                for (int i = 0; i < h.size(); i++)
                    if (((XMLDataHandler) h.elementAt(i)).tag.equals(qName))
                        nivel.addElement(h.elementAt(i));
            }
        }
        else if (n > 1) {
            Vector pai = (Vector) pilha.lastElement();
            for (int i = 0; i < pai.size(); i++) {
                XMLDataHandler h = (XMLDataHandler) pai.elementAt(i);
                XMLDataHandler filho = h.getHandler(path);
                nivel.addElement(filho != null ? filho : h);
            }
        }
        for (int i = 0; i < nivel.size(); i++)
            ((XMLDataHandler) nivel.elementAt(i)).xmlBegin(path);
        pilha.addElement(nivel);
    }

    public void endElement (String uri, String sName, String qName) {
        Vector nivel = (Vector) pilha.lastElement();
        for (int i = 0; i < nivel.size(); i++) {
            XMLDataHandler h = (XMLDataHandler) nivel.elementAt(i);
            if (folha)
                h.xmlValue(path, qName, texto == null ? "" : texto.toString());
            h.xmlEnd(path);
        }
        pilha.removeElementAt(pilha.size() - 1);
        path = path.substring(0, path.length() - qName.length() - 1);
        folha = false;
        texto = null;
    }

    public void characters (char buf[], int offset, int len) {
        if (texto == null) texto = new StringBuffer();
        texto.append(buf, offset, len);
    }
}
