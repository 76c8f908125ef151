/*
 * Prints the content pane of a JInternalFrame through a PrinterJob: start prepares the job,
 * print_page checks for a printer and runs it, and print draws each sheet. Each sheet has a header
 * line, a three-part footer and a slice of the page scaled so largura pixels fill the printable
 * width, with slices following each other down the page. start must run before print_page, which
 * uses job.
 */
package fme;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.PrintServiceLookup;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/******************************************************************************
 * CHPrint [ns fme]
 ******************************************************************************
 * Description:
 *
 * Impressao de uma pagina: cabecalho, o conteudo da pagina escalado para a
 * largura imprimivel (em tantas folhas quantas precisar) e rodape.
 ******************************************************************************/

class CHPrint {

    JInternalFrame page;
    PrinterJob job = null;

    // pixels da pagina que enchem a largura imprimivel
    int largura;

    // canto da pagina a partir do qual se imprime
    int margem_x = 0;
    int margem_y = 0;

    String header = "";
    String footer_medida = "";
    String footer_pag = "";
    String footer_promotor = "";

    /**
     * Points reserved above and below the content for the header and the footer.
     */
    static final int TOPO = 24;
    static final int RODAPE = 16;

    CHPrint (JInternalFrame _page) {
        page = _page;
        largura = page.getWidth();
    }

    void start () {
        job = PrinterJob.getPrinterJob();
        // The cast requires the page's class to implement Printable.
        job.setPrintable((Printable) page);
    }

    void scaleToWidth (int w) {
        largura = w;
    }

    void print_page () {
        // Without any print service, no print dialog is shown.
        if (PrintServiceLookup.lookupPrintServices(null, null).length == 0) {
            JOptionPane.showMessageDialog(null, "N\u00e3o existe nenhuma impressora instalada.",
                                          "Imprimir p\u00e1gina", JOptionPane.WARNING_MESSAGE);
            return;
        }
        try {
            if (job.printDialog()) job.print();
        } catch (PrinterException e) {
            JOptionPane.showMessageDialog(null, "Erro na impress\u00e3o: " + e.getMessage(),
                                          "Imprimir p\u00e1gina", JOptionPane.ERROR_MESSAGE);
        }
    }

    int print (Graphics g, PageFormat pf, int pageIndex) {
        double x0 = pf.getImageableX(), y0 = pf.getImageableY();
        double w = pf.getImageableWidth(), h = pf.getImageableHeight();
        double escala = w / largura;
        double folha = (h - TOPO - RODAPE) / escala;
        int altura = page.getPreferredSize().height - margem_y;
        // Example: a printable area of 468 by 648 with largura 936 gives escala 0.5 and folha
        // (648-24-16)/0.5 = 1216 page pixels, so a page 3000 pixels tall takes three sheets.
        int folhas = Math.max(1, (int) Math.ceil(altura / folha));
        if (pageIndex >= folhas) return Printable.NO_SUCH_PAGE;

        // A copy of the Graphics is drawn on and then disposed, so the caller's transform and clip
        // are left unchanged.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(Color.black);
        g2.setFont(fmeFrame.letra_titulo);
        g2.drawString(header, (int) x0, (int) y0 + 14);
        g2.drawLine((int) x0, (int) y0 + TOPO - 4, (int) (x0 + w), (int) y0 + TOPO - 4);
        g2.setFont(fmeFrame.letra_pequena);
        int yr = (int) (y0 + h) - 3;
        int wp = g2.getFontMetrics().stringWidth(footer_pag);
        int wn = g2.getFontMetrics().stringWidth(footer_promotor);
        g2.drawLine((int) x0, yr - 12, (int) (x0 + w), yr - 12);
        g2.drawString(footer_medida, (int) x0, yr);
        g2.drawString(footer_pag, (int) (x0 + (w - wp) / 2), yr);
        g2.drawString(footer_promotor, (int) (x0 + w) - wn, yr);

        g2.translate(x0, y0 + TOPO);
        g2.clipRect(0, 0, (int) w, (int) (h - TOPO - RODAPE));
        g2.scale(escala, escala);
        // Shifts the content up by pageIndex sheets so the clip shows only that slice.
        g2.translate(-margem_x, -margem_y - pageIndex * folha);
        page.getContentPane().printAll(g2);
        g2.dispose();
        return Printable.PAGE_EXISTS;
    }
}
