/*
 * SAX handler for the configuration XML that tracks the open element's ancestors in path. Leaf
 * text fills pagina, classe, titulo and params for each paginas/reg, and the static tabelas and
 * hconfig maps shared across instances. Closing a reg adds its page to fmeFrame.Paginas, either
 * created by reflection or, in reload mode, taken from fmeFrame.Load. Closing hconfig calls
 * CBData.hconfig().
 */
package fme;

import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class CParseConfig extends DefaultHandler {

 static final int MODE_NORMAL 	= 0;
 static final int MODE_RELOAD 	= 1;
 static HashMap   tabelas 		= new HashMap();
 static HashMap   hconfig	 		= new HashMap();

 StringBuffer textBuffer;
 String 		a_tag;
 /**
  * Ancestors of the current element joined by "/". Starting from "/" gives a leading "//", for
  * example "//fme-config/paginas/reg" while inside a reg.
  */
 String 		path 	= "/";
 /**
  * Set to 1 by a start tag and back to 0 by an end tag, so an end tag seen at 1 closes a leaf and
  * one seen at 0 closes a container.
  */
 int	  		status;
 int			mode;

 String pagina;
 String classe;
 String titulo;
 HashMap params = null;

 public CParseConfig(){
  this(MODE_NORMAL);
 }
 public CParseConfig(int mode){
  status 		= 0;
  this.mode	= mode;
 }

 void _path_grow(String tag){
  path = path + "/" + tag;
 }
 void _path_back(String tag){
  // Removes "/tag" from the end, so "//fme-config/paginas/reg" minus "reg" gives
  // "//fme-config/paginas".
  path = path.substring(0,path.length()-tag.length()-1);
 }
 public void startDocument() throws SAXException{
 }
 public void endDocument() throws SAXException{
 }

 public void startElement(String namespaceURI,String sName,
                          String qName,Attributes attrs)
  throws SAXException{
  // A start tag while status is still 1 means a_tag has children, so a_tag is appended to path.
  if (status == 1) {
   _path_grow(a_tag);
  }
  a_tag		= qName;
  status		= 1;
  textBuffer	= null;
 }

 public void endElement(String namespaceURI,String sName,String qName)
  throws SAXException{
  String v;
  if (status == 1) {
   if (qName == a_tag){
    v = (textBuffer == null? "" : textBuffer.toString());
    if (path.equals("//fme-config/paginas/reg")
         && qName.equals("pagina")){
     pagina = v;
    }
    if (path.equals("//fme-config/paginas/reg")
        && qName.equals("classe")){
    	classe = v;
    }
    if (path.equals("//fme-config/paginas/reg")
        && qName.equals("titulo")){
    	// params is created only when titulo is read, so titulo must come before the params block
    	// in each reg.
    	params = new HashMap();
      titulo = v;
    }
    if (path.equals("//fme-config/paginas/reg/params")){
    	params.put(qName,v);
    }
    if (path.equals("//fme-config/tabelas")){
     tabelas.put(qName,v);
    }
    if (path.equals("//fme-config/hconfig")){
     hconfig.put(qName,v);
    }
   }
  }

  if (status == 0) {
   if (path.equals("//fme-config/paginas/reg")) {
    try {
    	Object o;
    	if (mode != MODE_NORMAL) {
    		for (int i = 0 ; i < fmeFrame.Load.size(); i++){
    			fmePagina t = (fmePagina)fmeFrame.Load.elementAt(i);
    			if (t.tag.equals(pagina)){
    		  	fmeFrame.Paginas.add(t.frame,pagina,titulo);
    		    ((Pagina_Base)t.frame).set_params(pagina,params);
    				break;
    			}
    		}
    	}
    	else {
    		Class c = Class.forName("fme.Frame_"+classe);
    		o = c.newInstance();
        Dimension d  = ((Pagina_Base)o).getSize();
        ((JInternalFrame)o).setPreferredSize(d);
        fmeFrame.Paginas.add((JInternalFrame)o,pagina,titulo);
        ((Pagina_Base)o).set_params(pagina,params);
    	}
    } catch (Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(null,"Config (" + classe + "):" + e.toString());
    }}
   if (path.equals("//fme-config/hconfig")) {
    CBData.hconfig();
   }
   _path_back(qName);
  }
	status 		= 0;
	textBuffer 	= null;
 }

 public void characters(char buf[], int offset, int len)
  throws SAXException{
  String s = new String(buf,offset,len);
  // SAX may deliver one text node over several calls, so the pieces are appended.
  if (textBuffer == null)	textBuffer = new StringBuffer(s);
  else           		 	textBuffer.append(s);
 }
}
