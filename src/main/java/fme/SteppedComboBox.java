package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.ComboPopup;

/******************************************************************************
 * SteppedComboBox [ns fme]
 ******************************************************************************
 * Description:
 *
 * Combo cuja lista pode abrir mais larga do que a caixa (popupWidth, ou a
 * largura dos itens).
 ******************************************************************************/

@SuppressWarnings("serial")
class SteppedComboBox extends JComboBox {

    int popupWidth = 0;

    SteppedComboBox () {
        addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible (PopupMenuEvent e) {
                alargar();
            }
            public void popupMenuWillBecomeInvisible (PopupMenuEvent e) {
            }
            public void popupMenuCanceled (PopupMenuEvent e) {
            }
        });
    }

    void setPopupWidth (int w) {
        popupWidth = w;
    }

    void alargar () {
        Object popup = getUI().getAccessibleChild(this, 0);
        if (!(popup instanceof JPopupMenu)) return;
        JComponent lista = (JComponent) ((JPopupMenu) popup).getComponent(0);
        Dimension d = lista.getPreferredSize();
        int itens = ((ComboPopup) popup).getList().getPreferredSize().width + 20;
        int w = Math.max(Math.max(popupWidth, getWidth()), itens);
        lista.setPreferredSize(new Dimension(w, d.height));
        lista.setMaximumSize(new Dimension(w, d.height));
    }
}
