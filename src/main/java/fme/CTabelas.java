/*
 * Static registry of CTabela objects, each built by name at class initialisation, plus CTabelaF1
 * wrappers over three of them and one CEstabFlor. Constructing a CTabelas creates Doc1 and appends
 * it to Tabelas. getConfigName maps a table name through the tabelas section loaded by
 * CParseConfig.
 */
package fme;

import java.util.Vector;

public class CTabelas {

 static Vector<CTabela> Tabelas = new Vector();

 static CTabela Distritos       = new CTabela("Distritos");
 static CTabela Concelhos       = new CTabela("Concelhos");
 static CTabela Freguesias      = new CTabela("Freguesias");
 static CTabela CaracJur        = new CTabela("CaracJur");
 static CTabela RegimeIVA       = new CTabela("RegimeIVA");
 static CTabela SectAct         = new CTabela("SectAct");
 static CTabela TipoEnt         = new CTabela("TipoEnt");
 static CTabela NUT2            = new CTabela("NUT2");
 static CTabela NUT3            = new CTabela("NUT3");
 static CTabela Cae             = new CTabela("Cae");
 static CTabela NIF             = new CTabela("NIF");
 static CTabela Doc1;
 static CTabela Doc3;
 static CTabela Beneficiario    = new CTabela("Beneficiario");
 static CTabela Declara         = new CTabela("Declara");
 static CTabela Documentos      = new CTabela("Documentos");
 static CTabela Estatistica     = new CTabela("Estatistica");
 static CTabela EnquadraLog     = new CTabela("EnquadraLog");
 static CTabela PlanoGlobal     = new CTabela("PlanoGlobal");
 static CTabela PlanoAnual      = new CTabela("PlanoAnual");
 static CTabela Rubricas  = new CTabela("Rubricas");

 static CTabela PlanoMedida  	= new CTabela("PlanoMedida");
 static CTabela EstratLocal  	= new CTabela("EstratLocal");

 static CTabela Pessoal  = new CTabela("Pessoal");
 static CTabela Componente  = new CTabela("_TabComponente");
 static CTabela Incidencia  = new CTabela("_TabIncidencias");
 static CTabela Classifica  = new CTabela("_Classifica");
 static CTabela Draps  	    = new CTabela("_TabDraps");
 static CTabela Accao  	    = new CTabela("_Accao");
 static CTabela SubAccao  	= new CTabela("_SubAccao");
 static CTabela Estado  	    = new CTabela("_tabEstado");
 static CTabela ElegProm     = new CTabela("ElegProm");
 static CTabela Aquisicao    = new CTabela("_Aquisicao");
 static CTabela Ambito       = new CTabela("Ambito");
 /**
  * Static fields initialise in textual order, so these must stay below Concelhos, Freguesias and
  * CaracJur, or they would receive null.
  */
 static CTabelaF1 ConcelhosF1  		= new CTabelaF1(Concelhos);
 static CTabelaF1 FreguesiasF1 		= new CTabelaF1(Freguesias);
 static CTabelaF1 CaracJurF1   		= new CTabelaF1(CaracJur);

 static CEstabFlor EstabFlor = new CEstabFlor();
 public CTabelas() {
  // Each construction makes a new Doc1, replaces the static reference and appends the new table,
  // so Tabelas grows by one per instance.
  Tabelas.addElement(Doc1 = new CTabela("Doc1"));
 }

 static String getConfigName(String _name){
  // A name with no entry in the config's tabelas section comes back unchanged; for example, "NUT2"
  // without a NUT2 element returns "NUT2".
  if (CParseConfig.tabelas.get(_name) == null) return _name;
  return (String) CParseConfig.tabelas.get(_name);
 }
};
