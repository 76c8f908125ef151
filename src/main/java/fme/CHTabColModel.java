/*
 * Holds the settings of one table column: tag, header text passed through fmeFrame.centered,
 * optional tooltip, XML flag, edit and visibility switches and a CFType validator.
 */
package fme;

class CHTabColModel {
  String 	col_tag,col_name,col_tip;
  int	 	  xml_enabled;
  boolean 	editable;
  boolean 	visible;
  CFType 	vld;
  int		t_col;
  String	autocalc;
  boolean	disable_row_calc;
  boolean	is_check;

  CHTabColModel(String _tag,String _name,int _xml,boolean _editable,boolean _visible,CFType _v){
    this(_tag,_name,_xml,_editable,_visible,_v,null);
  }

  CHTabColModel(String _tag,String _name,int _xml,boolean _editable,boolean _visible,CFType _v,String _tip){
    col_tag		 = _tag;
    col_name = fmeFrame.centered(_name);
    col_tip  = _tip;
    xml_enabled = _xml;
    editable  	= _editable;
    visible   	= _visible;
    vld    			= _v;
    // autocalc starts null and disable_row_calc false, while t_col and is_check keep the Java
    // defaults of 0 and false.
    autocalc		= null;
    disable_row_calc= false;
  }
}
