package fme;

/******************************************************************************
 * XMLDataHandler [ns fme]
 ******************************************************************************
 * Description:
 *
 * Base de todos os nos da arvore de dados: cada no escreve o seu conteudo
 * XML (sem a tag que o envolve) e recebe os eventos da leitura do ficheiro.
 ******************************************************************************/

class XMLDataHandler {

    // tag do elemento XML deste no
    String tag = "";

    // Conteudo XML do no (a tag envolvente e escrita por quem o percorre)
    public String xmlPrint () {
        return "";
    }

    // Valor de um elemento simples lido do ficheiro
    public void xmlValue (String path, String tag, String v) {
    }

    // Inicio e fim de um elemento composto
    public void xmlBegin (String path) {
    }

    public void xmlEnd (String path) {
    }

    // No filho que trata o conteudo do elemento em path (null: este mesmo)
    public XMLDataHandler getHandler (String path) {
        return null;
    }

    // Texto de um valor dentro de um elemento XML
    static String escape (String s) {
        if (s == null) return "";
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '&') b.append("&amp;");
            else if (c == '<') b.append("&lt;");
            else if (c == '>') b.append("&gt;");
            else if (c > 0xff) b.append("&#" + (int) c + ";");
            else b.append(c);
        }
        return b.toString();
    }
}
