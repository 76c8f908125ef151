/*
 * Builds a fixed 940 by 410 page with one CHJTable in a scroll pane under the title and, below it,
 * a bordered strip of two read-only total fields labelled Total 2010 and Total 2011. Components
 * are created lazily by their getters and placed with absolute bounds. print_page builds,
 * configures and starts a CHPrint handler that print then serves pages from. clear_page empties
 * the shared EnquadraLog and EnquadraLogR data, and validar_pg runs two EnquadraLog checks and
 * groups them under the page caption.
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

public class Frame_PlanoAccao extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JScrollPane jScrollPane_EnquadraLog = null;
	private CHJTable jTable_EnquadraLog = null;

	private JPanel jPanel_Totais = null;
	private JLabel jLabelTotalValor21 = null;
	private JTextField jTextFieldTotalValor21 = null;
	private JLabel jLabelTotalValor3 = null;
	private JTextField jTextFieldTotalValor3 = null;

	public CBTabela_EnquadraLog CBData_EnquadraLog = null;
	public CBRegisto_EnquadraLog CBData_EnquadraLogR = null;

	/**
	 * Vertical layout within 410: title from y 10 to 40, table from 50 to 350, totals strip from
	 * 355 to 387.
	 */
	private int my_height = 410, my_width = 940;

	public Frame_PlanoAccao() {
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
		// jLabel_PAG is created in getJContentPane, so this must follow setContentPane.
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 910, 30));
			jLabel_PAG.setText("   PLANO DE ACÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(my_width, my_height));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJScrollPane_EnquadraLog(), null);
			jContentPane.add(getJPanel_Totais(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_EnquadraLog() {
		if (jScrollPane_EnquadraLog == null) {
			// The table is wrapped when the scroll pane is created, so getJTable_EnquadraLog
			// returns the same instance that is shown.
			jScrollPane_EnquadraLog = new JScrollPane(getJTable_EnquadraLog());
			jScrollPane_EnquadraLog.setBounds(new Rectangle(15, 50, 910, 300));
		}
		return jScrollPane_EnquadraLog;
	}

	public CHJTable getJTable_EnquadraLog() {
		if (jTable_EnquadraLog == null) {
			jTable_EnquadraLog = new CHJTable();
		}
		return jTable_EnquadraLog;
	}

	private JPanel getJPanel_Totais() {
		if (jPanel_Totais == null) {
			jLabelTotalValor21 = new JLabel();
			// Each label ends 5 pixels before its field: 500 + 90 = 590 before the field at 595,
			// and 705 + 80 = 785 before the field at 790.
			jLabelTotalValor21.setBounds(new Rectangle(500, 7, 90, 18));
			jLabelTotalValor21.setText("Total 2010");
			jLabelTotalValor21.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelTotalValor21.setFont(fmeFrame.letra);
			jLabelTotalValor3 = new JLabel();
			jLabelTotalValor3.setBounds(new Rectangle(705, 7, 80, 18));
			jLabelTotalValor3.setText("Total 2011");
			jLabelTotalValor3.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelTotalValor3.setFont(fmeFrame.letra);

			jPanel_Totais = new JPanel();
			jPanel_Totais.setLayout(null);
			jPanel_Totais.setBounds(new Rectangle(15, 355, 910, 32));
			jPanel_Totais.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Totais.add(jLabelTotalValor21, null);
			jPanel_Totais.add(getJTextFieldTotalValor21(), null);
			jPanel_Totais.add(jLabelTotalValor3, null);
			jPanel_Totais.add(getJTextFieldTotalValor3(), null);
		}
		return jPanel_Totais;
	}

	public JTextField getJTextFieldTotalValor21() {
		if (jTextFieldTotalValor21 == null) {
			jTextFieldTotalValor21 = new JTextField();
			// Not editable or focusable, so only code sets the value and keyboard focus skips it;
			// the Total 2011 field below is set up the same way at x 790.
			jTextFieldTotalValor21.setBounds(new Rectangle(595, 7, 100, 18));
			jTextFieldTotalValor21.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldTotalValor21.setFont(fmeFrame.letra);
			jTextFieldTotalValor21.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldTotalValor21.setEditable(false);
			jTextFieldTotalValor21.setFocusable(false);
		}
		return jTextFieldTotalValor21;
	}

	public JTextField getJTextFieldTotalValor3() {
		if (jTextFieldTotalValor3 == null) {
			jTextFieldTotalValor3 = new JTextField();
			jTextFieldTotalValor3.setBounds(new Rectangle(790, 7, 100, 18));
			jTextFieldTotalValor3.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextFieldTotalValor3.setFont(fmeFrame.letra);
			jTextFieldTotalValor3.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldTotalValor3.setEditable(false);
			jTextFieldTotalValor3.setFocusable(false);
		}
		return jTextFieldTotalValor3;
	}

	/**
	 * Must run before print, since print forwards every page to the print_handler built here.
	 */
	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// Passes 105% of the scroll pane width: 1.05 * 910 = 955.5, cast to 955.
		print_handler.scaleToWidth((int)(1.05 * getJScrollPane_EnquadraLog().getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page(){
		// Both the EnquadraLog table data and its EnquadraLogR companion are emptied.
		CBData.EnquadraLog.clear();
		CBData.EnquadraLogR.clear();
	}

	public CHValid_Grp validar_pg(){
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PlanoAccao"));
		// The two checks are added in this order, labelled "Acções" and "Período de execução",
		// each called with null as its first argument.
		grp.add_grp(CBData.EnquadraLog.validar(null, "Acções"));
		grp.add_grp(CBData.EnquadraLog.validar1(null, "Período de execução"));
		return grp;
	}
}
