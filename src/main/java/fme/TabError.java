package fme;

/******************************************************************************
 * TabError [ns fme]
 ******************************************************************************
 * Description:
 *
 * Erro numa celula de uma tabela (linha e coluna contadas de 0).
 ******************************************************************************/

class TabError {

    String tag;
    int    row;
    int    col;

    // titulo da coluna (preenchido por quem conhece a tabela)
    String titulo = null;

    TabError (int _row, int _col, String _tag) {
        row = _row;
        col = _col;
        tag = _tag;
    }

    // %L: numero da linha contado de 1
    String msg (String format) {
        return format.replaceAll("%L", Integer.toString(row + 1));
    }

    String msg () {
        return msg("Linha %L incompleta: " + (titulo == null ? tag : titulo) + " - %o");
    }
}
