/*
 * Builds and shows a modal, non-resizable, always-on-top "about" dialog for the form. It places a
 * white panel holding four absolutely positioned labels: a logo across the top, an HTML text block
 * in the middle, and two logos along the bottom. The constructor runs jbInit, which ends with
 * setVisible(true), so the dialog appears as soon as it is constructed. The text is built from
 * CBData fields and the running JVM's version property.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

// ===[ Class definition ]======================================================

public class fmeAcerca extends JDialog {

    private JPanel jPanel_Acerca;
    private JLabel jLabel_GPP;
    private JLabel jLabel_Funcao;
    private JLabel jLabel_Proder = null;
    private JLabel jLabel_Europa = null;

// ===[ Construtor Classe Acerca ]==============================================

    public fmeAcerca() {
        // Any exception while building is only printed, so the dialog may end up partly built or
        // never shown.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  private void jbInit() throws Exception {
        // With a null layout, every component must be given explicit bounds, as each setBounds
        // below does.
        getContentPane().setLayout( null );

        jPanel_Acerca = new JPanel();
        jPanel_Acerca.setBackground( Color.white );
        jPanel_Acerca.setBounds( new Rectangle( 2, 4, 328, 332 ) );
        jPanel_Acerca.setLayout( null );
        jPanel_Acerca.setBorder( null );

        // The size must be set before the centring below, because that calculation reads
        // getSize().
        setSize( new Dimension( 340, 360 ) );
        setAlwaysOnTop( true );
        setModal( true );
        setResizable( false );
        setTitle( "Acerca do Formulário" );

        // Centres the dialog on the screen; for example, on a 1920x1080 screen the location is
        // (960-170, 540-180) = (790, 360).
        setLocation(
            Toolkit.getDefaultToolkit().getScreenSize().width/2 - getSize().width/2,
            Toolkit.getDefaultToolkit().getScreenSize().height/2 - getSize().height/2
        );

        jLabel_GPP = new JLabel();
        jLabel_GPP.setBounds(new Rectangle( 201, 284, 117, 40 ) );
        // getResource resolves the image name relative to fmeFrame's package on the classpath.
        jLabel_GPP.setIcon(
            new ImageIcon(fmeFrame.class.getResource("logo_MADRP.gif"))
        );
        jLabel_GPP.setHorizontalAlignment(SwingConstants.CENTER);

        String msg="";
        msg+="<html>";
        msg+="<div align='center' >";
        msg+="<strong><font size=3>Formulário Electrónico de Candidatura ao</font>";
        msg+="<br><br><font size=5>PRODER (Medida "+CBData.medida+")</font></strong>";
        msg+="<br><br>";
        msg+="Versão "+CBData.vs;
        msg+="<br>";
        msg+="Java V.M.: "+System.getProperty("java.vm.version");
        msg+="<br>";
        // Takes the first four characters of CBData.VSD as the closing year, so VSD must be at
        // least four characters long or substring throws.
        msg+="ABC © 2007-"+CBData.VSD.substring(0,4);
        msg+="</div>";
        msg+="</html>";

        jLabel_Funcao = new JLabel();
        jLabel_Funcao.setBounds( new Rectangle( 8, 120, 312, 156 ) );
        jLabel_Funcao.setHorizontalAlignment( SwingConstants.CENTER );
        jLabel_Funcao.setFont(fmeFrame.letra);

        // Because the text starts with "<html>", JLabel renders it as HTML, giving the centred,
        // multi-line, sized layout.
        jLabel_Funcao.setText(msg);

        jLabel_Europa = new JLabel();
        jLabel_Europa.setBounds(new Rectangle(8, 284, 145, 40));
        jLabel_Europa.setIcon(
            new ImageIcon(fmeFrame.class.getResource("logo_UE.JPG"))
        );
        jLabel_Europa.setHorizontalAlignment(SwingConstants.CENTER);

        jLabel_Proder = new JLabel();
        jLabel_Proder.setBounds(new Rectangle(10, 8, 309, 99));

        jLabel_Proder.setIcon(
            new ImageIcon(fmeFrame.class.getResource("logo_PRODER.png"))
        );
        jLabel_Proder.setHorizontalAlignment(SwingConstants.CENTER);

        jPanel_Acerca.add(jLabel_GPP, null);
        jPanel_Acerca.add(jLabel_Funcao, null);
        jPanel_Acerca.add(jLabel_Proder, null);
        jPanel_Acerca.add(jLabel_Europa, null);

        getContentPane().add( jPanel_Acerca, null );

        // The dialog is modal, so this call blocks until the dialog is closed and the constructor
        // returns only after that.
        setVisible( true );

    } // jbInit
} // Class fmeAcerca
