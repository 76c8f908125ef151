/*
 * Binds a field value to a text component, turning typed text into the stored form through an
 * optional CFType and back into the shown form for display.
 */
package fme;

import java.awt.Component;

import javax.swing.text.JTextComponent;

/******************************************************************************
 * CHCampo_Text [ns fme]
 ******************************************************************************
 * Description:
 *
 * Campo de texto, com validador/formatador opcional (CFType).
 ******************************************************************************/

class CHCampo_Text extends CHCampo {

    JTextComponent c;
    CFType vld;

    CHCampo_Text (String _tag, JTextComponent _c, CFType _vld) {
        this(_tag, _c, _vld, null);
    }

    CHCampo_Text (String _tag, JTextComponent _c, CFType _vld, CBRegisto _owner) {
        super(_tag, _owner);
        c   = _c;
        vld = _vld;
        // The verifier registers itself on c for input and focus checks, so no reference to it is
        // kept here.
        new CHCampo_InputVerifier(this);
    }

    String ler () {
        String s = c.getText().trim();
        if (vld == null || s.length() == 0) return s;
        // setText and getString run back to back because the CFLib validators are shared instances
        // whose state another field can overwrite; null tells callers the text was refused.
        if (!vld.setText(s)) return null;
        return vld.getString();
    }

    void mostra () {
        if (vld == null || v.length() == 0) {
            c.setText(v);
        } else {
            vld.setString(v);
            c.setText(vld.getText());
        }
    }

    Component getComponent () {
        return c;
    }
}
