/*
 * Contract each form page fulfils so the main window can size, fill, clear, print and validate it
 * without knowing its concrete type; print is the Printable callback, next to print_page, which
 * the print menu calls.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.HashMap;

/******************************************************************************
 * Pagina_Base [ns fme]
 ******************************************************************************
 * Description:
 *
 * O que cada pagina do formulario (Frame_*) implementa.
 ******************************************************************************/

interface Pagina_Base extends Printable {

    Dimension getSize ();

    void set_params (String tag, HashMap params);

    void clear_page ();

    void print_page ();

    int print (Graphics g, PageFormat pf, int pageIndex);

    CHValid_Grp validar_pg ();
}
