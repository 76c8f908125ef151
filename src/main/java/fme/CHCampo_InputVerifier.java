package fme;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

/******************************************************************************
 * CHCampo_InputVerifier [ns fme]
 ******************************************************************************
 * Description:
 *
 * Valida um campo de texto quando o utilizador o deixa: um valor recusado
 * mantem o foco no campo; um valor aceite e guardado (vldOnline).
 ******************************************************************************/

class CHCampo_InputVerifier extends InputVerifier implements FocusListener {

    // campo em edicao
    static CHCampo editing = null;

    private static boolean a_avisar = false;

    CHCampo_Text campo;

    CHCampo_InputVerifier (CHCampo_Text _campo) {
        campo = _campo;
        campo.c.setInputVerifier(this);
        campo.c.addFocusListener(this);
    }

    public boolean verify (JComponent input) {
        return campo.ler() != null;
    }

    public boolean shouldYieldFocus (JComponent input) {
        if (verify(input)) return true;
        if (!a_avisar) {
            a_avisar = true;
            JOptionPane.showMessageDialog(null, campo.vld.msg, "Valor inv\u00e1lido",
                                          JOptionPane.WARNING_MESSAGE);
            a_avisar = false;
        }
        return false;
    }

    public void focusGained (FocusEvent e) {
        editing = campo;
    }

    public void focusLost (FocusEvent e) {
        if (e.isTemporary()) return;
        if (editing == campo) editing = null;
        campo.vldOnline();
    }
}
