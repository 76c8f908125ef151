/*
 * Defines CFType subclasses that turn typed text into a stored value, or refuse it by returning
 * null, plus shared static instances used as field validators. CFValor also formats stored numbers
 * for display; the other subclasses return accepted text unchanged. The instances are static and
 * CFType keeps the last value in its field s, so one instance is shared by every field that uses
 * it.
 */
package fme;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/******************************************************************************
 * CFLib [ns fme]
 ******************************************************************************
 * Description:
 *
 * Validadores dos campos e das colunas do formulario.
 ******************************************************************************/

class CFLib {

    // Valor com duas casas decimais: escrito 1234,5 ou 1234.5, mostrado
    // 1.234,50, guardado 1234.50
    static class CFValor extends CFType {
        /**
         * Allows a leading minus sign.
         */
        boolean sinal;
        double  max;

        CFValor (String _msg, boolean _sinal, double _max) {
            super(_msg);
            sinal = _sinal;
            max   = _max;
        }

        String parse (String t) {
            // With a comma present, dots are grouping marks: 1.234,5 becomes 1234.5. Without a
            // comma the dot is the decimal point, so 1.23 is accepted and 1.234 is refused for its
            // three decimals.
            if (t.indexOf(',') >= 0)
                t = t.replaceAll("\\.", "").replace(',', '.');
            if (!t.matches((sinal ? "-?" : "") + "\\d+(\\.\\d{0,2})?")) return null;
            double d = _lib.to_double(t);
            // max is inclusive: for VLD_PERC, 100 is accepted and 100.01 refused.
            if (d > max) return null;
            return _lib.to_string(d);
        }

        String format (String v) {
            DecimalFormatSymbols pt = new DecimalFormatSymbols();
            pt.setDecimalSeparator(',');
            pt.setGroupingSeparator('.');
            pt.setMinusSign('-');
            // Example: 1234.5 is shown as 1.234,50.
            return new DecimalFormat("#,##0.00", pt).format(_lib.to_double(v));
        }
    }

    // Texto conforme uma expressao regular
    static class CFFormato extends CFType {
        String regex;

        CFFormato (String _msg, String _regex) {
            super(_msg);
            regex = _regex;
        }

        String parse (String t) {
            // matches requires the whole text to fit the expression, not just a part of it.
            return t.matches(regex) ? t : null;
        }
    }

    // Ano de candidatura, entre ano_inicial e ano_final
    static class CFAnoCand extends CFType {
        int ano_inicial = 2008;
        int ano_final   = 2012;

        CFAnoCand () {
            super("Ano da candidatura (aaaa)");
        }

        String parse (String t) {
            if (!t.matches("\\d{4}")) return null;
            int ano = Integer.parseInt(t);
            // Both bounds are inclusive.
            return (ano >= ano_inicial && ano <= ano_final) ? t : null;
        }
    }

    // NIF: nove digitos com digito de controlo (modulo 11)
    static class CFNif extends CFType {
        CFNif () {
            super("N\u00famero de Identifica\u00e7\u00e3o Fiscal inv\u00e1lido (nove d\u00edgitos)");
        }

        String parse (String t) {
            if (!t.matches("\\d{9}")) return null;
            // The first eight digits are weighted 9 down to 2, and a remainder of 0 or 1 gives
            // check digit 0. Example: 123456789 sums to 156, remainder 2, check digit 9, so it is
            // accepted.
            int soma = 0;
            for (int i = 0; i < 8; i++)
                soma += (t.charAt(i) - '0') * (9 - i);
            int r = soma % 11;
            int dc = (r < 2) ? 0 : 11 - r;
            return (t.charAt(8) - '0' == dc) ? t : null;
        }
    }

    static final CFValor VLD_VALOR_0 =
        new CFValor("Valor positivo com duas casas decimais (ex.: 1234,50)", false, 1e12);
    static final CFValor VLD_VALOR_S =
        new CFValor("Valor com duas casas decimais (ex.: 1234,50 ou -1234,50)", true, 1e12);
    static final CFValor VLD_PERC =
        new CFValor("Percentagem de 0 a 100, com duas casas decimais", false, 100);
    static final CFFormato VLD_NUM_0 =
        new CFFormato("Apenas algarismos", "\\d+");
    static final CFFormato VLD_ANO_MES =
        new CFFormato("Data no formato aaaa-mm", "\\d{4}-(0[1-9]|1[0-2])");
    static final CFFormato VLD_COD_POSTAL =
        new CFFormato("C\u00f3digo postal no formato 9999-999", "\\d{4}-\\d{3}");
    static final CFFormato VLD_EMAIL =
        new CFFormato("Endere\u00e7o de e-mail no formato nome@dominio.pt", "[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");
    static final CFNif VLD_NIF = new CFNif();
    static final CFAnoCand VLD_ANO_CAND = new CFAnoCand();
}
