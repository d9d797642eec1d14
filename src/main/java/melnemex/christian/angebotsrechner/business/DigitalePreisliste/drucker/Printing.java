/*
 * Prints an array of text lines as plain pages. setupPageFormat shows the page dialog and
 * registers this object with the chosen format, setupJobOptions shows the print dialog, and drucke
 * starts the job. The print system then calls print with rising page indexes until it returns
 * NO_SUCH_PAGE. Each call lays out all lines from the top and draws only those landing on the
 * requested page.
 */
package melnemex.christian.angebotsrechner.business.DigitalePreisliste.drucker;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.IOException;

public class Printing implements Printable {

    /**
     * Drawing is scaled down by this factor, so all units below are quarter points: a 40-unit font
     * is 10 pt and the 48-unit line step is 12 pt.
     */
    private static final int SKALIERFAKTOR = 4;

    private final PrinterJob pjob;
    private PageFormat seitenFormat;

    private final String[] druckText;

    public Printing(String[] druckText) {
        this.pjob = PrinterJob.getPrinterJob();
        this.druckText = druckText;
    }

    /**
     * Returns true only if the user confirmed, since pageDialog hands back the unchanged default
     * on cancel; drucke relies on this call having registered the printable.
     */
    public boolean setupPageFormat() {
        PageFormat defaultPF = pjob.defaultPage();
        seitenFormat = pjob.pageDialog(defaultPF);
        pjob.setPrintable(this, seitenFormat);
        return seitenFormat != defaultPF;
    }

    public boolean setupJobOptions() {
        return pjob.printDialog();
    }

    public void drucke() throws PrinterException, IOException {
        pjob.print();
    }

    /**
     * Because pagination is redone on every call, the start position must match for every page
     * index. That is why the heading's two line steps are taken even where the heading is not
     * drawn.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int page)
            throws PrinterException {

        int druckErgeb = PAGE_EXISTS;
        int seite = 0; // Seite, auf die die nächste Zeile kommt
        if (page < 0) {
            druckErgeb = NO_SUCH_PAGE;
        } else {
            String line = null;
            Graphics2D g2 = (Graphics2D) g;
            g2.scale(1.0 / SKALIERFAKTOR, 1.0 / SKALIERFAKTOR);
            // The int cast applies before the multiplication, so fractional points of the margin
            // are dropped.
            int ypos = (int) pf.getImageableY() * SKALIERFAKTOR; // get top of the page in scaled units
            int xpos = ((int) pf.getImageableX() + 2) * SKALIERFAKTOR;
            int yd = SKALIERFAKTOR * 12; // move down by this much for each line
            int ymax = ypos + (int) pf.getImageableHeight() * SKALIERFAKTOR - yd;
            ypos += yd;
            g2.setColor(Color.black);
            g2.setFont(new Font("Tahoma", Font.BOLD, SKALIERFAKTOR * 10));
            int zeilen = druckText.length;
            if (page == 0) {
                g.drawString("Ihre Bestellung:", xpos, ypos);
            }
            ypos += yd;
            ypos += yd;
            g2.setFont(new Font("Tahoma", Font.PLAIN, SKALIERFAKTOR * 8));

            for (int counter = 0; counter < zeilen; counter++) {
                // Nulls use no line, so arrays padded with nulls print only their text.
                if (druckText[counter] != null) {
                    // am unteren Rand geht es oben auf der nächsten Seite weiter
                    if (ypos > ymax) {
                        seite++;
                        ypos = (int) pf.getImageableY() * SKALIERFAKTOR + yd;
                    }
                    if (seite == page) {
                        g.drawString(druckText[counter], xpos, ypos);
                    }
                    ypos += yd;
                }
            }
            if (page > seite) {
                druckErgeb = NO_SUCH_PAGE;
            }
        }
        return druckErgeb;
    }
}
