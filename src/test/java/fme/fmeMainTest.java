/*
 * Checks that starting the application shows the main frame titled Medida 3.5, lists eight pages
 * in a fixed tag order with page one's caption, and marks three CBData sections started.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class fmeMainTest {

    @Test
    public void startShowsTheEightPagesAndPageOne () throws Throwable {
        App.start();
        App.edt(new Runnable() {
            public void run () {
                assertTrue(fmeMain.frame.isShowing());
                assertTrue(fmeMain.frame.getTitle().contains("Medida 3.5"));
                String[] tags = {"IdPromotor", "CurrTec_N", "PlanoAccao", "PlanoAnual",
                                 "PACA", "C1_Normas", "Declaracao", "Doc1"};
                assertEquals(tags.length, fmeFrame.Paginas.size());
                // Order matters: index i of Paginas must carry tags[i], so reordered pages fail
                // even when the count matches.
                for (int i = 0; i < tags.length; i++)
                    assertEquals(tags[i], fmeFrame.Paginas.elementAt(i).tag);
                assertEquals("1. Caracteriza\u00e7\u00e3o do Promotor", fmeFrame.Paginas.getCaption());
                // assertSame needs the very object stored in App.vista_inicial, not just an equal
                // one.
                assertSame(fmeFrame.Paginas.getPage("IdPromotor"), App.vista_inicial);
                assertTrue(CBData.Promotor.started && CBData.Doc1.started && CBData.ElegProm.started);
            }
        });
    }
}
