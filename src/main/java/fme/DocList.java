package fme;

/******************************************************************************
 * DocList [ns fme]
 ******************************************************************************
 * Description:
 *
 * Lista de documentos a remeter: esta medida nao a mostra (so o tipo do
 * campo CBRegisto_Doc1.mostra).
 ******************************************************************************/

class DocList {
}
