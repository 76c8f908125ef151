/*
 * Builds a fixed 940 by 850 page of two stacked bordered panels, each holding a CHJTable in a
 * scroll pane. The upper panel adds a header band of three column groups (2010, 2011, Total), each
 * split into Orçamento and Elegível, and below the table a Total row of six read-only fields. The
 * lower panel carries only a title and its table. Components are created lazily by their getters
 * and placed with absolute bounds, so the coordinates alone fix the layout. Nothing here fills the
 * tables or totals; their public getters give other code access to them. Printing takes two steps:
 * print_page builds, configures and starts a CHPrint, and print then passes each page request to
 * it.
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

public class Frame_PACA extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	/**
	 * Upper panel: the cronograma table plus its header labels and the Total row.
	 */
	private JPanel jPanel_Cronograma = null;
	private JLabel jLabel_Cronograma = null;
	private JScrollPane jScrollPane_Cronograma = null;
	private CHJTable jTable_Cronograma = null;
	private JLabel jLabel_Total = null;
	private JLabel jLabel_Ano2010 = null;
	private JLabel jLabel_Ano2011 = null;
	private JLabel jLabel_AnoTotal = null;
	private JLabel jLabel_Orca2010 = null;
	private JLabel jLabel_Eleg2010 = null;
	private JLabel jLabel_Orca2011 = null;
	private JLabel jLabel_Eleg2011 = null;
	private JLabel jLabel_OrcaTotal = null;
	private JLabel jLabel_ElegTotal = null;
	/**
	 * Total row fields, one per sub-column, each placed directly under the header label with the
	 * same x and width.
	 */
	private JTextField jTextFieldorca2010 = null;
	private JTextField jTextFieldeleg2010 = null;
	private JTextField jTextFieldorca2011 = null;
	private JTextField jTextFieldeleg2011 = null;
	private JTextField jTextFieldorcaTotal = null;
	private JTextField jTextFieldelegTotal = null;

	private JPanel jPanel_Estrutura = null;
	private JLabel jLabel_Estrutura = null;
	private JScrollPane jScrollPane_Estrutura = null;
	private CHJTable jTable_Estrutura = null;

	public CBTabela_Cronograma CBData_Cronograma = null;
	public CBRegisto_Cronograma CBData_CronogramaR = null;
	public CBTabela_Estrutura CBData_Estrutura = null;

	/**
	 * Used for setSize, the content pane and getPreferredSize; the two panels stack from y 50 to y
	 * 836, inside the 850 height.
	 */
	private int my_height = 850, my_width = 940;

	public Frame_PACA() {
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
		// jLabel_PAG only exists once getJContentPane has run, so this read must stay after
		// setContentPane.
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 910, 30));
			jLabel_PAG.setText("   CRONOGRAMA FINANCEIRO E ESTRUTURA DE CUSTOS");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(my_width, my_height));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Cronograma(), null);
			jContentPane.add(getJPanel_Estrutura(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Cronograma() {
		if (jPanel_Cronograma == null) {
			jLabel_Cronograma = new JLabel();
			jLabel_Cronograma.setBounds(new Rectangle(12, 10, 886, 18));
			jLabel_Cronograma.setText("Cronograma Financeiro");
			jLabel_Cronograma.setFont(fmeFrame.letra_titulo);
			// Each year label is 225 wide and they start 230 apart (215, 445, 675), so two
			// 110-wide sub-labels with a 5-pixel gap fit under each: 2010 over x 215 and 330, 2011
			// over 445 and 560, Total over 675 and 790.
			jLabel_Ano2010 = new JLabel();
			jLabel_Ano2010.setBounds(new Rectangle(215, 340, 225, 18));
			jLabel_Ano2010.setText("2010");
			jLabel_Ano2010.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Ano2010.setFont(fmeFrame.letra_bold);
			jLabel_Ano2011 = new JLabel();
			jLabel_Ano2011.setBounds(new Rectangle(445, 340, 225, 18));
			jLabel_Ano2011.setText("2011");
			jLabel_Ano2011.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Ano2011.setFont(fmeFrame.letra_bold);
			jLabel_AnoTotal = new JLabel();
			jLabel_AnoTotal.setBounds(new Rectangle(675, 340, 225, 18));
			jLabel_AnoTotal.setText("Total");
			jLabel_AnoTotal.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_AnoTotal.setFont(fmeFrame.letra_bold);
			// Sub-labels sit one row lower, at y 358, under their year label at y 340.
			jLabel_Orca2010 = new JLabel();
			jLabel_Orca2010.setBounds(new Rectangle(215, 358, 110, 18));
			jLabel_Orca2010.setText("Orçamento");
			jLabel_Orca2010.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Orca2010.setFont(fmeFrame.letra);
			jLabel_Eleg2010 = new JLabel();
			jLabel_Eleg2010.setBounds(new Rectangle(330, 358, 110, 18));
			jLabel_Eleg2010.setText("Elegível");
			jLabel_Eleg2010.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Eleg2010.setFont(fmeFrame.letra);
			jLabel_Orca2011 = new JLabel();
			jLabel_Orca2011.setBounds(new Rectangle(445, 358, 110, 18));
			jLabel_Orca2011.setText("Orçamento");
			jLabel_Orca2011.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Orca2011.setFont(fmeFrame.letra);
			jLabel_Eleg2011 = new JLabel();
			jLabel_Eleg2011.setBounds(new Rectangle(560, 358, 110, 18));
			jLabel_Eleg2011.setText("Elegível");
			jLabel_Eleg2011.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Eleg2011.setFont(fmeFrame.letra);
			jLabel_OrcaTotal = new JLabel();
			jLabel_OrcaTotal.setBounds(new Rectangle(675, 358, 110, 18));
			jLabel_OrcaTotal.setText("Orçamento");
			jLabel_OrcaTotal.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_OrcaTotal.setFont(fmeFrame.letra);
			jLabel_ElegTotal = new JLabel();
			jLabel_ElegTotal.setBounds(new Rectangle(790, 358, 110, 18));
			jLabel_ElegTotal.setText("Elegível");
			jLabel_ElegTotal.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_ElegTotal.setFont(fmeFrame.letra);
			// Right-aligned row label ending at x 210, just left of the first total field at 215.
			jLabel_Total = new JLabel();
			jLabel_Total.setBounds(new Rectangle(110, 378, 100, 18));
			jLabel_Total.setText("Total");
			jLabel_Total.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Total.setFont(fmeFrame.letra_bold);

			jPanel_Cronograma = new JPanel();
			jPanel_Cronograma.setLayout(null);
			// The 406 height holds the title at the top, the table from y 35 to 335, the headers
			// at 340 and 358, and the Total row from 378 to 396.
			jPanel_Cronograma.setBounds(new Rectangle(15, 50, 910, 406));
			jPanel_Cronograma.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Cronograma.add(jLabel_Cronograma, null);
			jPanel_Cronograma.add(getJScrollPane_Cronograma(), null);
			jPanel_Cronograma.add(jLabel_Ano2010, null);
			jPanel_Cronograma.add(jLabel_Ano2011, null);
			jPanel_Cronograma.add(jLabel_AnoTotal, null);
			jPanel_Cronograma.add(jLabel_Orca2010, null);
			jPanel_Cronograma.add(jLabel_Eleg2010, null);
			jPanel_Cronograma.add(jLabel_Orca2011, null);
			jPanel_Cronograma.add(jLabel_Eleg2011, null);
			jPanel_Cronograma.add(jLabel_OrcaTotal, null);
			jPanel_Cronograma.add(jLabel_ElegTotal, null);
			jPanel_Cronograma.add(jLabel_Total, null);
			jPanel_Cronograma.add(getJTextFieldorca2010(), null);
			jPanel_Cronograma.add(getJTextFieldeleg2010(), null);
			jPanel_Cronograma.add(getJTextFieldorca2011(), null);
			jPanel_Cronograma.add(getJTextFieldeleg2011(), null);
			jPanel_Cronograma.add(getJTextFieldorcaTotal(), null);
			jPanel_Cronograma.add(getJTextFieldelegTotal(), null);
		}
		return jPanel_Cronograma;
	}

	public JScrollPane getJScrollPane_Cronograma() {
		if (jScrollPane_Cronograma == null) {
			// The table is wrapped when the scroll pane is created, so getJTable_Cronograma
			// returns the same instance the scroll pane shows.
			jScrollPane_Cronograma = new JScrollPane(getJTable_Cronograma());
			jScrollPane_Cronograma.setBounds(new Rectangle(5, 35, 900, 300));
		}
		return jScrollPane_Cronograma;
	}

	public CHJTable getJTable_Cronograma() {
		if (jTable_Cronograma == null) {
			jTable_Cronograma = new CHJTable();
		}
		return jTable_Cronograma;
	}

	/**
	 * Total for 2010 Orçamento at x 215; not editable or focusable, so only code sets its text and
	 * keyboard focus skips it. The five getters below repeat this setup and differ only in x.
	 */
	public JTextField getJTextFieldorca2010() {
		if (jTextFieldorca2010 == null) {
			jTextFieldorca2010 = new JTextField();
			jTextFieldorca2010.setBounds(new Rectangle(215, 378, 110, 18));
			jTextFieldorca2010.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldorca2010.setFont(fmeFrame.letra);
			jTextFieldorca2010.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldorca2010.setEditable(false);
			jTextFieldorca2010.setFocusable(false);
		}
		return jTextFieldorca2010;
	}

	/**
	 * Total for 2010 Elegível at x 330.
	 */
	public JTextField getJTextFieldeleg2010() {
		if (jTextFieldeleg2010 == null) {
			jTextFieldeleg2010 = new JTextField();
			jTextFieldeleg2010.setBounds(new Rectangle(330, 378, 110, 18));
			jTextFieldeleg2010.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldeleg2010.setFont(fmeFrame.letra);
			jTextFieldeleg2010.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldeleg2010.setEditable(false);
			jTextFieldeleg2010.setFocusable(false);
		}
		return jTextFieldeleg2010;
	}

	/**
	 * Total for 2011 Orçamento at x 445.
	 */
	public JTextField getJTextFieldorca2011() {
		if (jTextFieldorca2011 == null) {
			jTextFieldorca2011 = new JTextField();
			jTextFieldorca2011.setBounds(new Rectangle(445, 378, 110, 18));
			jTextFieldorca2011.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldorca2011.setFont(fmeFrame.letra);
			jTextFieldorca2011.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldorca2011.setEditable(false);
			jTextFieldorca2011.setFocusable(false);
		}
		return jTextFieldorca2011;
	}

	/**
	 * Total for 2011 Elegível at x 560.
	 */
	public JTextField getJTextFieldeleg2011() {
		if (jTextFieldeleg2011 == null) {
			jTextFieldeleg2011 = new JTextField();
			jTextFieldeleg2011.setBounds(new Rectangle(560, 378, 110, 18));
			jTextFieldeleg2011.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldeleg2011.setFont(fmeFrame.letra);
			jTextFieldeleg2011.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldeleg2011.setEditable(false);
			jTextFieldeleg2011.setFocusable(false);
		}
		return jTextFieldeleg2011;
	}

	/**
	 * Grand total Orçamento at x 675.
	 */
	public JTextField getJTextFieldorcaTotal() {
		if (jTextFieldorcaTotal == null) {
			jTextFieldorcaTotal = new JTextField();
			jTextFieldorcaTotal.setBounds(new Rectangle(675, 378, 110, 18));
			jTextFieldorcaTotal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldorcaTotal.setFont(fmeFrame.letra);
			jTextFieldorcaTotal.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldorcaTotal.setEditable(false);
			jTextFieldorcaTotal.setFocusable(false);
		}
		return jTextFieldorcaTotal;
	}

	/**
	 * Grand total Elegível at x 790.
	 */
	public JTextField getJTextFieldelegTotal() {
		if (jTextFieldelegTotal == null) {
			jTextFieldelegTotal = new JTextField();
			jTextFieldelegTotal.setBounds(new Rectangle(790, 378, 110, 18));
			jTextFieldelegTotal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldelegTotal.setFont(fmeFrame.letra);
			jTextFieldelegTotal.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldelegTotal.setEditable(false);
			jTextFieldelegTotal.setFocusable(false);
		}
		return jTextFieldelegTotal;
	}
	private JPanel getJPanel_Estrutura() {
		if (jPanel_Estrutura == null) {
			jLabel_Estrutura = new JLabel();
			jLabel_Estrutura.setBounds(new Rectangle(12, 10, 886, 18));
			jLabel_Estrutura.setText("Estrutura de Custos");
			jLabel_Estrutura.setFont(fmeFrame.letra_titulo);

			jPanel_Estrutura = new JPanel();
			jPanel_Estrutura.setLayout(null);
			// Starts at y 461, 5 pixels below the upper panel's bottom edge at 456 (50 + 406).
			jPanel_Estrutura.setBounds(new Rectangle(15, 461, 910, 375));
			jPanel_Estrutura.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Estrutura.add(jLabel_Estrutura, null);
			jPanel_Estrutura.add(getJScrollPane_Estrutura(), null);
		}
		return jPanel_Estrutura;
	}

	public JScrollPane getJScrollPane_Estrutura() {
		if (jScrollPane_Estrutura == null) {
			jScrollPane_Estrutura = new JScrollPane(getJTable_Estrutura());
			// The table viewport runs from y 35 to 365 inside the 375-high panel.
			jScrollPane_Estrutura.setBounds(new Rectangle(5, 35, 900, 330));
		}
		return jScrollPane_Estrutura;
	}

	public CHJTable getJTable_Estrutura() {
		if (jTable_Estrutura == null) {
			jTable_Estrutura = new CHJTable();
		}
		return jTable_Estrutura;
	}

	/**
	 * Must run before print: it replaces print_handler, which print then uses for every page.
	 */
	public void print_page(){
		// The current page caption supplies both the header title and the footer page label.
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// Passes 105% of the upper panel width: 1.05 * 910 = 955.5, cast to 955.
		print_handler.scaleToWidth((int)(1.05 * getJPanel_Cronograma().getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The promotor's "nome" value goes into the footer, so Promotor must hold that field when
		// printing.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Uses whatever handler the last print_page call set up.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page(){
		// Clears the three shared data sets behind this page, then calls updateUI on Estrutura.
		CBData.Cronograma.clear();
		CBData.CronogramaR.clear();
		CBData.Estrutura.clear();
		CBData.Estrutura.updateUI();
	}

	public CHValid_Grp validar_pg(){
		// The group holds only the page caption; no checks are added for this page's data.
		return new CHValid_Grp(fmeFrame.Paginas.getCaption("PACA"));
	}
}
