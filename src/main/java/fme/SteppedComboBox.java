package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.ComboPopup;

/******************************************************************************
 * SteppedComboBox [ns fme]
 ******************************************************************************
 * Description:
 *
 * Combo cuja lista pode abrir mais larga do que a caixa (popupWidth, ou a
 * largura dos itens): a lista toma a largura da caixa ao abrir.
 ******************************************************************************/

@SuppressWarnings("serial")
class SteppedComboBox extends JComboBox {

    int popupWidth = 0;

    private boolean a_abrir = false;

    void setPopupWidth (int w) {
        popupWidth = w;
    }

    public void firePopupMenuWillBecomeVisible () {
        a_abrir = true;
        SwingUtilities.invokeLater(new Runnable() {
            public void run () {
                a_abrir = false;
            }
        });
        super.firePopupMenuWillBecomeVisible();
    }

    public Dimension getSize () {
        Dimension d = super.getSize();
        if (a_abrir) {
            ComboPopup lista = (ComboPopup) getUI().getAccessibleChild(this, 0);
            int itens = lista.getList().getPreferredSize().width + 24;
            d.width = Math.max(d.width, Math.max(popupWidth, itens));
        }
        return d;
    }
}
