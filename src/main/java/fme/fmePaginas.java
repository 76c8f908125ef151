/*
 * Keeps the form's pages in configuration order, with the index of the current page, and looks
 * them up by tag. Each added page gets a radio menu item whose click passes its position to
 * fmeMain.frame.select_page, and it is recorded once per frame in fmeFrame.Load.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/******************************************************************************
 * fmePaginas [ns fme]
 ******************************************************************************
 * Description:
 *
 * Paginas mostradas pelo formulario, pela ordem da configuracao, e a pagina
 * actual.
 ******************************************************************************/

class fmePaginas {

    /**
     * Holds fmePagina entries in the order add was called; a page's position here is the index
     * passed to select_page.
     */
    Vector lista = new Vector();
    /**
     * Starts at -1, meaning no current page; getTag and getCaption return "" whenever it is
     * outside the list.
     */
    int actual = -1;

    int size () {
        return lista.size();
    }

    fmePagina elementAt (int n) {
        return (fmePagina) lista.elementAt(n);
    }

    /**
     * Linear scan from the start, so with duplicate tags the first match wins.
     */
    int indexOf (String tag) {
        for (int i = 0; i < lista.size(); i++)
            if (elementAt(i).tag.equals(tag)) return i;
        return -1;
    }

    // A pagina configurada com esta tag (null se nao ha)
    JInternalFrame getPage (String tag) {
        int n = indexOf(tag);
        return (n < 0) ? null : elementAt(n).frame;
    }

    String getTag () {
        return (actual < 0 || actual >= lista.size()) ? "" : elementAt(actual).tag;
    }

    String getCaption () {
        return (actual < 0 || actual >= lista.size()) ? "" : elementAt(actual).caption;
    }

    /**
     * Unlike getCaption(), an unknown tag yields null rather than "".
     */
    String getCaption (String tag) {
        int n = indexOf(tag);
        return (n < 0) ? null : elementAt(n).caption;
    }

    void add (JInternalFrame f, String tag, String titulo) {
        final fmePagina p = new fmePagina();
        p.frame    = f;
        p.tag      = tag;
        p.caption  = titulo;
        p.menuItem = new JRadioButtonMenuItem(titulo);
        p.menuItem.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                // The index is looked up at click time, not captured when the item is made.
                fmeMain.frame.select_page(lista.indexOf(p));
            }
        });
        lista.addElement(p);

        // paginas carregadas (CBData.clear percorre-as todas)
        boolean nova = true;
        // Frames are compared by identity: adding the same frame twice gives two list entries but
        // only one Load entry.
        for (int i = 0; i < fmeFrame.Load.size(); i++)
            nova &= ((fmePagina) fmeFrame.Load.elementAt(i)).frame != f;
        if (nova) fmeFrame.Load.addElement(p);

        // a pagina e mostrada sem barra de titulo
        f.setVisible(true);
        ((BasicInternalFrameUI) f.getUI()).setNorthPane(null);
    }
}
