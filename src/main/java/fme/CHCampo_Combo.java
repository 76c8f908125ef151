/*
 * Binds a field value to a JComboBox filled from a CTabela; each action event on the box stores
 * the selected text through vldOnline.
 */
package fme;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/******************************************************************************
 * CHCampo_Combo [ns fme]
 ******************************************************************************
 * Description:
 *
 * Campo escolhido numa lista de codigos de uma tabela de referencia.
 ******************************************************************************/

class CHCampo_Combo extends CHCampo {

    CTabela tab;
    JComboBox cbo;

    CHCampo_Combo (String _tag, CTabela _tab, JComboBox _cbo, CBRegisto _owner) {
        super(_tag, _owner);
        tab = _tab;
        cbo = _cbo;
        tab._populateComboBox(cbo, "");
        // setSelectedItem in mostra can also fire this listener; vldOnline then finds the value
        // unchanged and does not mark the data dirty.
        cbo.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                vldOnline();
            }
        });
    }

    String ler () {
        Object o = cbo.getSelectedItem();
        return (o == null) ? "" : o.toString();
    }

    void mostra () {
        // A non-editable JComboBox ignores a selection that is not in its list, so a value read
        // from a file is added first; the model must be a DefaultComboBoxModel.
        if (((DefaultComboBoxModel) cbo.getModel()).getIndexOf(v) < 0)
            cbo.addItem(v);
        cbo.setSelectedItem(v);
    }

    void clear () {
        if (tab instanceof CTabelaF1)
            ((CTabelaF1) tab).clear_filter();
        tab._populateComboBox(cbo, "");
        v = "";
    }

    Component getComponent () {
        return cbo;
    }
}
