/*
 * Accepts directories, plus files whose path text after the last dot matches CBData.extensao
 * ignoring case; the description and extension strings use that same value.
 */
package fme;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class XmlFileFilter extends FileFilter {
        public boolean accept(File f) {
        boolean accept = f.isDirectory();
        if(!accept) {
            String suffix = null;
            String s = f.getPath();
            // With no dot in the path, the suffix stays null and the file is rejected.
            int i = s.lastIndexOf('.');
            if (i >= 0) {
                suffix = s.substring(i + 1).toLowerCase();
                accept = suffix.equalsIgnoreCase(CBData.extensao);
            }
        }
        return accept;
    }
        public String getDescription() {
            return "Candidaturas (*." + CBData.extensao +")";
        }
        public String getExtension() {
            return "." + CBData.extensao;
        }
} // XML Extension Filter
