/*
 * List renderer that shows each non-empty value as the value followed by " - " and the design that
 * the CTabela returns for it.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

@SuppressWarnings("serial")
class DesignCellRenderer extends DefaultListCellRenderer {
  CTabela tab;
  static final long serialVersionUID = 0;
  DesignCellRenderer (CTabela _t) {
    super();
    tab=_t;
  }
  public Component getListCellRendererComponent (JList list,Object value,
                int index,boolean isSelected,boolean cellHasFocus) {
    Component c = super.getListCellRendererComponent(list,value,index,isSelected,cellHasFocus);
    // Empty values render as a single space rather than empty text, so the label keeps its text
    // line.
    if (value.toString().length()>0){
      ((JLabel)c).setText((value.toString() + " - " + tab.getDesign(value.toString())));
    }
    else ((JLabel)c).setText(" ");
    return c;
  }
}
