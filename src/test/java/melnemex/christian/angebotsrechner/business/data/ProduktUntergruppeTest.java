/*
 * Checks how a price group turns counts and areas into prices. It covers tier lookup in the
 * default mode and after switching to "ab" mode, and a percentage surcharge applied to entries as
 * they are added. It also covers a subgroup that adds a percentage of the parent price, together
 * with a setup price tied to a minimum quantity.
 */
package melnemex.christian.angebotsrechner.business.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/**
 * Staffel- und Quadratmeterpreise einer Preisgruppe, ihr Aufschlag und eine Untergruppe als Prozentwert.
 */
class ProduktUntergruppeTest {

	@Test
	void staffelpreisBeiGenauerAnzahlZwischenDenStufenUndUnterDerErstenStufe() {
		ProduktUntergruppe gruppe = new ProduktUntergruppe();
		gruppe.addMengenpreisBeiAnzahl(10, 0.80);
		gruppe.addMengenpreisBeiAnzahl(100, 0.50);

		assertEquals(0.80, gruppe.getMengenpreisBeiAnzahl(10), 1e-9);
		// A count between tiers, like 50, and one below the first tier, like 5, both get the
		// 10-piece price of 0.80.
		assertEquals(0.80, gruppe.getMengenpreisBeiAnzahl(50), 1e-9);
		assertEquals(0.80, gruppe.getMengenpreisBeiAnzahl(5), 1e-9);
		// Above the last tier, 250 pieces take the 100-piece price: 250 × 0.50 = 125.00.
		assertEquals(0.50 * 250, gruppe.getGesamtpreisBeiAnzahl(250), 1e-9);
	}

	@Test
	void preisJeQuadratmeter() {
		ProduktUntergruppe gruppe = new ProduktUntergruppe();
		gruppe.addMengenpreisBeiQuadratmeter(1.0, 30.0);
		gruppe.addMengenpreisBeiQuadratmeter(5.0, 25.0);

		// 6 m² lies beyond the 5 m² tier and takes 25.0, while 0.5 m² lies below the first tier
		// and takes 30.0.
		assertEquals(6.0 * 25.0, gruppe.getGesamtpreisBeiQuadratmeter(6.0), 1e-9);
		assertEquals(0.5 * 30.0, gruppe.getGesamtpreisBeiQuadratmeter(0.5), 1e-9);
		// bis Wert: 3 m² fallen in die Stufe bis 5 m²
		assertEquals(3.0 * 25.0, gruppe.getGesamtpreisBeiQuadratmeter(3.0), 1e-9);
	}

	@Test
	void abWertGiltDieErreichteStufeUndUnterDerErstenStufeDieErste() {
		ProduktUntergruppe gruppe = new ProduktUntergruppe();
		gruppe.setZaehlerverhaltenBisWert(false);
		gruppe.addMengenpreisBeiAnzahl(10, 0.80);
		gruppe.addMengenpreisBeiAnzahl(100, 0.50);
		gruppe.addMengenpreisBeiQuadratmeter(1.0, 30.0);
		gruppe.addMengenpreisBeiQuadratmeter(5.0, 25.0);

		// In "ab" mode 50 pieces reach only the 10-piece tier and 3 m² only the 1 m² tier, so 3 m²
		// costs 30.0 instead of 25.0.
		assertEquals(0.80, gruppe.getMengenpreisBeiAnzahl(50), 1e-9);
		assertEquals(0.80, gruppe.getMengenpreisBeiAnzahl(5), 1e-9);
		assertEquals(30.0, gruppe.getMengenpreisBeiQuadratmeter(3.0), 1e-9);
		assertEquals(30.0, gruppe.getMengenpreisBeiQuadratmeter(0.5), 1e-9);
	}

	@Test
	void aufschlagGiltFuerDieDanachEingetragenenPreise() {
		ProduktUntergruppe gruppe = new ProduktUntergruppe();
		gruppe.addMengenpreisBeiAnzahl(1, 1.00);
		gruppe.setPreisAufschlagInProzent(10);
		// The zero does not clear the 10 %. Only entries added afterwards are raised, so the
		// 1-piece price stays 1.00, while 1.00 becomes 1.10 and 20.0 becomes 22.0.
		gruppe.setPreisAufschlagInProzent(0);
		gruppe.addMengenpreisBeiAnzahl(10, 1.00);
		gruppe.addMengenpreisBeiQuadratmeter(1.0, 20.0);

		assertEquals(1.00, gruppe.getMengenpreisBeiAnzahl(1), 1e-9);
		assertEquals(1.10, gruppe.getMengenpreisBeiAnzahl(10), 1e-9);
		assertEquals(22.0, gruppe.getMengenpreisBeiQuadratmeter(1.0), 1e-9);
	}

	@Test
	void untergruppeAlsProzentwertMitEinrichtungspreisAbEinerMenge() {
		ProduktUntergruppe a4 = new ProduktUntergruppe();
		a4.setBezeichnung("A4");
		a4.addMengenpreisBeiAnzahl(1, 2.00);
		ProduktUntergruppe express = new ProduktUntergruppe();
		express.setBezeichnung("Express");
		// The 20.0 of a percentage group is read as 20 % of the parent price, not as a price per
		// piece.
		express.setMengenpreisAufProzentwertFuerBerechnung(true);
		express.addMengenpreisBeiAnzahl(1, 20.0);
		a4.addUntergruppeMengenpreis(express);
		AngebotenesProdukt flyer = new AngebotenesProdukt("Flyer", 5.0, 1, new TreeMap<>());
		flyer.addMengenpreis(a4);
		String[] auswahl = { "A4", "Express" };

		// 10 * 2,00 € + 20 % davon + 5,00 € Einrichtung
		assertEquals(20.0 + 4.0 + 5.0, flyer.getProduktpreisBeiAnzahl(10, auswahl), 1e-9);
		// der Einrichtungspreis steckt schon im Preis und wird nicht noch einmal gebucht
		assertEquals(0.0, flyer.getEinrichtungspreis(auswahl), 1e-9);
		// A selection the product does not know, here "A5", also yields 0.0.
		assertEquals(0.0, flyer.getEinrichtungspreis(new String[] { "A5", "Express" }), 1e-9);

		// With a threshold of 20, the setup price is left out for 10 pieces and charged for 20: 40
		// + 8 + 5 = 53.
		flyer.setMengeAbDerEinrichtungspreisGilt(20);
		assertEquals(20.0 + 4.0, flyer.getProduktpreisBeiAnzahl(10, auswahl), 1e-9);
		assertEquals(40.0 + 8.0 + 5.0, flyer.getProduktpreisBeiAnzahl(20, auswahl), 1e-9);
	}
}
