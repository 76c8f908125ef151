/*
 * Builds a fixed-layout Swing page listing what must be sent to the managing entity. It has a
 * title strip, a bordered panel with one large notice label, and a second panel below it with a
 * commitment text and a checkbox. The constructor builds both panels through initialize and
 * getJContentPane, creating the documents panel before the commitment panel because the latter is
 * positioned from the former. setComponentSize recomputes heights and stores the page height that
 * getPreferredSize returns. Printing, clearing and validation go to a CHPrint handler and to
 * CBData.Doc1.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_Doc1 extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Docs = null;
	private JLabel jLabel_Visto = null;
	private JLabel jLabel_VistoFrame = null;
	private JCheckBox jCheckBox_Visto = null;
	public JCheckBox jCheckBox_VistoClear = new JCheckBox();
	public JCheckBox jCheckBox_VistoClear1 = new JCheckBox();
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_TituloFrame = null;
	public JLabel jLabel_ColunaFrame = null;
	public JLabel jLabel_Notas = null;

	/**
	 * Geometry for the document boxes: box_left and box_width frame them, and col_width is the
	 * right-hand column frame.
	 */
	public static final int box_left =12;
	public static final int box_width = 616;
	public static final int col_width = 49;

	// parametros carregados
	public String ambito=null;

	/**
	 * Height returned by getPreferredSize; setComponentSize replaces it, and the width stays fixed
	 * at 670.
	 */
	private int my_height=470, my_width=640+30;
	private JPanel jPanel_Visto = null;
	private JLabel jLabel_Visto1 = null;
	private JCheckBox jCheckBox_Visto1 = null;
	private JLabel jLabel_VistoFrame1 = null;

	/**
	 * This is the default constructor
	 */
	public Frame_Doc1() {
		super();
		initialize();
	}

	public void set_params(HashMap params){
		// coloca parametros neste formulario
		super.set_params(params);
		// params must not be null. A missing "ambito" becomes an empty string, and a non-String
		// value fails the cast.
		ambito = ((params.get("ambito")==null)?"":(String)params.get("ambito"));

		// a limpar e a refrescar caption
		if(CBData.Doc1!=null && CBData.Doc1.started)
			CBData.Doc1.refresh();
	}

	/**
	 * Heights cascade downwards. The notes sit six pixels below the column frame at 13 pixels per
	 * note, the documents panel ends eight pixels below the notes, and the commitment panel is its
	 * label height plus 10. With col_height 49 and notas 1, the notes sit at y 95 + 49 + 6 = 150,
	 * the documents panel becomes 171 tall and the commitment panel 73, giving my_height 50 + 171
	 * + 73 + 20 = 314. Only sizes change here; the commitment panel keeps the location it was
	 * given when built.
	 */
	public void setComponentSize(int col_height, int notas){
		jLabel_ColunaFrame.setSize(col_width,col_height);

		jLabel_Notas.setLocation(box_left,(jLabel_ColunaFrame.getY()+jLabel_ColunaFrame.getHeight())+6);
		jLabel_Notas.setSize(box_width,13*notas);

		jPanel_Docs.setSize(640,(jLabel_Notas.getY()+jLabel_Notas.getHeight())+8);
		jPanel_Visto.setSize(640,(jLabel_Visto1.getHeight())+10);

		this.my_height = ((jPanel_Docs.getY()+jPanel_Docs.getHeight())+jPanel_Visto.getHeight()+20);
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
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
        // titulo copies the text of jLabel_PAG, an inherited field that getJContentPane creates,
        // so this line must follow the setContentPane call.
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
			jLabel_PAG.setBounds(new Rectangle(15,10,640, 30));
			jLabel_PAG.setText("   ELEMENTOS A REMETER À ENTIDADE GESTORA");
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jLabel_PAG.setFont(fmeFrame.letra_titulo);

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.setSize(new Dimension(655, 530));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getjPanel_Docs(), null);
			jContentPane.add(getJPanel_Visto(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Docs
	 *
	 * @return javax.swing.JPanel
	 */
	public JPanel getjPanel_Docs() {
		if (jPanel_Docs == null) {
			// These labels hold geometry only. setComponentSize reads and resizes the column frame
			// and notes labels, while jPanel_Docs itself shows only the notice label added below.
			jLabel_VistoFrame = new JLabel();
			jLabel_VistoFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_VistoFrame.setBounds(new Rectangle(box_left, 12, box_width, 43));
			jLabel_Visto = new JLabel();
			jLabel_Visto.setText("<html>O promotor compromete-se a apresentar junto da entidade gestora cópia digitalizada dos documentos abaixo referenciados, após confirmação da recepção da candidatura.</html>");
			jLabel_Visto.setBounds(new Rectangle(18, 16, 564, 35));
			jLabel_Visto.setFont(fmeFrame.letra_bold);
			jLabel_TituloFrame = new JLabel();
			jLabel_TituloFrame.setBounds(new Rectangle(box_left, 70, box_width, 26));
			jLabel_TituloFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(16, jLabel_TituloFrame.getY()+4, 608, 18));
			jLabel_Titulo.setText("Lista de documentos:");
			jLabel_Titulo.setFont(fmeFrame.letra_bold);
			jLabel_ColunaFrame = new JLabel();
			// Right column frame at x = 12 + 616 - 49 = 579 and y = 70 + 26 - 1 = 95, so it shares
			// the title frame's bottom border row.
			jLabel_ColunaFrame.setBounds(new Rectangle(box_left+box_width-col_width, jLabel_TituloFrame.getY()+jLabel_TituloFrame.getHeight()-1, col_width, 49));
			jLabel_ColunaFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_Notas = new JLabel();
			// The notes start six pixels under the column frame, 95 + 49 + 6 = 150, and stay one
			// 13-pixel line high until setComponentSize sets the note count.
			jLabel_Notas.setBounds(new Rectangle(box_left, (jLabel_ColunaFrame.getY()+jLabel_ColunaFrame.getHeight())+6, box_width, 13));
			jLabel_Notas.setFont(fmeFrame.letra_pequena);

			jPanel_Docs = new JPanel();
			jPanel_Docs.setLayout(null);
			jPanel_Docs.setBounds(new Rectangle(15, 50, 640, 320));
			jPanel_Docs.setBorder(BorderFactory.createEtchedBorder());
			final JLabel aviso = new JLabel();
			aviso.setFont(fmeFrame.letra_grande);
			aviso.setText("<html><center>" +
					"Tem 10 dias úteis após o encerramento do período de candidaturas para entregar" +
					" os documentos de suporte da sua candidatura através do Balcão do Beneficiário.<br><br>" +
					"Consulte a lista de documentos obrigatórios, no menu candidaturas, no" +
					" site do PRODER, em www.proder.pt.<br><br>" +
					"Note que a submissão destes documentos dentro do prazo previsto é obrigatória," +
					" sob pena da sua candidatura ser reprovada.<center></html>");
			jPanel_Docs.add(aviso);
			// The notice is inset 10 pixels from the panel's top-left and is 300 pixels tall
			// inside the 320-pixel panel.
			aviso.setBounds(10,10,618,300);
			aviso.setBorder(fmeFrame.bordo_simples);
		}
		return jPanel_Docs;
	}

	public JCheckBox getJCheckBox_Visto(){
		// Built lazily on the first call and returned unchanged afterwards; no panel in this class
		// adds it.
		if (jCheckBox_Visto==null){
			jCheckBox_Visto = new JCheckBox();
			jCheckBox_Visto.setBounds(new Rectangle(587, 16, 35, 35));
			jCheckBox_Visto.setHorizontalAlignment(JCheckBox.CENTER);
		}
		return jCheckBox_Visto;
	}

	public void print_page() {
		// impressao
        String caption = fmeFrame.Paginas.getCaption();

        // tratador de impressoes
		print_handler = new CHPrint(this);
		print_handler.start();

		// Scaled to the documents panel width, 640 pixels at construction size, without the 1.05
		// factor used elsewhere, then given a horizontal margin of 20 and a vertical margin of 50.
		print_handler.scaleToWidth(getjPanel_Docs().getWidth());

		print_handler.margem_x =20;
		print_handler.margem_y =50;

		// configura cabecalho e rodape
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	/**
	 * Uses the print_handler created by print_page, so print_page must run first.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){
		return print_handler.print(g,pf,pageIndex);
	}

	public void clear_page(){
		CBData.Doc1.clear();
	}

	public CHValid_Grp validar_pg(){
		// The group takes its title from the "Doc1" page caption and holds the Doc1 record's
		// checks.
		CHValid_Grp chv = new CHValid_Grp(fmeFrame.Paginas.getCaption("Doc1"));

		// valida documentos
		chv.add_grp(CBData.Doc1.validar(null));

		return chv;
	}

	/**
	 * This method initializes jPanel_Visto
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Visto() {
		if (jPanel_Visto == null) {
			jLabel_VistoFrame1 = new JLabel();
			jLabel_VistoFrame1.setBounds(new Rectangle(15, 835, 638, 77));
			jLabel_VistoFrame1.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_Visto1 = new JLabel();
			jLabel_Visto1.setBounds(new Rectangle(13, 11, 564, 63));
			jLabel_Visto1.setText("<html>O Promotor compromete-se a manter, devidamente organizado em dossier, toda a documentação relativa "+
					"ao pedido de apoio, devendo ser sempre actualizado de acordo com o desenvolvimento da operação, de forma a "+
					"reunir toda a informação necessária à fundamentação e execução da operação</html>");
			jLabel_Visto1.setFont(fmeFrame.letra_bold);
			jPanel_Visto = new JPanel();
			jPanel_Visto.setLayout(null);
			// Placed five pixels under the documents panel, at 50 + 320 + 5 = 375. jPanel_Docs
			// must already exist here, or this line throws NullPointerException.
			jPanel_Visto.setBounds(new Rectangle(15, jPanel_Docs.getY()+jPanel_Docs.getHeight()+5, 640, 80));
			jPanel_Visto.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Visto.add(jLabel_Visto1, null);
			jPanel_Visto.add(getJCheckBox_Visto1(), null);
			jPanel_Visto.add(jLabel_VistoFrame1, null);
		}
		return jPanel_Visto;
	}

	/**
	 * This method initializes jCheckBox_Visto1
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_Visto1() {
		// Created once on the first call; getJPanel_Visto adds this same instance to the
		// commitment panel.
		if (jCheckBox_Visto1 == null) {
			jCheckBox_Visto1 = new JCheckBox();
			jCheckBox_Visto1.setBounds(new Rectangle(580, 11, 49, 59));
			jCheckBox_Visto1.setHorizontalAlignment(JCheckBox.CENTER);
		}
		return jCheckBox_Visto1;
	}
} //  @jve:decl-index=0:visual-constraint="10,10"
