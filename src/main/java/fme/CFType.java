package fme;

/******************************************************************************
 * CFType [ns fme]
 ******************************************************************************
 * Description:
 *
 * Validador/formatador de um valor: forma mostrada (setText/getText) e forma
 * guardada (setString/getString). O valor vazio e sempre aceite.
 ******************************************************************************/

class CFType {

    // o que se espera, quando um valor e recusado
    String msg;

    String s = "";

    CFType (String _msg) {
        msg = _msg;
    }

    // Forma guardada de um texto escrito (null quando recusado)
    String parse (String t) {
        return t;
    }

    // Forma mostrada de um valor guardado
    String format (String v) {
        return v;
    }

    boolean setText (String t) {
        t = (t == null) ? "" : t.trim();
        if (t.length() == 0) {
            s = "";
            return true;
        }
        String x = parse(t);
        if (x == null) return false;
        s = x;
        return true;
    }

    String getString () {
        return s;
    }

    void setString (String v) {
        s = (v == null) ? "" : v;
    }

    String getText () {
        return (s.length() == 0) ? "" : format(s);
    }
}
