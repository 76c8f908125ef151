/*
 * Holds a form table as a Vector of String rows, one cell per entry of cols, and shows it on a
 * JTable through a CHTabela model. Rows are created by nova_linha, sized by init_dados and padded
 * by after_open to at least n_linhas, and read or written by column tag through getColIndex.
 * Reading a file goes xmlBegin, xmlValue, xmlEnd for each Reg element, with xml_row and xml_reg
 * tracking the current row, and xmlPrint writes the rows back. Editing is stopped before each
 * reset or relocation so an open cell editor never writes into a replaced row.
 */
package fme;

import java.util.Vector;

/******************************************************************************
 * CBTabela [ns fme]
 ******************************************************************************
 * Description:
 *
 * Tabela do formulario: linhas (String[], uma celula por coluna de cols)
 * mostradas numa JTable atraves do handler (CHTabela).
 ******************************************************************************/

class CBTabela extends XMLDataHandler implements CBData_Comum {

    /**
     * Column descriptors; every row array has exactly cols.length cells in this order, and
     * getColIndex maps a tag to its position here.
     */
    CHTabColModel[]        cols;
    Vector                 dados = new Vector();
    CHTabela               handler = null;
    GroupableTableHeaderUI ui = null;
    int                    ordCol = 0;
    /**
     * Guards clear and after_open: until it is set, both return without touching the rows or the
     * handler.
     */
    boolean                started = false;

    // numero de linhas iniciais
    int n_linhas = 0;

    // leitura do ficheiro: linha do Reg em curso (-1 antes do primeiro)
    int     xml_row = -1;
    /**
     * True only between the start and end of a Reg element, so xmlValue ignores values read
     * outside a Reg.
     */
    boolean xml_reg = false;

    public String getPagina () {
        return "";
    }

    public String getParam (String lim_tag) {
        return "";
    }

    // Mostra a pagina da tabela e selecciona a celula da mensagem
    public void locate (CHValid_Msg m) {
        stop_editing();
        fmeMain.frame.mostra(getPagina(), handler.j);
        // The column comes from the message tag when it names a column, otherwise from m.col;
        // viewCol then turns it into a shown column, or -1 when hidden.
        int c = getColIndex(m.tag);
        int v = handler.viewCol((c < 0) ? m.col : c);
        // The page is shown even when the row is out of range; only the selection is skipped.
        if (m.row < 0 || m.row >= dados.size()) return;
        // A hidden column selects the first shown column and opens no editor.
        handler.j.changeSelection(m.row, Math.max(v, 0), false, false);
        if (v >= 0 && handler.isCellEditable(m.row, v))
            handler.j.editCellAt(m.row, v);
    }

    int getColIndex (String col) {
        for (int i = 0; i < cols.length; i++)
            if (cols[i].col_tag.equals(col)) return i;
        return -1;
    }

    /**
     * Cells start as empty strings, not null, so a fresh row counts as having no data in
     * tem_dados.
     */
    String[] nova_linha () {
        String[] row = new String[cols.length];
        for (int i = 0; i < row.length; i++) row[i] = "";
        return row;
    }

    void init_dados (int rows) {
        n_linhas = rows;
        // Replaces the Vector, dropping every existing row, including those added by add_row or
        // read from a file.
        dados = new Vector();
        for (int i = 0; i < rows; i++)
            dados.addElement(nova_linha());
    }

    void init_handler (CHJTable j) {
        handler = new CHTabQuadro();
        handler.init(this, j);
    }

    String getColValue (String col, int row) {
        int c = getColIndex(col);
        if (c < 0 || row < 0 || row >= dados.size()) return "";
        String s = ((String[]) dados.elementAt(row))[c];
        // A null cell reads as empty, so callers always get a string.
        return (s == null) ? "" : s;
    }

    // Escrita pelo proprio programa, sem on_update
    void setColValue (String col, int row, String v) {
        int c = getColIndex(col);
        if (c < 0 || row < 0 || row >= dados.size()) return;
        ((String[]) dados.elementAt(row))[c] = (v == null) ? "" : v;
        // No table event is fired; a repaint is enough because the row count does not change.
        if (handler != null) handler.j.repaint();
    }

    // A linha tem valores nas colunas editaveis (so_editaveis) ou em qualquer uma
    boolean tem_dados (int row, boolean so_editaveis) {
        // Example: with only a non-editable column filled, tem_dados(row, true) is false and
        // tem_dados(row, false) is true, which is how isEmpty and isEmpty1 differ.
        String[] r = (String[]) dados.elementAt(row);
        for (int j = 0; j < cols.length; j++)
            if ((cols[j].editable || !so_editaveis) && r[j] != null && r[j].length() > 0)
                return true;
        return false;
    }

    boolean isEmpty () {
        for (int i = 0; i < dados.size(); i++)
            if (tem_dados(i, true)) return false;
        return true;
    }

    boolean isEmpty1 () {
        for (int i = 0; i < dados.size(); i++)
            if (tem_dados(i, false)) return false;
        return true;
    }

    /**
     * Blanks every cell but keeps the current number of rows, unlike clear, which goes back to
     * n_linhas rows.
     */
    void clear1 () {
        for (int i = 0; i < dados.size(); i++)
            dados.setElementAt(nova_linha(), i);
        if (handler != null) handler.j.repaint();
    }

    void clear () {
        // Reset before the started check, so the next file read starts a fresh row Vector even for
        // a table that was never started.
        xml_row = -1;
        if (!started) return;
        stop_editing();
        init_dados(n_linhas);
        actualizar();
    }

    void add_row () {
        dados.addElement(nova_linha());
        actualizar();
    }

    void actualizar () {
        // start_rows lets the model rebuild its view of the rows before the change event makes the
        // JTable query them.
        if (handler == null) return;
        handler.start_rows();
        handler.fireTableDataChanged();
    }

    void after_open () {
        if (!started) return;
        // Pads the rows read from a file up to n_linhas; a file with more rows keeps all of them.
        while (dados.size() < n_linhas)
            dados.addElement(nova_linha());
        xml_row = -1;
        actualizar();
    }

    void stop_editing () {
        if (handler == null || !handler.j.isEditing()) return;
        // A value the editor refuses is dropped instead of leaving the editor open, since callers
        // are about to replace the rows or move away from them.
        if (!handler.j.getCellEditor().stopCellEditing())
            handler.j.getCellEditor().cancelCellEditing();
    }

    // Numera (coluna ordCol) as linhas com dados
    void numerar () {
        // Example: with data in rows 0 and 2 only, the ordCol cells become 1, empty, 2.
        int n = 1;
        for (int i = 0; i < dados.size(); i++)
            ((String[]) dados.elementAt(i))[ordCol] = tem_dados(i, true) ? Integer.toString(n++) : "";
        if (handler != null) handler.j.repaint();
    }

    // Colunas obrigatorias (mascara 'R') vazias numa linha com dados
    TabError[] isIncompletAll (int row, String mask) {
        // Rows without editable data are never reported, and null means no error.
        if (!tem_dados(row, true)) return null;
        Vector v = new Vector();
        // mask holds one letter per cols index; columns beyond the length of mask are not checked.
        for (int j = 0; j < cols.length && j < mask.length(); j++)
            if (mask.charAt(j) == 'R' && getColValue(cols[j].col_tag, row).length() == 0) {
                TabError e = new TabError(row, j, cols[j].col_tag);
                // Example: a col_name of <html>Valor<br>total</html> becomes Valor total.
                e.titulo = cols[j].col_name.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
                v.addElement(e);
            }
        if (v.isEmpty()) return null;
        TabError[] e = new TabError[v.size()];
        v.copyInto(e);
        return e;
    }

    void on_update (String col, int row, String v, String old) {
    }

    // Um Reg por linha, ate a ultima com valores
    public String xmlPrint () {
        // Rows after the last one with any value are not written, while empty rows before it are,
        // so row positions survive a save and reload. Example: only row 3 filled writes four Reg
        // elements.
        int last = -1;
        for (int i = 0; i < dados.size(); i++)
            if (tem_dados(i, false)) last = i;
        String xml = "";
        for (int i = 0; i <= last; i++) {
            xml += "<Reg>\n";
            // Bit 1 of xml_enabled selects the columns written here; bit 2 selects those read in
            // xmlValue.
            for (int j = 0; j < cols.length; j++)
                if ((cols[j].xml_enabled & 1) != 0)
                    xml += "<" + cols[j].col_tag + ">" + escape(getColValue(cols[j].col_tag, i))
                        + "</" + cols[j].col_tag + ">\n";
            xml += "</Reg>\n";
        }
        return xml;
    }

    public void xmlBegin (String path) {
        if (!path.endsWith(tag + "/Reg")) return;
        // The first Reg of a read discards the current rows; later ones append to them.
        if (xml_row < 0) dados = new Vector();
        xml_row++;
        dados.addElement(nova_linha());
        xml_reg = true;
    }

    public void xmlValue (String path, String tag, String v) {
        // A value is kept only inside a Reg, for a known column whose xml_enabled has bit 2 set.
        int c = getColIndex(tag);
        if (xml_reg && c >= 0 && (cols[c].xml_enabled & 2) != 0)
            ((String[]) dados.elementAt(xml_row))[c] = v;
    }

    public void xmlEnd (String path) {
        if (path.endsWith(tag + "/Reg")) xml_reg = false;
    }
}
