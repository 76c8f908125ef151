package fme;

import javax.swing.tree.DefaultMutableTreeNode;

/******************************************************************************
 * CHValid_Grp [ns fme]
 ******************************************************************************
 * Description:
 *
 * Grupo de mensagens de validacao (no da arvore das Validacoes Globais).
 ******************************************************************************/

@SuppressWarnings("serial")
class CHValid_Grp extends DefaultMutableTreeNode {

    CBData_Comum owner = null;

    CHValid_Grp (String title) {
        super(title);
    }

    CHValid_Grp (CBData_Comum _owner, String title) {
        super(title);
        owner = _owner;
    }

    void add_msg (CHValid_Msg m) {
        add(m);
    }

    // So ficam na arvore os grupos com mensagens
    void add_grp (CHValid_Grp g) {
        if (g != null && g.getChildCount() > 0)
            add(g);
    }
}
