/*
 * Starts the application and manages a per-run temporary folder. The constructor builds the frame
 * from two configuration file names, creates CTabelas and CBData, and clears the data. It then
 * optionally reconfigures, selects the first page, and shows the frame centred on screen. As its
 * last step it creates the temporary folder. The static helpers resolve names inside that folder
 * and delete or copy files there, printing failures instead of throwing them, so they need
 * create_TempFolder to have succeeded first.
 */
package fme;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;

import javax.swing.filechooser.FileSystemView;

public class fmeMain {

    static String Config[] = null;
    static fmeFrame frame = null;
    static boolean canOpen = false;
    final static String xmlenc = "ISO-8859-1";
    final static String xmltag =
        "<?xml version='1.0' encoding='"+xmlenc+"'?>\n";
    final static String prefix = "candidatura_";
    final static String sufix = ".xml";
    final static String lista = "lista_de_candidaturas";
    final static String unica = "candidatura_isolada";
    static File TempFolder = null;
    static File LastFile = null;
    static File DocDir = javax.swing.filechooser.FileSystemView.getFileSystemView().getHomeDirectory();

    static String agrupamento = null;
    static String componente = null;
   
    public fmeMain() {
        Config = new String[] {"cfg-default.xml", "fme-default.xml"};
        frame = new fmeFrame(Config);

        new CTabelas();
        new CBData();
        componente = CBData.componente;

        CBData.clear();

        // On reconfiguration, only the first configuration file, cfg-default.xml, is passed again.
        if (CBData.reconfig) {
            frame.reconfig(new String[] {Config[0]});
        }

        frame.select_page(0);
        frame.validate();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        // The frame size is clamped to the screen before centring. For example, a 1200x900 frame
        // on a 1024x768 screen becomes 1024x768 and is placed at (0,0).
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        frame.setSize(frameSize);
        frame.setLocation((screenSize.width - frameSize.width) / 2,
                          (screenSize.height - frameSize.height) / 2);
        frame.setVisible(true);
        // Inicializar uma pasta temporária na directoria temporária do sistema
        create_TempFolder();
    } // Construtor

    public static void main(String[] args) {
        new fmeMain();
    } // main()

    public static void configure(String cfgfilename) {
        frame.mount_new_config(cfgfilename);
    } // configure()

    /**
     * A missing file is silently skipped, and any exception is only printed.
     */
    public static void delete(File file) {
        try {
            if (file.exists()) {
                FileUtil.delete(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copy(File from, File to) {
        try {
            if (from.exists()) {
                FileUtil.copy(from,to);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses TempFolder directly, so if it is null (never created, deleted, or creation failed) this
     * throws NullPointerException.
     */
    public static File tempFile(String path) {
        return new File(
            TempFolder.getAbsolutePath()+File.separator+path
        );
    }

    public static void delete(String path) { delete(tempFile(path)); }

    public static void copy(String source, String target) {
        copy(tempFile(source), tempFile(target));
    }

    public static void delete_TempFolder() {
        if (TempFolder != null) {
            delete(TempFolder);
        }
        // Cleared even if the deletion above failed, so the old folder is then no longer tracked.
        TempFolder = null;
    }

    public static void create_TempFolder() {
        try {
            delete_TempFolder();
            // Creates a uniquely named empty file, then replaces it with a directory of the same
            // name to reserve a unique folder. Any failure is printed and leaves TempFolder null,
            // because delete_TempFolder already reset it.
            File tf =  File.createTempFile("fme", "");
            if (!tf.delete()) throw new IOException();
            if (!tf.mkdir()) throw new IOException();
            TempFolder=tf;
        } catch (Exception e) {
            e.printStackTrace();
        }
    } // create_TempFolder()
} // Class fmeMain
