/*
 * Builds a fixed-layout Swing page for the GAL declaration. It has a title strip and a bordered
 * panel holding a declaration header, "Sim"/"Não" answer columns and a notes area, all placed by
 * absolute coordinates. The constructor builds every label through initialize, getJContentPane and
 * getjPanel_Promotor, so all label fields are set once construction ends. get_promotor_top gives
 * the header box's bottom line, and set_promotor_size stretches the columns and notes and stores
 * the height that getPreferredSize reports. Printing, clearing and validation go to a CHPrint
 * handler and to CBData.ElegProm.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_Declaracao extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Promotor = null;
	private JLabel jLabel_Promotor = null;
	private JLabel jLabel_PmDeclara = null;
	private JLabel jLabel_PmTitulo = null;
	private JLabel jLabel_PmCumpre = null;
	private JLabel jLabel_PmSim = null;
	private JLabel jLabel_PmNao = null;
	private JLabel jLabel_PmColSim = null;
	private JLabel jLabel_PmColNao = null;
	public JLabel jLabel_Notas = null;
    public JLabel jLabelDeclaracao = null;

	/**
	 * Shared geometry for the header box: box_left and box_width bound it, all_width is the
	 * "Cumpre actualmente" cell, and one_width is each answer column; two columns of 63
	 * overlapping by one pixel fill exactly 125.
	 */
	public static final int box_left =14;
	public static final int box_width = 610;
	public static final int one_width = 63;
	public static final int all_width = 125;

	// parametros carregados
	public String ambito=null;

	/**
	 * The height starts at 470 and set_promotor_size replaces it.
	 */
	private int my_height=470, my_width=640+30;
	public CBRegisto_ElegProm CBData_ElegProm=null;

	private JLabel jLabel_GAL = null;  //  @jve:decl-index=0:visual-constraint="13,17"

	/**
	 * This is the default constructor
	 */
	public Frame_Declaracao() {
		super();
		initialize();
	}

	public void set_params(String tag, HashMap params){
		// coloca parametros neste formulario
		super.set_params(tag,params);
		// params must not be null. A missing "ambito" becomes an empty string, and a non-String
		// value throws ClassCastException at the cast.
		ambito = ((params.get("ambito")==null)?"":(String)params.get("ambito"));

		// a limpar e a refrescar caption
		if(CBData.ElegProm!=null && CBData.ElegProm.started)
			CBData.ElegProm.refresh();
	}

	public int get_promotor_top(){
		// Y of the header box's last pixel row, 98 + 34 - 1 = 131, so content placed there shares
		// the box's bottom border instead of drawing a double line.
		return (jLabel_PmDeclara.getY()+jLabel_PmDeclara.getHeight()-1);
	}

	/**
	 * Heights cascade downwards. The notes sit six pixels below the columns at 13 pixels per note
	 * line, the panel ends eight pixels below the notes, and the page ends 30 below the panel. For
	 * example, col_height 100 and notas 2 put the notes at y 237 with height 26, make the panel
	 * 271 tall, and give my_height 50 + 271 + 30 = 351.
	 */
	public void set_promotor_size(int col_height, int notas){
		jLabel_PmColSim.setSize(one_width,col_height);
		jLabel_PmColNao.setSize(one_width,col_height);

		jLabel_Notas.setLocation(box_left,(jLabel_PmColNao.getY()+jLabel_PmColNao.getHeight())+6);
		jLabel_Notas.setSize(box_width,13*notas);

		jPanel_Promotor.setSize(640,(jLabel_Notas.getY()+jLabel_Notas.getHeight())+8);

		this.my_height = ((jPanel_Promotor.getY()+jPanel_Promotor.getHeight())+30);
		// revalidate makes the container ask getPreferredSize again, which now returns the new
		// my_height.
		this.revalidate();
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(my_width, my_height);
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
        this.setSize(670, 600);
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			JLabel jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("DECLARAÇÃO DO GAL ");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.setSize(new Dimension(655, 600));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getjPanel_Promotor(), null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes jPanel_Promotor
	 *
	 * @return javax.swing.JPanel
	 */
	public JPanel getjPanel_Promotor() {
		if (jPanel_Promotor == null) {
			jLabelDeclaracao = new JLabel();
			jLabelDeclaracao.setBounds(new Rectangle(81, 41, 427, 25));
			jLabelDeclaracao.setText("");
			jLabelDeclaracao.setBorder(fmeFrame.bordo_simples);
			jLabel_GAL = new JLabel();
			jLabel_GAL.setBounds(new Rectangle(16, 39, 47, 25));
			jLabel_GAL.setText(" O GAL");
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Promotor.setText(" DECLARAÇÃO");
			jLabel_Promotor.setFont(fmeFrame.letra_titulo);
			jLabel_PmDeclara = new JLabel();
			jLabel_PmDeclara.setBounds(new Rectangle(box_left, 98, box_width, 34));
			jLabel_PmDeclara.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmTitulo = new JLabel();
			jLabel_PmTitulo.setBounds(new Rectangle(22, 106, 467, 18));
			jLabel_PmTitulo.setText("Declara para os devidos efeitos:");
			jLabel_PmTitulo.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre = new JLabel();
			// Right-aligned in the header box at x = 14 + 610 - 125 = 499, sharing the box's top
			// edge at y 98.
			jLabel_PmCumpre.setBounds(new Rectangle(box_left+box_width-all_width, jLabel_PmDeclara.getY(), all_width, 18));
			jLabel_PmCumpre.setHorizontalAlignment(JLabel.CENTER);
			jLabel_PmCumpre.setText("Cumpre actualmente");
			jLabel_PmCumpre.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmSim = new JLabel();
			// Sits under the "Cumpre" cell with a one-pixel overlap: y = 98 + 18 - 1 = 115 and
			// height = 34 - 18 + 1 = 17, so its bottom row is 131, the same as the header box.
			jLabel_PmSim.setBounds(new Rectangle(jLabel_PmDeclara.getX()+jLabel_PmDeclara.getWidth()-all_width,jLabel_PmDeclara.getY()+jLabel_PmCumpre.getHeight()-1,one_width,jLabel_PmDeclara.getHeight()-jLabel_PmCumpre.getHeight()+1));
			jLabel_PmSim.setText("Sim");
			jLabel_PmSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmSim.setHorizontalAlignment(JLabel.CENTER);
			jLabel_PmSim.setFont(fmeFrame.letra_bold);
			jLabel_PmNao = new JLabel();
			// Starts one pixel left of Sim's right edge, x = 499 + 63 - 1 = 561, so it ends at
			// 623, on the box's right border.
			jLabel_PmNao.setBounds(new Rectangle(jLabel_PmSim.getX()+jLabel_PmSim.getWidth()-1,jLabel_PmSim.getY(),one_width,jLabel_PmSim.getHeight()));
			jLabel_PmNao.setText("Não");
			jLabel_PmNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNao.setHorizontalAlignment(JLabel.CENTER);
			jLabel_PmNao.setFont(fmeFrame.letra_bold);
			jLabel_PmColSim = new JLabel();
			// The answer columns start on the last row of Sim and Não, y = 115 + 17 - 1 = 131.
			// Their 33-pixel height is only a start value that set_promotor_size replaces.
			jLabel_PmColSim.setBounds(new Rectangle(jLabel_PmSim.getX(),jLabel_PmSim.getY()+jLabel_PmSim.getHeight()-1,jLabel_PmSim.getWidth(),33));
			jLabel_PmColSim.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmColNao = new JLabel();
			jLabel_PmColNao.setBounds(new Rectangle(jLabel_PmNao.getX(),jLabel_PmNao.getY()+jLabel_PmNao.getHeight()-1,jLabel_PmNao.getWidth(),33));
			jLabel_PmColNao.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			jLabel_Notas = new JLabel();
			jLabel_Notas.setBounds(new Rectangle(9, 248, 610, 26));
			jLabel_Notas.setFont(fmeFrame.letra_pequena);

			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			jPanel_Promotor.setBounds(new Rectangle(15, 50, 640, 350));
			jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Promotor.add(jLabel_Promotor, null);
			jPanel_Promotor.add(jLabel_PmDeclara, null);
			jPanel_Promotor.add(jLabel_PmTitulo, null);
			jPanel_Promotor.add(jLabel_PmCumpre, null);
			jPanel_Promotor.add(jLabel_PmSim, null);
			jPanel_Promotor.add(jLabel_PmNao, null);
			jPanel_Promotor.add(jLabel_PmColSim, null);
			jPanel_Promotor.add(jLabel_PmColNao, null);
			jPanel_Promotor.add(jLabel_Notas, null);
			jPanel_Promotor.add(jLabel_GAL, null);
			jPanel_Promotor.add(jLabelDeclaracao, null);
		}
		return jPanel_Promotor;
	}

	public void print_page() {
		// impressao
        String caption = fmeFrame.Paginas.getCaption();

        // tratador de impressoes
		print_handler = new CHPrint(this);
		print_handler.start();

		// Scales to 5% wider than the panel, 1.05 * 640 = 672 pixels at construction size.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Promotor.getWidth()));
		print_handler.margem_y = 50;

		// configura cabecalho e rodape
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	/**
	 * Relies on the print_handler that print_page creates, so print_page must run before this
	 * callback is used.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){
		return print_handler.print(g,pf,pageIndex);
	}

	public void clear_page(){
		CBData.ElegProm.clear();
	}

	public CHValid_Grp validar_pg(){
		// The validation group takes its title from the "Declaracao" page caption and holds the
		// ElegProm record's own checks.
		CHValid_Grp chv = new CHValid_Grp(fmeFrame.Paginas.getCaption("Declaracao"));

		// valida eleg_promotor
		chv.add_grp(CBData.ElegProm.validar(null));

		return chv;
	}
} //  @jve:visual-info  decl-index=0 visual-constraint="10,10"
