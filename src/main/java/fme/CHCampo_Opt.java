package fme;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;

/******************************************************************************
 * CHCampo_Opt [ns fme]
 ******************************************************************************
 * Description:
 *
 * Opcoes exclusivas em caixas de verificacao: a i-esima caixa vale opts[i];
 * a caixa escondida dummy (do ButtonGroup) serve para as limpar.
 ******************************************************************************/

class CHCampo_Opt extends CHCampo {

    String[]  opts;
    JCheckBox dummy = null;
    Vector    jcomps = new Vector();

    CHCampo_Opt (String _tag, String[] _opts, CBRegisto _owner) {
        super(_tag, _owner);
        opts = _opts;
    }

    CHCampo_Opt (String _tag, CBRegisto _owner) {
        this(_tag, new String[0], _owner);
    }

    void setOptions (String[] _opts) {
        opts = _opts;
    }

    void addComponent (final JCheckBox box) {
        jcomps.addElement(box);
        box.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                if (box.isSelected())
                    for (int i = 0; i < jcomps.size(); i++)
                        if (jcomps.elementAt(i) != box)
                            ((JCheckBox) jcomps.elementAt(i)).setSelected(false);
                vldOnline();
            }
        });
    }

    String ler () {
        if (jcomps.isEmpty()) return v;
        for (int i = 0; i < jcomps.size() && i < opts.length; i++)
            if (((JCheckBox) jcomps.elementAt(i)).isSelected())
                return opts[i];
        return "";
    }

    void mostra () {
        boolean preso = false;
        for (int i = 0; i < jcomps.size(); i++) {
            JCheckBox box = (JCheckBox) jcomps.elementAt(i);
            boolean sel = i < opts.length && opts[i].equals(v);
            // lido do ficheiro: a caixa e marcada como num clique, para a pagina a seguir
            if (sel && CBData.reading_xml && !box.isSelected()) box.doClick(0);
            box.setSelected(sel);
            preso |= !sel && box.isSelected();
        }
        // caixas de um ButtonGroup so se desmarcam marcando a escondida
        if (preso && dummy != null)
            dummy.setSelected(true);
    }

    Component getComponent () {
        return jcomps.isEmpty() ? null : (Component) jcomps.elementAt(0);
    }
}
