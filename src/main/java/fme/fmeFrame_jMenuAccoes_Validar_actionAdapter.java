/*
 * Forwards the "Validar" menu action to the frame's validation method and shows an information
 * dialog when the validation reports no errors.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class fmeFrame_jMenuAccoes_Validar_actionAdapter implements java.awt.event.ActionListener {
    fmeFrame adaptee;

    fmeFrame_jMenuAccoes_Validar_actionAdapter(fmeFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        // A result of exactly "-" means no errors were found; any other result shows nothing here.
        if (this.adaptee.jMenuAccoes_Validar_actionPerformed(e).equals("-")) {

JOptionPane.showMessageDialog(
       null,
       "Não foram detectados erros.",
            "Validações Globais",
            JOptionPane.INFORMATION_MESSAGE);
        } // no errors
  }
}
