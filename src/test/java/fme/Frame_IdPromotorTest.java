/*
 * Exercises the promoter page Frame_IdPromotor: its linked location combos, its IVA-regime check
 * boxes and its NIF check. Changes go through the page's own components. Results are read both
 * from the widgets and from the fields of CBData.Promotor and CBData.RegimeIva, and validation
 * messages are searched with tem.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Before;
import org.junit.Test;

public class Frame_IdPromotorTest {

    @Before
    public void setUp () throws Throwable {
        App.start();
    }

    /**
     * Walks the whole validation tree depth-first, the root included, and matches by prefix, so a
     * message with details after the given text still counts; false when nothing matches.
     */
    static boolean tem (CHValid_Grp g, String texto) {
        for (Enumeration e = g.depthFirstEnumeration(); e.hasMoreElements(); )
            if (((DefaultMutableTreeNode) e.nextElement()).toString().startsWith(texto)) return true;
        return false;
    }

    @Test
    public void concelhoFillsDistrictAndNutsAndDistrictFiltersConcelhos () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                Frame_IdPromotor p = CBData.Promotor.PAG;
                // Picking a concelho fills the district from its first two digits and fills both
                // NUTS codes along with their description fields.
                p.getJComboBox_Concelho().setSelectedItem("1503");
                assertEquals("15", CBData.Promotor.getByName("distrito").v);
                assertEquals("15", p.getJComboBox_Distrito().getSelectedItem());
                assertEquals("17", CBData.Promotor.getByName("nuts_ii").v);
                assertEquals("Lisboa", p.getJTextField_RegiaoD().getText());
                assertEquals("172", CBData.Promotor.getByName("nuts_iii").v);
                assertEquals("Pen\u00ednsula de Set\u00fabal", p.getJTextField_NutsIIID().getText());

                // A new district clears the concelho and everything derived from it, and leaves
                // only that district's concelhos in the list.
                p.getJComboBox_Distrito().setSelectedItem("08");
                assertEquals("", CBData.Promotor.getByName("concelho").v);
                assertEquals("", CBData.Promotor.getByName("nuts_iii").v);
                assertEquals("", p.getJTextField_RegiaoD().getText());
                assertEquals(17, p.getJComboBox_Concelho().getItemCount());
                // Item 0 is skipped, so only the entries after it must carry the 08 prefix.
                for (int i = 1; i < p.getJComboBox_Concelho().getItemCount(); i++)
                    assertTrue(((String) p.getJComboBox_Concelho().getItemAt(i)).startsWith("08"));
            }
        });
    }

    @Test
    public void proRataShowsTheRateAndAnotherRegimeHidesIt () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                Frame_IdPromotor p = CBData.Promotor.PAG;
                assertFalse(p.getJTextField_Taxa().isVisible());
                // Pro rata shows the rate field, and because the rate is still empty, validation
                // asks for it.
                p.getJCheckBox_PR().doClick();
                assertTrue(p.getJTextField_Taxa().isVisible());
                assertTrue(tem(p.validar_pg(), "Tem indicar a taxa do IVA"));
                // The art53 box works as an exclusive choice: it hides the rate, sets regime_iva
                // to 5 and unticks pro rata.
                p.getJCheckBox_art53().doClick();
                assertFalse(p.getJTextField_Taxa().isVisible());
                assertEquals("5", CBData.RegimeIva.getByName("regime_iva").v);
                assertFalse(p.getJCheckBox_PR().isSelected());
            }
        });
    }

    @Test
    public void onlyANifOfTheTableIsAnEligibleBeneficiary () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                Frame_IdPromotor p = CBData.Promotor.PAG;
                App.escrever(p.getJTextField_NIF(), "500000000");
                assertEquals("500000000", CBData.Promotor.getByName("nif").v);
                assertTrue(tem(p.validar_pg(), "Benefici\u00e1rio n\u00e3o eleg\u00edvel"));
                // The second number clears both the eligibility message and any message about the
                // NIF itself.
                App.escrever(p.getJTextField_NIF(), "508234565");
                assertFalse(tem(p.validar_pg(), "Benefici\u00e1rio n\u00e3o eleg\u00edvel"));
                assertFalse(tem(p.validar_pg(), "N\u00ba de Identifica\u00e7\u00e3o Fiscal"));
            }
        });
    }
}
