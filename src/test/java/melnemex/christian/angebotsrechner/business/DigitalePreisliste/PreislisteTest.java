/*
 * End-to-end GUI tests that start the desktop price list through Preisliste.main and drive its
 * real windows. Windows are found by polling Window.getWindows, buttons by their label, and text
 * fields by reflection on their field names. Every Swing access runs on the event queue. Clicks
 * and selections are queued with invokeLater because they may open modal dialogs, and
 * warteBisRuhig waits for the queue to drain. The windows and the cart are static and shared by
 * all tests, so each test starts by going back to the top level, and the tests that check fixed
 * line positions first clear the cart or rely on the newest booking being at the top. Cart lines
 * are read with decimal commas turned into points, so the expected texts do not depend on the
 * locale.
 */
package melnemex.christian.angebotsrechner.business.DigitalePreisliste;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import melnemex.christian.angebotsrechner.business.Warenkorb.Oberflaeche.ViewWarenkorb;
import melnemex.christian.angebotsrechner.business.view.Oberflaeche.BenutzerDefinierteEingabe;
import melnemex.christian.angebotsrechner.business.view.Oberflaeche.PreislisteNavigator;
import melnemex.christian.angebotsrechner.business.view.Oberflaeche.WareneingabeDialog;

/**
 * Die Desktop-Preisliste, wie Preisliste.main sie aus der ausgelieferten Bean-Datei startet, bedient
 * über ihre echten Fenster.
 */
class PreislisteTest {

	private static PreislisteNavigator navigator;
	private static ViewWarenkorb warenkorbFenster;
	/**
	 * The first JList in the navigator is the product selection, and the first JList in the cart
	 * window is the cart itself.
	 */
	private static JList<?> auswahl;
	private static JList<?> warenkorb;

	@BeforeAll
	static void starte() throws Exception {
		// main only has to open the windows; fenster then polls for up to 10 seconds until each
		// one shows.
		Preisliste.main(new String[0]);
		navigator = (PreislisteNavigator) fenster(w -> w instanceof PreislisteNavigator);
		warenkorbFenster = (ViewWarenkorb) fenster(w -> w instanceof ViewWarenkorb);
		auswahl = alle(navigator, JList.class).get(0);
		warenkorb = alle(warenkorbFenster, JList.class).get(0);
	}

	@BeforeEach
	void zurOberstenEbene() throws Exception {
		// The deepest path in the tests has four levels, and a back click at the top leaves the
		// top level (checked in zurueckGehtAufJederEbeneEineEbeneZurueck), so four clicks reach
		// the top from anywhere.
		for (int i = 0; i < 4; i++) {
			klicke(navigator, "Zurück");
		}
		// The clicks were only queued, so the queue must drain before the list is read.
		warteBisRuhig();
		assertTrue(eintraege().get(0).contains("Backwaren"), eintraege().toString());
	}

	@Test
	void buchtNachAnzahlMitAustauschDerBezeichnungUndSummen() throws Exception {
		// Clearing first makes the line numbers below refer only to the two bookings made here.
		klicke(warenkorbFenster, "Alles Löschen");
		bucheNachEingabe(new String[] { "Backwaren", "Brötchen", "Roggenbrötchen" }, "10", "", "", "");
		bucheNachEingabe(new String[] { "Backwaren", "Brötchen", "Weizenbrötchen" }, "2", "", "", "");

		List<String> zeilen = warenkorbZeilen();
		// The newest booking comes first, and choosing "Weizenbrötchen" books it as
		// "Weizensemmel".
		assertEquals("Brötchen  Weizensemmel, 2 * 0.400 € = 0.80 €", zeilen.get(0));
		assertEquals("Brötchen  Roggenbrötchen, 10 * 0.500 € = 5.00 €", zeilen.get(1));
		// Net: 2 × 0.40 + 10 × 0.50 = 0.80 + 5.00 = 5.80.
		assertEquals("Gesamtbetrag: netto  5.80 €", zeilen.get(3));
		// Tax: 19 % of 5.80 is 1.102, shown as 1.10; gross 5.80 + 1.10 = 6.90.
		assertEquals("+ 19.0%  Mwst   1.10 €", zeilen.get(5).trim());
		assertEquals("Gesamtbetrag: brutto 6.90 €", zeilen.get(7));
	}

	@Test
	void buchtNachGroesseUndQuadratmeternMitEinrichtungspreis() throws Exception {
		// 450 x 380 mm wird auf 500 x 400 mm gerundet, das Sonderformat kostet 20 €
		bucheNachEingabe(new String[] { "Drucksachen", "Poster", "Quadratmeter Fotopapier" }, "1", "450", "380", "");
		// The size booking adds a separate setup-fee line, which lands above the product line.
		assertEquals("Dateineinrichtung für  Poster  Quadratmeter Fotopapier, 1 * 5.000 € = 5.00 €", warenkorbZeilen().get(0));
		assertEquals("Poster  Quadratmeter Fotopapier, 500.0 * 400.0 mm, 1 * 20.000 € = 20.00 €", warenkorbZeilen().get(1));

		// Empty sizes with "2,5" take the square-metre branch of the dialog and book 2.5 m² as one
		// copy.
		bucheNachEingabe(new String[] { "Drucksachen", "Poster", "Quadratmeter Fotopapier" }, "1", "", "", "2,5");
		assertEquals("Poster, 2.5 Quadratmeter Fotopapier, 1 Exemplar * 75.000 € = 75.00 €", warenkorbZeilen().get(1));
	}

	@Test
	void buchtDieVierteEbeneNachAnzahlUndNachGroesse() throws Exception {
		bucheNachEingabe(new String[] { "Backwaren", "Brötchen", "Belegt", "Käse" }, "2", "", "", "");
		assertEquals("Brötchen  Belegt  Käse, 2 * 2.000 € = 4.00 €", warenkorbZeilen().get(0));

		// die leere Stelle der Auswahl wird übersprungen, statt eine NullPointerException zu werfen
		bucheNachEingabe(new String[] { "Backwaren", "Brötchen", "Belegt", "Schinken" }, "1", "100", "100", "");
		// Index 0 is the Schinken booking just made, which comes out at 0.00 €.
		assertEquals("Brötchen  Belegt  Schinken, 100.0 * 100.0 mm, 1 * 0.000 € = 0.00 €", warenkorbZeilen().get(0));
	}

	@Test
	void zurueckGehtAufJederEbeneEineEbeneZurueck() throws Exception {
		// One level down and two clicks back still ends at the top, so extra back clicks at the
		// top do nothing harmful.
		waehle("Backwaren");
		klicke(navigator, "Zurück");
		klicke(navigator, "Zurück");
		warteBisRuhig();
		assertTrue(eintraege().get(0).contains("Backwaren"));

		waehle("Backwaren");
		waehle("Brötchen");
		waehle("Belegt");
		assertEquals(List.of("Käse", "Schinken"), eintraege());
		klicke(navigator, "Zurück");
		warteBisRuhig();
		// Going back from the children of "Belegt" shows the Brötchen level again, and the label
		// joins the path with " || ".
		assertEquals(List.of("Belegt", "Roggenbrötchen", "Weizenbrötchen"), eintraege());
		assertEquals("Backwaren || Brötchen", alle(navigator, JLabel.class).get(0).getText());
		klicke(navigator, "Zurück");
		warteBisRuhig();
		assertEquals(List.of("Brötchen"), eintraege());

		waehle("Brötchen");
		waehle("Roggenbrötchen");
		// Choosing a leaf opens the input dialog instead of a new list; cancelling it brings the
		// navigator back to the top.
		WareneingabeDialog dialog = (WareneingabeDialog) fenster(w -> w instanceof WareneingabeDialog);
		klicke(dialog, "Abbrechen");
		warteBisGeschlossen(dialog);
		assertTrue(eintraege().get(0).contains("Backwaren"));
	}

	@Test
	void verweigertEineUngueltigeAnzahl() throws Exception {
		int zeilenVorher = warenkorb.getModel().getSize();
		waehle("Backwaren");
		waehle("Brötchen");
		waehle("Roggenbrötchen");
		WareneingabeDialog dialog = (WareneingabeDialog) fenster(w -> w instanceof WareneingabeDialog);
		// "0" goes through the count check, which rejects anything at or below zero.
		setzeText(dialog, "anzahlFeld", "0");
		klicke(dialog, "Buchen");
		assertEquals("Sie haben keine gültige Anzahl eingegeben!", bestaetigeMeldung());
		warteBisRuhig();
		// After the message, the input dialog is still open and the cart is unchanged.
		assertTrue(dialog.isShowing());
		klicke(dialog, "Abbrechen");
		warteBisGeschlossen(dialog);
		assertEquals(zeilenVorher, warenkorb.getModel().getSize());
	}

	@Test
	void manuelleEingabeBuchtUndVerweigertEineUngueltigeAnzahl() throws Exception {
		// "3,50" is read as 3.50, so 2 × 3.50 = 7.00.
		manuelleEingabe("2", "Satzarbeit", "3,50");
		assertEquals("Satzarbeit, 2 * 3.500 € = 7.00 €", warenkorbZeilen().get(0));

		int zeilenVorher = warenkorb.getModel().getSize();
		klicke(navigator, "Manuelle Eingabe");
		Window eingabe = fenster(w -> w instanceof BenutzerDefinierteEingabe);
		setzeText(eingabe, "eingabeAnzahlFeld", "0");
		klicke(eingabe, "Buchen");
		assertEquals("Sie haben keine gültige Anzahl eingegeben!", bestaetigeMeldung());
		// Unlike the product dialog, the manual input window closes after the message, and nothing
		// is booked.
		warteBisGeschlossen(eingabe);
		assertEquals(zeilenVorher, warenkorb.getModel().getSize());
	}

	@Test
	void warenkorbLoeschtZeigtVerlaufUndSpeichert(@TempDir Path ordner) throws Exception {
		klicke(warenkorbFenster, "Alles Löschen");
		manuelleEingabe("1", "Erste", "1,00");
		manuelleEingabe("1", "Zweite", "2,00");
		manuelleEingabe("1", "Dritte", "4,00");

		// The newest booking comes first, so indices 0 and 2 are "Dritte" and "Erste", and
		// deleting them leaves "Zweite" with a net total of 2.00.
		EventQueue.invokeAndWait(() -> warenkorb.setSelectedIndices(new int[] { 0, 2 }));
		klicke(warenkorbFenster, "Auswahl Löschen");
		warteBisRuhig();
		assertEquals("Zweite, 1 * 2.000 € = 2.00 €", warenkorbZeilen().get(0));
		assertEquals("Gesamtbetrag: netto  2.00 €", warenkorbZeilen().get(2));

		klicke(warenkorbFenster, "Alles Löschen");
		warteBisRuhig();
		assertEquals(0, warenkorb.getModel().getSize());
		// der Verlauf geht reihum durch die vier zuletzt gelöschten Warenkörbe
		AbstractButton verlauf = knopf(warenkorbFenster, "Verlauf");
		boolean gefunden = false;
		// The history rotates through up to four deleted carts, so it is clicked at most four
		// times, stopping as soon as "Zweite" is shown again.
		for (int i = 0; i < 4 && !gefunden; i++) {
			// Verlauf is driven by a MOUSE_CLICKED event dispatched on the event thread, not by
			// doClick.
			EventQueue.invokeAndWait(() -> verlauf.dispatchEvent(new MouseEvent(verlauf, MouseEvent.MOUSE_CLICKED,
					System.currentTimeMillis(), 0, 1, 1, 1, false)));
			gefunden = warenkorbZeilen().get(0).equals("Zweite, 1 * 2.000 € = 2.00 €");
		}
		assertTrue(gefunden, warenkorbZeilen().toString());

		File datei = ordner.resolve("warenkorb.txt").toFile();
		klicke(warenkorbFenster, "Als Datei Speichern");
		// The save dialog is recognised by the JFileChooser it contains, whatever its window
		// class.
		Window auswahlDialog = fenster(w -> !alle(w, JFileChooser.class).isEmpty());
		JFileChooser chooser = alle(auswahlDialog, JFileChooser.class).get(0);
		// Queued because the chooser's dialog is modal; approving the file closes it and starts
		// the save.
		EventQueue.invokeLater(() -> {
			chooser.setSelectedFile(datei);
			chooser.approveSelection();
		});
		assertEquals("Datei erfolgreich gespeichert!", bestaetigeMeldung());
		String inhalt = Files.readString(datei.toPath());
		// The check stops before the decimal separator, so it holds whether the file writes a
		// comma or a point.
		assertTrue(inhalt.startsWith("Zweite, 1 * 2"), inhalt);
		assertTrue(inhalt.contains("Gesamtbetrag: brutto 2"), inhalt);
	}

	/** Wählt die Einträge der Reihe nach, gibt im Eingabedialog die Werte ein und bucht. */
	private static void bucheNachEingabe(String[] eintraege, String anzahl, String laenge, String breite, String qm)
			throws Exception {
		for (String eintrag : eintraege) {
			waehle(eintrag);
		}
		// The last entry is always a leaf, so the input dialog opens and is found here.
		WareneingabeDialog dialog = (WareneingabeDialog) fenster(w -> w instanceof WareneingabeDialog);
		setzeText(dialog, "anzahlFeld", anzahl);
		setzeText(dialog, "laengeFeld", laenge);
		setzeText(dialog, "breiteFeld", breite);
		setzeText(dialog, "qmFeld", qm);
		// The click is only queued, so the helper then waits until the dialog is really closed
		// before the caller reads the cart.
		klicke(dialog, "Buchen");
		warteBisGeschlossen(dialog);
	}

	private static void manuelleEingabe(String anzahl, String text, String betrag) throws Exception {
		klicke(navigator, "Manuelle Eingabe");
		Window eingabe = fenster(w -> w instanceof BenutzerDefinierteEingabe);
		// These names must match the private fields of BenutzerDefinierteEingabe, because
		// setzeText looks them up by reflection.
		setzeText(eingabe, "eingabeAnzahlFeld", anzahl);
		setzeText(eingabe, "buchungsTextEingabeFeld", text);
		setzeText(eingabe, "betragBuchungsFeld", betrag);
		klicke(eingabe, "Buchen");
		warteBisGeschlossen(eingabe);
	}

	/** Wählt im Navigator den Eintrag, der den Text enthält; ein Eingabedialog darf sich dabei öffnen. */
	private static void waehle(String text) throws Exception {
		List<String> eintraege = eintraege();
		for (int i = 0; i < eintraege.size(); i++) {
			// A substring match is needed because entries may be wrapped in HTML, as the top-level
			// product IDs are; the first entry that contains the text wins.
			if (eintraege.get(i).contains(text)) {
				int index = i;
				// Queued rather than run with invokeAndWait because the selection may open a modal
				// dialog; that dialog keeps processing events, so warteBisRuhig still returns.
				EventQueue.invokeLater(() -> auswahl.setSelectedIndex(index));
				warteBisRuhig();
				return;
			}
		}
		fail(text + " fehlt in " + eintraege);
	}

	private static List<String> eintraege() throws Exception {
		return modellZeilen(auswahl.getModel());
	}

	private static List<String> warenkorbZeilen() throws Exception {
		warteBisRuhig();
		List<String> zeilen = new ArrayList<>();
		for (String zeile : modellZeilen(warenkorb.getModel())) {
			// Only a comma followed by a digit is changed, so "0,400 €" becomes "0.400 €" while
			// "Roggenbrötchen, 10" keeps its comma.
			zeilen.add(zeile.replaceAll(",(\\d)", ".$1"));
		}
		return zeilen;
	}

	private static List<String> modellZeilen(ListModel<?> modell) throws Exception {
		List<String> zeilen = new ArrayList<>();
		// The model is read on the event thread so it cannot change halfway through the read.
		EventQueue.invokeAndWait(() -> {
			for (int i = 0; i < modell.getSize(); i++) {
				zeilen.add(String.valueOf(modell.getElementAt(i)));
			}
		});
		return zeilen;
	}

	/** Schließt die angezeigte Meldung mit OK und liefert ihren Text. */
	private static String bestaetigeMeldung() throws Exception {
		// Any showing window that contains a JOptionPane counts as the message.
		Window meldung = fenster(w -> !alle(w, JOptionPane.class).isEmpty());
		JOptionPane pane = alle(meldung, JOptionPane.class).get(0);
		// Setting the value closes the option dialog; the message text stays readable after it has
		// closed.
		EventQueue.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
		warteBisGeschlossen(meldung);
		return String.valueOf(pane.getMessage());
	}

	/** Setzt den Text eines Eingabefeldes, das das Fenster unter diesem Namen hält. */
	private static void setzeText(Window fenster, String feldname, String text) throws Exception {
		// getDeclaredField finds only fields declared in the window's own class, so the field name
		// must belong to that class, not to a superclass.
		Field feld = fenster.getClass().getDeclaredField(feldname);
		feld.setAccessible(true);
		JTextField textfeld = (JTextField) feld.get(fenster);
		EventQueue.invokeAndWait(() -> textfeld.setText(text));
	}

	private static void klicke(Container fenster, String text) {
		AbstractButton knopf = knopf(fenster, text);
		// invokeAndWait would block until a modal dialog opened by this click was closed again, so
		// the click is only queued.
		EventQueue.invokeLater(knopf::doClick);
	}

	private static AbstractButton knopf(Container fenster, String text) {
		for (AbstractButton knopf : alle(fenster, AbstractButton.class)) {
			if (text.equals(knopf.getText())) {
				return knopf;
			}
		}
		// Fails the test at once when no button with exactly this text exists anywhere in the
		// container.
		throw new AssertionError("Knopf " + text + " fehlt");
	}

	@SuppressWarnings("unchecked")
	private static <T> List<T> alle(Container container, Class<? super T> typ) {
		List<T> gefunden = new ArrayList<>();
		for (Component c : container.getComponents()) {
			if (typ.isInstance(c)) {
				gefunden.add((T) c);
			}
			if (c instanceof Container) {
				gefunden.addAll(alle((Container) c, typ));
			}
		}
		return gefunden;
	}

	private static Window fenster(Predicate<Window> passt) throws Exception {
		// Polls every 50 ms for up to 10 seconds and returns the first showing window in
		// getWindows order that matches.
		long ende = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < ende) {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && passt.test(w)) {
					return w;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("Fenster erscheint nicht");
	}

	private static void warteBisGeschlossen(Window w) throws Exception {
		long ende = System.currentTimeMillis() + 10000;
		// Ends early once the window is hidden, and gives up after 10 seconds so the assertion
		// below can report it.
		while (w.isShowing() && System.currentTimeMillis() < ende) {
			Thread.sleep(50);
		}
		assertFalse(w.isShowing(), "Fenster bleibt offen");
		warteBisRuhig();
	}

	private static void warteBisRuhig() throws Exception {
		// The empty task runs only after every event queued before it, so returning means the
		// earlier clicks and selections have been handled.
		EventQueue.invokeAndWait(() -> {
		});
	}
}
