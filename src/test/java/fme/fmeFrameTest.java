/*
 * Tests the main window fmeMain.frame end to end: whole-form validation and locating its messages,
 * saving to a zip and reopening, a new form, a failed open, the confirm and about dialogs,
 * printing, and loading a page configuration. preencher types a complete application and is shared
 * with PaginasTest. Dialogs are caught with App.responder, which is set up before the App.edt call
 * that shows them and inspected only after that call returns. mensagem and mensagens read the
 * validation tree built by jMenuAccoes_Validar_actionPerformed.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Before;
import org.junit.Test;

public class fmeFrameTest {

    @Before
    public void setUp () throws Throwable {
        App.start();
    }

    /**
     * Returns the first message, depth-first, that has the given tag and whose page node (the
     * root's child on its path) carries the caption of the given page; null when none matches. It
     * reads the tree as last built, so validation must run first.
     */
    static CHValid_Msg mensagem (String pagina, String tag) {
        DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) fmeMain.frame.jTree_Validacoes.getModel().getRoot();
        for (Enumeration e = raiz.depthFirstEnumeration(); e.hasMoreElements(); ) {
            Object n = e.nextElement();
            if (n instanceof CHValid_Msg && ((CHValid_Msg) n).tag.equals(tag)
                && ((DefaultMutableTreeNode) n).getPath()[1].toString().equals(fmeFrame.Paginas.getCaption(pagina)))
                return (CHValid_Msg) n;
        }
        return null;
    }

    /**
     * Lists every message in the tree, one per line, for use as an assertion message.
     */
    static String mensagens () {
        String s = "";
        DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) fmeMain.frame.jTree_Validacoes.getModel().getRoot();
        for (Enumeration e = raiz.depthFirstEnumeration(); e.hasMoreElements(); ) {
            Object n = e.nextElement();
            if (n instanceof CHValid_Msg) s += n + "\n";
        }
        return s;
    }

    @Test
    public void validarOnTheEmptyFormListsProblemsThatLeadToTheirPages () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                // A result of - means no problem was found, so any other value shows that the
                // empty form fails.
                assertNotEquals("-", fmeMain.frame.jMenuAccoes_Validar_actionPerformed(null));
                DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) fmeMain.frame.jTree_Validacoes.getModel().getRoot();
                String paginas = "";
                // The root's children are the pages with problems, their captions joined with
                // bars; pages 2 and 5 report nothing on an empty form.
                for (int i = 0; i < raiz.getChildCount(); i++)
                    paginas += raiz.getChildAt(i) + "|";
                assertEquals("1. Caracteriza\u00e7\u00e3o do Promotor|3. Plano de Ac\u00e7\u00e3o|4. Plano de Aquisi\u00e7\u00f5es|"
                             + "6. Texto Descritivo|7. Declara\u00e7\u00e3o do GAL|8. Elementos a Remeter \u00e0 Entidade Gestora|",
                             paginas);

                // localizar switches to the page of each message, whichever page was showing
                // before.
                fmeMain.frame.localizar(mensagem("Declaracao", "prom_c"));
                assertEquals("Declaracao", fmeFrame.Paginas.getTag());
                fmeMain.frame.localizar(mensagem("PlanoAnual", "lista"));
                assertEquals("PlanoAnual", fmeFrame.Paginas.getTag());
                fmeMain.frame.localizar(mensagem("IdPromotor", "nif"));
                assertEquals("IdPromotor", fmeFrame.Paginas.getTag());
                fmeMain.frame.localizar(mensagem("IdPromotor", "resp_email"));
                // For a field low on the page, localizar also scrolls. The field's bounds,
                // converted into the coordinates of the scrolled view, must lie inside the visible
                // rectangle of the viewport that is the content pane's first component.
                javax.swing.JViewport vista = ((javax.swing.JScrollPane) fmeMain.frame.getContentPane().getComponent(0)).getViewport();
                Component campo = CBData.Promotor.PAG.getJTextField_RespEMail();
                assertTrue(vista.getViewRect().contains(javax.swing.SwingUtilities.convertRectangle(
                    campo.getParent(), campo.getBounds(), vista.getView())));
            }
        });
    }

    // A whole application, as a user fills it
    static void preencher () {
        Frame_IdPromotor p = CBData.Promotor.PAG;
        App.escrever(p.getJTextFieldTrienio1(), "2010");
        App.escrever(p.getJTextFieldTrienio2(), "2011");
        p.getJCheckBox_AutSim().doClick();
        p.getJCheckBox_AutSim2().doClick();
        App.escrever(p.getJTextField_Denominacao(), "GAL Serra e Litoral");
        p.getJCheckBox_Benef1().doClick();
        App.escrever(p.getJTextField_Nome(), "ADL - Associa\u00e7\u00e3o de Desenvolvimento Local");
        App.escrever(p.getJTextField_NIF(), "509123457");
        App.escrever(p.getJTextField_NIFAP(), "1234567");
        App.escrever(p.getJTextField_Morada(), "Rua Direita, 1");
        App.escrever(p.getJTextField_Localidade(), "Alcoutim");
        App.escrever(p.getJTextField_CodPostal(), "8970-066");
        App.escrever(p.getJTextField_LocPostal(), "Alcoutim");
        p.getJComboBox_Concelho().setSelectedItem("0802");
        App.escrever(p.getJTextField_Telefone(), "281000000");
        App.escrever(p.getJTextField_Telefax(), "281000001");
        App.escrever(p.getJTextField_EMail(), "gal@exemplo.pt");
        p.getJComboBox_Juridico().setSelectedItem("01");
        p.getJComboBox_Cae().setSelectedItem("70220");
        App.escrever(p.getJTextField_RespNome(), "Ana Silva");
        App.escrever(p.getJTextField_RespFunc(), "Coordenadora");
        App.escrever(p.getJTextField_RespMovel(), "960000000");
        App.escrever(p.getJTextField_RespEMail(), "ana@exemplo.pt");
        // Pro rata makes the rate field appear; the rate is typed with a comma decimal, and after
        // reopening it reads 25,50 with regime 2.
        p.getJCheckBox_PR().doClick();
        App.escrever(p.getJTextField_Taxa(), "25,5");

        CBTabela e = CBData.EnquadraLog;
        // Each action gets a budget in one year only: 1000 in 2010 for the first and 500 in 2011
        // for the second.
        String[][] accoes = {{"Forma\u00e7\u00e3o de dirigentes", "Aquisi\u00e7\u00e3o de compet\u00eancias", "orcamento2010", "1000"},
                             {"Feira rural", "Anima\u00e7\u00e3o", "orcamento2011", "500"}};
        for (int i = 0; i < accoes.length; i++) {
            App.celula(e, i, "designacao_d", accoes[i][0]);
            App.celula(e, i, "ambito_d", accoes[i][1]);
            App.celula(e, i, "instrumentos", "Eixo 3");
            App.celula(e, i, "morada_d", "Largo da Igreja");
            // Choosing Alcoutim by name narrows the parish list so that Giões can be found; after
            // reopening, its code reads 080202.
            App.celula(e, i, "concelho_d", "Alcoutim");
            App.celula(e, i, "freguesia_d", "Gi\u00f5es");
            App.celula(e, i, accoes[i][2], accoes[i][3]);
        }

        CBTabela a = CBData.AnualPlano;
        // Entries 0 to 7 of each row follow cols, and the last four are the proposed and eligible
        // budget columns with their values. The dates mark months 3 to 6 and 14 to 17 of the
        // action rows.
        String[][] aquisicoes = {{"1", "2010-03", "2010-06", "D1", "Forma\u00e7\u00e3o", "2010-04", "2", "Curso", "orc2010_d", "1000", "eleg2010_d", "800"},
                                 {"2", "2011-02", "2011-05", "D2", "Desloca\u00e7\u00f5es e estadas", "2011-03", "1", "Transporte", "orc2011_d", "500", "eleg2011_d", "400"}};
        String[] cols = {"n_accao_d", "datainit_d", "datafim_d", "dossier_d", "classificacao_d", "aquisicao_d", "n_unid_d", "design_d"};
        for (int i = 0; i < aquisicoes.length; i++) {
            for (int c = 0; c < cols.length; c++)
                App.celula(a, i, cols[c], aquisicoes[i][c]);
            App.celula(a, i, aquisicoes[i][8], aquisicoes[i][9]);
            App.celula(a, i, aquisicoes[i][10], aquisicoes[i][11]);
        }

        App.escrever(CBData.Normas.PAG.getJTextArea_Admissao(), "Candidatura do GAL ao funcionamento.");
        // Ticking the first box of every declaration option makes each option read 1.
        for (int i = 0; i < CBData.ElegProm.Campos.size(); i++)
            ((JCheckBox) ((CHCampo_Opt) CBData.ElegProm.Campos.elementAt(i)).jcomps.elementAt(0)).doClick();
        CBData.Doc1.PAG.getJCheckBox_Visto1().doClick();
    }

    @Test
    public void validarOnAFilledFormFindsNothing () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                preencher();
                String r = fmeMain.frame.jMenuAccoes_Validar_actionPerformed(null);
                // On failure the assertion message lists every validation message; on success it
                // is left empty.
                assertEquals(r.equals("-") ? "" : mensagens(), "-", r);
            }
        });
    }

    @Test
    public void gravarNovoAbrirBringsEveryPageBack () throws Throwable {
        final File f = File.createTempFile("gal", ".zip");
        f.deleteOnExit();
        App.edt(new Runnable() {
            public void run () {
                preencher();
                // Page 3 is selected before saving, and it is the page shown again after
                // reopening.
                fmeMain.frame.select_page(3);
                // A successful save clears the dirty flag and puts the file name at the end of the
                // window title.
                assertTrue(fmeMain.frame.gravar(f));
                assertFalse(CBData.dirty);
                assertTrue(fmeMain.frame.getTitle().endsWith(f.getName()));
                try {
                    ZipFile z = new ZipFile(f);
                    assertEquals(1, z.size());
                    // The single zip entry is named candidatura_ plus the file name without its
                    // four-character .zip suffix, then .xml.
                    String nome = f.getName().substring(0, f.getName().length() - 4);
                    ZipEntry entrada = z.getEntry("candidatura_" + nome + ".xml");
                    assertNotNull(entrada);
                    byte[] b = new byte[60];
                    z.getInputStream(entrada).read(b);
                    assertTrue(new String(b, "ISO-8859-1").startsWith(fmeMain.xmltag + "<Medida35>"));
                    z.close();
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }

                // novo empties data and derived state alike: the declaration label, the rate
                // field's visibility, both tables and the schedule total. It also returns the
                // current page to IdPromotor.
                fmeMain.frame.novo();
                assertEquals("", CBData.Promotor.getByName("nome").v);
                assertEquals("", CBData.ElegProm.PAG.jLabelDeclaracao.getText());
                assertFalse(CBData.Promotor.PAG.getJTextField_Taxa().isVisible());
                assertTrue(CBData.EnquadraLog.isEmpty());
                assertTrue(CBData.AnualPlano.isEmpty());
                assertEquals("", CBData.CronogramaR.getByName("orcaTotal").v);
                assertEquals("IdPromotor", fmeFrame.Paginas.getTag());

                // Reopening restores the stored values and rebuilds what derives from them: the
                // declaration label, the visible rate and its label, the months, the totals, the
                // schedule and the cost structure. None of this marks the form dirty.
                assertTrue(fmeMain.frame.abrir(f));
                assertEquals("PlanoAnual", fmeFrame.Paginas.getTag());
                assertEquals("ADL - Associa\u00e7\u00e3o de Desenvolvimento Local", CBData.Promotor.getByName("nome").v);
                assertEquals("ADL - Associa\u00e7\u00e3o de Desenvolvimento Local", CBData.ElegProm.PAG.jLabelDeclaracao.getText());
                assertEquals("2", CBData.RegimeIva.getByName("regime_iva").v);
                assertEquals("25,50", CBData.Promotor.PAG.getJTextField_Taxa().getText());
                assertTrue(CBData.Promotor.PAG.getJTextField_Taxa().isVisible() && CBData.Promotor.PAG.getJLabel_Taxa().isVisible());
                assertEquals("1", CBData.DadosGerais.getByName("aut_dados2").v);
                assertEquals("Feira rural", CBData.EnquadraLog.getColValue("designacao_d", 1));
                assertEquals("080202", CBData.EnquadraLog.getColValue("freguesia", 1));
                assertEquals("1", CBData.EnquadraLog.getColValue("mes_14", 1));
                assertEquals("1000.00", CBData.EnquadraLogR.getByName("orcamento2010").v);
                assertEquals("500.00", CBData.EnquadraLogR.getByName("orcamento2011").v);
                assertEquals("03", CBData.AnualPlano.getColValue("classificacao", 0));
                assertEquals("1200.00", CBData.CronogramaR.getByName("elegTotal").v);
                assertEquals("Sub-total da Anima\u00e7\u00e3o", CBData.Cronograma.getColValue("designacao_d", 6));
                assertEquals("1500.00", CBData.Estrutura.getColValue("invPropTotal", 13));
                assertEquals("Candidatura do GAL ao funcionamento.", CBData.Normas.getByName("txt").v);
                assertEquals("1", CBData.ElegProm.getByName("prom_j").v);
                assertEquals("1", CBData.Doc1.getByName("visto1").v);
                assertFalse(CBData.dirty);
            }
        });
    }

    @Test
    public void afterAFailedAbrirAFileOpensAsAfterAStart () throws Throwable {
        final File f = File.createTempFile("gal", ".zip");
        final File cortado = File.createTempFile("cortado", ".zip");
        f.deleteOnExit();
        cortado.deleteOnExit();
        App.edt(new Runnable() {
            public void run () {
                App.celula(CBData.EnquadraLog, 0, "designacao_d", "Forma\u00e7\u00e3o de dirigentes");
                App.celula(CBData.EnquadraLog, 1, "designacao_d", "Feira rural");
                assertTrue(fmeMain.frame.gravar(f));
                // Two named actions are saved. The same XML is then written to a second zip, cut
                // off just before </EnquadraLog> and encoded with fmeMain.xmlenc.
                String xml = fmeFrame.xml();
                try {
                    ZipOutputStream z = new ZipOutputStream(new FileOutputStream(cortado));
                    z.putNextEntry(new ZipEntry("candidatura_cortado.xml"));
                    z.write(xml.substring(0, xml.indexOf("</EnquadraLog>")).getBytes(fmeMain.xmlenc));
                    z.close();
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        });
        // Set up outside App.edt, before the failed open shows its error; the dialog is read from
        // erro[0] only after both Runnables have finished.
        Component[] erro = App.responder(null);
        App.edt(new Runnable() {
            public void run () {
                // The cut file is refused, and the intact file then opens fully, with the 12 rows
                // seen after a start and both designations, so nothing from the failed read
                // remains.
                assertFalse(fmeMain.frame.abrir(cortado));
                assertTrue(fmeMain.frame.abrir(f));
                assertEquals(12, CBData.EnquadraLog.dados.size());
                assertEquals("Forma\u00e7\u00e3o de dirigentes", CBData.EnquadraLog.getColValue("designacao_d", 0));
                assertEquals("Feira rural", CBData.EnquadraLog.getColValue("designacao_d", 1));
            }
        });
        assertEquals("O ficheiro " + cortado.getName() + " n\u00e3o \u00e9 uma candidatura v\u00e1lida.",
                     ((JOptionPane) erro[0]).getMessage());
    }

    @Test
    public void novoAfterAnEditAsksToSaveAndCancelarKeepsTheData () throws Throwable {
        // Answers the save question with Cancelar.
        Component[] pergunta = App.responder("Cancelar");
        App.edt(new Runnable() {
            public void run () {
                App.escrever(CBData.Promotor.PAG.getJTextField_Nome(), "GAL do Guadiana");
                // Menu 0, item 0 starts a new form; after cancelling, the edited name is still
                // there and the form stays dirty.
                fmeMain.frame.getJMenuBar().getMenu(0).getItem(0).doClick();
                assertEquals("GAL do Guadiana", CBData.Promotor.getByName("nome").v);
                assertTrue(CBData.dirty);
            }
        });
        assertEquals("Deseja gravar as altera\u00e7\u00f5es?",
                     ((JOptionPane) pergunta[0]).getMessage());
    }

    @Test
    public void acercaShowsTheMedidaTheVersionAndTheThreeLogos () throws Throwable {
        // Catches the about dialog opened from menu 3, item 0.
        Component[] acerca = App.responder(null);
        App.edt(new Runnable() {
            public void run () {
                fmeMain.frame.getJMenuBar().getMenu(3).getItem(0).doClick();
            }
        });
        String texto = "";
        int logos = 0;
        // Every component of the dialog is cast to JLabel, so a component of any other kind would
        // throw. A logo counts only when its ImageIcon has finished loading.
        for (Component c : ((java.awt.Container) acerca[0]).getComponents()) {
            javax.swing.JLabel l = (javax.swing.JLabel) c;
            texto += l.getText();
            if (l.getIcon() != null && ((javax.swing.ImageIcon) l.getIcon()).getImageLoadStatus() == java.awt.MediaTracker.COMPLETE)
                logos++;
        }
        assertTrue(texto.contains("PRODER (Medida 3.5)"));
        assertTrue(texto.contains("Vers\u00e3o 2.00 de 2010-09-30"));
        assertEquals(3, logos);
    }

    @Test
    public void aPagePrintsAsManySheetsAsItNeeds () throws Throwable {
        App.edt(new Runnable() {
            public void run () {
                Frame_IdPromotor page = CBData.Promotor.PAG;
                // Page 0 is shown and laid out before printing, so the page has its real size.
                fmeMain.frame.select_page(0);
                fmeMain.frame.validate();
                // A fresh CHPrint, with its own header and a margem_y of 50, keeps print settings
                // from earlier code out of this test.
                page.print_handler = new CHPrint(page);
                page.print_handler.header = "Caracteriza\u00e7\u00e3o do Promotor";
                page.print_handler.margem_y = 50;
                PageFormat pf = new PageFormat();
                BufferedImage img = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);

                // At width 672 the page fits one sheet, index 0. At width 200 it takes four
                // sheets, indices 0 to 3, and the index after the last returns NO_SUCH_PAGE.
                page.print_handler.scaleToWidth(672);
                assertEquals(Printable.PAGE_EXISTS, page.print(img.getGraphics(), pf, 0));
                assertEquals(Printable.NO_SUCH_PAGE, page.print(img.getGraphics(), pf, 1));
                page.print_handler.scaleToWidth(200);
                assertEquals(Printable.PAGE_EXISTS, page.print(img.getGraphics(), pf, 3));
                assertEquals(Printable.NO_SUCH_PAGE, page.print(img.getGraphics(), pf, 4));

                BufferedImage folha = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics g = folha.getGraphics();
                // The sheet starts white, so only what print draws can be dark.
                g.setColor(java.awt.Color.white);
                g.fillRect(0, 0, folha.getWidth(), folha.getHeight());
                page.print_handler.scaleToWidth(672);
                page.print(g, pf, 0);
                int escuros = 0;
                // Counts pixels whose low (blue) byte is below 128, across the full width and the
                // first 200 rows of the imageable area; more than 500 shows that something was
                // drawn.
                for (int x = 0; x < folha.getWidth(); x++)
                    for (int y = (int) pf.getImageableY(); y < pf.getImageableY() + 200; y++)
                        if ((folha.getRGB(x, y) & 0xff) < 128) escuros++;
                assertTrue(escuros > 500);
            }
        });
    }

    @Test
    public void configureShowsTheListedPagesAndKeepsThemForAFileWithNone () throws Throwable {
        final File cfg = File.createTempFile("cfg", ".xml");
        cfg.deleteOnExit();
        FileWriter w = new FileWriter(cfg);
        // The config lists two pages, Doc1 first, each with its page tag, class and caption.
        w.write("<fme-config><paginas>"
                + "<reg><pagina>Doc1</pagina><classe>Doc1</classe><titulo>1. Documentos</titulo></reg>"
                + "<reg><pagina>IdPromotor</pagina><classe>IdPromotor</classe><titulo>2. Promotor</titulo></reg>"
                + "</paginas></fme-config>");
        w.close();
        App.edt(new Runnable() {
            public void run () {
                try {
                    // configure replaces the page list, the current page and the page menu; after
                    // cfg-default.xml is loaded, the two pages remain.
                    fmeMain.configure(cfg.getPath());
                    assertEquals(2, fmeFrame.Paginas.size());
                    assertEquals("Doc1", fmeFrame.Paginas.getTag());
                    assertEquals("2. Promotor", fmeFrame.Paginas.getCaption("IdPromotor"));
                    assertEquals(2, fmeMain.frame.getJMenuBar().getMenu(1).getItemCount());
                    fmeMain.configure("cfg-default.xml");
                    assertEquals(2, fmeFrame.Paginas.size());
                } finally {
                    // Restoring fme-default.xml in finally gives later tests the usual eight pages
                    // even when an assertion above fails.
                    fmeMain.configure("fme-default.xml");
                }
                assertEquals(8, fmeFrame.Paginas.size());
                assertEquals(8, fmeMain.frame.getJMenuBar().getMenu(1).getItemCount());
            }
        });
    }
}
