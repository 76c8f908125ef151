/*
 * Holds one page's tag, caption, menu item, internal frame and separator flag as public fields.
 */
package fme;

import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;

class fmePagina {
    public String tag;
    public String caption;
    public JMenuItem menuItem;
    public JInternalFrame frame;
    public boolean sep = false;
} // Class fmePagina
