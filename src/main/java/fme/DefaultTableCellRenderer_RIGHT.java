/*
 * Table cell renderer that right-aligns its content.
 */
package fme;

import javax.swing.table.DefaultTableCellRenderer;

@SuppressWarnings("serial")
class DefaultTableCellRenderer_RIGHT extends DefaultTableCellRenderer {
 DefaultTableCellRenderer_RIGHT() {
  super();
  setHorizontalAlignment(RIGHT);
 }
}
