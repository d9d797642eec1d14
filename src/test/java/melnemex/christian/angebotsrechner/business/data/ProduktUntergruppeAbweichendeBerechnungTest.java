/*
 * Covers price groups whose totals follow no single plain tier. These are separate prices for the
 * first, second and further pieces, and a percentage discount once the total area of many A4
 * pieces reaches one square metre. The flyer calculation works per sheet, with a base price, print
 * per sheet, paper cost and surcharges by quantity. A product of the flyer kind is shown to charge
 * only its subgroup's price.
 */
package melnemex.christian.angebotsrechner.business.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Preisgruppen mit eigener Berechnung: abweichende erste Stücke, Rabatt je Quadratmeter und die
 * Flyer/Klappkarten nach Printcomet.
 */
class ProduktUntergruppeAbweichendeBerechnungTest {

	@Test
	void erstesStueckZweitesStueckUndWeitereStuecke() {
		ProduktUntergruppeMitAbweichenderMengenBerechnung gruppe = new ProduktUntergruppeMitAbweichenderMengenBerechnung();
		gruppe.addMengenpreisBeiAnzahl(1, 9.00);
		gruppe.addMengenpreisBeiAnzahl(2, 7.00);
		gruppe.addMengenpreisBeiAnzahl(3, 5.00);

		assertEquals(9.00, gruppe.getGesamtpreisBeiAnzahl(1), 1e-9);
		assertEquals(9.00 + 7.00, gruppe.getGesamtpreisBeiAnzahl(2), 1e-9);
		// Four pieces cost 9.00 for the first and the third-tier 5.00 for each of the other three,
		// giving 24.00; the 7.00 of the second piece does not appear.
		assertEquals(9.00 + 3 * 5.00, gruppe.getGesamtpreisBeiAnzahl(4), 1e-9);
	}

	@Test
	void rabattAbEinemQuadratmeterGesamtflaeche() {
		ProduktUntergruppeMitRabattAufAnzahlZuQuadratmeter a4 = new ProduktUntergruppeMitRabattAufAnzahlZuQuadratmeter(297, 210);
		a4.addMengenpreisBeiAnzahl(1, 1.00);
		// The 10.0 acts here as a discount percentage from 1 m²: 20 pieces at 1.00 give 20 × 0.9 =
		// 18.00.
		a4.addMengenpreisBeiQuadratmeter(1.0, 10.0);

		// 10 * 0,06237 m² liegt unter 1 m²: kein Rabatt
		assertEquals(10.00, a4.getGesamtpreisBeiAnzahl(10), 1e-9);
		// 20 * 0,06237 m² liegt über 1 m²: 10 % Rabatt
		assertEquals(18.00, a4.getGesamtpreisBeiAnzahl(20), 1e-9);
		assertEquals(0.5, a4.getGesamtpreisBeiQuadratmeter(0.5), 1e-9);
		// Direct area prices follow the same rule: 0.5 m² costs 0.5, while 2.0 m² costs 2.0 × 0.9
		// = 1.8.
		assertEquals(1.8, a4.getGesamtpreisBeiQuadratmeter(2.0), 1e-9);
	}

	/**
	 * With 8 pieces per 450 × 320 sheet, the count is divided by 8 and rounded up to whole sheets,
	 * e.g. 100 pieces need 13 sheets.
	 */
	private static ProduktFlyerKlappkartenNachPrintcomet flyerNachPrintcomet() {
		ProduktFlyerKlappkartenNachPrintcomet flyer = new ProduktFlyerKlappkartenNachPrintcomet();
		flyer.setBezeichnung("einseitig");
		flyer.setBogenLaenge(450);
		flyer.setBogenBreite(320);
		flyer.setNutzenProBogen(8);
		flyer.setPapierPreisPro100Kg(100);
		flyer.setGrundpreis(10);
		flyer.setPreisAufschlagInProzentZuOrgPreisBis500Stueck(20);
		flyer.setPreisAufschlagInProzentZuOrgPreisBis1000Stueck(10);
		flyer.addMengenpreisBeiAnzahl(1, 0.50);
		return flyer;
	}

	@Test
	void flyerNachBogenPapierpreisSeitenUndAufschlaegen() {
		ProduktFlyerKlappkartenNachPrintcomet flyer = flyerNachPrintcomet();
		// 100 Stück = 13 Bögen: Grundpreis 10 + Druck 13 * 0,50 + Papier 1,44 * 0,01 * 13, dazu 20 % bis 500 Stück
		double preis100 = (10 + 6.5 + 0.1872) * 1.2;
		// Paper cost grows with the sheet count: 13 sheets cost 0.1872, 100 sheets 1.44 and 250
		// sheets 3.6.
		assertEquals(preis100, flyer.getGesamtpreisBeiAnzahl(100), 1e-9);
		// 800 Stück = 100 Bögen, 10 % bis 1000 Stück
		assertEquals((10 + 50 + 1.44) * 1.1, flyer.getGesamtpreisBeiAnzahl(800), 1e-9);
		// 2000 Stück = 250 Bögen, ohne Aufschlag
		assertEquals(10 + 125 + 3.6, flyer.getGesamtpreisBeiAnzahl(2000), 1e-9);

		// beidseitig: 25 Bögen - 1, abzüglich der 13 Bögen der Vorderseite + 1 = 12 Bögen zu 0,50 € für die Rückseite
		flyer.setIstEinseitig(false);
		// Only the reverse-side print cost of 6.00 is added. Base price, front print and paper
		// stay as for one side, and the 20 % applies to the whole sum.
		assertEquals((10 + 6.5 + 0.1872 + 6.0) * 1.2, flyer.getGesamtpreisBeiAnzahl(100), 1e-9);
	}

	@Test
	void angebotenesProduktPrintcometNimmtNurDenPreisDerUntergruppe() {
		ProduktUntergruppe a6 = new ProduktUntergruppe();
		a6.setBezeichnung("DIN A6");
		a6.addMengenpreisBeiAnzahl(1, 1.00);
		a6.addUntergruppeMengenpreis(flyerNachPrintcomet());
		AngebotenesProduktFlyerKalppkartenPrintcomet produkt = new AngebotenesProduktFlyerKalppkartenPrintcomet();
		produkt.addMengenpreis(a6);

		// The DIN A6 group's own 1.00 per piece is not added, so 100 pieces cost exactly the flyer
		// subgroup's price.
		assertEquals((10 + 6.5 + 0.1872) * 1.2, produkt.getProduktpreisBeiAnzahl(100, new String[] { "DIN A6", "einseitig" }), 1e-9);
	}
}
