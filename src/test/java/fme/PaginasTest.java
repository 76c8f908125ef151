/*
 * Covers the remaining pages of the form: the tabbed entity pages, the action plan, the
 * acquisitions plan with the schedule and cost structure derived from it, the descriptive text,
 * the declaration and the elements page. Each test fills fields through widgets or App.celula,
 * then asserts both the stored values and what validation reports. planoDeAquisicoes takes its
 * full data set from fmeFrameTest.preencher, so a change to that filler shifts the totals asserted
 * here.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;

import org.junit.Before;
import org.junit.Test;

public class PaginasTest {

    @Before
    public void setUp () throws Throwable {
        App.start();
    }

    /**
     * Joins the items' string forms with single spaces; trim drops the trailing space, and an
     * empty combo gives an empty string.
     */
    static String itens (JComboBox c) {
        String s = "";
        for (int i = 0; i < c.getItemCount(); i++)
            s += c.getItemAt(i) + " ";
        return s.trim();
    }

    @Test
    public void entidadesHasTenTabsWhoseDistrictAndConcelhoFollowEachOther () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                Frame_CurrTec f = App.entidade(4).PAG;
                // The entity page sits directly inside a JTabbedPane; the cast throws if the page
                // is ever placed in another container.
                JTabbedPane tabs = (JTabbedPane) f.getParent();
                assertEquals(10, tabs.getTabCount());
                assertEquals("ORG1", tabs.getTitleAt(4));

                // District 02 restricts the concelho list to 15 items, led by 0201 and 0202, and a
                // concelho chosen from that list is stored in entity 4.
                f.getJComboBox_Distrito().setSelectedItem("02");
                assertEquals(15, f.getJComboBox_Concelho().getItemCount());
                assertTrue(itens(f.getJComboBox_Concelho()).startsWith("0201 0202"));
                f.getJComboBox_Concelho().setSelectedItem("0214");
                assertEquals("0214", App.entidade(4).getByName("concelho").v);

                // With the district cleared, picking concelho 0809 sets the district back to 08 in
                // both data and combo. Entity 3 keeps its own empty district, so each tab holds
                // separate data.
                f.getJComboBox_Distrito().setSelectedItem("");
                f.getJComboBox_Concelho().setSelectedItem("0809");
                assertEquals("08", App.entidade(4).getByName("distrito").v);
                assertEquals("08", f.getJComboBox_Distrito().getSelectedItem());
                assertEquals("", App.entidade(3).getByName("distrito").v);

                // a message of this entity leads to its page and its tab
                tabs.setSelectedIndex(0);
                // The first leaf of this entity's validation is its NIF message.
                CHValid_Msg m = (CHValid_Msg) App.entidade(4).validar(null).getFirstLeaf();
                assertEquals("nif", m.tag);
                App.entidade(4).locate(m);
                assertEquals("CurrTec_N", fmeFrame.Paginas.getTag());
                assertEquals(4, tabs.getSelectedIndex());
            }
        });
    }

    @Test
    public void planoDeAccaoCodesItsListsAndTotalsItsBudgets () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                CBTabela_EnquadraLog t = CBData.EnquadraLog;
                App.celula(t, 1, "designacao_d", "Feira rural");
                // Row 0 is empty, so the first filled row becomes action 1.
                assertEquals("1", t.getColValue("n_accao_d", 1));
                App.celula(t, 1, "ambito_d", "Aquisi\u00e7\u00e3o de compet\u00eancias");
                App.celula(t, 1, "concelho_d", "Cuba");
                // Both code columns are derived from the descriptions chosen by name.
                assertEquals("01", t.getColValue("ambito", 1));
                assertEquals("0207", t.getColValue("concelho", 1));

                CHJTable j = (CHJTable) t.handler.j;
                int col = t.handler.viewCol(t.getColIndex("freguesia_d"));
                // editCellAt opens the parish editor, a combo limited to parishes whose codes
                // begin with the row's concelho code 0207.
                assertTrue(j.editCellAt(1, col));
                JComboBox lista = (JComboBox) j.getEditorComponent();
                assertEquals("020701 020702 020703 020704", itens(lista));
                // Choosing a code stores its name in freguesia_d and the code itself in freguesia.
                lista.setSelectedItem("020703");
                assertEquals("Vila Alva", t.getColValue("freguesia_d", 1));
                assertEquals("020703", t.getColValue("freguesia", 1));

                // Input accepts a comma or a dot as the decimal mark. 1000,50 plus 99.5 gives
                // 1100.00 in the data and 1.100,00 on screen, with a dot for thousands and a comma
                // for decimals, and 2011 is totalled separately.
                App.celula(t, 0, "orcamento2010", "1000,50");
                App.celula(t, 1, "orcamento2010", "99.5");
                App.celula(t, 1, "orcamento2011", "250");
                assertEquals("1100.00", CBData.EnquadraLogR.getByName("orcamento2010").v);
                assertEquals("1.100,00", t.PAG.getJTextFieldTotalValor21().getText());
                assertEquals("250.00", CBData.EnquadraLogR.getByName("orcamento2011").v);
            }
        });
    }

    @Test
    public void planoDeAquisicoesFillsTheActionPlanTheScheduleAndTheCostStructure () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                // Fills two actions, one per ambito, and two acquisitions: action 1 in 2010 with
                // 1000 proposed and 800 eligible, and action 2 in 2011 with 500 and 400.
                fmeFrameTest.preencher();
                // totals of the acquisitions plan
                assertEquals("1000.00", CBData.AnualPlanoR.getByName("orca2010").v);
                assertEquals("800.00", CBData.AnualPlanoR.getByName("eleg2010").v);
                assertEquals("400.00", CBData.AnualPlanoR.getByName("eleg2011").v);
                // The classification chosen by name is stored as its code.
                assertEquals("03", CBData.AnualPlano.getColValue("classificacao", 0));
                // months of the actions: 2010-03..06 and 2011-02..05
                String meses = "";
                // mes_m counts months from January 2010, so 2011-02 is mes_14 and 2011-05 is
                // mes_17; each row adds 24 characters to the string.
                for (int r = 0; r < 2; r++)
                    for (int m = 1; m <= 24; m++)
                        meses += CBData.EnquadraLog.getColValue("mes_" + m, r).equals("1") ? "x" : ".";
                assertEquals("..xxxx.................." + ".............xxxx.......", meses);
                // schedule: each action, then the sub-total of its ambito
                CBTabela c = CBData.Cronograma;
                // Only even rows are checked here: action 1 at row 0, its ambito sub-total at row
                // 2, action 2 at row 4, its sub-total at row 6 and the action 99 sub-total at row
                // 8.
                assertEquals("1", c.getColValue("n_accao_d", 0));
                assertEquals("Forma\u00e7\u00e3o de dirigentes", c.getColValue("designacao_d", 0));
                assertEquals("800.00", c.getColValue("invEleg2010", 0));
                assertEquals("Sub-total da Aquisi\u00e7\u00e3o de compet\u00eancias", c.getColValue("designacao_d", 2));
                assertEquals("1000.00", c.getColValue("invPropTotal", 2));
                assertEquals("2", c.getColValue("n_accao_d", 4));
                assertEquals("500.00", c.getColValue("invProp2011", 4));
                assertEquals("Sub-total da Anima\u00e7\u00e3o", c.getColValue("designacao_d", 6));
                assertEquals("400.00", c.getColValue("invElegTotal", 6));
                assertEquals("Sub-total Ac\u00e7\u00e3o 99", c.getColValue("designacao_d", 8));
                // Grand totals: 1000 + 500 proposed gives 1500.00, and 800 + 400 eligible is shown
                // as 1.200,00.
                assertEquals("1500.00", CBData.CronogramaR.getByName("orcaTotal").v);
                assertEquals("1.200,00", CBData.Cronograma.PAG.getJTextFieldelegTotal().getText());
                // cost structure: the row of each classification and the Total row
                CBTabela e = CBData.Estrutura;
                // Rows follow the classifications: the Formação acquisition lands in row 2, the
                // 2011 acquisition in row 1, and the Total sits at row 13.
                assertEquals("Forma\u00e7\u00e3o", e.getColValue("rubricas_d", 2));
                assertEquals("1000.00", e.getColValue("invProp2010", 2));
                assertEquals("400.00", e.getColValue("invEleg2011", 1));
                assertEquals("Total", e.getColValue("rubricas_d", 13));
                assertEquals("800.00", e.getColValue("invEleg2010", 13));
                assertEquals("1500.00", e.getColValue("invPropTotal", 13));

                // another acquisition of action 1, from 2010 into 2011, adds its 2010 values once
                String[] outra = {"n_accao_d", "1", "datainit_d", "2010-09", "datafim_d", "2011-02", "orc2010_d", "200",
                                  "eleg2010_d", "150", "orc2011_d", "300", "eleg2011_d", "250"};
                // Name and value pairs go into the empty row 2. Action 1 then has 1000 + 200 =
                // 1200.00 proposed and 800 + 150 = 950.00 eligible in 2010, plus 0 + 300 = 300.00
                // proposed in 2011.
                for (int i = 0; i < outra.length; i += 2)
                    App.celula(CBData.AnualPlano, 2, outra[i], outra[i + 1]);
                assertEquals("1200.00", c.getColValue("invProp2010", 0));
                assertEquals("950.00", c.getColValue("invEleg2010", 0));
                assertEquals("300.00", c.getColValue("invProp2011", 0));
                // the totals of the plan validate without failing
                assertEquals(0, CBData.AnualPlanoR.validar(null, "Totais").getChildCount());
            }
        });
    }

    @Test
    public void anActionOfDecember2010OnlyIsOf2010AndIsCopiedAsSuch () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                CBTabela_EnquadraLog t = CBData.EnquadraLog;
                App.celula(t, 0, "designacao_d", "Feira de Natal");
                // A one-month acquisition in December 2010 marks only mes_12 of action 1.
                String[] aquisicao = {"n_accao_d", "1", "datainit_d", "2010-12", "datafim_d", "2010-12"};
                for (int i = 0; i < aquisicao.length; i += 2)
                    App.celula(CBData.AnualPlano, 0, aquisicao[i], aquisicao[i + 1]);
                assertEquals("1", t.getColValue("mes_12", 0));
                // The action counts as an action of 2010 and not of 2011.
                assertTrue(t.verifica_Mes_Valor(0, "2010"));
                assertFalse(t.verifica_Mes_Valor(0, "2011"));
                // no budget yet: the plan's empty totals are the schedule's zeros
                assertEquals(0, CBData.AnualPlano.validar5(null, "Cronograma").getChildCount());
                // After recalculation the acquisition still points at action 1.
                t.calcula();
                assertEquals("1", CBData.AnualPlano.getColValue("n_accao_d", 0));
            }
        });
    }

    @Test
    public void textoDescritivoMustBeThereAndNotTooLong () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                Frame_C1_Normas p = CBData.Normas.PAG;
                assertTrue(p.validar_pg().getFirstLeaf().toString().startsWith("Texto Descritivo - Necess\u00e1rio"));
                // 10001 characters exceeds the length limit, and the resulting message replaces
                // the one about missing text as the first leaf.
                char[] longo = new char[10001];
                java.util.Arrays.fill(longo, 'a');
                App.escrever(p.getJTextArea_Admissao(), new String(longo));
                assertTrue(p.validar_pg().getFirstLeaf().toString().startsWith("Texto demasiado extenso"));
                App.escrever(p.getJTextArea_Admissao(), "Um texto normal.");
                assertEquals(0, p.validar_pg().getChildCount());
            }
        });
    }

    @Test
    public void declaracaoHasALinePerDeclarationAndNamesTheBlankOnes () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                Frame_Declaracao p = CBData.ElegProm.PAG;
                // There is one option field per row of the Declara table, each tagged prom_ plus
                // that row's first column. Each field holds at least two check boxes, and the
                // first sits on the promoter panel.
                int n = CTabelas.Declara.data_table.size();
                assertEquals(n, CBData.ElegProm.Campos.size());
                for (int i = 0; i < n; i++) {
                    CHCampo_Opt o = (CHCampo_Opt) CBData.ElegProm.Campos.elementAt(i);
                    assertEquals("prom_" + ((String[]) CTabelas.Declara.data_table.elementAt(i))[0], o.tag);
                    assertTrue(((JCheckBox) o.jcomps.elementAt(0)).getParent() == p.getjPanel_Promotor());
                    // Even rows tick their first box and odd rows their second. Row 2 is left
                    // blank, so exactly one message remains, the one for alínea c.
                    if (i != 2) ((JCheckBox) o.jcomps.elementAt(i % 2)).doClick();
                }
                CHValid_Grp g = p.validar_pg();
                assertEquals(1, g.getLeafCount());
                assertEquals("Al\u00ednea c) - Preenchimento necess\u00e1rio", g.getFirstLeaf().toString());
                ((JCheckBox) ((CHCampo_Opt) CBData.ElegProm.getByName("prom_c")).jcomps.elementAt(1)).doClick();
                assertEquals(0, p.validar_pg().getChildCount());

                // The promoter's name typed on page 1 is copied into the declaration label.
                App.escrever(CBData.Promotor.PAG.getJTextField_Nome(), "GAL do Guadiana");
                assertEquals("GAL do Guadiana", p.jLabelDeclaracao.getText());
            }
        });
    }

    @Test
    public void theSecondCommitmentOfElementosIsRequired () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                Frame_Doc1 p = CBData.Doc1.PAG;
                assertTrue(Frame_IdPromotorTest.tem(p.validar_pg(), "O Promotor compromete-se a manter"));
                p.getJCheckBox_Visto1().doClick();
                assertEquals(0, p.validar_pg().getChildCount());
                // Unticking stores an empty value rather than keeping the previous one.
                p.getJCheckBox_Visto1().doClick();
                assertEquals("", CBData.Doc1.getByName("visto1").v);
            }
        });
    }
}
