/*
 * Swing page for the parameters section: a titled content pane holding an empty bordered panel,
 * plus the page hooks for printing, clearing and validating. Those hooks act on the
 * CBRegisto_Params record placed in CBData_Params, and clearing and validation do nothing while it
 * is null. print_page builds and configures the CHPrint handler that print then delegates to, so
 * print relies on print_page having run first.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_A0_Params extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JPanel jPanel_Params = null;

	/**
	 * Set from outside this class; the page itself never creates it.
	 */
	public CBRegisto_Params CBData_Params = null;

	/**
	 * The same size is used for the frame, the content pane height and getPreferredSize.
	 */
	private int my_height = 170, my_width = 670;

	public Frame_A0_Params() {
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
		// titulo copies the heading text, which exists only because getJContentPane, called just
		// before, created jLabel_PAG.
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   PARÂMETROS");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, my_height));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Params(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Params() {
		if (jPanel_Params == null) {
			jPanel_Params = new JPanel();
			jPanel_Params.setLayout(null);
			jPanel_Params.setBounds(new Rectangle(15, 50, 640, 100));
			jPanel_Params.setBorder(BorderFactory.createEtchedBorder());
		}
		return jPanel_Params;
	}

	public void print_page(){
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// The scale target is 5% wider than the panel: 1.05 × 640 gives 672.
		print_handler.scaleToWidth((int)(1.05 * getJPanel_Params().getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Uses the handler set by the last print_page call.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page(){
		if (CBData_Params != null) CBData_Params.clear();
	}

	public CHValid_Grp validar_pg(){
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("A0_Params"));
		// add_grp drops the record's group when it holds no messages, so a valid page returns an
		// empty group.
		if (CBData_Params != null) grp.add_grp(CBData_Params.validar(null, "Parâmetros"));
		return grp;
	}
}
