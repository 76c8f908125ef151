/*
 * Swing page with two bordered panels of labelled inputs. The first holds the entity's
 * identification: tax number, name, registered address, locality, postal code and postal locality,
 * municipality and district lists, phones, fax, e-mail, URL and legal form. The second holds its
 * representative's contact data. Each input has a public lazy getter that builds it once with
 * absolute bounds, a black line border and the common font, so the panel builders and outside code
 * share one instance per field. The page hooks print, clear and validate the CBRegisto_CurrTec
 * placed in CBData_CurrTec. print_page must set the print handler before print uses it.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_CurrTec extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the other pages there is no jLabel_PAG heading here; the heading is jLabel_CurrTec
	 * inside the first panel.
	 */
	private JPanel jContentPane = null;

	private JPanel jPanel_CurrTec = null;
	/**
	 * Public because its text serves both as the page title in initialize and as the caption of
	 * the validation group.
	 */
	public JLabel jLabel_CurrTec = null;
	private JLabel jLabel_NIF = null;
	private JTextField jTextField_NIF = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome1 = null;
	private JLabel jLabel_Morada = null;
	private JTextField jTextField_Morada = null;
	private JLabel jLabel_Localidade = null;
	private JTextField jTextField_Localidade = null;
	private JLabel jLabel_CodPostal = null;
	private JTextField jTextField_CodPostal = null;
	private JTextField jTextField_LocPostal = null;
	private JLabel jLabel_Concelho = null;
	/**
	 * Both lists are SteppedComboBox instances, but their getters return them typed as plain
	 * JComboBox.
	 */
	private SteppedComboBox jComboBox_Concelho = null;
	private JLabel jLabel_Distrito = null;
	private SteppedComboBox jComboBox_Distrito = null;
	private JLabel jLabel_Telefone = null;
	private JTextField jTextField_Telefone = null;
	private JLabel jLabel_Telefax = null;
	private JTextField jTextField_Telefax = null;
	private JLabel jLabel_EMail = null;
	private JTextField jTextField_EMail = null;
	private JLabel jLabel_URL = null;
	private JTextField jTextField_URL = null;
	private JLabel jLabel_CaracJur = null;
	private SteppedComboBox jComboBox_CaracJur = null;

	private JPanel jPanel_Representante = null;
	private JLabel jLabel_Representante = null;
	private JLabel jLabel_rep_ela = null;
	private JTextField jTextField_rep_ela = null;
	private JLabel jLabel_rep_morada = null;
	private JTextField jTextField_rep_morada = null;
	private JLabel jLabel_rep_loc3 = null;
	private JTextField jTextField_rep_loc3 = null;
	private JLabel jLabel_rep_loc1 = null;
	private JTextField jTextField_rep_loc1 = null;
	private JLabel jLabel_rep_loc2 = null;
	private JTextField jTextField_rep_loc2 = null;
	private JLabel jLabel_rep_tlm = null;
	private JTextField jTextField_rep_tlm = null;
	private JLabel jLabel_rep_mail = null;
	private JTextField jTextField_rep_mail = null;

	/**
	 * Set from outside; clear_page and validar_pg skip their work while it is null.
	 */
	public CBRegisto_CurrTec CBData_CurrTec = null;

	/**
	 * The height of 430 covers the second panel's bottom at 255 + 170 = 425 plus 5 pixels; the
	 * width of 650 covers 5 + 640 plus 5.
	 */
	private int my_height = 430, my_width = 650;

	/**
	 * initialize builds every panel and field eagerly, so later getter calls return the existing
	 * instances.
	 */
	public Frame_CurrTec() {
		super();
		initialize();
	}

	public Dimension getPreferredSize(){
		return new Dimension(my_width, my_height);
	}

	private void initialize() {
		this.setSize(new Dimension(my_width, my_height));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// jLabel_CurrTec exists here because setContentPane(getJContentPane()) built the first
		// panel, which creates it.
		titulo = jLabel_CurrTec.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(my_width, my_height));
			jContentPane.add(getJPanel_CurrTec(), null);
			// The identification panel sits above the representative panel, at y 5 and y 255.
			jContentPane.add(getJPanel_Representante(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_CurrTec() {
		if (jPanel_CurrTec == null) {
			jLabel_CurrTec = new JLabel();
			jLabel_CurrTec.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_CurrTec.setText("IDENTIFICAÇÃO DA ENTIDADE");
			jLabel_CurrTec.setFont(fmeFrame.letra_bold);
			// Rows are 25 pixels apart from y 40 down to 215, and left-hand labels start at x 16.
			jLabel_NIF = new JLabel();
			jLabel_NIF.setBounds(new Rectangle(16, 40, 163, 18));
			jLabel_NIF.setText("Nº de Identificação Fiscal");
			jLabel_NIF.setFont(fmeFrame.letra);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle(16, 65, 163, 18));
			jLabel_Nome.setText("Nome ou Designação Social");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_Morada = new JLabel();
			jLabel_Morada.setBounds(new Rectangle(16, 90, 163, 18));
			jLabel_Morada.setText("Morada (Sede Social)");
			jLabel_Morada.setFont(fmeFrame.letra);
			jLabel_Localidade = new JLabel();
			jLabel_Localidade.setBounds(new Rectangle(16, 115, 78, 18));
			jLabel_Localidade.setText("Localidade");
			jLabel_Localidade.setFont(fmeFrame.letra);
			jLabel_CodPostal = new JLabel();
			// Right-hand labels are right-aligned and end at 325 + 83 = 408, just before the
			// right-hand inputs at x 413.
			jLabel_CodPostal.setBounds(new Rectangle(325, 115, 83, 18));
			jLabel_CodPostal.setText("Código Postal");
			jLabel_CodPostal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CodPostal.setFont(fmeFrame.letra);
			jLabel_Concelho = new JLabel();
			jLabel_Concelho.setBounds(new Rectangle(16, 140, 84, 18));
			jLabel_Concelho.setText("Concelho");
			jLabel_Concelho.setFont(fmeFrame.letra);
			jLabel_Distrito = new JLabel();
			jLabel_Distrito.setBounds(new Rectangle(325, 140, 83, 18));
			jLabel_Distrito.setText("Distrito");
			jLabel_Distrito.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Distrito.setFont(fmeFrame.letra);
			jLabel_Telefone = new JLabel();
			jLabel_Telefone.setBounds(new Rectangle(16, 165, 85, 18));
			jLabel_Telefone.setText("Telefone(s)");
			jLabel_Telefone.setFont(fmeFrame.letra);
			jLabel_EMail = new JLabel();
			// This label is narrower but still ends at 347 + 61 = 408, lining up with the other
			// right-hand labels.
			jLabel_EMail.setBounds(new Rectangle(347, 165, 61, 18));
			jLabel_EMail.setText("E-mail");
			jLabel_EMail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_EMail.setFont(fmeFrame.letra);
			jLabel_Telefax = new JLabel();
			jLabel_Telefax.setBounds(new Rectangle(16, 190, 84, 18));
			jLabel_Telefax.setText("Telefax");
			jLabel_Telefax.setFont(fmeFrame.letra);
			jLabel_URL = new JLabel();
			// 355 + 53 = 408 keeps the same right edge.
			jLabel_URL.setBounds(new Rectangle(355, 190, 53, 18));
			jLabel_URL.setText("URL");
			jLabel_URL.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_URL.setFont(fmeFrame.letra);
			jLabel_CaracJur = new JLabel();
			jLabel_CaracJur.setBounds(new Rectangle(16, 215, 163, 18));
			jLabel_CaracJur.setText("Característica Jurídica");
			jLabel_CaracJur.setFont(fmeFrame.letra);

			jPanel_CurrTec = new JPanel();
			jPanel_CurrTec.setLayout(null);
			// The panel is 245 high: the last row ends at 215 + 18 = 233, leaving a 12-pixel
			// margin.
			jPanel_CurrTec.setBounds(new Rectangle(5, 5, 640, 245));
			jPanel_CurrTec.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CurrTec.add(jLabel_CurrTec, null);
			jPanel_CurrTec.add(jLabel_NIF, null);
			jPanel_CurrTec.add(getJTextField_NIF(), null);
			jPanel_CurrTec.add(jLabel_Nome, null);
			jPanel_CurrTec.add(getJTextField_Nome1(), null);
			jPanel_CurrTec.add(jLabel_Morada, null);
			jPanel_CurrTec.add(getJTextField_Morada(), null);
			jPanel_CurrTec.add(jLabel_Localidade, null);
			jPanel_CurrTec.add(getJTextField_Localidade(), null);
			jPanel_CurrTec.add(jLabel_CodPostal, null);
			jPanel_CurrTec.add(getJTextField_CodPostal(), null);
			jPanel_CurrTec.add(getJTextField_LocPostal(), null);
			jPanel_CurrTec.add(jLabel_Concelho, null);
			jPanel_CurrTec.add(getJComboBox_Concelho(), null);
			jPanel_CurrTec.add(jLabel_Distrito, null);
			jPanel_CurrTec.add(getJComboBox_Distrito(), null);
			jPanel_CurrTec.add(jLabel_Telefone, null);
			jPanel_CurrTec.add(getJTextField_Telefone(), null);
			jPanel_CurrTec.add(jLabel_EMail, null);
			jPanel_CurrTec.add(getJTextField_EMail(), null);
			jPanel_CurrTec.add(jLabel_Telefax, null);
			jPanel_CurrTec.add(getJTextField_Telefax(), null);
			jPanel_CurrTec.add(jLabel_URL, null);
			jPanel_CurrTec.add(getJTextField_URL(), null);
			jPanel_CurrTec.add(jLabel_CaracJur, null);
			jPanel_CurrTec.add(getJComboBox_CaracJur(), null);
		}
		return jPanel_CurrTec;
	}

	public JTextField getJTextField_NIF() {
		if (jTextField_NIF == null) {
			jTextField_NIF = new JTextField();
			// Only 95 pixels wide, unlike the full-width name and address rows.
			jTextField_NIF.setBounds(new Rectangle(180, 40, 95, 18));
			jTextField_NIF.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NIF.setFont(fmeFrame.letra);
		}
		return jTextField_NIF;
	}

	public JTextField getJTextField_Nome1() {
		if (jTextField_Nome1 == null) {
			jTextField_Nome1 = new JTextField();
			// Full-width inputs run from 180 to 180 + 442 = 622, the right edge shared by every
			// row of the panel.
			jTextField_Nome1.setBounds(new Rectangle(180, 65, 442, 18));
			jTextField_Nome1.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome1.setFont(fmeFrame.letra);
		}
		return jTextField_Nome1;
	}

	public JTextField getJTextField_Nome() {
		// Alias that returns the same instance as getJTextField_Nome1, so either name reaches one
		// field.
		return getJTextField_Nome1();
	}

	public JTextField getJTextField_Morada() {
		if (jTextField_Morada == null) {
			jTextField_Morada = new JTextField();
			jTextField_Morada.setBounds(new Rectangle(180, 90, 442, 18));
			jTextField_Morada.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Morada.setFont(fmeFrame.letra);
		}
		return jTextField_Morada;
	}

	public JTextField getJTextField_Localidade() {
		if (jTextField_Localidade == null) {
			jTextField_Localidade = new JTextField();
			// Short inputs in the left column run from 99 to 309, leaving room for the right-hand
			// label that starts at 325.
			jTextField_Localidade.setBounds(new Rectangle(99, 115, 210, 18));
			jTextField_Localidade.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Localidade.setFont(fmeFrame.letra);
		}
		return jTextField_Localidade;
	}

	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) {
			jTextField_CodPostal = new JTextField();
			// The postal code takes x 413 to 473, and the postal locality follows at 478 on the
			// same row.
			jTextField_CodPostal.setBounds(new Rectangle(413, 115, 60, 18));
			jTextField_CodPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CodPostal;
	}

	public JTextField getJTextField_LocPostal() {
		if (jTextField_LocPostal == null) {
			jTextField_LocPostal = new JTextField();
			// 478 + 144 = 622 ends the postal row at the common right edge.
			jTextField_LocPostal.setBounds(new Rectangle(478, 115, 144, 18));
			jTextField_LocPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_LocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_LocPostal;
	}

	public JComboBox getJComboBox_Concelho() {
		if (jComboBox_Concelho == null) {
			jComboBox_Concelho = new SteppedComboBox();
			jComboBox_Concelho.setBounds(new Rectangle(99, 140, 210, 18));
			jComboBox_Concelho.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Concelho.setFont(fmeFrame.letra);
			// The white background makes the list look like the text inputs around it.
			jComboBox_Concelho.setBackground(Color.WHITE);
		}
		return jComboBox_Concelho;
	}

	public JComboBox getJComboBox_Distrito() {
		if (jComboBox_Distrito == null) {
			jComboBox_Distrito = new SteppedComboBox();
			// 413 + 209 = 622, the same right edge as the full-width rows.
			jComboBox_Distrito.setBounds(new Rectangle(413, 140, 209, 18));
			jComboBox_Distrito.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Distrito.setFont(fmeFrame.letra);
			jComboBox_Distrito.setBackground(Color.WHITE);
		}
		return jComboBox_Distrito;
	}

	public JTextField getJTextField_Telefone() {
		if (jTextField_Telefone == null) {
			jTextField_Telefone = new JTextField();
			jTextField_Telefone.setBounds(new Rectangle(99, 165, 210, 18));
			jTextField_Telefone.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telefone.setFont(fmeFrame.letra);
		}
		return jTextField_Telefone;
	}

	public JTextField getJTextField_EMail() {
		if (jTextField_EMail == null) {
			jTextField_EMail = new JTextField();
			jTextField_EMail.setBounds(new Rectangle(413, 165, 209, 18));
			jTextField_EMail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_EMail.setFont(fmeFrame.letra);
		}
		return jTextField_EMail;
	}

	public JTextField getJTextField_Telefax() {
		if (jTextField_Telefax == null) {
			jTextField_Telefax = new JTextField();
			jTextField_Telefax.setBounds(new Rectangle(99, 190, 210, 18));
			jTextField_Telefax.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telefax.setFont(fmeFrame.letra);
		}
		return jTextField_Telefax;
	}

	public JTextField getJTextField_URL() {
		if (jTextField_URL == null) {
			jTextField_URL = new JTextField();
			jTextField_URL.setBounds(new Rectangle(413, 190, 209, 18));
			jTextField_URL.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_URL.setFont(fmeFrame.letra);
		}
		return jTextField_URL;
	}

	/**
	 * Returns the concrete SteppedComboBox type, unlike the municipality and district getters.
	 */
	public SteppedComboBox getJComboBox_CaracJur() {
		if (jComboBox_CaracJur == null) {
			jComboBox_CaracJur = new SteppedComboBox();
			jComboBox_CaracJur.setBounds(new Rectangle(180, 215, 442, 18));
			jComboBox_CaracJur.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_CaracJur.setFont(fmeFrame.letra);
			jComboBox_CaracJur.setBackground(Color.WHITE);
		}
		return jComboBox_CaracJur;
	}

	private JPanel getJPanel_Representante() {
		if (jPanel_Representante == null) {
			jLabel_Representante = new JLabel();
			// This heading uses the title font, while the first panel's heading uses the bold
			// font.
			jLabel_Representante.setBounds(new Rectangle(12, 10, 612, 18));
			jLabel_Representante.setText("Representante");
			jLabel_Representante.setFont(fmeFrame.letra_titulo);
			jLabel_rep_ela = new JLabel();
			jLabel_rep_ela.setBounds(new Rectangle(16, 40, 78, 18));
			jLabel_rep_ela.setText("Nome");
			jLabel_rep_ela.setFont(fmeFrame.letra);
			jLabel_rep_morada = new JLabel();
			jLabel_rep_morada.setBounds(new Rectangle(16, 65, 78, 18));
			jLabel_rep_morada.setText("Morada");
			jLabel_rep_morada.setFont(fmeFrame.letra);
			jLabel_rep_loc1 = new JLabel();
			// On screen the postal code row, loc1 and loc2 at y 90, comes before the locality row,
			// loc3 at y 115, so the numbering does not follow the visual order.
			jLabel_rep_loc1.setBounds(new Rectangle(16, 90, 80, 18));
			jLabel_rep_loc1.setText("Código Postal");
			jLabel_rep_loc1.setFont(fmeFrame.letra);
			jLabel_rep_loc2 = new JLabel();
			// 290 + 118 = 408, the same right edge as the right-hand labels of the first panel.
			jLabel_rep_loc2.setBounds(new Rectangle(290, 90, 118, 18));
			jLabel_rep_loc2.setText("Localidade Postal");
			jLabel_rep_loc2.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_rep_loc2.setFont(fmeFrame.letra);
			jLabel_rep_loc3 = new JLabel();
			jLabel_rep_loc3.setBounds(new Rectangle(16, 115, 78, 18));
			jLabel_rep_loc3.setText("Localidade");
			jLabel_rep_loc3.setFont(fmeFrame.letra);
			jLabel_rep_tlm = new JLabel();
			// 325 + 83 = 408, aligned with the label above it.
			jLabel_rep_tlm.setBounds(new Rectangle(325, 115, 83, 18));
			jLabel_rep_tlm.setText("Telemóvel");
			jLabel_rep_tlm.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_rep_tlm.setFont(fmeFrame.letra);
			jLabel_rep_mail = new JLabel();
			jLabel_rep_mail.setBounds(new Rectangle(16, 140, 78, 18));
			jLabel_rep_mail.setText("E-mail");
			jLabel_rep_mail.setFont(fmeFrame.letra);

			jPanel_Representante = new JPanel();
			jPanel_Representante.setLayout(null);
			// Starts at y 255, 5 pixels below the first panel's bottom at 5 + 245 = 250. It is 170
			// high: the last row ends at 140 + 18 = 158, plus a 12-pixel margin.
			jPanel_Representante.setBounds(new Rectangle(5, 255, 640, 170));
			jPanel_Representante.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Representante.add(jLabel_Representante, null);
			jPanel_Representante.add(jLabel_rep_ela, null);
			jPanel_Representante.add(getJTextField_rep_ela(), null);
			jPanel_Representante.add(jLabel_rep_morada, null);
			jPanel_Representante.add(getJTextField_rep_morada(), null);
			jPanel_Representante.add(jLabel_rep_loc1, null);
			jPanel_Representante.add(getJTextField_rep_loc1(), null);
			jPanel_Representante.add(jLabel_rep_loc2, null);
			jPanel_Representante.add(getJTextField_rep_loc2(), null);
			jPanel_Representante.add(jLabel_rep_loc3, null);
			jPanel_Representante.add(getJTextField_rep_loc3(), null);
			jPanel_Representante.add(jLabel_rep_tlm, null);
			jPanel_Representante.add(getJTextField_rep_tlm(), null);
			jPanel_Representante.add(jLabel_rep_mail, null);
			jPanel_Representante.add(getJTextField_rep_mail(), null);
		}
		return jPanel_Representante;
	}

	public JTextField getJTextField_rep_ela() {
		if (jTextField_rep_ela == null) {
			jTextField_rep_ela = new JTextField();
			// 99 + 523 = 622 spans the full row up to the common right edge.
			jTextField_rep_ela.setBounds(new Rectangle(99, 40, 523, 18));
			jTextField_rep_ela.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_rep_ela.setFont(fmeFrame.letra);
		}
		return jTextField_rep_ela;
	}

	public JTextField getJTextField_rep_morada() {
		if (jTextField_rep_morada == null) {
			jTextField_rep_morada = new JTextField();
			jTextField_rep_morada.setBounds(new Rectangle(99, 65, 523, 18));
			jTextField_rep_morada.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_rep_morada.setFont(fmeFrame.letra);
		}
		return jTextField_rep_morada;
	}

	public JTextField getJTextField_rep_loc3() {
		if (jTextField_rep_loc3 == null) {
			jTextField_rep_loc3 = new JTextField();
			jTextField_rep_loc3.setBounds(new Rectangle(99, 115, 210, 18));
			jTextField_rep_loc3.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_rep_loc3.setFont(fmeFrame.letra);
		}
		return jTextField_rep_loc3;
	}

	public JTextField getJTextField_rep_loc1() {
		if (jTextField_rep_loc1 == null) {
			jTextField_rep_loc1 = new JTextField();
			// 60 pixels wide, the same width as the entity's postal code input.
			jTextField_rep_loc1.setBounds(new Rectangle(99, 90, 60, 18));
			jTextField_rep_loc1.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_rep_loc1.setFont(fmeFrame.letra);
		}
		return jTextField_rep_loc1;
	}

	public JTextField getJTextField_rep_loc2() {
		if (jTextField_rep_loc2 == null) {
			jTextField_rep_loc2 = new JTextField();
			jTextField_rep_loc2.setBounds(new Rectangle(413, 90, 209, 18));
			jTextField_rep_loc2.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_rep_loc2.setFont(fmeFrame.letra);
		}
		return jTextField_rep_loc2;
	}

	public JTextField getJTextField_rep_tlm() {
		if (jTextField_rep_tlm == null) {
			jTextField_rep_tlm = new JTextField();
			jTextField_rep_tlm.setBounds(new Rectangle(413, 115, 209, 18));
			jTextField_rep_tlm.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_rep_tlm.setFont(fmeFrame.letra);
		}
		return jTextField_rep_tlm;
	}

	public JTextField getJTextField_rep_mail() {
		if (jTextField_rep_mail == null) {
			jTextField_rep_mail = new JTextField();
			// Only half a row wide, ending at 309, with nothing to its right.
			jTextField_rep_mail.setBounds(new Rectangle(99, 140, 210, 18));
			jTextField_rep_mail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_rep_mail.setFont(fmeFrame.letra);
		}
		return jTextField_rep_mail;
	}

	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// Reads the field directly instead of through its getter; the constructor has already
		// built the panel. 1.05 × 640 gives 672.
		print_handler.scaleToWidth((int)(1.05 * this.jPanel_CurrTec.getWidth()));
		// A top margin of 0, where the other pages use 50.
		print_handler.margem_y = 0;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Delegates to the handler made by the last print_page call.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page(){
		if (CBData_CurrTec != null) CBData_CurrTec.clear();
	}

	public CHValid_Grp validar_pg(){
		// The caption comes from the heading label's text, not from the page-caption lookup the
		// other pages use, and validar gets only the null argument.
		CHValid_Grp grp = new CHValid_Grp(jLabel_CurrTec.getText());
		if (CBData_CurrTec != null) grp.add_grp(CBData_CurrTec.validar(null));
		return grp;
	}
}
