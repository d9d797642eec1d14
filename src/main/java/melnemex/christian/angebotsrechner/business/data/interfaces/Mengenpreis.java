package melnemex.christian.angebotsrechner.business.data.interfaces;

import java.util.List;
import java.util.TreeMap;

/**
 * Schnittstelle, die einen Mengenpreis bzw. mehrere Mengenpreise beschreibt.
 * Mengenpreis ist <i>ein</i> Preis, der sich entsprechend der Länge/Breite
 * bzw. des Quadratmeterwert oder der Anzahl ändert.
 * <p>
 * Die Menge wird entweder relativ zu einem Länge mal Breite/Quadratmeterwert
 * oder zur Anzahl definiert.
 */
public interface Mengenpreis {

	/**
	 * Setzt die Bezeichnung des Mengenpreises bzw. der Mengpreise. Wird
	 * verwendet, um bspw. {@link Produkt#setMengenpreis(List)} die Produkte
	 * zuzuweisen.
	 * 
	 * @param bezeichnung
	 */
	public void setBezeichnung(String bezeichnung);

	/**
	 * Liefert die Bezeichnung des Mengenpreis, die zuvor über
	 * {@link #setBezeichnung(String)} gesetzt wurde.
	 * 
	 * @return Bezeichnung des Mengenpreises
	 */
	public String getBezeichnung();

	/**
	 * Fügt dem Mengenpreisobject bei einem Quadratmeter einen Preis hinzu. Wird
	 * ein einem Quadratmeter ein Preis gesetzt, der zuvor schon gesetzt wurde,
	 * so wird dieser durch den neuen Wert ausgetauscht.
	 * <p>
	 * TODO: Problem der Austauschlogik durch noch zu definierende Rungensysteme,
	 *            die auch verstanden und ausprogrammiert werden müssen.
	 *
	 * @param qm_anzahl
	 *            Quadratmeter, für den der Preis angewendet wird.
	 * @param preis
	 *            Gesamtpreis, der fällig wird, wenn ein Druckauftrag diesem
	 *            Preis zugeordnet wird.
	 * @return wird <i>true</i> geliefert, so wurde die Zuweisung erfolgreich
	 *         zugewiesen. Lieferte die Zuweisung <i>false</i>, so ist ein
	 *         Fehler aufgetreten oder es gibt noch keine Implementierung für
	 *         ein Mengenpreissystem.
	 */
	public boolean addMengenpreisBeiQuadratmeter(double qm_anzahl, double preis);

	/**
	 * Fügt dem Preisobject bei einer bestimmten Anzahl einen Preis hinzu. Wird
	 * ein Preis einer Anzahl gesetzt, der bereits einen Preis besitzt, so wird
	 * dieser überschrieben.
	 * 
	 * @param anzahl
	 *            Anzahl, für den der Preis angewendet wird.
	 * @param einzelpreis
	 *            Einzelpreis, der in Rechnung gestellt wird, wenn die anzahl
	 *            zuzüglich in Rechnung gestellt werden.
	 * @return wird <i>true</i> geliefert, so wurde die Zuweisung erfolgreich
	 *         zugewiesen. Lieferte die Zuweisung <i>false</i>, so ist ein
	 *         Fehler aufgetreten oder es gibt noch keine Implementierung für
	 *         ein Mengenpreissystem.
	 */
	public boolean addMengenpreisBeiAnzahl(int anzahl, double einzelpreis);

	/**
	 * Entfernt alle zuvor zugewiesenen Mengenpreise.
	 */
	public boolean removeAllMengenpreise();

	/**
	 * Entfernt einen Quadratmetermengenpreis.
	 * <p>
	 * <b>Warnung: </b> Es können auch nominelle Zahlen entfernt werden, die
	 * nicht mit den Qm-Preisen gefüllt sind!
	 * 
	 * @param qm_anzahl
	 */
	public boolean removeMengenpreisBeiQuadratmeter(double qm_anzahl);

	/**
	 * Entfernt einen Anzahlpreis.
	 * 
	 * @param anzahl
	 */
	public boolean removeMengenpreisBeiAnzahl(int anzahl);

	
	/**
	 * Liefert den ggf. gespeicherten Mengenpreis für eine Mnage von
	 * Quadratmeter.
	 * 
	 * @param qm
	 */
	public double getMengenpreisBeiQuadratmeter(double qm);

	/**
	 * Liefert den ggf. gespeicherten Mengenpreis für eine Mnage von Anzahl.
	 */
	public double getMengenpreisBeiAnzahl(int anzahl);


	/**
	 * Liefert den Gesamtpreis bei einer Menge von Quadratmeter. Aus den
	 * gespeicherten Preisen wird der entsprechende zur Menge gehörende
	 * Mengenpreis ausgelesen und je Menge Preis multipliziert.
	 * <p>
	 * Steht die Mengenpreisstaffel auf <i>Ab Wert</i> und qm liegt unter dem
	 * Mindestwert, dann wird der MEngenpreis des Mindestwertes zurückgegeben.
	 * Steht die Mengenpreisstaffel auf <i>Bis Wert</i> und qm liegt unter dem
	 * Mindestwert, dann wird der MEngenpreis des Höchstwertes 
	 * entsprechend der Mengenpreisberechnung zurückgegeben.
	 * 
	 * @param qm
	 *            Anzahl der qm, für den der Mengenpreis zurückgegeben werden
	 *            soll. Wurde für den übergebenen Wert keine Mengenpreis
	 *            hinterlegt, wird <i>nach oben</i> gesucht.
	 */
	public double getGesamtpreisBeiQuadratmeter(double qm);

	/**
	 * Liefert den Gesamtpreis bei einer Mengenanzahl. Aus den gespeicherten
	 * Preisen wird der entsprechende zur Menge gehörende Mengenpreis ausgelesen
	 * und je Menge Preis multipliziert.
	 * 
	 * @param anzahl
	 *            Anzahl, für den der Mengenpreis zurückgegeben werden soll.
	 *            Ist kein Mengenpreis der Anzahl vorhanden, so wird der
	 *            Preisaus der niedrigeren Anzahl gewählt.
	 */
	public double getGesamtpreisBeiAnzahl(int anzahl);

	/**
	 * Liefert weiter unterteilbare Mengenpreise. Die Mengenpreise lassen sich
	 * weiter unterteilen, um bspw. bei Produkten je Produkteigenschaft einen
	 * weiteren Produktpreis zu hinterlegen, der wiederrum sich je Quadratmeter
	 * bzw. Anzahl unterscheidet.
	 */
	public boolean addUntergruppeMengenpreis(Mengenpreis untergruppe);

	/**
	 * Entfernt den in einer Unterklasse gespeicherten {@link Mengenpreis} bzw.
	 * ein Bool-Wert, der false liefert, wenn es kein Mengenpreis mit der
	 * übergebenen Bezeichnung existiert.
	 * <p>
	 * Übergeordnete Mengenpreise müssen angepasst werden, wenn ein Mengenpreis
	 * entfernt wurde.
	 * 
	 * @param mPreis
	 */
	public boolean removeUntergruppe(Mengenpreis mPreis);
	public boolean removeUntergruppe(String bezeichnung);

	/**
	 * Liefert alle zuvor hinzugefügten Untergruppen.
	 */
	public Mengenpreis[] getAllUntergruppe();

	public Mengenpreis getUntergruppe(String bezeichnung);

	
	/**
	 * Wird beim Setzen einer Menge von qm genutzt die nicht in der Liste der Preise bei Quadratmeter
	 * verwendet.
	 */
	public boolean isZaehlverhaltenBisWert();
	
	/**
	 *@see #isZaehlverhaltenBisWert()
	 */ 
	public boolean isZaehlverhaltenAbWert();
	
	/**
	 * Setzt das Verhalten des Zählvorgang bzw. wie die Preise zählen,
	 * wenn ein Wert NICHT vorhanden ist nach der Priorität:
	 * 1. Mengenpreis, 2. Menge ODER 3. bis Menge
	 * @param bisWert true für BISWert beim Setzen 
	 */
	public void setZaehlerverhaltenBisWert(boolean bisWert);
	
	public void setMengenPreisBeiAnzahl(TreeMap<Integer, Double> mengenpreise);
	default TreeMap<Integer, Double> getMengenPreiseBeiAnzahl(){
		return new TreeMap<Integer, Double>();
	}
	public void setMegenpreiseBeiQuadratmeter(TreeMap<Double, Double> mengenpreise);
	
	public void setUntergruppeMengenpreis(List<Mengenpreis> untergruppe);

	/**
	 * Setzt wie ein Mengenpreis für die Berechnung herangezogen werden
	 * soll.
	 * 
	 * @param aufProzentwert
	 *            <i>true</i>, wenn die bei Mengenpreisen keine Preise,
	 *            sondern Prozentwerte zur Erhöhung des Ausgangspreis
	 *            angegeben werden, sonst <i>false</i>als Prozentwert zur
	 *            Preiserhöhung genutzt.
	 * @see #isMengenpreisAufProzentwertFuerBerechnung()
	 */
	public void setMengenpreisAufProzentwertFuerBerechnung(
			boolean aufProzentwert);

	/**
	 * @see #setMengenpreisAufProzentwertFuerBerechnung(boolean)
	 */
	public boolean isMengenpreisAufProzentwertFuerBerechnung();


	/**
	 * Setzt einen Wert, der den Endpreis entsprechend erhöht
	 * <p>
	 * z.B. 1,20 => Erhöht den Preis um 20%.
	 * 
	 * @param prozent
	 * @see #getPreisAufschlagInProzent()
	 */
	public void setPreisAufschlagInProzent(double prozent);
	
	public double getPreisAufschlagInProzent();
	
	


}
