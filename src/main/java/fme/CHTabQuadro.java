/*
 * Table cells over the String[] rows of d.dados, where cdx maps a view column to a data column.
 * Each row can carry its own validator and editability, and start_rows must size these arrays
 * before any cell is read or written. A row's validator takes precedence over its column's when
 * writing and checking input.
 */
package fme;

class CHTabQuadro extends CHTabela {

 CFType[]  row_vld;
 boolean[] row_editable;
 String[]  row_autocalc;

 /**
  * Sizes the per-row arrays to the current row count and resets each row to editable with no
  * validator or autocalc. Rows added later have no slot until this runs again.
  */
 void start_rows(){
  int n = d.dados.size();
  row_vld 	      = new CFType[n];
  row_editable    = new boolean[n];
  row_autocalc    = new String[n];
  for (int i = 0; i < n; i++) {
    row_vld[i]          = null;
    row_editable[i]     = true;
    row_autocalc[i]	    = null;
  }
 }

 public void setValueAt(Object v,int i,int j) {
  j = cdx[j];

  CFType col_vld = d.cols[j].vld;
  String new_v = ((String[])(d.dados.elementAt(i)))[j];
  String s = (String)v;
  boolean ok = true;

  // Empty input skips validation and clears the cell. Rejected input leaves new_v at the old
  // value, so the change test below does nothing.
  if (s.length() == 0) 	new_v = s;
  else if (row_vld[i] != null) {
   ok	= row_vld[i].setText(s);
   if (ok) new_v = row_vld[i].getString();
  } else if (col_vld != null) {
   ok	= col_vld.setText(s);
   if (ok) new_v = col_vld.getString();
  }
  else new_v = s;

  String x;
  // Only a real change stores the value, fires on_update with the new and old text, and marks the
  // data dirty.
  if (new_v.equals(x = ((String[])(d.dados.elementAt(i)))[j]) == false) {
   ((String[])(d.dados.elementAt(i)))[j] = new_v;
   d.on_update(d.cols[j].col_tag,i,new_v,x);
   CBData.setDirty();
  }
 }

 public Object getValueAt(int i,int j) {
  j = cdx[j];

  CFType col_vld = d.cols[j].vld;
  String s = ((String[])(d.dados.elementAt(i)))[j];

  // The row validator formats only editable columns. Other columns fall back to the column
  // validator, or to the raw text.
  if (d.cols[j].editable && row_vld[i] != null) {
   row_vld[i].setString(s);
   s = row_vld[i].getText();
  } else if (col_vld != null) {
   col_vld.setString(s);
   s = col_vld.getText();
  }
  return s;
 }

 public boolean isCellEditable(int i, int j) {
  j = cdx[j];
  if (row_editable[i] && d.cols[j].editable) return true;
  return false;
 }

 public boolean isRowEditable(int i) {
  return row_editable[i];
 }

 public boolean isColEditable(int j) {
  j = cdx[j];
  return d.cols[j].editable;
 }

 public boolean valOnline(Object v,int i,int j){
  j = cdx[j];
  CFType vld = d.cols[j].vld;
  String s 	= (String)v;
  boolean ok 	= true;
  // Empty text always passes, matching setValueAt, which clears the cell.
  if (s.length() == 0) 		return true;
  if (row_vld[i] != null) 	ok = row_vld[i].setText(s);
  else if (vld != null) 	ok = vld.setText(s);
  return ok;
 }

}
