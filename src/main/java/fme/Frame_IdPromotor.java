/*
 * Builds one fixed-layout Swing page of a funding application form. The page collects the
 * promoting entity's consent ticks, its identification and address, its VAT regime, the person
 * responsible, a two-year biennium and a meeting and signature block. The constructor calls
 * initialize, which calls getJContentPane. That method calls each panel getter, and each panel
 * getter calls the getters of its own fields, so every component is built once and placed at
 * absolute coordinates. Clearing and validation are handed to the CBData groups, and printing goes
 * through a CHPrint handler that print reuses afterwards.
 */
package fme;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Stacks its sections top to bottom at fixed y offsets in the content pane: consent at 42,
 * biennium row at 207, identification at 230, VAT at 599, responsible person at 704 and signature
 * at 859. Every container uses a null layout, so growing one section means shifting the y of every
 * section below it by hand.
 */
public class Frame_IdPromotor extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;

	/**
	 * Set once by getJContentPane during construction and installed as the content pane.
	 * print_page later resizes it.
	 */
	private JPanel jContentPane = null;

	private JPanel jPanel_Aut = null;
	private JLabel jLabel_Aut = null;
	private JCheckBox jCheckBox_AutSim = null;
	/**
	 * Never added to any panel. It only joins the consent button group, and a ButtonGroup keeps at
	 * most one member selected, so selecting this box deselects the visible Autorizo box. Field
	 * initializers run before the constructor body, so the box already exists when the group is
	 * built.
	 */
	public  JCheckBox jCheckBox_AutClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Aut = null;
	
	private JPanel jPanel_Promotor = null;
	private JLabel jLabel_Promotor = null;
	
	public   JCheckBox jCheckBox_PessoaClear = new JCheckBox();
	private  ButtonGroup jButtonGroup_Pessoa = null;
	private JLabel jLabel_NIF = null;
	private JTextField jTextField_NIF = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_Morada = null;
	private JTextField jTextField_Morada = null;
	private JLabel jLabel_Localidade = null;
	private JTextField jTextField_Localidade = null;
	private JLabel jLabel_CodPostal = null;
	private JTextField jTextField_CodPostal = null;
	private JTextField jTextField_LocPostal = null;
	private JLabel jLabel_Distrito = null;
	private SteppedComboBox jComboBox_Distrito = null;
	private JLabel jLabel_Concelho = null;
	private SteppedComboBox jComboBox_Concelho = null;
	
	private JTextField jTextField_Regiao = null;
	private JTextField jTextField_RegiaoD = null;
	private JTextField jTextField_NutsIII = null;
	private JTextField jTextField_NutsIIID = null;

	private JLabel jLabel_Telefone = null;
	private JTextField jTextField_Telefone = null;
	private JLabel jLabel_Telefax = null;
	private JTextField jTextField_Telefax = null;
	private JLabel jLabel_EMail = null;
	private JTextField jTextField_EMail = null;
	private JLabel jLabel_URL = null;
	private JTextField jTextField_URL = null;
	private SteppedComboBox jComboBox_Juridico = null;


	private JPanel jPanel_Responsavel = null;
	private JLabel jLabel_Responsavel = null;
	
	public JCheckBox jCheckBox_DifereClear = new JCheckBox();
	private JPanel jPanel_Difere = null;
	private JLabel jLabel_RespNome = null;
	private JTextField jTextField_RespNome = null;
	private JLabel jLabel_RespFunc = null;
	private JTextField jTextField_RespFunc = null;
	private JLabel jLabel_RespMovel = null;
	private JTextField jTextField_RespMovel = null;
	private JLabel jLabel_RespEMail = null;
	private JTextField jTextField_RespEMail = null;
	
	
	
	public   JCheckBox jCheckBox_ConsultClear = new JCheckBox();
	private  ButtonGroup jButtonGroup_Consult = null;
	
	
	private JLabel jLabel_NutsIII = null;
	private JLabel jLabel_Regiao = null;

	
	private JPanel jPanel_EmpCaixa = null;
	
	private JPanel jPanel_EnquadramentoIva = null;
	private JLabel jLabel_EnquadramentoIva = null;
	private JLabel jLabel_Iva1= null;
	private JLabel jLabel_Iva2= null;
	private JCheckBox jCheckBox_RN= null;
	private JCheckBox jCheckBox_AR= null;
	private JCheckBox jCheckBox_PR= null;
	
	private JCheckBox jCheckBox_art9= null;
	private JCheckBox jCheckBox_art2= null;
	private JCheckBox jCheckBox_art53= null;
	
	/**
	 * Hidden members of the VAT and beneficiary button groups. Selecting one empties the visible
	 * choice in its group. Both exist from field initialization, so the groups built later always
	 * receive a real box.
	 */
	public JCheckBox jCheckBox_IvaClear = new JCheckBox();
	public JCheckBox jCheckBox_BenefClear = new JCheckBox();
	
	private ButtonGroup jButtonGroup_Iva= null;
	private ButtonGroup jButtonGroup_Benef= null;
	private JLabel jLabel_taxa=null;
	private JTextField jTextField_Taxa=null;;
	
	private JLabel jLabel_Juridica=null;;
	private JLabel jLabel_Cae=null;
	private SteppedComboBox jComboBox_Cae=null;;
	
	////control flags
	public boolean individual = false;
	/**
	 * set_params rewrites both flags and treats a missing key as "S". So mostra_pessoa starts
	 * false here but becomes true once set_params runs on a map without that key.
	 */
	public boolean mostra_cae = true;
	public boolean mostra_pessoa = false;
	/**
	 * Holds the "ambito" parameter, or the empty string when the map lacks it. It stays null only
	 * until set_params first runs.
	 */
	public String ambito = null;
	private JLabel jLabelTrienio = null;
	private JTextField jTextFieldTrienio1 = null;
	private JLabel jLabelTrienio2 = null;
	private JTextField jTextFieldTrienio2 = null;
	/**
	 * Height returned by getPreferredSize. It is 860, while initialize sets the actual size to
	 * 871, so a container that uses the preferred size gives the page 11 px less than its set
	 * size.
	 */
	private int my_height =860;
	private JLabel jLabel_Aut3 = null;
	private JCheckBox jCheckBox_AutSim2 = null;
	private JLabel jLabel_Denominacao = null;
	private JTextField jTextField_Denominacao = null;
	private JLabel jLabel_NIFAP = null;
	private JTextField jTextField_NIFAP = null;
	private JLabel jLabel_Beneficiaria = null;
	private JCheckBox jCheckBox_Benef1 = null;
	private JCheckBox jCheckBox_Benef2 = null;
	private JLabel jLabelGalAprov = null;
	private JTextField jTextFieldGalAprov = null;
	private JLabel jLabelGalAprov2 = null;
	private JTextField jTextFieldGalAprov2 = null;
	private JLabel jLabelGestaoAprov = null;
	private JTextField jTextFieldGestaoAprov = null;
	private JLabel jLabelGestaoAprov2 = null;
	private JTextField jTextFieldGestaoAprov2 = null;
	private JPanel jPanel_Assinatura = null;
	private JLabel jLabel_NrReuniao = null;
	private JTextField jTextField_NrReuniao = null;
	private JLabel jLabel_DataReuniao = null;
	private JTextField jTextField_DataReuniao = null;
	private JLabel jLabel_Presidente = null;
	private JLabel jLabel_LinhaAssinatura = null;
	private JLabel jLabel_Assinatura = null;
	/**
	 * Builds the whole component tree in the constructor. Once the object exists, every field
	 * reached from getJContentPane is set, and the listeners and print_page can use those fields
	 * without null checks.
	 */
	public Frame_IdPromotor() {
		super();
		initialize();
	}
	/**
	 * Passes the map to the superclass first, then derives this page's own flags from it. The map
	 * is raw, so values arrive as Object and are compared with equals.
	 */
	public void set_params(HashMap params){
		super.set_params(params);
		// A missing key gives "", so later code sees either the supplied value or an empty string.
		// A value that is present but not a String throws ClassCastException at this cast.
		ambito=	(String) ((params.get("ambito")==null)?"":params.get("ambito"));
		
		// Worked cases for mostra_cae, and the same for mostra_pessoa: no key gives true, "S"
		// gives true, and "N", "s" or any non-String value gives false. The null check comes
		// first, so equals is never called on a missing value.
		mostra_cae=((params.get("mostra_cae")==null)||
					params.get("mostra_cae").equals("S"));		
		mostra_pessoa=((params.get("mostra_pessoa")==null)||
					params.get("mostra_pessoa").equals("S"));	
		
		// Visibility of this panel follows mostra_pessoa only when the panel object exists. The
		// null check lets set_params run either way.
		if (jPanel_EmpCaixa != null) {
			jPanel_EmpCaixa.setVisible(mostra_pessoa);
		}
	}
	/**
	 * Width matches the 670 set in initialize, but the height comes from my_height rather than the
	 * 871 set there.
	 */
	public Dimension getPreferredSize(){
		return new Dimension(670,my_height);
	}
	/**
	 * Sets the frame size to 670 by 871 and installs the content pane before reading the heading
	 * text.
	 */
	private void initialize() {
		this.setSize(new Dimension(670, 871));
		// Must come before the titulo assignment below. getJContentPane is where jLabel_PAG is
		// created, so reading its text first would dereference a null label.
		this.setContentPane(getJContentPane());
		this.setResizable(true);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		// An unbounded maximum size places no upper limit on how far the page can be stretched.
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// titulo receives the heading text exactly as set, including its three leading spaces.
		titulo=jLabel_PAG.getText();
	}

	/**
	 * Creates the heading label and the biennium row directly, then asks each panel getter for its
	 * panel, so this one call constructs the entire page.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));

			jLabel_PAG.setText("   CARACTERIZAÇÃO DO PROMOTOR");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			// The biennium row fills the gap between the consent panel, which ends at 42 + 157 =
			// 199, and the identification panel, which starts at 230. The label is at x 14, the
			// first field at 161, the dash at 240 and the second field at 250.
			jLabelTrienio2 = new JLabel();
			jLabelTrienio2.setBounds(new Rectangle(240, 207, 17, 18));
			jLabelTrienio2.setText("-");
			jLabelTrienio = new JLabel();
			jLabelTrienio.setBounds(new Rectangle(14, 207, 136, 18));
			jLabelTrienio.setText("Biénio da Candidatura");
		
			
			// Sized 655 by 864. The signature panel spans y 859 to 975, so only its top 5 px lie
			// inside this pane until print_page enlarges the pane to 1075.
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 864));
			jContentPane.setVisible(true);
			jContentPane.add(getJPanel_Aut(), null);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_Responsavel(), null);
			jContentPane.add(getJPanel_EnquadramentoIva(), null);
			jContentPane.add(jLabelTrienio, null);
			jContentPane.add(getJTextFieldTrienio1(), null);
			jContentPane.add(jLabelTrienio2, null);
			jContentPane.add(getJTextFieldTrienio2(), null);
			jContentPane.add(getJPanel_Assinatura(), null);
		}
		return jContentPane;
	}

	/**
	 * Builds the 639 by 157 consent panel with three stacked texts. They are the data-transfer
	 * declaration with its checkbox at y 23, the data-protection notice at y 44, and the fax
	 * declaration with its checkbox at y 132.
	 */
	private JPanel getJPanel_Aut() {
		if (jPanel_Aut == null) {
			jLabel_Aut3 = new JLabel();
			jLabel_Aut3.setBounds(new Rectangle(4, 88, 630, 64));
			jLabel_Aut3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			// Wrapping the text in html makes JLabel break it into lines within the 630 px width
			// instead of drawing one long clipped line.
			jLabel_Aut3.setText("<html>Declaro que autorizo a utilização do número de fax identificado no formulário de candidatura para efeito de notificação pela Autoridade de Gestão do PRODER em sede de processo instrutório e de avaliação da candidatura.</html>");
			jLabel_Aut3.setFont(fmeFrame.letra_bold);
			jLabel_Aut = new JLabel();
			jLabel_Aut.setText("<html>Os dados pessoais recolhidos destinam-se exclusivamente à identificação e análise do presente pedido de apoio para efeitos de eventual concessão de financiamento. O promotor tem, nos termos legais, o direito de informação, acesso e oposição ao tratamento dos dados  recolhidos.</html>");
			jLabel_Aut.setBounds(new Rectangle(4, 44, 630, 37));
			jLabel_Aut.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jLabel_Aut.setFont(fmeFrame.letra_pequena);
			// Kept as a local because nothing refers to this label after it is added to the panel.
			JLabel jLabel_Aut2 = new JLabel();
			jLabel_Aut2.setText("<html>Declaro que autorizo a transmissão dos dados pessoais constantes desta candidatura para efeitos de outorga do  contrato de financiamento respectivo.</html>");
			jLabel_Aut2.setBounds(new Rectangle(4, 5, 630, 38));
			jLabel_Aut2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jLabel_Aut2.setFont(fmeFrame.letra_bold);
			jPanel_Aut = new JPanel();
			jPanel_Aut.setLayout(null);
			jPanel_Aut.setBounds(new Rectangle(14, 42, 639, 157));
			jPanel_Aut.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Aut.add(jLabel_Aut, null);
			jPanel_Aut.add(getJCheckBox_AutSim(), null);
			jPanel_Aut.add(jLabel_Aut2, null);
			jPanel_Aut.add(jLabel_Aut3, null);
			jPanel_Aut.add(getJCheckBox_AutSim2(), null);
			
			// Runs only after getJCheckBox_AutSim and getJCheckBox_AutSim2 have built their boxes,
			// so the group receives the real first box. Only that first box and the hidden clear
			// box are grouped. The second Autorizo box stays outside the group and is ticked and
			// unticked on its own.
			getJButtonGroup_Aut();
			
		}
		return jPanel_Aut;
	}

	/**
	 * Public getter that also creates the box on first use. Outside callers receive the same
	 * instance the panel shows, so reading or setting its state affects what is on screen.
	 */
	public JCheckBox getJCheckBox_AutSim() {
		if (jCheckBox_AutSim == null) {
			jCheckBox_AutSim = new JCheckBox();
			jCheckBox_AutSim.setBounds(new Rectangle(404, 23, 82, 21));
			jCheckBox_AutSim.setText("Autorizo");
			jCheckBox_AutSim.setFont(fmeFrame.letra);

		}
		return jCheckBox_AutSim;
	}
	/**
	 * Same pattern as getJCheckBox_AutSim, placed 109 px lower beside the fax declaration text.
	 */
	public JCheckBox getJCheckBox_AutSim2() {
		if (jCheckBox_AutSim2 == null) {
			jCheckBox_AutSim2 = new JCheckBox();

			jCheckBox_AutSim2.setText("Autorizo");
			jCheckBox_AutSim2.setBounds(new Rectangle(404, 132, 82, 21));
			jCheckBox_AutSim2.setFont(fmeFrame.letra);
		}
		return jCheckBox_AutSim2;
	}

	/**
	 * Adds jCheckBox_AutSim while that field is already set by the panel getter. Calling this
	 * group getter before the checkbox getter would group a null field instead.
	 */
	private ButtonGroup getJButtonGroup_Aut() {
		if (jButtonGroup_Aut == null) {
			jButtonGroup_Aut = new ButtonGroup();
			jButtonGroup_Aut.add(jCheckBox_AutSim);
			jButtonGroup_Aut.add(jCheckBox_AutClear);
		}
		return jButtonGroup_Aut;
	}

	/**
	 * Builds the 640 by 367 identification panel at y 230. Its rows step about 25 px: denomination
	 * 58, beneficiary 83, name 107, NIF and NIFAP 134, address 161, locality and postcode 186,
	 * municipality and district 211, NUTS II and III 237, phone and e-mail 261, fax and URL 286,
	 * legal form 311, CAE 336. The last row ends at 354, inside the panel's 367 height.
	 */
	private JPanel getJPanel_Promotor() {
		if (jPanel_Promotor == null) {
			jLabel_Beneficiaria = new JLabel();
			jLabel_Beneficiaria.setBounds(new Rectangle(16, 83, 163, 18));
			jLabel_Beneficiaria.setText("Entidade Beneficiária:");
			jLabel_Beneficiaria.setFont(fmeFrame.letra);
			jLabel_NIFAP = new JLabel();
			jLabel_NIFAP.setBounds(new Rectangle(325, 134, 59, 18));
			jLabel_NIFAP.setText("NIFAP");
			jLabel_NIFAP.setFont(fmeFrame.letra);
			jLabel_Denominacao = new JLabel();
			jLabel_Denominacao.setBounds(new Rectangle(16, 58, 163, 18));
			jLabel_Denominacao.setText("Denominação");
			jLabel_Denominacao.setFont(fmeFrame.letra);
			jLabel_Cae = new JLabel();
			jLabel_Cae.setBounds(new Rectangle(16, 336, 58, 18));
			jLabel_Cae.setText("CAE");
			jLabel_Cae.setFont(fmeFrame.letra);
			jLabel_Juridica = new JLabel();
			jLabel_Juridica.setBounds(new Rectangle(16, 311, 120, 18));
			jLabel_Juridica.setText("Forma Jurídica");
			jLabel_Juridica.setFont(fmeFrame.letra);
			jLabel_Regiao = new JLabel();
			jLabel_Regiao.setBounds(new Rectangle(15, 237, 81, 18));
			jLabel_Regiao.setText("NUTS II");
			jLabel_Regiao.setFont(fmeFrame.letra);
			jLabel_URL = new JLabel();
			jLabel_URL.setBounds(new Rectangle(355, 286, 53, 18));
			jLabel_URL.setText("URL");
			jLabel_URL.setFont(fmeFrame.letra);
			jLabel_URL.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_EMail = new JLabel();
			jLabel_EMail.setBounds(new Rectangle(347, 261, 61, 18));
			jLabel_EMail.setText("E-mail");
			jLabel_EMail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_EMail.setFont(fmeFrame.letra);
			jLabel_Telefax = new JLabel();
			jLabel_Telefax.setBounds(new Rectangle(16, 286, 84, 18));
			jLabel_Telefax.setText("Telefax");
			jLabel_Telefax.setFont(fmeFrame.letra);
			jLabel_Telefax.setHorizontalAlignment(SwingConstants.LEADING);
			jLabel_Telefone = new JLabel();
			jLabel_Telefone.setBounds(new Rectangle(16, 261, 85, 18));
			jLabel_Telefone.setText("Telefone(s)");
			jLabel_Telefone.setFont(fmeFrame.letra);
			jLabel_Concelho = new JLabel();
			jLabel_Concelho.setBounds(new Rectangle(16, 211, 84, 18));
			jLabel_Concelho.setText("Concelho");
			jLabel_Concelho.setFont(fmeFrame.letra);
			jLabel_Distrito = new JLabel();
			jLabel_Distrito.setBounds(new Rectangle(325, 211, 83, 18));
			jLabel_Distrito.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Distrito.setText("Distrito");
			jLabel_Distrito.setFont(fmeFrame.letra);
			jLabel_NutsIII = new JLabel();
			jLabel_NutsIII.setBounds(new Rectangle(325, 236, 83, 18));
			jLabel_NutsIII.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_NutsIII.setText("NUTS III");
			jLabel_NutsIII.setFont(fmeFrame.letra);

			jLabel_CodPostal = new JLabel();
			jLabel_CodPostal.setBounds(new Rectangle(325, 186, 83, 18));
			jLabel_CodPostal.setText("Código Postal");
			jLabel_CodPostal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CodPostal.setFont(fmeFrame.letra);
			jLabel_Localidade = new JLabel();
			jLabel_Localidade.setBounds(new Rectangle(16, 186, 78, 18));
			jLabel_Localidade.setText("Localidade");
			jLabel_Localidade.setFont(fmeFrame.letra);
			jLabel_Morada = new JLabel();
			jLabel_Morada.setBounds(new Rectangle(16, 161, 166, 18));
			jLabel_Morada.setText("Morada (Sede Social)");
			jLabel_Morada.setFont(fmeFrame.letra);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle(16, 107, 163, 18));
			jLabel_Nome.setText("Nome ou Designação Social");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_NIF = new JLabel();
			jLabel_NIF.setBounds(new Rectangle(16, 134, 163, 18));
			jLabel_NIF.setText("Nº de Identificação Fiscal");
			jLabel_NIF.setFont(fmeFrame.letra);
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setText("Identificação do GAL");
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 173, 18));
			jLabel_Promotor.setFont(fmeFrame.letra_titulo);
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			jPanel_Promotor.setBounds(new Rectangle(14, 230, 640, 367));
			jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Promotor.add(jLabel_Promotor, null);
			jPanel_Promotor.add(jLabel_NIF, null);
			jPanel_Promotor.add(getJTextField_NIF(), null);
			jPanel_Promotor.add(jLabel_Nome, null);
			jPanel_Promotor.add(getJTextField_Nome(), null);
			jPanel_Promotor.add(jLabel_Morada, null);
			jPanel_Promotor.add(getJTextField_Morada(), null);
			jPanel_Promotor.add(jLabel_Localidade, null);
			jPanel_Promotor.add(getJTextField_Localidade(), null);
			jPanel_Promotor.add(jLabel_CodPostal, null);
			jPanel_Promotor.add(getJTextField_CodPostal(), null);
			jPanel_Promotor.add(getJTextField_LocPostal(), null);
			

			jPanel_Promotor.add(jLabel_Distrito, null);
			jPanel_Promotor.add(getJComboBox_Distrito(), null);
			jPanel_Promotor.add(jLabel_Concelho, null);
			jPanel_Promotor.add(getJComboBox_Concelho(), null);

			jPanel_Promotor.add(jLabel_Regiao, null);
			// the code fields are created but not shown; only the description fields are on the panel
			getJTextField_Regiao();
			jPanel_Promotor.add(getJTextField_RegiaoD(), null);
			jPanel_Promotor.add(jLabel_NutsIII, null);
			getJTextField_NutsIII();
			jPanel_Promotor.add(getJTextField_NutsIIID(), null);

			jPanel_Promotor.add(jLabel_Telefone, null);
			jPanel_Promotor.add(getJTextField_Telefone(), null);
			jPanel_Promotor.add(jLabel_Telefax, null);
			jPanel_Promotor.add(getJTextField_Telefax(), null);
			jPanel_Promotor.add(jLabel_EMail, null);
			jPanel_Promotor.add(getJTextField_EMail(), null);
			jPanel_Promotor.add(jLabel_URL, null);
			jPanel_Promotor.add(getJTextField_URL(), null);
			jPanel_Promotor.add(getJComboBox_Juridico(), null);

			jPanel_Promotor.add(jLabel_Juridica, null);

			jPanel_Promotor.add(jLabel_Cae, null);
			jPanel_Promotor.add(getJComboBox_Cae(), null);

				
			jPanel_Promotor.add(jLabel_Denominacao, null);
			jPanel_Promotor.add(getJTextField_Denominacao(), null);
			jPanel_Promotor.add(jLabel_NIFAP, null);
			jPanel_Promotor.add(getJTextField_NIFAP(), null);
			jPanel_Promotor.add(jLabel_Beneficiaria, null);
			jPanel_Promotor.add(getJCheckBox_Benef1(), null);
			jPanel_Promotor.add(getJCheckBox_Benef2(), null);
			
			// Must follow getJCheckBox_Benef1 and getJCheckBox_Benef2 so the group holds both
			// boxes. Together with jCheckBox_BenefClear, the two visible boxes form a pick-one
			// choice that can still be emptied from code.
			getJButtonGroup_Benef();
			
		}
		return jPanel_Promotor;
	}




	private ButtonGroup getJButtonGroup_Pessoa() {
		if (jButtonGroup_Pessoa == null) {
			jButtonGroup_Pessoa = new ButtonGroup();
			jButtonGroup_Pessoa.add(jCheckBox_PessoaClear);
		}
		return jButtonGroup_Pessoa;
	}
	/**
	 * The text field getters here share one pattern. Each creates the field on its first call,
	 * fixes its bounds inside its parent panel, gives it a black line border and the shared
	 * fmeFrame.letra font, and returns the same instance on every later call. The panel getters
	 * have already called each of them during construction.
	 */
	public JTextField getJTextField_NIF() {
		if (jTextField_NIF == null) {
			jTextField_NIF = new JTextField();
			jTextField_NIF.setBounds(new Rectangle(180, 134, 95, 18));
			jTextField_NIF.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NIF.setFont(fmeFrame.letra);
		}
		return jTextField_NIF;
	}
	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new Rectangle(180, 107, 442, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}
	public JTextField getJTextField_Morada() {
		if (jTextField_Morada == null) {
			jTextField_Morada = new JTextField();
			jTextField_Morada.setBounds(new Rectangle(180, 161, 442, 18));
			jTextField_Morada.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Morada.setFont(fmeFrame.letra);
		}
		return jTextField_Morada;
	}
	public JTextField getJTextField_Localidade() {
		if (jTextField_Localidade == null) {
			jTextField_Localidade = new JTextField();
			jTextField_Localidade.setBounds(new Rectangle(99, 186, 210, 18));
			jTextField_Localidade.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Localidade.setFont(fmeFrame.letra);
		}
		return jTextField_Localidade;
	}
	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) {
			jTextField_CodPostal = new JTextField();
			jTextField_CodPostal.setBounds(new Rectangle(413, 186, 60, 18));
			jTextField_CodPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CodPostal;
	}
	/**
	 * Second half of the postcode row. The code field ends at 413 + 60 = 473 and this field starts
	 * at 478, so the postal locality gets its own box to the right.
	 */
	public JTextField getJTextField_LocPostal() {
		if (jTextField_LocPostal == null) {
			jTextField_LocPostal = new JTextField();
			jTextField_LocPostal.setBounds(new Rectangle(478, 186, 145, 18));
			jTextField_LocPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_LocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_LocPostal;
	}
	/**
	 * Declared to return JComboBox although the field holds a SteppedComboBox, so a caller needing
	 * SteppedComboBox methods must cast the result.
	 */
	public JComboBox getJComboBox_Distrito() {
		if (jComboBox_Distrito == null) {
			jComboBox_Distrito = new SteppedComboBox();
			jComboBox_Distrito.setBounds(new Rectangle(414, 211, 210, 18));
			jComboBox_Distrito.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Distrito.setFont(fmeFrame.letra);
			jComboBox_Distrito.setBackground(Color.WHITE);
			// JComboBox fires an ActionEvent on every selection change, including one set from
			// code, so filling this combo from stored data also runs vldOnline on the "distrito"
			// field. Any exception is caught and dropped, so a failure there never reaches the
			// Swing event thread.
			jComboBox_Distrito.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{CBData.Promotor.getByName("distrito").vldOnline();}catch(Exception E){};
				}
			});
		}
		return jComboBox_Distrito;
	}
	public JComboBox getJComboBox_Concelho() {
		if (jComboBox_Concelho == null) {
			jComboBox_Concelho = new SteppedComboBox();
			jComboBox_Concelho.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Concelho.setBounds(new Rectangle(99, 211, 210, 18));
			jComboBox_Concelho.setFont(fmeFrame.letra);
			jComboBox_Concelho.setBackground(Color.WHITE);
			// Same validation hook as the district combo, aimed at the "concelho" field. It also
			// fires on selections made from code, and any exception is dropped.
			jComboBox_Concelho.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{CBData.Promotor.getByName("concelho").vldOnline();}catch(Exception E){};
				}
			});
		}
		return jComboBox_Concelho;
	}
	/**
	 * Read-only and non-focusable, so the user can neither type into it nor tab to it. Its value
	 * can only be written from code.
	 */
	public JTextField getJTextField_Regiao() {
		if (jTextField_Regiao == null) {
			jTextField_Regiao = new JTextField();
			jTextField_Regiao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Regiao.setBounds(new Rectangle(100, 234, 210, 18));
			jTextField_Regiao.setFont(fmeFrame.letra);
			jTextField_Regiao.setEditable(false);
			jTextField_Regiao.setFocusable(false);
			jTextField_Regiao.setForeground(Color.BLACK);
			
		}
		return jTextField_Regiao;
	}
	/**
	 * The displayed NUTS II field sits at y 237 to align with its label. The matching code field
	 * above is set at 234.
	 */
	public JTextField getJTextField_RegiaoD() {
		if (jTextField_RegiaoD == null) {
			jTextField_RegiaoD = new JTextField();
			jTextField_RegiaoD.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RegiaoD.setBounds(new Rectangle(99, 237, 210, 18));
			jTextField_RegiaoD.setFont(fmeFrame.letra);
			jTextField_RegiaoD.setEditable(false);
			jTextField_RegiaoD.setFocusable(false);
			jTextField_RegiaoD.setForeground(Color.BLACK);
			
		}
		return jTextField_RegiaoD;
	}
	/**
	 * Built with the same read-only, non-focusable settings as the region code field, and likewise
	 * kept off the panel.
	 */
	public JTextField getJTextField_NutsIII() {
		if (jTextField_NutsIII == null) {
			jTextField_NutsIII = new JTextField();
			jTextField_NutsIII.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NutsIII.setBounds(new Rectangle(414, 234, 210, 18));
			jTextField_NutsIII.setFont(fmeFrame.letra);
			jTextField_NutsIII.setEditable(false);
			jTextField_NutsIII.setFocusable(false);
			jTextField_NutsIII.setForeground(Color.BLACK);
			
		}
		return jTextField_NutsIII;
	}
	/**
	 * Displayed NUTS III field beside its label at y 236. The user cannot edit it or focus it.
	 */
	public JTextField getJTextField_NutsIIID() {
		if (jTextField_NutsIIID == null) {
			jTextField_NutsIIID = new JTextField();
			jTextField_NutsIIID.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NutsIIID.setBounds(new Rectangle(413, 236, 210, 18));
			jTextField_NutsIIID.setFont(fmeFrame.letra);
			jTextField_NutsIIID.setEditable(false);
			jTextField_NutsIIID.setFocusable(false);
			jTextField_NutsIIID.setForeground(Color.BLACK);
			
		}
		return jTextField_NutsIIID;
	}
	public JTextField getJTextField_Telefone() {
		if (jTextField_Telefone == null) {
			jTextField_Telefone = new JTextField();
			jTextField_Telefone.setBounds(new Rectangle(99, 261, 210, 18));
			jTextField_Telefone.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telefone.setFont(fmeFrame.letra);
		}
		return jTextField_Telefone;
	}
	public JTextField getJTextField_Telefax() {
		if (jTextField_Telefax == null) {
			jTextField_Telefax = new JTextField();
			jTextField_Telefax.setBounds(new Rectangle(99, 286, 210, 18));
			jTextField_Telefax.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telefax.setFont(fmeFrame.letra);
		}
		return jTextField_Telefax;
	}
	public JTextField getJTextField_EMail() {
		if (jTextField_EMail == null) {
			jTextField_EMail = new JTextField();
			jTextField_EMail.setBounds(new Rectangle(413, 261, 210, 18));
			jTextField_EMail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_EMail.setFont(fmeFrame.letra);
		}
		return jTextField_EMail;
	}
	public JTextField getJTextField_URL() {
		if (jTextField_URL == null) {
			jTextField_URL = new JTextField();
			jTextField_URL.setBounds(new Rectangle(413, 286, 210, 18));
			jTextField_URL.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_URL.setFont(fmeFrame.letra);
		}
		return jTextField_URL;
	}
	/**
	 * Unlike the district and municipality getters, this one returns the SteppedComboBox type
	 * directly, so callers need no cast.
	 */
	public SteppedComboBox getJComboBox_Juridico() {
		if (jComboBox_Juridico == null) {
			jComboBox_Juridico = new SteppedComboBox();
			jComboBox_Juridico.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Juridico.setBounds(new Rectangle(99, 311, 489, 18));
			jComboBox_Juridico.setFont(fmeFrame.letra);
			jComboBox_Juridico.setBackground(Color.WHITE);
			// Any selection, from the user or from code, triggers vldOnline on the "juridico"
			// field. Exceptions are dropped as in the other combos.
			jComboBox_Juridico.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{CBData.Promotor.getByName("juridico").vldOnline();}catch(Exception E){};
				}
			});
		}
		return jComboBox_Juridico;
	}
	

	
	/**
	 * Builds the 640 by 150 responsible-person panel at y 704. It holds a borderless sub-panel
	 * with four contact fields, a GAL approval row at y 106 and a management-body approval row
	 * around y 129 to 132. The second row's label, two fields and "de" label are all hidden here,
	 * and nothing in this class shows them again.
	 */
	private JPanel getJPanel_Responsavel() {
		if (jPanel_Responsavel == null) {
			jLabelGestaoAprov2 = new JLabel();
			jLabelGestaoAprov2.setBounds(new Rectangle(392, 131, 19, 18));
			jLabelGestaoAprov2.setText("de");
			jLabelGestaoAprov2.setVisible(false);
			jLabelGestaoAprov = new JLabel();
			jLabelGestaoAprov.setBounds(new Rectangle(8, 132, 331, 16));
			jLabelGestaoAprov.setText("Pedido de apoio aprovado pelo Órgão de Gestão na sua Reunião nº");
			jLabelGestaoAprov.setFont(fmeFrame.letra);
			jLabelGestaoAprov.setVisible(false);
			jLabelGalAprov2 = new JLabel();
			jLabelGalAprov2.setBounds(new Rectangle(549, 106, 19, 18));
			jLabelGalAprov2.setText("de");
			jLabelGalAprov = new JLabel();
			jLabelGalAprov.setBounds(new Rectangle(7, 106, 489, 18));
			jLabelGalAprov.setText("Pedido de apoio aprovado pelo GAL (Assembleia Geral/ Assembleia de Parceiros) na sua Reunião nº");
			jLabelGalAprov.setFont(fmeFrame.letra);
			jLabel_Responsavel = new JLabel();
			jLabel_Responsavel.setText("Responsável pela Operação");
			jLabel_Responsavel.setBounds(new Rectangle(12, 10, 612, 18));
			jLabel_Responsavel.setFont(fmeFrame.letra_titulo);
			jPanel_Responsavel = new JPanel();
			jPanel_Responsavel.setLayout(null);
			jPanel_Responsavel.setBounds(new Rectangle(14, 704, 640, 150));
			jPanel_Responsavel.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Responsavel.add(jLabel_Responsavel, null);
			jPanel_Responsavel.add(getJPanel_Difere(), null);
			jPanel_Responsavel.add(jLabelGalAprov, null);
			jPanel_Responsavel.add(getJTextFieldGalAprov(), null);
			jPanel_Responsavel.add(jLabelGalAprov2, null);
			jPanel_Responsavel.add(getJTextFieldGalAprov2(), null);
			jPanel_Responsavel.add(jLabelGestaoAprov, null);
			jPanel_Responsavel.add(getJTextFieldGestaoAprov(), null);
			// Hidden through the getter after it is added, because the getter itself leaves the
			// field visible. The same applies to the second management-body field below.
			getJTextFieldGestaoAprov().setVisible(false);
			jPanel_Responsavel.add(jLabelGestaoAprov2, null);
			jPanel_Responsavel.add(getJTextFieldGestaoAprov2(), null);
			getJTextFieldGestaoAprov2().setVisible(false);
		}
		return jPanel_Responsavel;
	}

	/**
	 * Borderless sub-panel at (9, 35) inside the responsible-person panel. Name and function
	 * fields are at x 69 and mobile and e-mail at x 412, on rows y 4 and y 30.
	 */
	private JPanel getJPanel_Difere() {
		if (jPanel_Difere == null) {
			jLabel_RespNome = new JLabel();
			jLabel_RespNome.setBounds(new Rectangle(9, 4, 56, 18));
			jLabel_RespNome.setText("Nome");
			jLabel_RespNome.setFont(fmeFrame.letra);
			jLabel_RespFunc = new JLabel();
			jLabel_RespFunc.setBounds(new Rectangle(9, 30, 56, 18));
			jLabel_RespFunc.setText("Função");
			jLabel_RespFunc.setFont(fmeFrame.letra);
			jLabel_RespMovel = new JLabel();
			jLabel_RespMovel.setBounds(new Rectangle(352, 4, 56, 18));
			jLabel_RespMovel.setText("Telemóvel");
			jLabel_RespMovel.setFont(fmeFrame.letra);
			jLabel_RespEMail= new JLabel();
			jLabel_RespEMail.setBounds(new Rectangle(352, 30, 56, 18));
			jLabel_RespEMail.setText("E-mail");
			jLabel_RespEMail.setFont(fmeFrame.letra);
			jPanel_Difere = new JPanel();
			jPanel_Difere.setLayout(null);
			jPanel_Difere.setBounds(new Rectangle(9, 35, 624, 56));
			jPanel_Difere.add(jLabel_RespNome, null);
			jPanel_Difere.add(getJTextField_RespNome(), null);
			jPanel_Difere.add(jLabel_RespFunc, null);
			jPanel_Difere.add(getJTextField_RespFunc(), null);
			jPanel_Difere.add(jLabel_RespMovel, null);
			jPanel_Difere.add(getJTextField_RespMovel(), null);
			jPanel_Difere.add(jLabel_RespEMail, null);
			jPanel_Difere.add(getJTextField_RespEMail(), null);
		}
		return jPanel_Difere;
	}

	/**
	 * Name and function fields are 256 px wide, and the right-hand mobile and e-mail fields are
	 * 200 px. All four fit within the 624 px sub-panel: 412 + 200 = 612.
	 */
	public  JTextField getJTextField_RespNome() {
		if (jTextField_RespNome == null) {
			jTextField_RespNome = new JTextField();
			jTextField_RespNome.setBounds(new Rectangle(69, 4, 256, 18));
			jTextField_RespNome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespNome.setFont(fmeFrame.letra);
		}
		return jTextField_RespNome;
	}
	public  JTextField getJTextField_RespFunc() {
		if (jTextField_RespFunc == null) {
			jTextField_RespFunc = new JTextField();
			jTextField_RespFunc.setBounds(new Rectangle(69, 30, 256, 18));
			jTextField_RespFunc.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespFunc.setFont(fmeFrame.letra);
		}
		return jTextField_RespFunc;
	}
	public JTextField getJTextField_RespMovel() {
		if (jTextField_RespMovel == null) {
			jTextField_RespMovel = new JTextField();
			jTextField_RespMovel.setBounds(new Rectangle(412, 4, 200, 18));
			jTextField_RespMovel.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespMovel.setFont(fmeFrame.letra);
		}
		return jTextField_RespMovel;
	}

	public JTextField getJTextField_RespEMail() {
		if (jTextField_RespEMail== null) {
			jTextField_RespEMail= new JTextField();
			jTextField_RespEMail.setBounds(new Rectangle(412, 30, 200, 18));
			jTextField_RespEMail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespEMail.setFont(fmeFrame.letra);
		}
		return jTextField_RespEMail;
	}
	/**
	 * Creates a fresh CHPrint bound to this page and stores it in the inherited print_handler,
	 * replacing any earlier handler. The header, page number and footer all come from the caption
	 * of the current page.
	 */
	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the output to 1.05 times the identification panel's width: 1.05 × 640 = 672, and
		// the int cast drops any fraction.
		print_handler.scaleToWidth((int)(1.05 * this.jPanel_Promotor.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header=_lib.get_titulo(caption);
		print_handler.footer_medida="Formulário PRODER";
		print_handler.footer_pag=_lib.get_pagina(caption);
		// Takes the promoter name from the v value of the "nome" field in CBData.Promotor, not
		// from the text field on this page.
		print_handler.footer_promotor= CBData.Promotor.getByName("nome").v; 
		print_handler.print_page();
		// After printing, the signature panel is cut to 40 px high. That keeps the meeting number
		// and date row at y 6 to 23 but clips the president, signature line and stamp labels at y
		// 49 and below. The content pane grows from 864 to 1075, so the panel at y 859 is fully
		// inside it, and repaint redraws the page at these sizes.
		this.jPanel_Assinatura.setVisible(true);
		this.jPanel_Assinatura.setSize(this.jPanel_Assinatura.getWidth(), 40);
		this.jContentPane.setSize(this.jContentPane.getWidth(), 1075);

		this.repaint();
	}
	
	/**
	 * print_handler is assigned in print_page, so this relies on print_page having run first. The
	 * page index and the handler's return code pass through unchanged.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}
	/**
	 * Clears the three data groups this page covers. The Swing components themselves are not
	 * touched here.
	 */
	public void clear_page(){
			CBData.DadosGerais.clear();
			CBData.Promotor.clear();
			CBData.RegimeIva.clear();
	}
	/**
	 * Builds a group captioned with the IdPromotor page title and adds four sub-results: validar
	 * of DadosGerais, Promotor and RegimeIva, each called with null, then validar3 of Promotor.
	 */
	public CHValid_Grp validar_pg(){
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("IdPromotor"));
		grp.add_grp(CBData.DadosGerais.validar(null));
		grp.add_grp(CBData.Promotor.validar(null));
		grp.add_grp(CBData.RegimeIva.validar(null));
		grp.add_grp(CBData.Promotor.validar3(null));
		return grp;
	}
	
	
	/**
	 * Builds the 640 by 103 VAT panel at y 599. Liable options are on the left: normal regime at y
	 * 41, real allocation at 55 and pro-rata at 76. Exempt options are on the right: art. 9 at 41,
	 * art. 2 at 55 and art. 53 at 76. A rate label and field start hidden.
	 */
	private JPanel getJPanel_EnquadramentoIva() {
		if (jPanel_EnquadramentoIva == null) {
			jLabel_Iva2 = new JLabel();
			jLabel_Iva2.setBounds(new Rectangle(366, 41, 107, 15));
			jLabel_Iva2.setText("Sujeito Isento de IVA");
			jLabel_Iva2.setFont(fmeFrame.letra);
			jLabel_Iva1 = new JLabel();
			jLabel_Iva1.setBounds(new Rectangle(29, 41, 116, 15));
			jLabel_Iva1.setText("Sujeito Passivo de IVA");
			jLabel_Iva1.setFont(fmeFrame.letra);
			jLabel_EnquadramentoIva = new JLabel();
			jLabel_EnquadramentoIva.setBounds(new Rectangle(12, 10, 612, 18));
			jLabel_EnquadramentoIva.setText("Enquadramento do Regime do IVA");
			jLabel_EnquadramentoIva.setFont(fmeFrame.letra_titulo);
			jPanel_EnquadramentoIva = new JPanel();
			jPanel_EnquadramentoIva.setLayout(null);
			jPanel_EnquadramentoIva.setBounds(new Rectangle(14, 599, 640, 103));
			jPanel_EnquadramentoIva.setBorder(BorderFactory.createEtchedBorder());
			jPanel_EnquadramentoIva.setVisible(true);
			jPanel_EnquadramentoIva.add(jLabel_EnquadramentoIva, null);
			jPanel_EnquadramentoIva.add(jLabel_Iva1, null);
			jPanel_EnquadramentoIva.add(jLabel_Iva2, null);
			jPanel_EnquadramentoIva.add(getJCheckBox_RN(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_AR(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_PR(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art9(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art2(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art53(), null);
		
			// Grouped after all six checkbox getters have run, so the group holds real boxes.
			// Exclusivity spans both columns: picking an exempt article deselects a liable option
			// and vice versa. jCheckBox_IvaClear lets the whole choice be emptied.
			getJButtonGroup_Iva();
			jPanel_EnquadramentoIva.add(getJLabel_Taxa(), null);
			jPanel_EnquadramentoIva.add(getJTextField_Taxa(), null);
		}
		return jPanel_EnquadramentoIva;
	}
	/**
	 * Starts hidden. Only setVisibleListener, attached to the pro-rata box, makes it visible.
	 */
	public JLabel getJLabel_Taxa(){
		if (jLabel_taxa == null) {
			jLabel_taxa = new JLabel();
			jLabel_taxa.setBounds(new Rectangle(253, 76, 31, 16));
			jLabel_taxa.setText("Taxa");
			jLabel_taxa.setFont(fmeFrame.letra);
			jLabel_taxa.setVisible(false);
		}
		return jLabel_taxa;
	}
	/**
	 * Called from getJPanel_Promotor after both beneficiary boxes exist, so neither member is null
	 * when added.
	 */
	private ButtonGroup getJButtonGroup_Benef() {
		if (jButtonGroup_Benef == null) {
			jButtonGroup_Benef = new ButtonGroup();
			jButtonGroup_Benef.add(jCheckBox_Benef1);
			jButtonGroup_Benef.add(jCheckBox_Benef2);
			jButtonGroup_Benef.add(jCheckBox_BenefClear);
		}
		return jButtonGroup_Benef;
	}
	/**
	 * Collects the six VAT boxes plus the hidden clear box. A ButtonGroup allows at most one of
	 * the seven to be selected at once.
	 */
	private ButtonGroup getJButtonGroup_Iva() {
		if (jButtonGroup_Iva == null) {
			jButtonGroup_Iva = new ButtonGroup();
			jButtonGroup_Iva.add(jCheckBox_RN);
			jButtonGroup_Iva.add(jCheckBox_AR);
			jButtonGroup_Iva.add(jCheckBox_PR);
			jButtonGroup_Iva.add(jCheckBox_art9);
			jButtonGroup_Iva.add(jCheckBox_art2);
			jButtonGroup_Iva.add(jCheckBox_art53);
			jButtonGroup_Iva.add(jCheckBox_IvaClear);
		}
		return jButtonGroup_Iva;
	}
	/**
	 * Carries two listeners. The second hides the rate label and field whenever this box is
	 * clicked, so leaving pro-rata for normal regime removes the rate input.
	 */
	public JCheckBox getJCheckBox_RN() {
		if (jCheckBox_RN == null) {
			jCheckBox_RN = new JCheckBox();
			jCheckBox_RN.setBounds(new Rectangle(155, 41, 96, 14));
			jCheckBox_RN.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_RN.setText("Regime Normal");
			jCheckBox_RN.addActionListener(new dontShowIVA());  
			jCheckBox_RN.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_RN.addActionListener(new setNotVisibleListener());
			jCheckBox_RN.setFont(fmeFrame.letra);
		}
		return jCheckBox_RN;
	}
	/**
	 * Like the other VAT boxes it has its text on the left, but its component orientation is
	 * right-to-left. It also gets a listener that hides the rate input.
	 */
	public JCheckBox getJCheckBox_AR() {
		if (jCheckBox_AR == null) {
			jCheckBox_AR = new JCheckBox();
			jCheckBox_AR.setBounds(new Rectangle(149, 55, 102, 22));
			jCheckBox_AR.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_AR.setText("Afectação Real");
			jCheckBox_AR.addActionListener(new showIVA());  

			jCheckBox_AR.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			jCheckBox_AR.addActionListener(new setNotVisibleListener());
			jCheckBox_AR.setFont(fmeFrame.letra);
		}
		return jCheckBox_AR;
	}
	/**
	 * Pro-rata is the only VAT box wired to setVisibleListener. For example, picking Pro-rata
	 * shows Taxa at x 253 and its field at x 285 on row 76. Picking Artº.53º afterwards hides both
	 * again.
	 */
	public JCheckBox getJCheckBox_PR() {
		if (jCheckBox_PR == null) {
			jCheckBox_PR = new JCheckBox();
			jCheckBox_PR.setBounds(new Rectangle(187, 76, 65, 16));
			jCheckBox_PR.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_PR.setText("Pro-rata");
			jCheckBox_PR.addActionListener(new showIVA());  
			jCheckBox_PR.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_PR.addActionListener(new setVisibleListener());
			jCheckBox_PR.setFont(fmeFrame.letra);
		}
		return jCheckBox_PR;
	}

	/**
	 * Exempt-column box. Clicking it hides the rate input, and through the shared group it
	 * deselects any liable option.
	 */
	public JCheckBox getJCheckBox_art9() {
		if (jCheckBox_art9 == null) {
			jCheckBox_art9 = new JCheckBox();
			jCheckBox_art9.setBounds(new Rectangle(477, 41, 71, 14));
			jCheckBox_art9.setFont(fmeFrame.letra);
			jCheckBox_art9.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art9.setText("Artº.9º");
			jCheckBox_art9.addActionListener(new showIVA());  
			jCheckBox_art9.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_art9.addActionListener(new setNotVisibleListener());
		}
		return jCheckBox_art9;
	}
	public JCheckBox getJCheckBox_art2() {
		if (jCheckBox_art2 == null) {
			jCheckBox_art2 = new JCheckBox();
			jCheckBox_art2.setBounds(new Rectangle(477, 55, 71, 22));
			jCheckBox_art2.setFont(fmeFrame.letra);
			jCheckBox_art2.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art2.setText("Artº.2º");
			jCheckBox_art2.addActionListener(new showIVA());  
			jCheckBox_art2.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_art2.addActionListener(new setNotVisibleListener());
		}
		return jCheckBox_art2;
	}
	public JCheckBox getJCheckBox_art53() {
		if (jCheckBox_art53 == null) {
			jCheckBox_art53 = new JCheckBox();
			jCheckBox_art53.setBounds(new Rectangle(471, 76, 71, 16));
			jCheckBox_art53.setFont(fmeFrame.letra);
			jCheckBox_art53.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art53.setText("Artº.53º");
			jCheckBox_art53.addActionListener(new dontShowIVA());  
			jCheckBox_art53.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_art53.addActionListener(new setNotVisibleListener());
		}
		return jCheckBox_art53;
	}
	  /**
	   * Starts hidden and, unlike the other text fields, gets no font. Hiding it through the
	   * listeners leaves any typed rate in place.
	   */
	  public JTextField getJTextField_Taxa(){
		if (jTextField_Taxa == null) {
			jTextField_Taxa = new JTextField();
			jTextField_Taxa.setBounds(new Rectangle(285, 76, 37, 16));
			jTextField_Taxa.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Taxa.setVisible(false);
		}
		return jTextField_Taxa;
		
	}
	  /**
	   * Unlike the other combos it gets no font and no listener. With setEditable(false) the user
	   * can only choose an existing entry.
	   */
	  public SteppedComboBox getJComboBox_Cae(){
		if(jComboBox_Cae == null){
			jComboBox_Cae = new SteppedComboBox();
			jComboBox_Cae.setBounds(new Rectangle(100, 336, 489, 18));
			jComboBox_Cae.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Cae.setEditable(false);
			jComboBox_Cae.setBackground(Color.WHITE);
		}
		return jComboBox_Cae;
	}
	
	
	/**
	 * Inner, non-static class, so it reaches this page's fields directly. Both jTextField_Taxa and
	 * jLabel_taxa are built in getJPanel_EnquadramentoIva before any click can reach this
	 * listener, so neither is null when it runs.
	 */
	class setNotVisibleListener implements ActionListener{
		public void actionPerformed(ActionEvent e) {
			jTextField_Taxa.setVisible(false);
			jLabel_taxa.setVisible(false);
		}
		
	}
	/**
	 * The counterpart of setNotVisibleListener, attached only to the pro-rata box. A repeat click
	 * on an already selected pro-rata box fires again and simply shows the already visible
	 * components.
	 */
	class setVisibleListener implements ActionListener{
		public void actionPerformed(ActionEvent e) {
			jTextField_Taxa.setVisible(true);
			jLabel_taxa.setVisible(true);
			}
	}
	class showIVA implements ActionListener{
		public void actionPerformed(ActionEvent e) {}
	}
	class dontShowIVA implements ActionListener{
		public void actionPerformed(ActionEvent e) {}
	}
	/**
	 * The biennium fields keep Swing's default border and font, unlike the black-bordered fields
	 * elsewhere on the form.
	 */
	public JTextField getJTextFieldTrienio1() {
		if (jTextFieldTrienio1 == null) {
			jTextFieldTrienio1 = new JTextField();
			jTextFieldTrienio1.setBounds(new Rectangle(161, 207, 73, 18));

		}
		return jTextFieldTrienio1;
	}
	public JTextField getJTextFieldTrienio2() {
		if (jTextFieldTrienio2 == null) {
			jTextFieldTrienio2 = new JTextField();
			jTextFieldTrienio2.setBounds(new Rectangle(250, 207, 66, 18));
		}
		return jTextFieldTrienio2;
	}
	
	/**
	 * Top row of the identification panel at y 58. It uses the same 442 px width as the name and
	 * address fields below it.
	 */
	public JTextField getJTextField_Denominacao() {
		if (jTextField_Denominacao == null) {
			jTextField_Denominacao = new JTextField();
			jTextField_Denominacao.setBounds(new Rectangle(180, 58, 442, 18));
			jTextField_Denominacao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Denominacao.setFont(fmeFrame.letra);
		}
		return jTextField_Denominacao;
	}
	/**
	 * Right-hand partner of the NIF field on row 134, lined up with the right column at x 413.
	 */
	public JTextField getJTextField_NIFAP() {
		if (jTextField_NIFAP == null) {
			jTextField_NIFAP = new JTextField();
			jTextField_NIFAP.setBounds(new Rectangle(413, 134, 95, 18));
			jTextField_NIFAP.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NIFAP.setFont(fmeFrame.letra);
		}
		return jTextField_NIFAP;
	}
	/**
	 * The two beneficiary boxes are exclusive only through jButtonGroup_Benef, and neither carries
	 * a listener.
	 */
	public JCheckBox getJCheckBox_Benef1() {
		if (jCheckBox_Benef1 == null) {
			jCheckBox_Benef1 = new JCheckBox();
			jCheckBox_Benef1.setBounds(new Rectangle(241, 83, 113, 18));
			jCheckBox_Benef1.setText("Próprio GAL");
			jCheckBox_Benef1.setFont(fmeFrame.letra);
		}
		return jCheckBox_Benef1;
	}
	public JCheckBox getJCheckBox_Benef2() {
		if (jCheckBox_Benef2 == null) {
			jCheckBox_Benef2 = new JCheckBox();
			jCheckBox_Benef2.setBounds(new Rectangle(375, 83, 113, 18));
			jCheckBox_Benef2.setText("Entidade Gestora");
			jCheckBox_Benef2.setFont(fmeFrame.letra);
			
		}
		return jCheckBox_Benef2;
	}
	/**
	 * GAL approval row: meeting number at x 499 (48 wide), the "de" label at 549 and the date
	 * field at 564. 564 + 72 = 636, just inside the 640 px panel.
	 */
	public JTextField getJTextFieldGalAprov() {
		if (jTextFieldGalAprov == null) {
			jTextFieldGalAprov = new JTextField();
			jTextFieldGalAprov.setBounds(new Rectangle(499, 106, 48, 18));
		}
		return jTextFieldGalAprov;
	}
	public JTextField getJTextFieldGalAprov2() {
		if (jTextFieldGalAprov2 == null) {
			jTextFieldGalAprov2 = new JTextField();
			jTextFieldGalAprov2.setBounds(new Rectangle(564, 106, 72, 18));
		}
		return jTextFieldGalAprov2;
	}
	/**
	 * Management-body approval fields on row 129. getJPanel_Responsavel hides both right after
	 * adding them.
	 */
	public JTextField getJTextFieldGestaoAprov() {
		if (jTextFieldGestaoAprov == null) {
			jTextFieldGestaoAprov = new JTextField();
			jTextFieldGestaoAprov.setBounds(new Rectangle(343, 129, 48, 18));
		}
		return jTextFieldGestaoAprov;
	}
	public JTextField getJTextFieldGestaoAprov2() {
		if (jTextFieldGestaoAprov2 == null) {
			jTextFieldGestaoAprov2 = new JTextField();
			jTextFieldGestaoAprov2.setBounds(new Rectangle(408, 129, 72, 18));
		}
		return jTextFieldGestaoAprov2;
	}
	/**
	 * Builds the 635 by 116 approval and signature block at y 859. It has the meeting number and
	 * date row at y 6 to 7, "O Presidente" at 49, an underscore line at 68 and the stamp caption
	 * at 97.
	 */
	private JPanel getJPanel_Assinatura() {
		if (jPanel_Assinatura == null) {
			jLabel_Assinatura = new JLabel();
			jLabel_Assinatura.setBounds(new Rectangle(239, 97, 119, 15));
			jLabel_Assinatura.setText("(Assinatura e Carimbo)");
			// Fonts in this block are created as Arial here rather than taken from fmeFrame, so
			// changing the shared fonts does not restyle it.
			jLabel_Assinatura.setFont(new Font("Arial", Font.BOLD, 10));
			jLabel_LinhaAssinatura = new JLabel();
			jLabel_LinhaAssinatura.setBounds(new Rectangle(120, 68, 373, 15));
			jLabel_LinhaAssinatura.setText("_____________________________________________________");
			jLabel_LinhaAssinatura.setFont(new Font("Arial", Font.BOLD, 12));
			jLabel_Presidente = new JLabel();
			jLabel_Presidente.setBounds(new Rectangle(247, 49, 118, 15));
			jLabel_Presidente.setText("O Presidente");
			jLabel_Presidente.setFont(new Font("Arial", Font.BOLD, 12));
			jLabel_DataReuniao = new JLabel();
			jLabel_DataReuniao.setBounds(new Rectangle(347, 7, 27, 15));
			jLabel_DataReuniao.setText("de ");
			jLabel_DataReuniao.setFont(new Font("Arial", Font.BOLD, 12));
			jLabel_NrReuniao = new JLabel();
			jLabel_NrReuniao.setBounds(new Rectangle(10, 6, 243, 17));
			jLabel_NrReuniao.setText("Pedido de apoio aprovado na Reunião n.º");
			jLabel_NrReuniao.setFont(new Font("Arial", Font.BOLD, 12));
			jPanel_Assinatura = new JPanel();
			jPanel_Assinatura.setLayout(null);
			jPanel_Assinatura.setBounds(new Rectangle(15, 859, 635, 116));
			jPanel_Assinatura.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Assinatura.add(jLabel_NrReuniao, null);
			jPanel_Assinatura.add(getJTextField_NrReuniao(), null);
			jPanel_Assinatura.add(jLabel_DataReuniao, null);
			jPanel_Assinatura.add(getJTextField_DataReuniao(), null);
			jPanel_Assinatura.add(jLabel_Presidente, null);
			jPanel_Assinatura.add(jLabel_LinhaAssinatura, null);
			jPanel_Assinatura.add(jLabel_Assinatura, null);
		}
		return jPanel_Assinatura;
	}
	/**
	 * Private, unlike the other field getters, so the meeting number and date fields can only be
	 * reached from inside this class.
	 */
	private JTextField getJTextField_NrReuniao() {
		if (jTextField_NrReuniao == null) {
			jTextField_NrReuniao = new JTextField();
			jTextField_NrReuniao.setBounds(new Rectangle(255, 6, 83, 17));
			jTextField_NrReuniao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NrReuniao.setFont(fmeFrame.letra);
		}
		return jTextField_NrReuniao;
	}
	private JTextField getJTextField_DataReuniao() {
		if (jTextField_DataReuniao == null) {
			jTextField_DataReuniao = new JTextField();
			jTextField_DataReuniao.setBounds(new Rectangle(381, 7, 108, 16));
			jTextField_DataReuniao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DataReuniao.setFont(fmeFrame.letra);
		}
		return jTextField_DataReuniao;
	}
}
