/*
 * Renders a Printing object straight into in-memory ARGB images through its Printable interface,
 * so no printer is needed. A basket with one filled line prints on page index 0 and reports
 * NO_SUCH_PAGE for index 1. With 200 lines, index 3 still prints and index 4 is refused. A pixel
 * scan tells a drawn page from an untouched one.
 */
package melnemex.christian.angebotsrechner.business.DigitalePreisliste.drucker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class PrintingTest {

	/**
	 * A fresh TYPE_INT_ARGB image has every pixel 0 (fully transparent), so any nonzero pixel
	 * means print drew on it; the scan stops at the first one.
	 */
	private static boolean istBedruckt(BufferedImage seite) {
		for (int x = 0; x < seite.getWidth(); x++) {
			for (int y = 0; y < seite.getHeight(); y++) {
				if (seite.getRGB(x, y) != 0) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	void druecktDenWarenkorbAufEinerSeiteUndUeberspringtLeereZeilen() throws Exception {
		// der Warenkorb übergibt mindestens 50 Zeilen, die nicht belegten sind null
		String[] zeilen = new String[50];
		zeilen[0] = "Brötchen  Roggenbrötchen, 10 * 0,500 € = 5,00 €";
		Printing printing = new Printing(zeilen);
		BufferedImage seite1 = new BufferedImage(700, 900, BufferedImage.TYPE_INT_ARGB);
		BufferedImage seite2 = new BufferedImage(700, 900, BufferedImage.TYPE_INT_ARGB);

		assertEquals(Printable.PAGE_EXISTS, printing.print(seite1.createGraphics(), new PageFormat(), 0));
		assertTrue(istBedruckt(seite1));
		// One non-null line fits on the first page, so index 1 must neither exist nor draw
		// anything.
		assertEquals(Printable.NO_SUCH_PAGE, printing.print(seite2.createGraphics(), new PageFormat(), 1));
		assertFalse(istBedruckt(seite2));
	}

	@Test
	void druecktEineLangeBestellungAufWeiterenSeiten() throws Exception {
		String[] zeilen = new String[200];
		Arrays.fill(zeilen, "Flyer  DIN A4, 1 * 0,200 € = 0,20 €");
		Printing printing = new Printing(zeilen);
		BufferedImage seite = new BufferedImage(700, 900, BufferedImage.TYPE_INT_ARGB);

		// eine Seite im Standardformat fasst etwa 50 Zeilen
		assertEquals(Printable.PAGE_EXISTS, printing.print(seite.createGraphics(), new PageFormat(), 3));
		assertTrue(istBedruckt(seite));
		// 200 lines end on index 3, so index 4 must be refused; the reused image is not examined
		// again, only the return code.
		assertEquals(Printable.NO_SUCH_PAGE, printing.print(seite.createGraphics(), new PageFormat(), 4));
	}
}
