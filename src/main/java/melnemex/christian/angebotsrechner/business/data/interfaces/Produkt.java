package melnemex.christian.angebotsrechner.business.data.interfaces;

import java.util.List;
import java.util.TreeMap;

/**
 * Ein Produkt ist ein Angebot, das den geforderten Preis anhand der eingegebenen Anzahl bzw. dem Quadratmeterwert berechnet.
 * <p>
 * Produkt stellt die Oberklasse für alle Produkte dar. Zudem ist gibt es Unterklassen von Produkt, in der ein spezieller Mengenpreis gespeichert wird,
 * bspw. einen Mengenpreis für Quadratmeter. {@link #hasMengenpreis()} gibt an, ob das Produkt weitere untengeordnete Produkte bzw. Preise besitzt.
 * 
 */
public interface Produkt {

	/**
	 * Fügt der Berechnungsliste ein Produkt hinzu.
	 * 
	 * @param mengenpreis
	 */
	public boolean addMengenpreis(Mengenpreis mengenpreis);

	/**
	 * Liefert alle zuvor hinzugefügten Preisformate des Produktes
	 */
	public Mengenpreis[] getAllMengenpreis();

	/**
	 * Liefert alle verschiedenen Namen der im Produkt enthaltenen Mengenpreise
	 */
	public String[] getMengenpreisNamen();

	/**
	 * Liefert Bezeichnung des Produktes
	 */
	public String getBezeichnung();

	/**
	 * 
	 * @param bezeichnung
	 */
	public Mengenpreis getMengenpreisAsMengenpreis(String bezeichnung);

	/**
	 * 
	 * @param anzahl
	 * @param namen
	 */
	public abstract double getProduktpreisBeiAnzahl(int anzahl, String[] namen);

	/**
	 * 
	 * @param anzahl
	 * @param laenge
	 * @param breite
	 * @param namen
	 */
	public abstract double getProduktpreisBeiAnzahlUndLaengeMallBreite(int anzahl, double laenge, double breite,
			String[] namen);

	/**
	 * 
	 * @param anzahl
	 * @param qm
	 * @param namen
	 */
	public abstract double getProduktpreisBeiAnzahlUndQuadratmeter(int anzahl, double qm, String[] namen);

	/**
	 * Ermittelt Anhand der Methode {@link #getAllMengenpreis()} ob das Produkt mind. 1 Mengenpreis
	 * besitzt.
	 * @return True wenn das Produkt mind. ein Mengenpreis besitzt.
	 */
	public boolean hasMengenpreis();

	/**
	 * 
	 * @param mengenpreis
	 */
	public boolean removeMengenpreis(Mengenpreis mengenpreis);

	/**
	 * 
	 * @param bezeichnung
	 */
	public boolean removeMengenpreis(String bezeichnung);

	/**
	 * 
	 * @param bezeichnung
	 */
	public void setBezeichnung(String bezeichnung);

	/**
	 * Liefert den Druckeinrichtungpreis des Produkts, der bei der ersten Berechnung in Rechnung gestellt wird.
	 */
	public double getEinrichtungspreis();
	
	/**
	 * Wird bei einem Dokument erst eine bestimmte Menge erreicht, muss der Druckauftrag bzw.
	 * die Datei nicht eingerichtet werden, da bspw. von einem Layouter eine Druckdatei
	 * bereitgestellt wird. Mit dieser Methode wird angezeigt, ab wie vielen Dokumenten
	 * der Druckeinrichtungspreis nicht mehr berechnet wird.
	 * <p>
	 * Beispiel: Eine Druckerei muss eine Pixeldruckdatei erst erstellen, bevor er druck übernimmt.
	 * Wird nun eine Menge übergeben die größer als die Mindestmenge ist, so wird der Einrichtungspreis
	 * nicht erhoben. Aber dennoch alle Preisberechnungen wie ein Druck durchgeführt.
	 * @return Menge der Dokumente ab welcher kein Einrichtungspreis mehr erhoben wird und somit nicht 
	 * mehr berechnet wird..
	 */
	public int getMindestmenge();
	
	/**
	 * Setzt den Einrichtungspreis, der bei der ersten Bestellung für dieses Produkt
	 * in Rechnung gestellt wird.
	 * 
	 * @param einrichtungspreis Preis
	 */
	public boolean setEinrichtungspreis(double einrichtungspreis);
	
	/**
	 * setzt einen Preis für die Bereinigung der Datei (nicht Einrichtungspreis) der Datei für den digitalen Druck
	 * @param dateieinrichtungspreis
	 */
	public void setDateieinrichtung(Double dateieinrichtungspreis); 

	/**
	 * Setzt die Mindestmenge ab der, kein Einrichtungspreis das Dokument einrichten muss 
	 * @param mindestmenge
	 */
	public boolean setMindestmenge(int mindestmenge);
	
	/**
	 * Setzt die Stückzahl ab der, die eingestellten Druckeinrichtungspreise tatsächlcih wirksam werden.
	 * 
	 * @param stueckzahl
	 */
	public void setMengeAbDerEinrichtungspreisGilt(int stueckzahl);

	/**
	 * Setzt einen bereits im Produkt vorhandenen Mengenpreis.
	 * <p>
	 * Vorsicht: Es werden Verweise auf die Mengenpreise übergeben. Es sind
	 * also <b>keine</b> Kopien der Daten der Mengenpreise in dieser Liste
	 * enthalten.
	 * 
	 * @param preisList
	 */
	public void setMengenpreis(List<Mengenpreis> preisList);

	/**
	 * Liefert den Einrichtungspreis hinter dem Namen z.B.
	 * <i>24/50cm</i>, wenn das Produkt <i>Selbstberechnung</i> bei der
	 * Methode {@link #getProduktpreisBeiAnzahl(int, String[])} genutzt wurde.
	 * <p>
	 * Der Einrichtungspreis ist abhängig, wie groß das Bild beim Druck
	 * wird. Dieser Wert darf also nur abgefragt werden, insofern zuvor der
	 * Gesamtpreis über die Selbstberechnung abgerufen wurde.
	 * <p>
	 *
	 * <u>Sollte eine Ausnahme ausgewählt werden, so ist der Wert Null!</u>
	 * <p>
	 * Die <i>String-Parameter</i> geben die Namen der zu berechnenden
	 * Produkte mehr oder minder an.
	 * 
	 * @see Selbstberechnung
	 */
	public double getEinrichtungspreis(String[] namen);

	/**
	 * Setzt einen Wert, der den Endpreis entsprechend erhöht
	 * <p>
	 * z.B. 1,20 => Erhöht den Endpreis um 20%.
	 * 
	 * @param prozent
	 */
	public void setPreisAufschlagInProzent(double prozent);
	
	/**
	 * Liefert alle Mengen und Einzelpreise, als Treemap, also sortiert, zurück, die bei einem Mengenpreis gespeichert sind.
	 * nur das erste Produkt eines Namens (intrinsischer des TreeMap) wird zurückgegeben wird.
	 * @param bezeichnung Name der Untergruppe des Produktes.
	 * @return die Staffel Preise als TreeMap, KEY = Menge und ÜBER = Einzelpreis, sortiert nach Key. Nur das erste Produkt eines Namens wird zurückgegeben.
	 * @throws IllegalArgumentException Wenn keine Preise gefunden werden konnte
	 */
	public TreeMap<Integer, Double> getStaffelpreiseBeiAnzahlEinerProduktUntergruppe(String bezeichnung);

}
