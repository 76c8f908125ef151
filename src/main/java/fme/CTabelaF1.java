/*
 * Filtered view of a base CTabela that shares its titles and key columns. Each filter builds a new
 * vector holding the matching base rows themselves, not copies, so data_table always reflects the
 * last filter applied.
 */
package fme;

import java.util.Vector;

class CTabelaF1 extends CTabela {
 CTabela base;

 /**
  * The name defaults to the base name with "F1" appended.
  */
 CTabelaF1(CTabela _base){
  this(_base,_base.name + "F1");
 }
 CTabelaF1(CTabela _base,String _name){
  base       = _base;
  name       = _name;
  titles     = base.titles;
  data_table = base.data_table;
  cCol = base.cCol;
  dCol = base.dCol;
 }

 /**
  * Shares the base vector again, not a copy.
  */
 public void clear_filter(){
  data_table = base.data_table;
 }
 public void clear_combo(){
  data_table = new Vector();
 }
 /**
  * Keeps the rows whose column nfCol equals key exactly. This and every other filter returns true.
  */
 public boolean set_filter(int nfCol,String key) {
  data_table = new Vector();
  for (int i = 0; i < base.data_table.size(); i++) {
   String[] item = (String[])(base.data_table).elementAt(i);
   if (item[nfCol].equals(key)) data_table.addElement(item);
  }
  return true;
 }
 public boolean set_filter(int nfCol,String[] key) {
  data_table = new Vector();
  for (int i = 0; i < base.data_table.size(); i++) {
   String[] item = (String[])(base.data_table).elementAt(i);
   // The break adds a row at most once, even when several keys match it.
   for (int j = 0; j < key.length; j++){
    if (item[nfCol].equals(key[j])){
     data_table.addElement(item);
     break;
    }
   }
  }
  return true;
 }

 /**
  * Rows of rel are pairs: the key at 0, a base code at 1. With key "A" and a rel row {"A","07"},
  * the base row whose cCol is "07" is kept.
  */
 public boolean set_filter(CTabela rel,String key){
  data_table = new Vector();
  for (int i = 0; i < base.data_table.size(); i++) {
   String[] item = (String[])(base.data_table).elementAt(i);
   for (int j = 0; j < rel.data_table.size(); j++){
    String[] link = (String[])(rel.data_table).elementAt(j);
    if (link[0].equals(key) && link[1].equals(item[cCol])) {
     data_table.addElement(item);
     break;
    }
   }
  }
  return true;
 }
 /**
  * Inclusive range by string order, so "10" falls between "1" and "2".
  */
 public boolean set_range(String first,String last) {
  data_table = new Vector();
  for (int i = 0; i < base.data_table.size(); i++) {
   String[] item = (String[])(base.data_table).elementAt(i);
   if (item[cCol].compareTo(first) >= 0
        && item[cCol].compareTo(last) <= 0) {
    data_table.addElement(item);
   }
  }
  return true;
 }
}
