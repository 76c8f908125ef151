/*
 * Hosts a fixed 685 by 530 page whose tabbed pane holds Frame_CurrTec pages, each added by
 * nova_pagina at an index the caller chooses. Printing goes to the selected tab: print_page
 * records that tab and starts its print run, and later print callbacks are passed to the same tab.
 * Clearing and validation work on the shared CBData.currtec records, not on the tabs.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class Frame_CurrTec_N extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JTabbedPane jTabbedPane_CurrTec = null;

	/** Frame_CurrTec que esta a ser impressa */
	private Frame_CurrTec pagina_impressa = null;

	private int my_height = 530, my_width = 685;

	public Frame_CurrTec_N() {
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
		// jLabel_PAG is created inside getJContentPane, so the content pane must be set before the
		// title text is read here.
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 655, 30));
			jLabel_PAG.setText("   IDENTIFICAÇÃO DAS ENTIDADES");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(my_width, my_height));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJTabbedPane_CurrTec(), null);
		}
		return jContentPane;
	}

	private JTabbedPane getJTabbedPane_CurrTec() {
		if (jTabbedPane_CurrTec == null) {
			jTabbedPane_CurrTec = new JTabbedPane();
			jTabbedPane_CurrTec.setBounds(new Rectangle(15, 50, 655, 465));
			jTabbedPane_CurrTec.setFont(fmeFrame.letra);
		}
		return jTabbedPane_CurrTec;
	}

	public Frame_CurrTec nova_pagina(String titulo, int n) {
		Frame_CurrTec f = new Frame_CurrTec();
		f.setVisible(true);
		((javax.swing.plaf.basic.BasicInternalFrameUI) f.getUI()).setNorthPane(null);
		f.setBorder(null);
		getJTabbedPane_CurrTec().insertTab(titulo, null, f, null, n);
		return f;
	}

	public void print_page(){
		// With no tabs the selected component is null and nothing prints; every tab added by
		// nova_pagina is a Frame_CurrTec, so the cast holds for those.
		pagina_impressa = (Frame_CurrTec) getJTabbedPane_CurrTec().getSelectedComponent();
		if (pagina_impressa != null) pagina_impressa.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// print_page must run first and find a selected tab, or no page is reported.
		if (pagina_impressa == null) return Printable.NO_SUCH_PAGE;
		return pagina_impressa.print(g, pf, pageIndex);
	}

	public void clear_page(){
		if (CBData.currtec == null) return;
		for (int i = 0; i < CBData.currtec.Lista_Curricula.size(); i++)
			((CBRegisto_CurrTec) CBData.currtec.Lista_Curricula.elementAt(i)).clear();
	}

	public CHValid_Grp validar_pg(){
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("CurrTec_N"));
		// The group always carries the page caption; currtec checks are added only when that data
		// exists.
		if (CBData.currtec != null) grp.add_grp(CBData.currtec.validar(null));
		return grp;
	}
}
