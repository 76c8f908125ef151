/*
 * Internal frame whose page label shows the TITULO parameter, or titulo when that parameter is
 * absent.
 */
package fme;

import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;

class DefaultFrame extends JInternalFrame {
  private static final long serialVersionUID = 1L;
  protected JLabel jLabel_PAG    = null;
  protected String titulo = null;
  protected CHPrint print_handler = null;
  private   String text = null;

  /**
   * The tagged variant ignores its arguments.
   */
  public void set_params(String tag,HashMap params){
    ;
  }
  /**
   * jLabel_PAG must already be set. The shown title is also kept in text.
   */
  public void set_params(HashMap params){
    jLabel_PAG.setText(
      text = (params.get("TITULO") == null)? titulo : (String) params.get("TITULO")
    );
  }
}
