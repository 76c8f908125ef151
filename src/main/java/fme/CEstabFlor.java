package fme;

/******************************************************************************
 * CEstabFlor [ns fme]
 ******************************************************************************
 * Description:
 *
 * Tabela dos estabelecimentos florestais: nao usada por esta medida, so
 * criada por CTabelas.
 ******************************************************************************/

class CEstabFlor {
}
