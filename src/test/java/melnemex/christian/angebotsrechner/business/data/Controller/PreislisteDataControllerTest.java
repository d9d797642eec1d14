/*
 * Checks two services of the price list controller. The first finds the DIN name for a length and
 * a width. The second books a square-metre product by size into a basket, first with the default
 * rounding up to full 10 cm and then without it.
 */
package melnemex.christian.angebotsrechner.business.data.Controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import melnemex.christian.angebotsrechner.business.Warenkorb.Controller.GebuchteProdukte;
import melnemex.christian.angebotsrechner.business.data.AngebotenesProdukt;
import melnemex.christian.angebotsrechner.business.data.ProduktUntergruppe;
import melnemex.christian.angebotsrechner.business.data.Produkte;

class PreislisteDataControllerTest {

	@Test
	void passendeDINBezeichnungInBeidenLagen() {
		PreislisteDataController controller = new PreislisteDataController();

		assertEquals("A4", controller.lieferePassendeDINbezeichnungZuLaengeUndBreite(200, 100));
		// Length and width may be swapped: 200 × 290 still counts as A4.
		assertEquals("A4", controller.lieferePassendeDINbezeichnungZuLaengeUndBreite(200, 290));
		// genau A4 passt in A4
		assertEquals("A4", controller.lieferePassendeDINbezeichnungZuLaengeUndBreite(297, 210));
		// 300 mm is wider than A3's 297 mm, so 400 × 300 falls through to A2.
		assertEquals("A2", controller.lieferePassendeDINbezeichnungZuLaengeUndBreite(400, 300));
		// For this size no name is found and null is returned.
		assertNull(controller.lieferePassendeDINbezeichnungZuLaengeUndBreite(1300, 900));
	}

	@Test
	void buchungNachGroesseRundetLaengeUndBreiteAufVolle10cm() {
		ProduktUntergruppe quadratmeter = new ProduktUntergruppe();
		quadratmeter.setBezeichnung("Quadratmeter");
		quadratmeter.addMengenpreisBeiQuadratmeter(1.0, 10.0);
		AngebotenesProdukt poster = new AngebotenesProdukt();
		poster.setBezeichnung("Poster");
		poster.addMengenpreis(quadratmeter);
		Produkte drucksachen = new Produkte("Drucksachen");
		drucksachen.addProdukt(poster);
		GebuchteProdukte warenkorb = new GebuchteProdukte();
		PreislisteDataController controller = new PreislisteDataController();
		controller.setProduktListe(List.of(drucksachen));
		controller.setWarenkorb(warenkorb);

		// The booking below uses this selection path of group, product and price group, since
		// bucheArtikel itself takes only count, length and width.
		controller.setProduktauswahl(new String[] { "Drucksachen", "Poster", "Quadratmeter" });
		controller.bucheArtikel(1, 771.0, 420.0);
		// 771 × 420 mm is rounded up to 800 × 500 mm = 0.4 m², which at 10 € per m² is 4.00 €.
		assertEquals("Poster  Quadratmeter, 800.0 * 500.0 mm, 1 * 4.000 € = 4.00 €",
				warenkorb.getElementAt(0).toString().replaceAll(",(\\d)", ".$1"));

		controller.roundTo10cm(false);
		controller.bucheArtikel(1, 771.0, 420.0);
		// Without rounding, 0.771 m × 0.420 m = 0.32382 m², and × 10 € that is 3.2382, shown as
		// 3.238 and 3.24; the new booking is again row 0.
		assertEquals("Poster  Quadratmeter, 771.0 * 420.0 mm, 1 * 3.238 € = 3.24 €",
				warenkorb.getElementAt(0).toString().replaceAll(",(\\d)", ".$1"));
	}
}
