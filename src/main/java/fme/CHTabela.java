/*
 * Table model that shows the rows of a CBTabela through its visible columns only, with cdx mapping
 * each shown column to its index in cols. init must run first: it builds cdx, lets subclasses
 * prepare rows in start_rows and attaches the model to the JTable. Subclasses then call the
 * set_col methods to give each column a share of width and its renderer and editor, while
 * valOnline decides whether an edited text may be kept.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/******************************************************************************
 * CHTabela [ns fme]
 ******************************************************************************
 * Description:
 *
 * Modelo da JTable de uma CBTabela: so as colunas visiveis sao mostradas
 * (cdx: coluna mostrada -> indice em cols); configura editores e larguras.
 ******************************************************************************/

@SuppressWarnings("serial")
abstract class CHTabela extends AbstractTableModel {

    JTable   j;
    CBTabela d;
    int[]    cdx;
    /**
     * Total width in pixels, shared among the columns by the part fractions given to coluna.
     */
    int      width;

    void init (CBTabela _d, JTable _j) {
        d = _d;
        j = _j;
        int n = 0;
        for (int i = 0; i < d.cols.length; i++)
            if (d.cols[i].visible) n++;
        cdx = new int[n];
        n = 0;
        for (int i = 0; i < d.cols.length; i++)
            if (d.cols[i].visible) cdx[n++] = i;
        // Rows are prepared before setModel because the JTable queries the model as soon as it is
        // set.
        start_rows();
        j.setModel(this);
    }

    void start_rows () {
    }

    // Coluna mostrada de um indice de cols (-1 se escondida)
    int viewCol (int col) {
        for (int k = 0; k < cdx.length; k++)
            if (cdx[k] == col) return k;
        return -1;
    }

    public int getRowCount () {
        // Rows are read live from d.dados, so replacing that Vector needs fireTableDataChanged, as
        // CBTabela.actualizar does.
        return d.dados.size();
    }

    public int getColumnCount () {
        return cdx.length;
    }

    public String getColumnName (int c) {
        return d.cols[cdx[c]].col_name;
    }

    public boolean valOnline (Object v, int i, int j) {
        // The default accepts every value; a false result keeps the text editor open.
        return true;
    }

    void stop_editing () {
        d.stop_editing();
    }

    TableColumn coluna (int col, double part) {
        int v = viewCol(col);
        // Hidden columns get null, so callers skip them.
        if (v < 0) return null;
        TableColumn tc = j.getColumnModel().getColumn(v);
        // Example: width 800 and part 0.25 give 200 pixels.
        tc.setPreferredWidth((int) (part * width));
        tc.setWidth((int) (part * width));
        return tc;
    }

    static int alinhamento (String align) {
        if (align.equals("L")) return JLabel.LEFT;
        if (align.equals("R")) return JLabel.RIGHT;
        // Any other code, including an empty one, centers.
        return JLabel.CENTER;
    }

    static DefaultTableCellRenderer renderer (String align) {
        DefaultTableCellRenderer r = new DefaultTableCellRenderer();
        r.setHorizontalAlignment(alinhamento(align));
        return r;
    }

    // Texto: um valor recusado pelo validador deixa o editor aberto
    void set_col_text (int col, double part, String align) {
        TableColumn tc = coluna(col, part);
        if (tc == null) return;
        final JTextField txt = new JTextField();
        txt.setHorizontalAlignment(alinhamento(align));
        tc.setCellRenderer(renderer(align));
        tc.setCellEditor(new DefaultCellEditor(txt) {
            public Component getTableCellEditorComponent (JTable t, Object value, boolean sel, int row, int column) {
                // Each edit starts with a black border, clearing the red one left by a refused
                // value.
                txt.setBorder(new LineBorder(Color.black));
                return super.getTableCellEditorComponent(t, value, sel, row, column);
            }
            public boolean stopCellEditing () {
                int r = j.getEditingRow(), c = j.getEditingColumn();
                // Returning false leaves the editor open with the refused text; the row and column
                // passed to valOnline are view indexes from the JTable.
                if (r >= 0 && c >= 0 && !valOnline(getCellEditorValue(), r, c)) {
                    txt.setBorder(new LineBorder(Color.red));
                    Toolkit.getDefaultToolkit().beep();
                    return false;
                }
                return super.stopCellEditing();
            }
        });
    }

    SteppedComboBox combo (CTabela tab, int tabCol, int popupWidth) {
        SteppedComboBox cbo = new SteppedComboBox();
        cbo.setPopupWidth(popupWidth);
        // The leading empty item lets a cell be cleared.
        cbo.addItem("");
        for (int i = 0; i < tab.data_table.size(); i++)
            cbo.addItem(((String[]) tab.data_table.elementAt(i))[tabCol]);
        return cbo;
    }

    // Lista fixa: guarda o texto escolhido (coluna tabCol de tab)
    void set_col_comboS (int col, double part, String align, CTabela tab, int tabCol, int popupWidth) {
        TableColumn tc = coluna(col, part);
        if (tc == null) return;
        tc.setCellRenderer(renderer(align));
        tc.setCellEditor(new DefaultCellEditor(combo(tab, tabCol, popupWidth)));
    }

    // Lista filtrada por linha pela propria tabela; guarda a coluna tabCol
    // de tab para o codigo escolhido (o codigo, se tabCol e a de codigo)
    void set_col_comboF (int col, double part, String align, final CTabela tab, final int tabCol, int popupWidth) {
        TableColumn tc = coluna(col, part);
        if (tc == null) return;
        final SteppedComboBox cbo = combo(tab, tabCol, popupWidth);
        tc.setCellRenderer(renderer(align));
        tc.setCellEditor(new DefaultCellEditor(cbo) {
            public Component getTableCellEditorComponent (JTable t, Object value, boolean sel, int row, int column) {
                Component c = super.getTableCellEditorComponent(t, value, sel, row, column);
                // Two table types refill the list for the row being edited before the editor
                // opens.
                if (d instanceof CBTabela_AnualPlano)
                    ((CBTabela_AnualPlano) d)._populate_nAccao(cbo, row);
                if (d instanceof CBTabela_EnquadraLog)
                    ((CBTabela_EnquadraLog) d)._filter_populate_freguesias(cbo, row);
                return c;
            }
            public Object getCellEditorValue () {
                Object o = cbo.getSelectedItem();
                String code = (o == null) ? "" : o.toString();
                // An empty choice stays empty; otherwise the selected text is taken as a code in
                // column cCol and replaced by its value in column tabCol.
                if (code.length() == 0 || tabCol == tab.cCol) return code;
                return tab.lookup(tab.cCol, code, tabCol);
            }
        });
    }

    // Caixa de verificacao: marcada quando a celula vale "1"
    void set_col_check (int col, double part) {
        TableColumn tc = coluna(col, part);
        if (tc == null) return;
        tc.setCellRenderer(new TableCellRenderer() {
            // One box is reused for every cell, so each call sets all of its state.
            JCheckBox box = new JCheckBox();
            public Component getTableCellRendererComponent (JTable t, Object value, boolean sel, boolean focus, int row, int column) {
                box.setHorizontalAlignment(JCheckBox.CENTER);
                box.setSelected("1".equals(value));
                box.setBackground(sel ? t.getSelectionBackground() : t.getBackground());
                return box;
            }
        });
        final JCheckBox box = new JCheckBox();
        box.setHorizontalAlignment(JCheckBox.CENTER);
        tc.setCellEditor(new DefaultCellEditor(box) {
            public Component getTableCellEditorComponent (JTable t, Object value, boolean sel, int row, int column) {
                Component c = super.getTableCellEditorComponent(t, value, sel, row, column);
                box.setSelected("1".equals(value));
                return c;
            }
            public Object getCellEditorValue () {
                // An unchecked cell is stored as empty, which tem_dados counts as no data.
                return box.isSelected() ? "1" : "";
            }
        });
    }
}
