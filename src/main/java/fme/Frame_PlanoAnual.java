/*
 * Builds the acquisitions-plan page of the form. It is a fixed-size panel with a title, a
 * scrollable table and a totals panel, and the totals panel holds read-only budget and eligible
 * fields for two year columns, all placed by absolute bounds. Components are created lazily by
 * their getters, so getJContentPane must run (from initialize, via the constructor) before titulo
 * reads the title label. As a Pagina_Base page it prints through a CHPrint handler that print_page
 * creates and print then uses. clear_page empties its two data sets, and validar_pg gathers six
 * validation groups from the table data.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_PlanoAnual extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;

	/**
	 * Root panel with null layout; every child is positioned by its own setBounds, so moving one
	 * means adjusting the others' rectangles.
	 */
	private JPanel jContentPane = null;
	private JScrollPane jScrollPane_AnualPlano = null;
	/**
	 * Created on the first call of getJTable_AnualPlano; the scroll pane wraps this same instance,
	 * so callers that fill the table through the getter see it on screen.
	 */
	private CHJTable jTable_AnualPlano = null;

	private JPanel jPanel_Totais = null;
	private JLabel jLabel_Totais = null;
	private JLabel jLabel_2010 = null;
	private JLabel jLabel_2011 = null;
	private JLabel jLabel_Orcamento = null;
	private JLabel jLabel_Elegivel = null;
	/**
	 * Fields of a further column that reuse the rectangles of the first visible year column; they
	 * exist only once their getter is called.
	 */
	private JTextField jTextFieldorca2009 = null;
	private JTextField jTextFieldeleg2009 = null;
	private JTextField jTextFieldorca2010 = null;
	private JTextField jTextFieldeleg2010 = null;
	private JTextField jTextFieldorca2011 = null;
	private JTextField jTextFieldeleg2011 = null;

	public CBTabela_AnualPlano CBData_AnualPlano = null;
	public CBRegisto_AnualPlano CBData_AnualPlanoR = null;

	/**
	 * Fixed page size used by both setSize and getPreferredSize; the children fit inside it: title
	 * to y=40, table from 50 to 350, totals from 355 to 429, and x from 15 to 925.
	 */
	private int my_height = 450, my_width = 940;

	public Frame_PlanoAnual() {
		super();
		initialize();
	}

	/**
	 * Reports the fixed size so a scroll pane showing this page sizes its view to the whole page.
	 */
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
		// Must follow setContentPane(getJContentPane()), which is what creates jLabel_PAG; titulo
		// then holds the page heading text.
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 910, 30));
			jLabel_PAG.setText("   PLANO DE AQUISIÇÕES");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(my_width, my_height));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJScrollPane_AnualPlano(), null);
			jContentPane.add(getJPanel_Totais(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_AnualPlano() {
		if (jScrollPane_AnualPlano == null) {
			jScrollPane_AnualPlano = new JScrollPane(getJTable_AnualPlano());
			jScrollPane_AnualPlano.setBounds(new Rectangle(15, 50, 910, 300));
		}
		return jScrollPane_AnualPlano;
	}

	public CHJTable getJTable_AnualPlano() {
		if (jTable_AnualPlano == null) {
			jTable_AnualPlano = new CHJTable();
		}
		return jTable_AnualPlano;
	}

	/**
	 * Two rows (budget, eligible) by two year columns: row captions are right-aligned in x 555 to
	 * 650 and year fields sit at x 655 and 780, each 120 wide, so the second column ends at 900
	 * inside the 910-wide panel.
	 */
	private JPanel getJPanel_Totais() {
		if (jPanel_Totais == null) {
			jLabel_Totais = new JLabel();
			jLabel_Totais.setBounds(new Rectangle(12, 28, 200, 18));
			jLabel_Totais.setText("Totais");
			jLabel_Totais.setFont(fmeFrame.letra_bold);
			jLabel_2010 = new JLabel();
			jLabel_2010.setBounds(new Rectangle(655, 6, 120, 18));
			jLabel_2010.setText("2010");
			jLabel_2010.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_2010.setFont(fmeFrame.letra_bold);
			jLabel_2011 = new JLabel();
			jLabel_2011.setBounds(new Rectangle(780, 6, 120, 18));
			jLabel_2011.setText("2011");
			jLabel_2011.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_2011.setFont(fmeFrame.letra_bold);
			jLabel_Orcamento = new JLabel();
			jLabel_Orcamento.setBounds(new Rectangle(555, 26, 95, 18));
			jLabel_Orcamento.setText("Orçamento");
			jLabel_Orcamento.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Orcamento.setFont(fmeFrame.letra);
			jLabel_Elegivel = new JLabel();
			jLabel_Elegivel.setBounds(new Rectangle(555, 48, 95, 18));
			jLabel_Elegivel.setText("Elegível");
			jLabel_Elegivel.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Elegivel.setFont(fmeFrame.letra);

			jPanel_Totais = new JPanel();
			jPanel_Totais.setLayout(null);
			jPanel_Totais.setBounds(new Rectangle(15, 355, 910, 74));
			jPanel_Totais.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Totais.add(jLabel_Totais, null);
			jPanel_Totais.add(jLabel_2010, null);
			jPanel_Totais.add(jLabel_2011, null);
			jPanel_Totais.add(jLabel_Orcamento, null);
			jPanel_Totais.add(jLabel_Elegivel, null);
			jPanel_Totais.add(getJTextFieldorca2010(), null);
			jPanel_Totais.add(getJTextFieldeleg2010(), null);
			jPanel_Totais.add(getJTextFieldorca2011(), null);
			jPanel_Totais.add(getJTextFieldeleg2011(), null);
		}
		return jPanel_Totais;
	}

	/**
	 * Built invisible, not editable and not focusable; getJPanel_Totais does not add it, so it
	 * shows only where a caller places it.
	 */
	public JTextField getJTextFieldorca2009() {
		if (jTextFieldorca2009 == null) {
			jTextFieldorca2009 = new JTextField();
			jTextFieldorca2009.setBounds(new Rectangle(655, 26, 120, 18));
			jTextFieldorca2009.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldorca2009.setFont(fmeFrame.letra);
			jTextFieldorca2009.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldorca2009.setEditable(false);
			jTextFieldorca2009.setFocusable(false);
			jTextFieldorca2009.setVisible(false);
		}
		return jTextFieldorca2009;
	}

	public JTextField getJTextFieldeleg2009() {
		if (jTextFieldeleg2009 == null) {
			jTextFieldeleg2009 = new JTextField();
			jTextFieldeleg2009.setBounds(new Rectangle(655, 48, 120, 18));
			jTextFieldeleg2009.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldeleg2009.setFont(fmeFrame.letra);
			jTextFieldeleg2009.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldeleg2009.setEditable(false);
			jTextFieldeleg2009.setFocusable(false);
			jTextFieldeleg2009.setVisible(false);
		}
		return jTextFieldeleg2009;
	}

	public JTextField getJTextFieldorca2010() {
		if (jTextFieldorca2010 == null) {
			jTextFieldorca2010 = new JTextField();
			jTextFieldorca2010.setBounds(new Rectangle(655, 26, 120, 18));
			jTextFieldorca2010.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldorca2010.setFont(fmeFrame.letra);
			jTextFieldorca2010.setHorizontalAlignment(JTextField.RIGHT);
			// Totals are display-only: not editable and not focusable, so keyboard traversal skips
			// them.
			jTextFieldorca2010.setEditable(false);
			jTextFieldorca2010.setFocusable(false);
		}
		return jTextFieldorca2010;
	}

	public JTextField getJTextFieldeleg2010() {
		if (jTextFieldeleg2010 == null) {
			jTextFieldeleg2010 = new JTextField();
			jTextFieldeleg2010.setBounds(new Rectangle(655, 48, 120, 18));
			jTextFieldeleg2010.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldeleg2010.setFont(fmeFrame.letra);
			jTextFieldeleg2010.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldeleg2010.setEditable(false);
			jTextFieldeleg2010.setFocusable(false);
		}
		return jTextFieldeleg2010;
	}

	public JTextField getJTextFieldorca2011() {
		if (jTextFieldorca2011 == null) {
			jTextFieldorca2011 = new JTextField();
			jTextFieldorca2011.setBounds(new Rectangle(780, 26, 120, 18));
			jTextFieldorca2011.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldorca2011.setFont(fmeFrame.letra);
			jTextFieldorca2011.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldorca2011.setEditable(false);
			jTextFieldorca2011.setFocusable(false);
		}
		return jTextFieldorca2011;
	}

	public JTextField getJTextFieldeleg2011() {
		if (jTextFieldeleg2011 == null) {
			jTextFieldeleg2011 = new JTextField();
			jTextFieldeleg2011.setBounds(new Rectangle(780, 48, 120, 18));
			jTextFieldeleg2011.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldeleg2011.setFont(fmeFrame.letra);
			jTextFieldeleg2011.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldeleg2011.setEditable(false);
			jTextFieldeleg2011.setFocusable(false);
		}
		return jTextFieldeleg2011;
	}

	/**
	 * Header and footer come from the current page caption; for a caption like "3. Plano de
	 * Aquisições" the header is "Plano de Aquisições" and the page footer "Página 3".
	 */
	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the output to 5% more than the table's width: 1.05 × 910 = 955.5, cast to 955.
		print_handler.scaleToWidth((int)(1.05 * getJScrollPane_AnualPlano().getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Depends on print_page having created print_handler first, because every page request is
	 * passed straight to it.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page(){
		// Empties both the AnualPlano and the AnualPlanoR data, returning the page to blank.
		CBData.AnualPlano.clear();
		CBData.AnualPlanoR.clear();
	}

	public CHValid_Grp validar_pg(){
		// The group title is the caption of the page tagged PlanoAnual; the six checks run in this
		// order and each adds its own subgroup under that title.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PlanoAnual"));
		grp.add_grp(CBData.AnualPlano.validar(null, "Aquisições"));
		grp.add_grp(CBData.AnualPlano.validar1(null, "Datas das aquisições"));
		grp.add_grp(CBData.AnualPlano.validar2(null, "Período de execução"));
		grp.add_grp(CBData.AnualPlano.validar3(null, "Orçamento e Plano de Acção"));
		grp.add_grp(CBData.AnualPlano.validar4(null, "Orçamento e Elegível"));
		grp.add_grp(CBData.AnualPlano.validar5(null, "Plano de Aquisições e Cronograma Financeiro"));
		return grp;
	}
}
