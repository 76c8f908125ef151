package fme;

/******************************************************************************
 * CBTabela_Indicadores [ns fme]
 ******************************************************************************
 * Description:
 *
 * Tabela dos indicadores: nenhuma configuracao desta medida tem a sua
 * pagina, por isso fica por iniciar, como qualquer registo sem pagina.
 ******************************************************************************/

class CBTabela_Indicadores extends CBTabela {

    public String getPagina () {
        return "Indicadores";
    }

    CBTabela_Indicadores () {
        tag = "Indicadores";
    }
}
