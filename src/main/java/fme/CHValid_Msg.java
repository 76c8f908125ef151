/*
 * Tree node that carries one validation message, whose text is the given message with every "%o"
 * replaced by dft. It also keeps the source tag, a type letter, and a row and column.
 */
package fme;

import javax.swing.tree.DefaultMutableTreeNode;

@SuppressWarnings("serial")
class CHValid_Msg extends DefaultMutableTreeNode {
 private static final String dft = "Preenchimento necess\u00e1rio";

 String tag;
 char   tipo;
 int    row;
 int    col;

 CHValid_Msg(String _tag,char _tipo,String _msg,int _row,int _col) {
  super(_msg.replaceAll("%o", dft));
  tag  = _tag;
  tipo = _tipo;
  row  = _row;
  col  = _col;
 }
 CHValid_Msg(String _tag,char _tipo,String _msg) {
  super(_msg.replaceAll("%o", dft));
  tag  = _tag;
  tipo = _tipo;
  // A row and column of -1 are used when no cell position is given.
  row  = -1;
  col  = -1;
 }
 CHValid_Msg(String _tag,String _msg) {
  super(_msg.replaceAll("%o", dft));
  tag  = _tag;
  // Messages built from a tag alone or from a TabError are always type 'E'.
  tipo = 'E';
  row  = -1;
  col  = -1;
 }
 CHValid_Msg(TabError err,String formatR) {
  super(err.msg(formatR).replaceAll("%o", dft));
  tag  = err.tag;
  tipo = 'E';
  row  = err.row;
  col  = err.col;
 }
 CHValid_Msg(TabError err) {
  super(err.msg().replaceAll("%o", dft));
  tag  = err.tag;
  tipo = 'E';
  row  = err.row;
  col  = err.col;
 }
}
