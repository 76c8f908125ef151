/*
 * Paints a table header made of several text bands, each as tall as one line of the header font.
 * Each added cell spans a run of view columns and bands. add_col records cells, setH sets the band
 * count that getPreferredSize uses, and paint draws each cell by stamping one shared JLabel
 * through rendererPane, so cells are drawn rather than kept as components.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

/******************************************************************************
 * GroupableTableHeaderUI [ns fme]
 ******************************************************************************
 * Description:
 *
 * Cabecalho de tabela em varias faixas (uma linha de texto cada), com
 * celulas que agrupam colunas mostradas e faixas.
 ******************************************************************************/

class GroupableTableHeaderUI extends BasicTableHeaderUI {

    int    faixas = 1;
    /**
     * Each element is Object[]{int[]{viewCol, row, colSpan, rowSpan}, text}; paint casts on
     * exactly this shape.
     */
    Vector celulas = new Vector();
    JLabel label = new JLabel();

    void setH (int rows, JTable table) {
        faixas = rows;
    }

    void add_col (int viewCol, int row, int colSpan, int rowSpan, String text) {
        celulas.addElement(new Object[] {new int[] {viewCol, row, colSpan, rowSpan}, text});
    }

    int altura_faixa () {
        return header.getFontMetrics(header.getFont()).getHeight();
    }

    public Dimension getPreferredSize (JComponent c) {
        // Height is bands × line height plus 2; with 3 bands and a 13-pixel line, 41.
        return new Dimension(header.getColumnModel().getTotalColumnWidth(), faixas * altura_faixa() + 2);
    }

    public void paint (Graphics g, JComponent c) {
        TableColumnModel cm = header.getColumnModel();
        int h = altura_faixa();
        label.setHorizontalAlignment(JLabel.CENTER);
        label.setFont(header.getFont());
        label.setOpaque(true);
        label.setBackground(header.getBackground());
        label.setBorder(BorderFactory.createLineBorder(UIManager.getColor("controlShadow")));
        for (int i = 0; i < celulas.size(); i++) {
            Object[] cel = (Object[]) celulas.elementAt(i);
            int[] p = (int[]) cel[0];
            // Cells starting past the last column are skipped and spans are cut at the last
            // column; with widths 100, 80, 60, cell (1, 0, 2, 1) draws at x=100 with width 140.
            if (p[0] >= cm.getColumnCount()) continue;
            int x = 0, w = 0;
            for (int k = 0; k < p[0]; k++) x += cm.getColumn(k).getWidth();
            for (int k = p[0]; k < p[0] + p[2] && k < cm.getColumnCount(); k++) w += cm.getColumn(k).getWidth();
            label.setText(fmeFrame.centered((String) cel[1]));
            rendererPane.paintComponent(g, label, header, x, p[1] * h, w, p[3] * h, true);
        }
    }
}
