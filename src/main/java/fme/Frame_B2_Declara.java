/*
 * Swing page for the declarations section. It shows the promoter's name, a title row with Sim and
 * Nao column headers, an outline around the answer columns and a small-font notes label, all
 * inside the public panel returned by getJPanel_Declara. The public box constants and
 * setComponentSize let rows be placed into that panel from outside. setComponentSize then
 * stretches the column outline, moves and sizes the notes, grows the panel and updates the
 * preferred height. print_page prepares the CHPrint handler that print later uses. Clearing and
 * validation act on CBData_Declara only when it is set.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_B2_Declara extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Declara = null;
	private JLabel jLabel_Declara = null;
	private JLabel jLabel_Promotor = null;
	private JLabel jLabel_TituloFrame = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_Sim = null;
	private JLabel jLabel_Nao = null;
	public JLabel jLabel_ColunaFrame = null;
	public JLabel jLabel_Notas = null;
	public JLabel jLabelDeclaracao = null;

	/**
	 * The answer box spans x 14 to 624; with two columns of 43 the Sim column starts at 14 + 610 −
	 * 86 = 538 and the Nao column at 581.
	 */
	public static final int box_left = 14;
	public static final int box_width = 610;
	public static final int col_width = 43;

	/**
	 * my_height starts at 470 and is recomputed by setComponentSize; getPreferredSize reports it.
	 */
	private int my_height = 470, my_width = 640+30;
	public CBRegisto_Declara CBData_Declara = null;

	/**
	 * This is the default constructor
	 */
	public Frame_B2_Declara() {
		super();
		initialize();
	}

	/**
	 * Shows the promoter's "nome" value; when CBData.Promotor is null the label keeps its previous
	 * text.
	 */
	public void setDesignText(){
		if (CBData.Promotor != null)
			jLabelDeclaracao.setText(CBData.Promotor.getByName("nome").v);
	}

	/**
	 * Example: col_height 200 and notas 3 put the outline at y 100 with height 200, the notes at y
	 * 306 with height 39, and make the panel 353 high, giving a preferred height of 50 + 353 + 30
	 * = 433.
	 */
	public void setComponentSize(int col_height, int notas){
		jLabel_ColunaFrame.setSize(2*col_width, col_height);

		jLabel_Notas.setLocation(box_left, (jLabel_ColunaFrame.getY()+jLabel_ColunaFrame.getHeight())+6);
		// Each notes line takes 13 pixels; notas is the line count supplied by the caller.
		jLabel_Notas.setSize(box_width, 13*notas);

		jPanel_Declara.setSize(640, (jLabel_Notas.getY()+jLabel_Notas.getHeight())+8);

		// The preferred height is the panel's bottom plus a 30-pixel margin.
		this.my_height = ((jPanel_Declara.getY()+jPanel_Declara.getHeight())+30);
		// Revalidating makes the enclosing layout ask getPreferredSize again and pick up the new
		// height.
		this.revalidate();
	}

	public Dimension getPreferredSize(){
		return new Dimension(my_width, my_height);
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		this.setSize(670, 516);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// jLabel_PAG exists here because getJContentPane, called a few lines above, created it.
		titulo = jLabel_PAG.getText();
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   DECLARAÇÕES");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 530));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Declara(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Declara
	 *
	 * @return javax.swing.JPanel
	 */
	public JPanel getJPanel_Declara() {
		if (jPanel_Declara == null) {
			jLabel_Declara = new JLabel();
			jLabel_Declara.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Declara.setText(" DECLARAÇÃO");
			jLabel_Declara.setFont(fmeFrame.letra_titulo);
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setBounds(new Rectangle(16, 39, 70, 25));
			jLabel_Promotor.setText(" O Promotor");
			jLabel_Promotor.setFont(fmeFrame.letra);
			jLabelDeclaracao = new JLabel();
			jLabelDeclaracao.setBounds(new Rectangle(90, 39, 534, 25));
			jLabelDeclaracao.setText("");
			jLabelDeclaracao.setFont(fmeFrame.letra);
			jLabelDeclaracao.setBorder(fmeFrame.bordo_simples);
			jLabel_TituloFrame = new JLabel();
			jLabel_TituloFrame.setBounds(new Rectangle(box_left, 75, box_width, 26));
			jLabel_TituloFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_Titulo = new JLabel();
			// The title text starts 4 pixels below the top of the outlined title row, so it sits
			// inside that border.
			jLabel_Titulo.setBounds(new Rectangle(18, jLabel_TituloFrame.getY()+4, 500, 18));
			jLabel_Titulo.setText("Declara para os devidos efeitos:");
			jLabel_Titulo.setFont(fmeFrame.letra_bold);
			jLabel_Sim = new JLabel();
			// The Sim header covers the second-last column, x = 14 + 610 − 86 = 538, at the title
			// row's height.
			jLabel_Sim.setBounds(new Rectangle(box_left+box_width-2*col_width, jLabel_TituloFrame.getY(), col_width, jLabel_TituloFrame.getHeight()));
			jLabel_Sim.setText("Sim");
			jLabel_Sim.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Sim.setFont(fmeFrame.letra_bold);
			jLabel_Sim.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_Nao = new JLabel();
			// The Nao header covers the last column, x = 14 + 610 − 43 = 581.
			jLabel_Nao.setBounds(new Rectangle(box_left+box_width-col_width, jLabel_TituloFrame.getY(), col_width, jLabel_TituloFrame.getHeight()));
			jLabel_Nao.setText("Não");
			jLabel_Nao.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Nao.setFont(fmeFrame.letra_bold);
			jLabel_Nao.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_ColunaFrame = new JLabel();
			// The outline starts at 75 + 26 − 1 = 100, one pixel inside the title row, so the
			// borders overlap. It stays 49 high until setComponentSize changes it.
			jLabel_ColunaFrame.setBounds(new Rectangle(box_left+box_width-2*col_width, jLabel_TituloFrame.getY()+jLabel_TituloFrame.getHeight()-1, 2*col_width, 49));
			jLabel_ColunaFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_Notas = new JLabel();
			// The notes start 6 pixels below the outline: 100 + 49 + 6 = 155 at first.
			jLabel_Notas.setBounds(new Rectangle(box_left, (jLabel_ColunaFrame.getY()+jLabel_ColunaFrame.getHeight())+6, box_width, 13));
			jLabel_Notas.setFont(fmeFrame.letra_pequena);

			jPanel_Declara = new JPanel();
			jPanel_Declara.setLayout(null);
			jPanel_Declara.setBounds(new Rectangle(15, 50, 640, 350));
			jPanel_Declara.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Declara.add(jLabel_Declara, null);
			jPanel_Declara.add(jLabel_Promotor, null);
			jPanel_Declara.add(jLabelDeclaracao, null);
			jPanel_Declara.add(jLabel_Titulo, null);
			jPanel_Declara.add(jLabel_Sim, null);
			jPanel_Declara.add(jLabel_Nao, null);
			// Swing paints children added earlier on top, so the title text and headers added
			// above stay visible over these bordered frame labels.
			jPanel_Declara.add(jLabel_TituloFrame, null);
			jPanel_Declara.add(jLabel_ColunaFrame, null);
			jPanel_Declara.add(jLabel_Notas, null);
		}
		return jPanel_Declara;
	}

	public void print_page() {
		// impressao
		String caption = fmeFrame.Paginas.getCaption();

		// tratador de impressoes
		print_handler = new CHPrint(this);
		print_handler.start();

		// 1.05 × 640 = 672 pixels is the width the print scales to.
		print_handler.scaleToWidth((int) (1.05 * getJPanel_Declara().getWidth()));
		print_handler.margem_y = 50;

		// configura cabecalho e rodape
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex){
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page(){
		if (CBData_Declara != null) CBData_Declara.clear();
	}

	public CHValid_Grp validar_pg(){
		// The group is captioned with the page caption registered for "B2_Declara"; an error-free
		// record adds nothing to it.
		CHValid_Grp chv = new CHValid_Grp(fmeFrame.Paginas.getCaption("B2_Declara"));

		// valida declaracoes
		if (CBData_Declara != null) chv.add_grp(CBData_Declara.validar(null, "Declarações"));

		return chv;
	}
}
