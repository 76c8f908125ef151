package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class CBRegistoTest {

    @Before
    public void setUp () throws Throwable {
        App.start();
    }

    @Test
    public void fieldsSurviveWritingAndReadingTheXml () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                Frame_IdPromotor p = CBData.Promotor.PAG;
                App.escrever(p.getJTextField_Nome(), "GAL Terras & Vales");
                App.escrever(p.getJTextField_NIF(), "509123457");
                p.getJComboBox_Concelho().setSelectedItem("0802");
                p.getJCheckBox_Benef2().doClick();
                p.getJCheckBox_PR().doClick();
                App.escrever(CBData.Normas.PAG.getJTextArea_Admissao(), "Texto <com> & simbolos\nsegunda linha");
                App.escrever(App.entidade(3).PAG.getJTextField_Nome1(), "ONGA Ambiente");
                ((JCheckBox) ((CHCampo_Opt) CBData.ElegProm.getByName("prom_b")).jcomps.elementAt(1)).doClick();

                App.reler();

                assertEquals("GAL Terras & Vales", p.getJTextField_Nome().getText());
                assertEquals("509123457", CBData.Promotor.getByName("nif").v);
                assertEquals("0802", p.getJComboBox_Concelho().getSelectedItem());
                assertEquals("08", CBData.Promotor.getByName("distrito").v);
                assertEquals("Algarve", CBData.Promotor.getByName("nuts_iii_d").v);
                assertEquals("0", CBData.Promotor.getByName("benef").v);
                assertTrue(p.getJCheckBox_Benef2().isSelected());
                assertEquals("2", CBData.RegimeIva.getByName("regime_iva").v);
                assertEquals("Texto <com> & simbolos\nsegunda linha", CBData.Normas.getByName("txt").v);
                assertEquals("ONGA Ambiente", App.entidade(3).getByName("nome").v);
                assertTrue(App.entidade(0).isEmpty());
                assertEquals("0", CBData.ElegProm.getByName("prom_b").v);
                assertEquals("", CBData.ElegProm.getByName("prom_a").v);
                assertFalse(CBData.dirty);
            }
        });
    }

    @Test
    public void validatorsAcceptAndRefuseAndFormatValues () {
        CFType v = CFLib.VLD_VALOR_0;
        assertTrue(v.setText("1234,5"));
        assertEquals("1234.50", v.getString());
        assertEquals("1.234,50", v.getText());
        assertFalse(v.setText("-5"));
        assertTrue(v.setText(""));
        assertEquals("", v.getString());
        assertTrue(CFLib.VLD_VALOR_S.setText("-12,3"));
        assertEquals("-12.30", CFLib.VLD_VALOR_S.getString());

        assertTrue(CFLib.VLD_NUM_0.setText("0042"));
        assertFalse(CFLib.VLD_NUM_0.setText("12a"));
        assertTrue(CFLib.VLD_PERC.setText("100"));
        assertFalse(CFLib.VLD_PERC.setText("100,01"));
        assertTrue(CFLib.VLD_ANO_MES.setText("2010-12"));
        assertFalse(CFLib.VLD_ANO_MES.setText("2010-13"));
        assertTrue(CFLib.VLD_NIF.setText("509123457"));
        assertFalse(CFLib.VLD_NIF.setText("509123458"));
        assertTrue(CFLib.VLD_COD_POSTAL.setText("7000-123"));
        assertFalse(CFLib.VLD_COD_POSTAL.setText("7000123"));
        assertTrue(CFLib.VLD_EMAIL.setText("gal@exemplo.pt"));
        assertFalse(CFLib.VLD_EMAIL.setText("gal@exemplo"));

        assertEquals(0, _lib.to_double(""), 0);
        assertEquals("0.29", _lib.to_string(0.285));
        assertEquals("1500.00", _lib.to_string(1000.1 + 499.9));
    }

    @Test
    public void aUserEditOrARefillCallsOnUpdateOnceAndTheProgramsWritesNone () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                final int[] chamadas = {0};
                CBRegisto r = new CBRegisto() {
                    void on_update (String tag) {
                        chamadas[0]++;
                    }
                };
                JTextField t = new JTextField();
                SteppedComboBox cbo = new SteppedComboBox();
                final CHCampo_Text txt = new CHCampo_Text("cod", t, CFLib.VLD_COD_POSTAL, r);
                final CHCampo_Combo dist = new CHCampo_Combo("distrito", CTabelas.Distritos, cbo, r);
                r.Campos.add(txt);
                r.Campos.add(dist);
                // a second listener, as Frame_IdPromotor adds to its combos
                cbo.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed (java.awt.event.ActionEvent e) {
                        dist.vldOnline();
                    }
                });

                CBData.resetDirty();
                cbo.setSelectedItem("07");
                assertEquals(1, chamadas[0]);
                assertTrue(CBData.dirty);
                assertEquals("07", dist.v);

                App.escrever(t, "7000123");
                assertEquals(1, chamadas[0]);
                assertEquals("", txt.v);
                App.escrever(t, "7000-123");
                assertEquals(2, chamadas[0]);
                App.escrever(t, "7000-123");
                assertEquals(2, chamadas[0]);

                dist.setStringValue("08");
                txt.setStringValue("8000-001");
                assertEquals(2, chamadas[0]);
                assertEquals("8000-001", t.getText());
                // a refill that leaves the box blank is a change of the field
                CTabelas.Distritos._populateComboBox(cbo, "");
                assertEquals(3, chamadas[0]);
                assertEquals("", dist.v);
            }
        });
    }
}
