package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

/******************************************************************************
 * TableKeyListener [ns fme]
 ******************************************************************************
 * Description:
 *
 * Teclas de uma tabela: Insert acrescenta uma linha vazia no fim (quando a
 * ultima tem valores); Delete apaga a celula seleccionada, se editavel.
 ******************************************************************************/

class TableKeyListener extends KeyAdapter {

    CBTabela tab;

    TableKeyListener (CBTabela _tab) {
        tab = _tab;
    }

    public void keyPressed (KeyEvent e) {
        if (e.isConsumed()) return;
        JTable j = tab.handler.j;
        if (e.getKeyCode() == KeyEvent.VK_INSERT) {
            int n = tab.dados.size();
            if (n == 0 || tab.tem_dados(n - 1, false))
                tab.add_row();
            e.consume();
        }
        if (e.getKeyCode() == KeyEvent.VK_DELETE) {
            int r = j.getSelectedRow(), c = j.getSelectedColumn();
            if (r >= 0 && c >= 0 && j.getModel().isCellEditable(r, c))
                j.getModel().setValueAt("", r, c);
            e.consume();
        }
    }
}
