package fme;

import java.awt.Component;

/******************************************************************************
 * CHCampo [ns fme]
 ******************************************************************************
 * Description:
 *
 * Base dos campos de um registo: liga um valor (v) a um componente Swing.
 ******************************************************************************/

class CHCampo {

    String tag;
    String v = "";
    CBRegisto owner;

    CHCampo (String _tag, CBRegisto _owner) {
        tag   = _tag;
        owner = _owner;
    }

    boolean isEmpty () {
        return v.length() == 0;
    }

    String getStringValue () {
        return v;
    }

    // Escrita pelo proprio programa: mostra o valor, sem on_update
    void setStringValue (String s) {
        v = (s == null) ? "" : s;
        mostra();
    }

    // Valor que o componente mostra (null quando nao e aceite)
    String ler () {
        return v;
    }

    // Mostra v no componente
    void mostra () {
    }

    Component getComponent () {
        return null;
    }

    // Edicao do utilizador: guarda o valor do componente e avisa o registo
    void vldOnline () {
        String s = ler();
        if (s == null) return;
        boolean mudou = !s.equals(v);
        v = s;
        mostra();
        if (mudou) {
            CBData.setDirty();
            if (owner != null) owner.on_update(tag);
        }
    }

    void extract () {
        String s = ler();
        if (s != null) v = s;
    }

    void clear () {
        v = "";
        mostra();
    }

    // Repoe o ultimo valor aceite
    void cancel_editing () {
        mostra();
    }
}
