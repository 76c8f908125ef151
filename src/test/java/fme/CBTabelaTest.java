/*
 * Drives the action-plan table CBData.EnquadraLog through App.celula and simulated key presses. It
 * then checks the derived columns, the row-completeness check and the budget total kept in
 * CBData.EnquadraLogR. Each test begins with App.start and runs its assertions inside a Runnable
 * handed to App.edt.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

public class CBTabelaTest {

    @Before
    public void setUp () throws Throwable {
        App.start();
    }

    @Test
    public void rowsAreNumberedCheckedAndKeptInPlace () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                CBTabela_EnquadraLog t = CBData.EnquadraLog;
                App.celula(t, 0, "designacao_d", "Forma\u00e7\u00e3o de dirigentes");
                App.celula(t, 2, "designacao_d", "Feira rural");
                App.celula(t, 2, "ambito_d", "Anima\u00e7\u00e3o");
                // Action numbers count only filled rows: row 1 stays empty and gets no number, so
                // row 2 becomes action 2 rather than 3.
                assertEquals("1", t.getColValue("n_accao_d", 0));
                assertEquals("", t.getColValue("n_accao_d", 1));
                assertEquals("2", t.getColValue("n_accao_d", 2));
                assertEquals("02", t.getColValue("ambito", 2));

                // mask: designacao, ambito_d and morada are required
                TabError[] e = t.isIncompletAll(2, "-R-R-R");
                assertEquals(1, e.length);
                assertEquals("morada_d", e[0].tag);
                assertEquals(5, e[0].col);
                assertEquals("Linha 3 incompleta: Morada - %o", e[0].msg());
                // An untouched row gives null even when every column is required, while row 0
                // under -RRR lacks columns 2 and 3 and so yields two errors.
                assertNull(t.isIncompletAll(1, "RRRRRR"));
                assertEquals(2, t.isIncompletAll(0, "-RRR").length);
            }
        });
    }

    @Test
    public void keysAddARowAndEmptyACellOnceEach () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                CBTabela_EnquadraLog t = CBData.EnquadraLog;
                CHJTable j = (CHJTable) t.handler.j;
                int n = t.dados.size();
                // Insert does nothing while the last row is still empty; once that row has
                // content, one press adds exactly one row to both the data and the JTable.
                tecla(j, java.awt.event.KeyEvent.VK_INSERT);
                assertEquals(n, t.dados.size());
                App.celula(t, n - 1, "designacao_d", "\u00daltima");
                tecla(j, java.awt.event.KeyEvent.VK_INSERT);
                assertEquals(n + 1, t.dados.size());
                assertEquals(n + 1, j.getRowCount());

                App.celula(t, 0, "orcamento2010", "1000");
                assertEquals("1000.00", CBData.EnquadraLogR.getByName("orcamento2010").v);
                // Delete acts on the selected cell, so the cell is first selected through its view
                // column.
                j.changeSelection(0, t.handler.viewCol(t.getColIndex("orcamento2010")), false, false);
                // Only that one cell is emptied, and the 2010 total is recomputed to 0.00.
                tecla(j, java.awt.event.KeyEvent.VK_DELETE);
                assertEquals("", t.getColValue("orcamento2010", 0));
                assertEquals("0.00", CBData.EnquadraLogR.getByName("orcamento2010").v);
                t.clear();
                assertEquals(12, t.dados.size());
            }
        });
    }

    // one key press, delivered to every key listener of the table
    static void tecla (CHJTable j, int code) {
        // Action keys such as Insert and Delete carry CHAR_UNDEFINED. Calling keyPressed directly
        // skips the event queue, and no key-typed or key-released event follows.
        java.awt.event.KeyEvent e = new java.awt.event.KeyEvent(j, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, code,
                                                                java.awt.event.KeyEvent.CHAR_UNDEFINED);
        for (java.awt.event.KeyListener l : j.getKeyListeners())
            l.keyPressed(e);
    }
}
