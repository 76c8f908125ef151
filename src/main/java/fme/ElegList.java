/*
 * For each row of a reference table, builds a declaration label with Sim and Nao check boxes,
 * binds them to one option field of the owning record and stacks the rows down a panel. The
 * constructor creates the widgets, registers each field under prefix_code in owner.Campos and then
 * calls refresh. refresh can be called again to lay the rows out anew. It shows only rows whose
 * fourth-column-free scope cell, the third column (defaulting to "T"), passes CBData.no_ambito. It
 * hides the others and rebuilds the notes HTML, the notes line count and the total height.
 */
package fme;

import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

/******************************************************************************
 * ElegList [ns fme]
 ******************************************************************************
 * Description:
 *
 * Lista de declaracoes (uma por linha da tabela) com as opcoes Sim e Nao:
 * cada linha e um campo CHCampo_Opt do registo, chamado prefix_letra.
 ******************************************************************************/

class ElegList {

    CTabela tab;
    /**
     * left is the x of the rows, width the full row width, allWidth the space reserved for both
     * answer columns and oneWidth the width of one answer column.
     */
    int left, width, allWidth, oneWidth;

    /**
     * textos, sims and naos are parallel to tab.data_table by index; refresh reads row i of the
     * table for widget i, so the table must not change after construction.
     */
    Vector textos = new Vector();
    Vector sims   = new Vector();
    Vector naos   = new Vector();

    // altura das linhas mostradas, notas (HTML) e numero de linhas das notas
    int    height  = 0;
    String notas   = "";
    int    n_notas = 0;

    ElegList (CBRegisto owner, CTabela _tab, JPanel panel, int top, String prefix,
              int _left, int _width, int _allWidth, int _oneWidth) {
        tab      = _tab;
        left     = _left;
        width    = _width;
        allWidth = _allWidth;
        oneWidth = _oneWidth;
        for (int i = 0; i < tab.data_table.size(); i++) {
            String[] row = (String[]) tab.data_table.elementAt(i);
            JLabel texto = new JLabel("<html>" + row[0] + ") " + row[1] + "</html>");
            texto.setFont(fmeFrame.letra);
            JCheckBox sim = new JCheckBox();
            JCheckBox nao = new JCheckBox();
            sim.setHorizontalAlignment(JCheckBox.CENTER);
            nao.setHorizontalAlignment(JCheckBox.CENTER);
            // This box is never added to the panel but shares the ButtonGroup; because a group
            // keeps at most one box selected, selecting it clears both visible answers.
            JCheckBox limpa = new JCheckBox();
            ButtonGroup grupo = new ButtonGroup();
            grupo.add(sim);
            grupo.add(nao);
            grupo.add(limpa);
            // The field name joins prefix and the row code, so prefix "d" with code "a" gives
            // "d_a".
            CHCampo_Opt opt = new CHCampo_Opt(prefix + "_" + row[0], new String[] {"1", "0"}, owner);
            opt.addComponent(sim);
            opt.addComponent(nao);
            opt.dummy = limpa;
            owner.Campos.addElement(opt);
            panel.add(texto, null);
            panel.add(sim, null);
            panel.add(nao, null);
            textos.addElement(texto);
            sims.addElement(sim);
            naos.addElement(nao);
        }
        refresh(top);
    }

    // Dispoe as linhas do ambito a partir de top
    void refresh (int top) {
        int y = top;
        int wt = width - allWidth;
        notas = "";
        n_notas = 0;
        for (int i = 0; i < textos.size(); i++) {
            String[] row = (String[]) tab.data_table.elementAt(i);
            boolean mostra = CBData.no_ambito(row.length > 2 ? row[2] : "T");
            JLabel texto = (JLabel) textos.elementAt(i);
            JCheckBox sim = (JCheckBox) sims.elementAt(i);
            JCheckBox nao = (JCheckBox) naos.elementAt(i);
            texto.setVisible(mostra);
            sim.setVisible(mostra);
            nao.setVisible(mostra);
            if (!mostra) continue;
            // Labels whose text starts with <html> carry their HTML View under
            // BasicHTML.propertyKey; giving it the label width with height 0 makes
            // getPreferredSpan return the wrapped text height.
            View v = (View) texto.getClientProperty(BasicHTML.propertyKey);
            v.setSize(wt - 8, 0);
            // Row height is the wrapped text height plus 6, but never below 20: a 28-pixel span
            // gives 34, a 10-pixel span gives 20.
            int h = Math.max(20, (int) v.getPreferredSpan(View.Y_AXIS) + 6);
            texto.setBounds(new Rectangle(left + 4, y, wt - 8, h));
            sim.setBounds(new Rectangle(left + wt, y, oneWidth, h));
            // Nao starts one pixel before Sim ends, so the two boxes' edges overlap.
            nao.setBounds(new Rectangle(left + wt + oneWidth - 1, y, oneWidth, h));
            y += h;
            if (row.length > 3 && row[3].length() > 0) {
                notas += row[0] + ") " + row[3] + "<br>";
                // A note counts one line plus one more per full row width of its text: a
                // 1300-pixel note with width 610 adds 1 + 2 = 3.
                n_notas += 1 + texto.getFontMetrics(fmeFrame.letra_pequena).stringWidth(row[3]) / width;
            }
        }
        // Hidden rows add nothing, so height covers the visible rows only.
        height = y - top;
    }
}
