package fme;

import java.math.BigDecimal;
import java.math.RoundingMode;

/******************************************************************************
 * _lib [ns fme]
 ******************************************************************************
 * Description:
 *
 * Funcoes de uso geral: valores e titulos de pagina.
 ******************************************************************************/

class _lib {

    // Valor numerico de um texto (0 quando vazio ou invalido)
    static double to_double (String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    // Forma unica de um valor: arredondado ao centimo, ponto decimal (1234.50)
    static String to_string (double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // "3. Plano de Accao" -> "Plano de Accao"
    static String get_titulo (String caption) {
        return (caption == null) ? "" : caption.replaceFirst("^\\s*\\d+\\s*\\.\\s*", "");
    }

    // "3. Plano de Accao" -> "Pagina 3"
    static String get_pagina (String caption) {
        String n = (caption == null) ? "" : caption.replaceFirst("^\\s*(\\d*).*$", "$1");
        return "P\u00e1gina " + n;
    }
}
