package melnemex.christian.angebotsrechner.business.data.Controller.interfaces;

import java.util.TreeMap;

import melnemex.christian.angebotsrechner.business.DigitalePreisliste.Bezeichungsliste;
import melnemex.christian.angebotsrechner.business.Warenkorb.Warenkorb;
import melnemex.christian.angebotsrechner.business.data.interfaces.Produktgruppe;
import melnemex.christian.angebotsrechner.business.view.Oberflaeche.interfaces.Navigator;
import melnemex.christian.angebotsrechner.business.view.Oberflaeche.interfaces.Wareineingabe;

/**
 * Schnittstelle zwischen dem GUI und der internen Speicherung.
 */
public interface DataController {


	/**
	 * Setzt die <i>produktauswahl</i>. Wenn im Navigator eine Produktauswahl
	 * getroffen wurde, so wird sie über diese Methode weitergegeben.
	 * 
	 * @param produktauswahl
	 */
	public void setProduktauswahl(String[] produktauswahl);

	/**
	 * Wird vom Eingabefenster {@link Wareineingabe} aufgerufen, wenn es
	 * geschlossen wird.
	 */
	public void eingabeFensterWurdeGeschlossen();

	/**
	 * Methode dient dazu, dass eine Produktgruppe
	 * 
	 * @param name
	 * @param produktgruppe
	 * @return wird <i>true</i> geliefert, so wurde die Produktgruppe
	 *         hinzugefügt. Lieferte false, so ist im Produktgruppe ein Fehler
	 *         aufgetreten.
	 */
	public boolean addProduktgruppe(String name, Produktgruppe produktgruppe);

	/**
	 * Verknüpft diese Klassen mit dem Navigator, über den Produkte ausgewählt
	 * werden.
	 * 
	 * @param navigatorView
	 */
	public void setNavigatorView(Navigator navigatorView);

	/**
	 * Verknüpft diese Klasse mit der AutoCompleteListe der Produktbezeichnungen.
	 * 
	 * @param produktbezeichungen
	 */
	public void setProduktauswahlListe(Bezeichungsliste produktbezeichungen);

	/**
	 * Standardzuweisung der Produkte.
	 * 
	 * @param produkte
	 */
	public boolean setProdukte(TreeMap<String, Produktgruppe> produkte);

	/**
	 * Liefert die Produktegruppen und die darin enthaltenen Produkte
	 */
	public TreeMap<String, Produktgruppe> getProdukte();

	/**
	 * Setzt den WarenkorbKlasse, um Gesamtpreis zu aktualisieren.
	 * 
	 * @param warenkorb
	 */
	public void setWarenkorb(Warenkorb warenkorb);

	/**
	 * Setzt das Eingabefenster für die Buchungen.
	 * 
	 * @param wareneingabeDialog
	 */
	public void setWareneingabeDialog(Wareineingabe wareneingabeDialog);

	/**
	 * Liefert alle weiteren mögliche Produkte, die mit der Eingabe
	 * übereinstimmen.
	 * 
	 * @param eingabeBezeichnung
	 */
	public void getNextBezeichungen(String eingabeBezeichnung);

	/**
	 * Liefert alle vorherigen mögliche Produkte, die mit der Eingabe
	 * übereinstimmen.
	 */
	public void getLastBezeichnungen();

	/**
	 * Springt auf das Ende der Produktliste für die Autovervollständigung
	 */
	public void getAnfangDerBezeichnungen();

	/**
	 * Sorgt dafür, dass manuell Artikel.
	 */
	public void manuelleBenutzerEingabe();

	/**
	 * Liefert den Preis zu einer Menge des aktuellen Produktes
	 * 
	 * @param anzahl
	 *            Menge/Anzahl des zu druckenden Produktes
	 */
	public double getPreisBeiMenge(int anzahl);

	/**
	 * Liefert einen Preis für eine Menge und Sonderformatwerten für Länge und
	 * Breite des aktuellen Produktes
	 * 
	 * @param anzahl
	 *            Menge/Anzahl der zu druckenden Produkte
	 * @param laenge
	 *            Länge des benötigten Sonderformates
	 * @param breite
	 *            Breite des benötigten Sonderformates
	 */
	public double getPreisBeiMengeUndQmBeiLaengeBreite(int anzahl, double laenge, double breite);

	/**
	 * Liefert einen Preis für eine Menge und Sonderformatwerten für den
	 * Quadratmeter des aktuellen Produktes
	 * 
	 * @param anzahl
	 *            Menge/Anzahl der zu druckenden Produkte
	 * @param quadratmeter
	 *            in m²
	 */
	public double getPreisBeiMengeUndQm(int anzahl, double quadratmeter);

	/**
	 * Methode zur Buchung des Preis zur übergebenen Menge des aktuellen
	 * Produktes
	 * 
	 * @param anzahl
	 *            Menge/Anzahl der zu druckenden Produkte
	 */
	public void bucheArtikel(int anzahl);

	/**
	 * Methode zur Buchung des Gesamtpreises einer Buchung(nicht Preis * Menge).
	 * Spezialmethode für den manuellen Eintrag in den Warenkorb. Preis und
	 * Menge sollen gleich sein.
	 * 
	 * @param anzahl
	 *            Menge der Buchung
	 * @param preis
	 */
	public void bucheArtikel(int anzahl, int preis);

	/**
	 * Methode zur Buchung einer Sonderform
	 * 
	 * @param anzahl
	 *            Menge/Anzahl der zu druckenden Produkte
	 * @param laenge
	 *            der Sonderlänge des Produktes
	 * @param breite
	 *            der Sonderbraite des Produktes
	 */
	public void bucheArtikel(int anzahl, double laenge, double breite);

	/**
	 * Wie {@link #bucheArtikel(int, double, double)}, nur dass <b>sehr</b>
	 * individuelle Preise bzw. Einrichtungspreise eingegeben werden. Es wird
	 * hierbei auf keinerlei Rabatte oder ähnliches geachtet. Der Name:
	 * <i>Flyer</i> ist hierbei programmierungsbedingt.
	 * 
	 * @param anzahl
	 * @param einrichtungspreis
	 * @param laenge
	 * @param breite
	 */
	public void bucheArtikel(int anzahl, int einrichtungspreis, double laenge, double breite);

	/**
	 * Methode zur Buchung einer Selbstberechnung spezifisches für die
	 * Eigenberechnungen. Wird ein Selbstberechnungsprodukt, dann ist davon
	 * auszugehen, das es einen Preis bei Quadratmeter, Einrichtungspreis und
	 * ggf. Rabatt bei Anzahl hat, das hier anzugeben ist und für die
	 * Berechnung verwendet wird. D.h. der Preis bei Quadratmeter hängt von der
	 * Anzahl ab. Dieser wird also nachträglich angepasst.
	 * <p>
	 * Ggf. können mehrere Produkte mit dem gleiche Preis der
	 * Produktgruppennamen <i>Gedruckte Produkte | Sonderformate</i> zugewiesen
	 * werden, je nach dem, welches benötigt wird und welches das mit dem
	 * geringeren Zeitaufwand ist.
	 * 
	 * @param anzahl
	 *            Menge/Anzahl der zu druckenden Produkte
	 * @param qm
	 *            Quadratmeter, die das zu druckende Produkt brauch
	 */
	public void bucheArtikel(int anzahl, double qm);

	/**
	 * Herkömmliche Methode um einen Preis mit Einrichtungspreis zu buchen.
	 * Wird für die Schneideplotter-Produkte verwendet, die mit Quartierschnitt
	 * verwendet werden.
	 * 
	 * @param anzahl
	 *            Menge/Anzahl der zu druckenden Produkte
	 * @param qm
	 *            Quadratmeter, die das zu druckende Produkt brauch
	 */
	public void bucheArtikel(int anzahl, int einrichtungsPreis, double qm);

	/**
	 * Bucht einen Artikel, wobei ein Text angegeben werden kann, der im
	 * Warenkorb angezeigt wird.
	 * <p>
	 * Diese Methode weicht dabei von der herkömmlichen Preisermittlung ab,
	 * da der Preis immer absolut eingetragen wird!
	 * 
	 * @param anzahl
	 *            Menge/Anzahl der zu druckenden Produkte
	 * @param gesamtpreis
	 *            Gesamtpreis der Buchung
	 * @param bezeichnung
	 *            Text mit dem die Buchung angezeigt wird
	 * @see #bucheArtikel(int)
	 * @see #bucheArtikel(int, int)
	 * @see #bucheArtikel(int, double, double)
	 * @see #bucheArtikel(int, double)
	 * @see #bucheArtikel(int, int, double)
	 */
	public void bucheArtikel(int anzahl, double gesamtpreis, String bezeichnung);

	/**
	 * Liefert den Einrichtungspreis des aktuellen Produktes.
	 */
	public double getEinrichtungspreisEinesProduktes();

	/**
	 * Setzt, ob alle Produkte auf 10cm Genauigkeit gerundet werden sollen, wie
	 * beim Farbdrucker regulär der Fall.
	 * 
	 * @param rundentTu10cm
	 */
	public void roundTo10cm(boolean rundentTu10cm);

	/**
	 * Liefert zu einem Format bzw. Sonderlänge und -breite bspw.
	 * <i>33,1cm*46,8cm</i> den passenden DIN-Standard <i>A2</i>.
	 */
	public String lieferePassendeDINbezeichnungZuLaengeUndBreite(double laenge, double breite);

	/**
	 * Wird gesendet, wenn der Button zurück im Navigator gedrückt wird.
	 * <p>
	 * Der Navigator kann leere Ergebnislisten
	 * erhalten. Dadurch ist es möglich, weitere Dinge zu schalten, wenn in den
	 * Produktauswahllisten nicht mehr zurückgegangen werden kann!
	 * 
	 */
	public void zurueck();

	/**
	 * Leert den gesamten Warenkorb.
	 */
	public void clearWarenkorb();

}
