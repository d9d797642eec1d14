/*
 * Exercises the shopping basket: bookings through three addArtikel forms, the net, VAT and gross
 * rows it appends, deleting one or several rows, undoing via the history and writing all rows to a
 * text file. The subclass with name exchange is checked against an AlterntiveProduktBezeichnungen
 * table of original and replacement names. Every row passes through a helper that turns decimal
 * commas into points, so the expected texts do not depend on the locale's number format.
 */
package melnemex.christian.angebotsrechner.business.Warenkorb.Controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import melnemex.christian.angebotsrechner.business.data.Controller.AlterntiveProduktBezeichnungen;

/**
 * Buchungszeilen, Summen, Löschen, Verlauf und Speichern des Warenkorbs.
 */
class GebuchteProdukteTest {

	/** Die Zeilen des Warenkorbs, mit Dezimalpunkt statt Dezimalkomma. */
	private static List<String> zeilen(GebuchteProdukte warenkorb) {
		List<String> zeilen = new ArrayList<>();
		for (int i = 0; i < warenkorb.getSize(); i++) {
			// Only a comma directly followed by a digit is changed, so "Poster, 2,5 Quadratmeter"
			// keeps its first comma and becomes "Poster, 2.5 Quadratmeter".
			zeilen.add(warenkorb.getElementAt(i).toString().replaceAll(",(\\d)", ".$1"));
		}
		return zeilen;
	}

	/**
	 * Amounts are totals, and each row shows the total divided by the count as its unit price,
	 * e.g. 5.0 for 10 rolls gives 0.500.
	 */
	private static GebuchteProdukte warenkorbMitDreiBuchungen() {
		GebuchteProdukte warenkorb = new GebuchteProdukte();
		warenkorb.addArtikel(new String[] { "Brötchen", "Roggenbrötchen" }, 5.0, 10);
		warenkorb.addArtikel(new String[] { "Poster", "Foto" }, 20.0, 1, 500.0, 400.0);
		warenkorb.addArtikel(new String[] { "Poster", "Quadratmeter" }, 75.0, 2, 2.5);
		return warenkorb;
	}

	@Test
	void buchungszeilenUndSummen() {
		List<String> zeilen = zeilen(warenkorbMitDreiBuchungen());

		assertEquals("Poster, 2.5 Quadratmeter, 2 Exemplare * 37.500 € = 75.00 €", zeilen.get(0));
		assertEquals("Poster  Foto, 500.0 * 400.0 mm, 1 * 20.000 € = 20.00 €", zeilen.get(1));
		assertEquals("Brötchen  Roggenbrötchen, 10 * 0.500 € = 5.00 €", zeilen.get(2));
		// The newest booking is row 0, and the summary rows follow the three postings. The net
		// total is 100.00 = 75 + 20 + 5, VAT at 19 % is 19.00, and gross is 119.00.
		assertEquals("Gesamtbetrag: netto  100.00 €", zeilen.get(4));
		assertEquals("+ 19.0%  Mwst   19.00 €", zeilen.get(6).trim());
		assertEquals("Gesamtbetrag: brutto 119.00 €", zeilen.get(8));
		assertEquals(11, zeilen.size());
	}

	@Test
	void mehrereZeilenLoeschenDannAllesLoeschenUndVerlaufHoltDenWarenkorbZurueck() {
		GebuchteProdukte warenkorb = warenkorbMitDreiBuchungen();

		// Indices refer to the rows before removal: 0 and 2 drop the square-metre poster and the
		// rolls, leaving the photo poster, whose net total then sits at row 2.
		warenkorb.removeArtikels(new int[] { 0, 2 });
		assertEquals("Poster  Foto, 500.0 * 400.0 mm, 1 * 20.000 € = 20.00 €", zeilen(warenkorb).get(0));
		assertEquals("Gesamtbetrag: netto  20.00 €", zeilen(warenkorb).get(2));

		warenkorb.removeAll();
		assertEquals(0, warenkorb.getSize());
		// After removeAll has emptied the basket, rotateHistory brings back the single photo
		// posting, with a gross total of 20 × 1.19 = 23.80.
		warenkorb.rotateHistory();
		assertEquals("Poster  Foto, 500.0 * 400.0 mm, 1 * 20.000 € = 20.00 €", zeilen(warenkorb).get(0));
		assertEquals("Gesamtbetrag: brutto 23.80 €", zeilen(warenkorb).get(6));
	}

	@Test
	void summenUndDatumszeilenSindKeinePosten() {
		GebuchteProdukte warenkorb = warenkorbMitDreiBuchungen();
		List<String> vorher = zeilen(warenkorb);

		// Row 4 is the net total and row 10 the last summary row; removeArtikel refuses both with
		// false and changes no row.
		assertFalse(warenkorb.removeArtikel(4));
		assertFalse(warenkorb.removeArtikel(10));
		assertEquals(vorher, zeilen(warenkorb));
	}

	@Test
	void speichertAlleZeilenInEineTextdatei(@TempDir Path ordner) throws Exception {
		GebuchteProdukte warenkorb = warenkorbMitDreiBuchungen();
		File datei = ordner.resolve("warenkorb.txt").toFile();

		// The file holds each displayed row followed by an empty line; the same comma-to-point
		// change is applied before comparing.
		assertEquals(true, warenkorb.saveToFile(datei));
		List<String> gespeichert = new ArrayList<>();
		for (String zeile : Files.readAllLines(datei.toPath())) {
			gespeichert.add(zeile.replaceAll(",(\\d)", ".$1"));
		}
		List<String> erwartet = new ArrayList<>();
		for (String zeile : zeilen(warenkorb)) {
			erwartet.add(zeile);
			erwartet.add("");
		}
		assertEquals(erwartet, gespeichert);
	}

	@Test
	void bezeichnungsaustauschInNeuenUndEnthaltenenBezeichnungen() {
		AlterntiveProduktBezeichnungen austausch = new AlterntiveProduktBezeichnungen();
		austausch.setBezeichnungsAustauschPaar("Weizenbrötchen", "Weizensemmel");
		GebuchteProdukteMitBezeichnungsaustausch warenkorb = new GebuchteProdukteMitBezeichnungsaustausch(austausch);

		// The null entry is left out and "Weizenbrötchen" is swapped, giving "Brötchen
		// Weizensemmel"; the next booking shows the swap also works inside a longer name.
		warenkorb.addArtikel(new String[] { "Brötchen", null, "Weizenbrötchen" }, 0.8, 2);
		warenkorb.addArtikel(new String[] { "Weizenbrötchen mit Käse" }, 1.5, 1);

		assertEquals("Weizensemmel mit Käse, 1 * 1.500 € = 1.50 €", zeilen(warenkorb).get(0));
		assertEquals("Brötchen  Weizensemmel, 2 * 0.400 € = 0.80 €", zeilen(warenkorb).get(1));
	}

	@Test
	void ersatzNameDerDenOriginalnamenEnthaeltWirdNurEinmalEingesetzt() {
		AlterntiveProduktBezeichnungen austausch = new AlterntiveProduktBezeichnungen();
		austausch.setBezeichnungsAustauschPaar("Flyer", "Flyer glänzend");
		GebuchteProdukteMitBezeichnungsaustausch warenkorb = new GebuchteProdukteMitBezeichnungsaustausch(austausch);

		warenkorb.addArtikel(new String[] { "Flyer" }, 1.0, 1);
		warenkorb.addArtikel(new String[] { "Flyer" }, 2.0, 1);

		// The replacement contains the original name, yet after the second booking the first row
		// still reads "Flyer glänzend" and the suffix is not doubled.
		assertEquals("Flyer glänzend, 1 * 2.000 € = 2.00 €", zeilen(warenkorb).get(0));
		assertEquals("Flyer glänzend, 1 * 1.000 € = 1.00 €", zeilen(warenkorb).get(1));
	}

	@Test
	void originalnamenOhneErsatzBleibenStehen() {
		AlterntiveProduktBezeichnungen austausch = new AlterntiveProduktBezeichnungen();
		austausch.setBezeichnungsListe(new String[] { "Roggenbrötchen", "Weizenbrötchen" });
		austausch.setBezeichnungsAustauschPaar("Mohnbrötchen", "Mohnsemmel");
		GebuchteProdukteMitBezeichnungsaustausch warenkorb = new GebuchteProdukteMitBezeichnungsaustausch(austausch);

		warenkorb.addArtikel(new String[] { "Brötchen", "Mohnbrötchen" }, 0.5, 1);
		warenkorb.addArtikel(new String[] { "Brötchen", "Weizenbrötchen" }, 0.4, 1);

		// A name given only in the list, without a partner, returns "not definied" and is printed
		// unchanged.
		assertEquals("not definied", austausch.getAlternativerProduktname("Weizenbrötchen"));
		assertEquals("Brötchen  Weizenbrötchen, 1 * 0.400 € = 0.40 €", zeilen(warenkorb).get(0));
		assertEquals("Brötchen  Mohnsemmel, 1 * 0.500 € = 0.50 €", zeilen(warenkorb).get(1));
	}
}
