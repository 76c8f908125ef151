/*
 * Swing page with one word-wrapped free-text area inside a scroll pane, under a caption that
 * states a 10000-character limit, plus the common page hooks. getJTextArea_Admissao is public, so
 * other code reaches the same text area the page shows. clear_page and validar_pg act on the
 * CBRegisto_Normas in normas only when it is set. print_page creates and configures the CHPrint
 * handler that print then delegates to.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_C1_Normas extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JPanel jPanel_Admissao = null;
	private JLabel jLabel_Admissao = null;
	private JScrollPane jScrollPane_Admissao = null;
	private JTextArea jTextArea_Admissao = null;

	public CBRegisto_Normas normas = null;

	/**
	 * The height of 520 fits the panel at y 50, 450 high, with a 20-pixel bottom margin.
	 */
	private int my_height = 520, my_width = 670;

	public Frame_C1_Normas() {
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
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   TEXTO DESCRITIVO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, my_height));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Admissao(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Admissao() {
		if (jPanel_Admissao == null) {
			jLabel_Admissao = new JLabel();
			jLabel_Admissao.setBounds(new Rectangle(12, 10, 616, 18));
			// The limit is only shown in this caption; this class makes no length check.
			jLabel_Admissao.setText("Descrição da candidatura (máximo 10000 caracteres)");
			jLabel_Admissao.setFont(fmeFrame.letra_bold);

			jPanel_Admissao = new JPanel();
			jPanel_Admissao.setLayout(null);
			jPanel_Admissao.setBounds(new Rectangle(15, 50, 640, 450));
			jPanel_Admissao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Admissao.add(jLabel_Admissao, null);
			jPanel_Admissao.add(getJScrollPane_Admissao(), null);
		}
		return jPanel_Admissao;
	}

	private JScrollPane getJScrollPane_Admissao() {
		if (jScrollPane_Admissao == null) {
			// The scroll pane wraps the area created by the lazy getter, so it displays the same
			// instance callers get from getJTextArea_Admissao.
			jScrollPane_Admissao = new JScrollPane(getJTextArea_Admissao());
			jScrollPane_Admissao.setBounds(new Rectangle(15, 35, 610, 400));
		}
		return jScrollPane_Admissao;
	}

	/**
	 * Created once and then reused, which is what lets the scroll pane and outside callers share
	 * it.
	 */
	public JTextArea getJTextArea_Admissao() {
		if (jTextArea_Admissao == null) {
			jTextArea_Admissao = new JTextArea();
			jTextArea_Admissao.setLineWrap(true);
			// With line wrap on and word wrapping, lines break between words at the viewport
			// width, so only vertical scrolling is ever needed.
			jTextArea_Admissao.setWrapStyleWord(true);
			jTextArea_Admissao.setFont(fmeFrame.letra);
		}
		return jTextArea_Admissao;
	}

	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// 1.05 × 640 = 672 pixels is the print scale target.
		print_handler.scaleToWidth((int)(1.05 * getJPanel_Admissao().getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Relies on the handler set by the last print_page call.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page(){
		if (normas != null) normas.clear();
	}

	/**
	 * An error-free record adds no subgroup, leaving the group empty.
	 */
	public CHValid_Grp validar_pg(){
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("C1_Normas"));
		if (normas != null) grp.add_grp(normas.validar(null, "Texto Descritivo"));
		return grp;
	}
}
