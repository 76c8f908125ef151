/*
 * JTable set up for form tables, with tab naming its CBTabela.
 */
package fme;

import javax.swing.JTable;

/******************************************************************************
 * CHJTable [ns fme]
 ******************************************************************************
 * Description:
 *
 * JTable das paginas, ligada a sua CBTabela (tab).
 ******************************************************************************/

@SuppressWarnings("serial")
public class CHJTable extends JTable {

    public CBTabela tab = null;

    public CHJTable () {
        // Auto resize off keeps the widths CHTabela sets, and a fixed column order keeps view
        // indexes matching cdx.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        getTableHeader().setReorderingAllowed(false);
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    }
}
