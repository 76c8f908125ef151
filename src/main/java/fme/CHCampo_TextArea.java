package fme;

import javax.swing.JTextArea;

/******************************************************************************
 * CHCampo_TextArea [ns fme]
 ******************************************************************************
 * Description:
 *
 * Campo de texto livre com varias linhas.
 ******************************************************************************/

class CHCampo_TextArea extends CHCampo_Text {

    CHCampo_TextArea (String _tag, JTextArea _c, CBRegisto _owner) {
        super(_tag, _c, null, _owner);
    }

    String ler () {
        return c.getText();
    }
}
