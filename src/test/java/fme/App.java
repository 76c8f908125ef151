package fme;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Starts the program once per test JVM, as fmeMain does, and acts as the user. */
class App {

    // what the window showed right after the start
    static java.awt.Component vista_inicial = null;

    static void start () throws Throwable {
        if (fmeMain.frame == null)
            edt(new Runnable() {
                public void run () {
                    fmeMain.main(new String[0]);
                    vista_inicial = ((javax.swing.JScrollPane) fmeMain.frame.getContentPane().getComponent(0))
                        .getViewport().getView();
                }
            });
        edt(new Runnable() {
            public void run () {
                CBData.clear();
                fmeMain.frame.select_page(0);
            }
        });
    }

    static void edt (Runnable r) throws Throwable {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // The user types in a field and leaves it
    static void escrever (JTextComponent c, String s) {
        c.setText(s);
        FocusEvent e = new FocusEvent(c, FocusEvent.FOCUS_LOST);
        for (FocusListener l : c.getFocusListeners())
            l.focusLost(e);
    }

    // The user edits a table cell (the value the cell's editor gives)
    static void celula (CBTabela t, int row, String col, String v) {
        t.handler.setValueAt(v, row, t.handler.viewCol(t.getColIndex(col)));
    }

    // Writes the application's XML, clears the form and reads the XML back
    static void reler () {
        String xml = fmeFrame.xml();
        CBData.clear();
        CBData.before_open();
        try {
            CBData.xml_parser.parse(new java.io.ByteArrayInputStream(xml.getBytes(fmeMain.xmlenc)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        CBData.after_open();
    }

    // The user answers the next dialog the program opens: the option given, on a JOptionPane, or closes it (null).
    // c[0] is what the dialog showed: its JOptionPane, or its panel.
    static java.awt.Component[] responder (final Object opcao) {
        final java.awt.Component[] c = new java.awt.Component[1];
        new Thread() {
            public void run () {
                javax.swing.JDialog d = null;
                for (int i = 0; i < 200 && d == null; i++) {
                    for (java.awt.Window w : java.awt.Window.getWindows())
                        if (w.isShowing() && w instanceof javax.swing.JDialog && ((javax.swing.JDialog) w).isModal())
                            d = (javax.swing.JDialog) w;
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (d == null) return;
                final javax.swing.JDialog dialogo = d;
                c[0] = d.getContentPane().getComponent(0);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run () {
                        if (opcao == null) dialogo.dispose();
                        else ((javax.swing.JOptionPane) c[0]).setValue(opcao);
                    }
                });
            }
        }.start();
        return c;
    }

    static CBRegisto_CurrTec entidade (int n) {
        return (CBRegisto_CurrTec) CBData.currtec.Lista_Curricula.elementAt(n);
    }
}
