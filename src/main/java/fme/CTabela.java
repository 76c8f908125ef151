/*
 * Reads a tab-separated reference table from the classpath resource tabelas/<config name>.txt,
 * decoding it as UTF-8, and answers code-to-text lookups and fills combo boxes from it. The
 * constructor reads the whole file once. The first non-empty line becomes the titles, and each
 * later non-empty line becomes a row padded to at least the title count. Because of that padding,
 * lookup and the combo code can index columns without short rows failing. cCol and dCol choose the
 * code and description columns used by getDesign and by the combo renderer.
 */
package fme;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/******************************************************************************
 * CTabela [ns fme]
 ******************************************************************************
 * Description:
 *
 * Tabela de referencia lida do recurso tabelas/<nome>.txt (UTF-8, primeira
 * linha com os titulos, colunas separadas por tabulacao).
 ******************************************************************************/

class CTabela {

    String   name = "";
    String[] titles = new String[0];
    /**
     * Rows are String[] kept in file order; lookup scans them linearly and returns the first
     * match, so a duplicated code hides any later row with the same code.
     */
    Vector   data_table = new Vector();
    int      cCol = 0;
    int      dCol = 1;

    CTabela () {
    }

    CTabela (String _name) {
        name = _name;
        InputStream in = CTabela.class.getResourceAsStream(
            "tabelas/" + CTabelas.getConfigName(name) + ".txt");
        // A missing resource leaves the table with no titles and no rows instead of throwing.
        if (in == null) return;
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String linha;
            while ((linha = r.readLine()) != null) {
                if (linha.length() == 0) continue;
                // The -1 limit keeps trailing empty cells, so "A\tB\t" splits into three cells
                // rather than two.
                String[] row = linha.split("\t", -1);
                if (titles.length == 0) {
                    titles = row;
                    continue;
                }
                // With four titles and the line "X\tY" the row becomes {"X","Y","",""}; a line
                // longer than the titles keeps all its cells.
                String[] item = new String[Math.max(row.length, titles.length)];
                for (int i = 0; i < item.length; i++)
                    item[i] = (i < row.length) ? row[i] : "";
                data_table.addElement(item);
            }
            r.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Coluna retCol da primeira linha cuja coluna keyCol e key ("" se nenhuma)
    String lookup (int keyCol, String key, int retCol) {
        for (int i = 0; i < data_table.size(); i++) {
            String[] row = (String[]) data_table.elementAt(i);
            if (keyCol < row.length && key != null && key.equals(row[keyCol]))
                return (retCol < row.length && row[retCol] != null) ? row[retCol] : "";
        }
        return "";
    }

    String getDesign (String code) {
        return lookup(cCol, code, dCol);
    }

    void _populateComboBox (JComboBox cbo) {
        Object sel = cbo.getSelectedItem();
        _populateComboBox(cbo, (sel == null) ? "" : sel.toString());
    }

    // Itens: "" e o codigo de cada linha, mostrados com a designacao
    void _populateComboBox (JComboBox cbo, String selected) {
        Object antes = cbo.getSelectedItem();
        DefaultComboBoxModel m = new DefaultComboBoxModel();
        m.addElement("");
        for (int i = 0; i < data_table.size(); i++)
            m.addElement(((String[]) data_table.elementAt(i))[cCol]);
        // A code absent from the new model falls back to the blank first item, so the selection is
        // always an item of the model.
        m.setSelectedItem((selected != null && m.getIndexOf(selected) >= 0) ? selected : "");
        cbo.setRenderer(new DesignCellRenderer(this));
        cbo.setModel(m);
        // a caixa deixou de mostrar o que mostrava: o campo segue-a, como numa escolha
        if (!m.getSelectedItem().equals(antes)) cbo.setSelectedItem(m.getSelectedItem());
    }
}
