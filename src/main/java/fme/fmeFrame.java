/*
 * Runs the main window: it loads the page configuration, shows one form page at a time in a scroll
 * pane, and drives new, open, save, print, validate and exit from the menus. Pages live in the
 * static Paginas list, whose actual index select_page keeps in step with the viewport and the page
 * menu. Saving and validating call fim_edicao first to commit pending edits, and novo, abrir and
 * sair go through pode_continuar before dropping unsaved changes. Saved files are zip archives
 * holding one XML entry built by xml and read back through CBData.xml_parser.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.xml.parsers.SAXParserFactory;

/******************************************************************************
 * fmeFrame [ns fme]
 ******************************************************************************
 * Description:
 *
 * Janela principal: a pagina actual, os menus e as accoes do formulario
 * (novo, abrir, gravar, imprimir, validar, sair).
 ******************************************************************************/

@SuppressWarnings("serial")
public class fmeFrame extends JFrame {

    static String contexto = "menu";

    // todas as paginas carregadas e as paginas mostradas
    static Vector     Load = new Vector();
    /**
     * Static and replaced wholesale by reconfig, so code must read fmeFrame.Paginas each time
     * rather than keep a reference.
     */
    static fmePaginas Paginas = new fmePaginas();

    /**
     * Shared fonts that pages read while building their components, such as the titles and totals
     * of the acquisitions page.
     */
    static Font letra         = new Font("Dialog", Font.PLAIN, 10);
    static Font letra_bold    = new Font("Dialog", Font.BOLD, 10);
    static Font letra_titulo  = new Font("Dialog", Font.BOLD, 12);
    static Font letra_pequena = new Font("Dialog", Font.PLAIN, 9);
    static Font letra_grande  = new Font("Dialog", Font.BOLD, 13);

    static Border bordo_simples = BorderFactory.createLineBorder(Color.black, 1);

    private JScrollPane jScrollPane_Pagina = null;
    private JMenu       jMenuPaginas = null;
    private JDialog     jDialog_Validacoes = null;
    JTree               jTree_Validacoes = null;

    public fmeFrame (String[] cfgFiles) {
        // Configuration is read before the menu is built, because menu_paginas fills the Páginas
        // menu from the pages it loads.
        for (int i = 0; i < cfgFiles.length; i++)
            ler_config(cfgFiles[i], CParseConfig.MODE_NORMAL);

        jScrollPane_Pagina = new JScrollPane();
        jScrollPane_Pagina.getVerticalScrollBar().setUnitIncrement(16);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(jScrollPane_Pagina, BorderLayout.CENTER);
        setJMenuBar(getJMenuBar_Principal());
        menu_paginas();

        // Closing the window only runs sair, so unsaved changes still get the save prompt and
        // Cancelar keeps the window open.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing (WindowEvent e) {
                sair();
            }
        });
        setSize(new Dimension(990, 760));
        titulo();
    }

    // Titulo de coluna centrado (HTML)
    static String centered (String s) {
        if (s == null) s = "";
        // Existing html tags are stripped case-insensitively so documents never nest:
        // "<HTML>Total</HTML>" becomes "<html><center>Total</center></html>".
        s = s.replaceAll("(?i)</?html>", "");
        return "<html><center>" + s + "</center></html>";
    }

    // Le um ficheiro de configuracao (ficheiro, ou recurso do pacote fme)
    void ler_config (String name, int mode) {
        try {
            File f = new File(name);
            // A file on disk wins over a resource of the same name; a missing resource makes the
            // parse fail and ends in the same error dialog, so startup goes on with whatever did
            // load.
            InputStream in = f.exists() ? new FileInputStream(f) : fmeFrame.class.getResourceAsStream(name);
            try {
                SAXParserFactory.newInstance().newSAXParser().parse(in, new CParseConfig(mode));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Configura\u00e7\u00e3o (" + name + "): " + e,
                                          "Configura\u00e7\u00e3o", JOptionPane.ERROR_MESSAGE);
        }
    }

    private JMenuItem item (String texto, ActionListener a) {
        JMenuItem m = new JMenuItem(texto);
        m.addActionListener(a);
        return m;
    }

    private JMenuBar getJMenuBar_Principal () {
        JMenuBar bar = new JMenuBar();

        JMenu ficheiro = new JMenu("Ficheiro");
        ficheiro.add(item("Novo", new ActionListener() {
            public void actionPerformed (ActionEvent e) { novo(); }
        }));
        ficheiro.add(item("Abrir...", new ActionListener() {
            public void actionPerformed (ActionEvent e) { abrir(); }
        }));
        ficheiro.add(item("Gravar", new ActionListener() {
            public void actionPerformed (ActionEvent e) { gravar(); }
        }));
        ficheiro.add(item("Gravar como...", new ActionListener() {
            public void actionPerformed (ActionEvent e) { gravar_como(); }
        }));
        ficheiro.addSeparator();
        ficheiro.add(item("Imprimir p\u00e1gina...", new ActionListener() {
            public void actionPerformed (ActionEvent e) { imprimir(); }
        }));
        ficheiro.addSeparator();
        ficheiro.add(item("Sair", new ActionListener() {
            public void actionPerformed (ActionEvent e) { sair(); }
        }));
        bar.add(ficheiro);

        jMenuPaginas = new JMenu("P\u00e1ginas");
        bar.add(jMenuPaginas);

        JMenu accoes = new JMenu("Ac\u00e7\u00f5es");
        JMenuItem validar = new JMenuItem("Validar");
        validar.addActionListener(new fmeFrame_jMenuAccoes_Validar_actionAdapter(this));
        accoes.add(validar);
        bar.add(accoes);

        JMenu ajuda = new JMenu("Ajuda");
        ajuda.add(item("Acerca...", new ActionListener() {
            public void actionPerformed (ActionEvent e) { new fmeAcerca(); }
        }));
        bar.add(ajuda);
        return bar;
    }

    // O menu Paginas segue as paginas mostradas
    void menu_paginas () {
        // Rebuilt from scratch so that after reconfig the menu lists only the current pages, in
        // their order.
        jMenuPaginas.removeAll();
        for (int i = 0; i < Paginas.size(); i++)
            jMenuPaginas.add(Paginas.elementAt(i).menuItem);
    }

    void titulo () {
        String t = "Formul\u00e1rio Electr\u00f3nico de Candidatura - PRODER Medida " + CBData.medida;
        if (fmeMain.LastFile != null) t += " - " + fmeMain.LastFile.getName();
        setTitle(t);
    }

    void select_page (int n) {
        // Out-of-range indexes are ignored, which keeps actual valid; the view then jumps to the
        // top-left and only the chosen page's menu item stays selected.
        if (n < 0 || n >= Paginas.size()) return;
        Paginas.actual = n;
        jScrollPane_Pagina.setViewportView(Paginas.elementAt(n).frame);
        jScrollPane_Pagina.getViewport().setViewPosition(new Point(0, 0));
        for (int i = 0; i < Paginas.size(); i++)
            Paginas.elementAt(i).menuItem.setSelected(i == n);
        jScrollPane_Pagina.revalidate();
        jScrollPane_Pagina.repaint();
    }

    // Mostra a pagina (pela tag, ou a que contem c), o separador e o componente c
    void mostra (String tag, Component c) {
        // Lookup by tag first; when the tag is unknown, the ancestors of c are searched for a page
        // frame.
        int n = Paginas.indexOf(tag);
        for (Component p = c; n < 0 && p != null; p = p.getParent())
            for (int i = 0; i < Paginas.size(); i++)
                if (Paginas.elementAt(i).frame == p) n = i;
        if (n >= 0 && n != Paginas.actual) select_page(n);
        // Every tabbed pane between c and the page switches to the tab holding c, since c could
        // otherwise sit on a hidden tab.
        for (Component p = c; p != null; p = p.getParent())
            if (p.getParent() instanceof JTabbedPane)
                ((JTabbedPane) p.getParent()).setSelectedComponent(p);
        if (c == null) return;
        // Lays out the newly shown page first so c.getBounds is current when it is scrolled into
        // view.
        validate();
        if (c.getParent() instanceof JComponent)
            ((JComponent) c.getParent()).scrollRectToVisible(c.getBounds());
        c.requestFocusInWindow();
    }

    void reconfig (String[] files) {
        fmePaginas antes = Paginas;
        Paginas = new fmePaginas();
        for (int i = 0; i < files.length; i++)
            ler_config(files[i], CParseConfig.MODE_RELOAD);
        // A reload that yields no pages keeps the previous set, so a failed reload leaves the old
        // pages in place.
        if (Paginas.size() == 0) Paginas = antes;
        menu_paginas();
        titulo();
    }

    void mount_new_config (String file) {
        reconfig(new String[] {file});
        select_page(0);
    }

    // Guarda a edicao em curso (campo com o foco e celulas das tabelas)
    void fim_edicao () {
        // Commits the field still being typed in and stops table cell editors, so unconfirmed
        // values reach CBData before it is saved or validated.
        if (CHCampo_InputVerifier.editing != null)
            CHCampo_InputVerifier.editing.vldOnline();
        CBData.stop_editing();
    }

    /**
     * Returns "-" when no page reports anything, otherwise the message count as text, e.g. "4" for
     * four leaves.
     */
    String jMenuAccoes_Validar_actionPerformed (ActionEvent e) {
        fim_edicao();
        DefaultMutableTreeNode raiz = new DefaultMutableTreeNode("Valida\u00e7\u00f5es Globais");
        for (int i = 0; i < Paginas.size(); i++) {
            CHValid_Grp g = ((Pagina_Base) Paginas.elementAt(i).frame).validar_pg();
            // Pages with no messages are left out, so an empty tree means the whole form passed.
            if (g != null && g.getChildCount() > 0) raiz.add(g);
        }
        // The previous dialog is closed even when the new run finds nothing, so stale messages do
        // not stay on screen.
        fecha_validacoes();
        if (raiz.getChildCount() == 0) return "-";

        jTree_Validacoes = new JTree(raiz);
        jTree_Validacoes.setFont(letra);
        // getRowCount grows as rows expand, so this loop also reaches the children each expansion
        // reveals.
        for (int i = 0; i < jTree_Validacoes.getRowCount(); i++)
            jTree_Validacoes.expandRow(i);
        jTree_Validacoes.addMouseListener(new MouseAdapter() {
            public void mouseClicked (MouseEvent ev) {
                if (ev.getClickCount() == 2) localizar(jTree_Validacoes.getLastSelectedPathComponent());
            }
        });
        // Non-modal, so the user can keep editing while double-clicking messages to jump to them.
        jDialog_Validacoes = new JDialog(this, "Valida\u00e7\u00f5es Globais", false);
        jDialog_Validacoes.getContentPane().add(new JScrollPane(jTree_Validacoes));
        jDialog_Validacoes.setSize(560, 420);
        jDialog_Validacoes.setLocationRelativeTo(this);
        jDialog_Validacoes.setVisible(true);
        return Integer.toString(raiz.getLeafCount());
    }

    // As mensagens deixam de valer quando o formulario muda todo
    void fecha_validacoes () {
        if (jDialog_Validacoes != null) jDialog_Validacoes.dispose();
        jDialog_Validacoes = null;
    }

    // Mensagem escolhida: o registo ou a tabela do seu grupo localiza-a
    void localizar (Object no) {
        if (!(no instanceof CHValid_Msg)) return;
        // Walks up from the message to the nearest group with an owner; a message with none above
        // it does nothing.
        for (TreeNode p = ((CHValid_Msg) no).getParent(); p != null; p = p.getParent())
            if (p instanceof CHValid_Grp && ((CHValid_Grp) p).owner != null) {
                ((CHValid_Grp) p).owner.locate((CHValid_Msg) no);
                return;
            }
    }

    // Gravar as alteracoes antes de continuar? (false: cancelado)
    boolean pode_continuar () {
        fim_edicao();
        if (!CBData.dirty) return true;
        String[] opcoes = {"Sim", "N\u00e3o", "Cancelar"};
        int r = JOptionPane.showOptionDialog(this, "Deseja gravar as altera\u00e7\u00f5es?", getTitle(),
                                             JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                                             null, opcoes, opcoes[0]);
        // Sim returns the save result, so a cancelled or failed save stops the action; Não
        // continues; Cancelar or closing the dialog (-1) returns false.
        if (r == 0) return gravar();
        return r == 1;
    }

    void novo () {
        if (!pode_continuar()) return;
        fecha_validacoes();
        CBData.clear();
        CBData.Promotor.on_update("nome");
        fmeMain.LastFile = null;
        titulo();
        select_page(0);
    }

    private JFileChooser escolher () {
        // Starts in the last file's folder, or in DocDir when there is no current file.
        File dir = (fmeMain.LastFile != null) ? fmeMain.LastFile.getParentFile() : fmeMain.DocDir;
        JFileChooser fc = new JFileChooser(dir);
        fc.setFileFilter(new XmlFileFilter());
        return fc;
    }

    void abrir () {
        if (!pode_continuar()) return;
        JFileChooser fc = escolher();
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
            abrir(fc.getSelectedFile());
    }

    boolean abrir (File f) {
        // Data is cleared before reading, so a file with fewer records does not keep values from
        // the previous one.
        fecha_validacoes();
        CBData.clear();
        try {
            ZipFile zip = new ZipFile(f);
            try {
                ZipEntry entrada = null;
                // Takes the first entry whose name has the expected prefix and suffix; other
                // entries are ignored.
                for (Enumeration en = zip.entries(); en.hasMoreElements() && entrada == null; ) {
                    ZipEntry z = (ZipEntry) en.nextElement();
                    if (z.getName().startsWith(fmeMain.prefix) && z.getName().endsWith(fmeMain.sufix))
                        entrada = z;
                }
                if (entrada == null) throw new Exception("sem candidatura");
                CBData.before_open();
                CBData.xml_parser.parse(zip.getInputStream(entrada));
            } finally {
                zip.close();
            }
        } catch (Exception e) {
            // On any failure the form returns to the same blank state as novo, with no current
            // file, and reading_xml is reset.
            CBData.reading_xml = false;
            CBData.clear();
            CBData.Promotor.on_update("nome");
            fmeMain.LastFile = null;
            titulo();
            select_page(0);
            JOptionPane.showMessageDialog(this, "O ficheiro " + f.getName() + " n\u00e3o \u00e9 uma candidatura v\u00e1lida.",
                                          "Abrir", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        CBData.after_open();
        CBData.Promotor.on_update("nome");
        fmeMain.LastFile = f;
        titulo();
        // Opens on the page stored in the file, or the first page when that tag is not among the
        // current pages.
        int n = Paginas.indexOf(CBData.pagina);
        select_page((n < 0) ? 0 : n);
        return true;
    }

    boolean gravar () {
        if (fmeMain.LastFile == null) return gravar_como();
        return gravar(fmeMain.LastFile);
    }

    boolean gravar_como () {
        JFileChooser fc = escolher();
        if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return false;
        File f = fc.getSelectedFile();
        XmlFileFilter filtro = new XmlFileFilter();
        // A name the filter rejects gets the filter's extension appended, so typing "cand" saves
        // "cand" followed by that extension.
        if (!filtro.accept(f)) f = new File(f.getPath() + filtro.getExtension());
        return gravar(f);
    }

    // O ficheiro e um zip com uma entrada: o XML da candidatura
    boolean gravar (File f) {
        fim_edicao();
        String nome = f.getName();
        // Only the last extension is dropped for the entry name: "a.b.c" gives "a.b", while a
        // leading dot, as in ".x", keeps the whole name.
        if (nome.lastIndexOf('.') > 0) nome = nome.substring(0, nome.lastIndexOf('.'));
        try {
            ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f));
            try {
                zip.putNextEntry(new ZipEntry(fmeMain.prefix + nome + fmeMain.sufix));
                zip.write(xml().getBytes(fmeMain.xmlenc));
                zip.closeEntry();
            } finally {
                zip.close();
            }
        } catch (Exception e) {
            // On failure LastFile and the dirty flag stay as they were, so the form still counts
            // as unsaved.
            JOptionPane.showMessageDialog(this, "N\u00e3o foi poss\u00edvel gravar o ficheiro " + f.getName() + ":\n" + e,
                                          "Gravar", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        fmeMain.LastFile = f;
        CBData.resetDirty();
        titulo();
        return true;
    }

    // XML da candidatura: Header e um elemento por registo ou tabela
    static String xml () {
        // Elements follow the order handlers returns, the same list XMLParser matches by tag when
        // reading, so a written file reads back through the same registers and tables.
        CBData root = CBData.xml_parser.root;
        StringBuffer xml = new StringBuffer(fmeMain.xmltag);
        xml.append("<" + root.tag + ">" + root.xmlPrint());
        Vector h = XMLParser.handlers();
        for (int i = 0; i < h.size(); i++) {
            XMLDataHandler x = (XMLDataHandler) h.elementAt(i);
            xml.append("<" + x.tag + ">\n" + x.xmlPrint() + "</" + x.tag + ">\n");
        }
        xml.append("</" + root.tag + ">\n");
        return xml.toString();
    }

    void imprimir () {
        // Nothing happens when no page is selected.
        if (Paginas.actual >= 0)
            ((Pagina_Base) Paginas.elementAt(Paginas.actual).frame).print_page();
    }

    void sair () {
        if (!pode_continuar()) return;
        // Runs only after pode_continuar agreed; the temporary folder is removed before the
        // process ends.
        fmeMain.delete_TempFolder();
        dispose();
        System.exit(0);
    }
}
