/*
 * Holds the form-wide state in static fields and acts as the root XML handler, whose Header
 * element carries the version, measure, page and request identifiers. The constructor creates
 * every register and table object, then builds the parser around this instance. hconfig resets the
 * service settings to defaults and then overrides them from CParseConfig.hconfig. extract,
 * after_open and stop_editing walk this class's static fields by reflection and dispatch to each
 * CBRegisto or CBTabela they find. Opening a file needs before_open first and after_open last;
 * after_open checks the version read and clears dirty.
 */
package fme;

import java.lang.reflect.Field;

import javax.swing.JOptionPane;

/******************************************************************************
 * CBData [ns fme]
 ******************************************************************************
 * Description:
 *
 * CBData is ROOT of data tree for this application.
 ******************************************************************************/

class CBData extends XMLDataHandler {
    
    static final String SERVER = "submit.example";
    static final String ATEND = "atend-cand/atend.php";
    
    /**
     * Pattern: a literal T, nine digits, a hyphen and eight digits.
     */
    static final String T_FMT = "T\\d{9}-\\d{8}"; // TYYYYXXXXX-DDMMAAAA
    
    static final String VSN = "2.00";
    static final String VSD = "2010-09-30";
    
    // versao do formulario
    static final String vs = VSN + " de " + VSD;
    
    // versao do ficheiro lido
    static String vs_lida = vs;
    
    // identificacao do ficheiro de pedido de apoio
    static String exportado = "0";
    /**
     * Request identifiers, written to and read from the Header and emptied by clear().
     */
    static String T = "";
    static String T_subst = "";
    
    // identificacao da pagina actual
    static String pagina = "";
    
    // Designacao da medida
    static String medida = "";
    
    // ambito do fme
    static String ambito = "T";
    
    // Designacao do componente
    static String componente = null;
    
    // Extensao dos ficheiros submetidos
    static String extensao = "zip";
    
    // Servidor de submissao
    static String server = SERVER;
    static String atend = ATEND;
    
    // Mensagem de aviso
    static String aviso = null;
    
    // Configuracoes de servico
    static String cfg_param = null;
    static boolean reconfig = false;
    
    // Indica se o ficheiro activo foi alterado
    
    static boolean dirty = false;
    
    /**
     * True only between before_open and after_open, while a file is being read.
     */
    static boolean reading_xml = false;
    
    static XMLParser xml_parser;
    
    // registos do formulario
    
    public static CBRegisto_Params                 Params;
    public static CBRegisto_Promotor               Promotor;
    public static CBRegisto_DadosGerais            DadosGerais;
    public static CBRegisto_RegimeIva              RegimeIva;
    public static CBRegisto_CurrTec_N              currtec;
    public static CBRegisto_Normas                 Normas;
    public static CBTabela_EnquadraLog             EnquadraLog;
    public static CBRegisto_EnquadraLog            EnquadraLogR;
    public static CBTabela_Indicadores             Indicadores;
    public static CBTabela_AnualPlano              AnualPlano;
    public static CBRegisto_AnualPlano             AnualPlanoR;
    public static CBRegisto_Cronograma             CronogramaR;
    public static CBTabela_Cronograma              Cronograma;
    public static CBTabela_Estrutura               Estrutura;
    public static CBRegisto_ElegProm               ElegProm;
    public static CBRegisto_Doc1                   Doc1;
    
    static public void   setDirty ()
    { dirty = true;  }
    static public void   resetDirty ()
    { dirty = false; }
    
    public CBData ()   {
        
	tag = "Medida35";
        
        // Each construction reassigns every static register field, so a new CBData replaces the
        // objects the fields held before.
        Params                 = new CBRegisto_Params();
        Promotor               = new CBRegisto_Promotor();
        DadosGerais            = new CBRegisto_DadosGerais();
        RegimeIva              = new CBRegisto_RegimeIva();
        currtec                = new CBRegisto_CurrTec_N();
        ElegProm               = new CBRegisto_ElegProm();
        Normas                 = new CBRegisto_Normas();
        Indicadores            = new CBTabela_Indicadores();
        EnquadraLog            = new CBTabela_EnquadraLog();
        EnquadraLogR           = new CBRegisto_EnquadraLog();
        AnualPlano             = new CBTabela_AnualPlano();
        AnualPlanoR            = new CBRegisto_AnualPlano();
        CronogramaR            = new CBRegisto_Cronograma();
        Cronograma             = new CBTabela_Cronograma();
        Estrutura              = new CBTabela_Estrutura();
        
        Doc1 = new CBRegisto_Doc1();
        
        // Created with this instance as its data handler.
        xml_parser = new XMLParser(this);
    };
    
    // Dados de configuracao
    
    static void hconfig () {
        
        // Intervalo de anos de candidatura
        CFLib.VLD_ANO_CAND.ano_inicial = 2008;
        // Defaults for the application-year range, replaced below when the configuration supplies
        // them; a non-numeric value makes Integer.parseInt throw out of hconfig.
        CFLib.VLD_ANO_CAND.ano_final   = 2012;
        
        
        // Valores por defeito
        
        componente = null;
        // Every setting is reset first, so a key absent from the configuration never keeps a value
        // from an earlier call.
        extensao   = "zip";
        medida     = null;
        ambito     = "T";
        server     = SERVER;
        atend      = ATEND;
        aviso      = null;
        cfg_param  = null;
        reconfig   = false;
        
        // Valores lidos da configuracao
        
        if (CParseConfig.hconfig.get("ano_cand_inicial") != null)
            CFLib.VLD_ANO_CAND.ano_inicial = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_inicial").toString());
        
        if (CParseConfig.hconfig.get("ano_cand_final") != null)
            CFLib.VLD_ANO_CAND.ano_final = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_final").toString());
        
        if (CParseConfig.hconfig.get("componente") != null)
            componente = (String) CParseConfig.hconfig.get("componente");
        
        if (CParseConfig.hconfig.get("extensao") != null)
            extensao = (String) CParseConfig.hconfig.get("extensao");
        
        if (CParseConfig.hconfig.get("medida") != null)
            medida = (String) CParseConfig.hconfig.get("medida");
        
        if (CParseConfig.hconfig.get("aviso") != null)
            aviso = (String) CParseConfig.hconfig.get("aviso");
        
        if (CParseConfig.hconfig.get("server") != null)
            server = (String) CParseConfig.hconfig.get("server");
        
        if (CParseConfig.hconfig.get("atend") != null)
            atend = (String) CParseConfig.hconfig.get("atend");
        
        if (CParseConfig.hconfig.get("cfg_param") != null)
            cfg_param = (String) CParseConfig.hconfig.get("cfg_param");
        
        // ambito is appended to, not replaced: the default T plus a configured AB gives TAB, which
        // no_ambito then searches.
        if (CParseConfig.hconfig.get("ambito") != null)
            ambito += (String) CParseConfig.hconfig.get("ambito");
        
        // Only the exact, case-sensitive string S turns reconfig on; any other value leaves it
        // false.
        if (CParseConfig.hconfig.get("reconfig") != null)
            reconfig = ((String) CParseConfig.hconfig.get("reconfig")).equals("S");
    }
    
    // Actualizacao de todos os registos
    
    static void extract () {
        
        // Calls extract on each static field holding a CBRegisto. get(null) works because every
        // field declared here is static, and an exception on one field is swallowed so the loop
        // goes on to the rest.
        Field fld[] = CBData.class.getDeclaredFields();
        
        for (int i = 0; i < fld.length; i++)
            try {
            Object sf = fld[i].get(null);
            if (sf instanceof CBRegisto)
                ((CBRegisto)sf).extract();
        }
        catch (Exception e) {
        }
    }
    
    // Limpar registos dos varios componentes do formulario
    
    static void clear () {
        
        // Puts the identifiers back to their start values, with exportado at 0.
        exportado = "0";
        
        T_subst = "";
        T = "";
        
        fmeFrame.contexto = "menu";
        
        // Pending edits in the tables and in the active field are stopped before the pages are
        // cleared.
        stop_editing();
        
        // Each entry of fmeFrame.Load is cast to fmePagina and its frame to Pagina_Base, so every
        // element must be of those kinds or a ClassCastException ends the loop.
        for (int i = 0; i < fmeFrame.Load.size(); i++) {
            
            fmePagina f = (fmePagina) fmeFrame.Load.elementAt(i);
            
            ((Pagina_Base)f.frame).clear_page();
        }
        
        // Runs last, so the form ends up unmodified whatever the page clears did.
        resetDirty();
    }
    
    static void before_open () {
        // The currtec register's counter is set to -1 before any input is parsed.
        currtec.xml_input_counter = -1;
        reading_xml = true;
    }
    
    static void after_open () {
        
        reading_xml = false;
        // Runs after reading_xml is cleared and uses the vs_lida value that xmlValue stored.
        compara_vs();
        
        // An empty exportado tag becomes 0, the same value clear() uses.
        if (exportado.equals("")) exportado = "0";
        
        // Percorrer as tabelas
        
        Field fld[] = CBData.class.getDeclaredFields();
        // Gives each static CBTabela field its after_open hook; as in extract, exceptions are
        // swallowed one field at a time.
        for (int i = 0; i < fld.length; i++)
            try {
            Object sf = fld[i].get(null);
            if (sf instanceof CBTabela) {
                ((CBTabela)sf).after_open();
            }
        }
        catch (Exception e) {
        }
        
        // Runs after every table's after_open, so a freshly opened file starts unmodified.
        resetDirty();
    }
    
    // Avisar se os ficheiros lidos sao de uma versao posterior
    
    static void compara_vs () {
        
        // Plain String comparison, not numeric: 2.10 read against 2.00 warns, but 10.00 against
        // 2.00 does not, because '1' sorts before '2'. The warning does not stop the open.
        if (vs_lida.compareTo(vs) > 0) {
            
            String msg = "O ficheiro de pedido de apoio que abriu \u00e9 de uma vers\u00e3o posterior (" +
		vs_lida + ") \u00e0 do formul\u00e1rio (" +
		vs + ").\n" +
		"Poder\u00e3o ocorrer alguns problemas!";
            
            // With a null parent, the modal dialog uses a default frame and blocks until it is
            // dismissed.
            JOptionPane.showMessageDialog(null,
					  msg,
					  "Aviso",
					  JOptionPane.WARNING_MESSAGE);
        }
    }
    
    // Gera o Header do ficheiro XML
    
    @Override
    public String xmlPrint () {
        
        // Builds the Header element as plain text; a null field such as medida or componente is
        // written as the text null by string concatenation.
        String xml = "\n<Header>\n";
        
        xml += "<vs>" + vs + "</vs>\n";
        xml += "<medida>" + medida + "</medida>\n";
        // componente is written here but is not read back by xmlValue; its value comes from
        // hconfig.
        xml += "<componente>" + componente + "</componente>\n";
        // pagina records the tag returned by fmeFrame.Paginas.
        xml += "<pagina>" + fmeFrame.Paginas.getTag() + "</pagina>\n";
        xml += "<exportado>" + exportado + "</exportado>\n";
        xml += "<T_subst>" + T_subst + "</T_subst>\n";
        xml += "<T>" + T + "</T>\n";
        
        xml += "</Header>\n";
        
        return (xml);
    }
    // Converte dados do ficheiro de input
    
    @Override
    public void xmlValue (String path, String tag, String v) {
        
        // Matches on tag alone and ignores path; tags not listed have no effect. vs is stored in
        // vs_lida, not vs, so compara_vs can compare the file's version with the form's.
        if (tag.equals("vs"))
            vs_lida = v;
        
        if (tag.equals("medida"))
            medida = v;
        
        if (tag.equals("pagina"))
            pagina = v;
        
        if (tag.equals("exportado"))
            exportado = v;
        
        if (tag.equals("T_subst"))
            T_subst = v;
        
        if (tag.equals("T"))
            T = v;
    }
    
    // Terminar a edicao em curso nas tabelas
    
    static void stop_editing () {
        
        // Tables stop their own editing first; the single field edit tracked in
        // CHCampo_InputVerifier.editing is cancelled afterwards.
        Field fld[] = CBData.class.getDeclaredFields();
        for (int i = 0; i < fld.length; i++)
            try {
            Object sf = fld[i].get(null);
            if (sf instanceof CBTabela) {
                ((CBTabela)sf).stop_editing();
            }
        }
        catch (Exception e) {
        }
        
        // Cancelar a edicao de um campo em curso
        
        if (CHCampo_InputVerifier.editing != null)
            CHCampo_InputVerifier.editing.cancel_editing ();
        
    }
    
    /**
     * True when any character of ref occurs in ambito: with ambito TAB, ref XB matches at B. An
     * empty ref is always false.
     */
    static boolean no_ambito (String ref) {
        
        for (int i = 0; i < ref.length(); i++)
            if (ambito.indexOf(ref.charAt(i)) >= 0)
                return true;
        
        return false;
    }
}
