package melnemex.christian.angebotsrechner.business.data.interfaces;

import java.util.List;

/**
 * Schnittstelle für alle Preisberechnungen, die eine LÄNGE UND BREITE je
 * Dokument verlangen.
 */
public interface AngebotenesProduktMitSonderformatBeiQuadratmeterInterface {


	/**
	 * Setzt bzw. aktualisiert die Liste der Preise, die auf für einen
	 * Quadratmeter gelten.
	 * 
	 * 
	 * @param laenge Gesamtpreis für Quadratmeter 
	 * @param breite Einheitspreis pro 10cm
	 * @param preis Mindestpreis 
	 */
	public void addSonderformatLaengeBreitePreis(double laenge, double breite, double preis); 

	public boolean istLaengeImSonderformatVorhanden(double laenge);
	public boolean istLaengeImSonderformatVorhanden(String laenge);
	public boolean istBreiteZuEinerLaengeImSonderformatVorhanden(double laenge, double breite);

	/**
	 * Liefert alle Quadratmeterpreise der Quadratmeternstaffel sowie den
	 * Einheitspreis für 1° und Minimum Preis für sofortigen Einsatz
	 * 
	 * @return Alle Quadratmeterstaffeln, in 0: Quadratmeter, 1: Preis/Quadratmeter, 2 Minimum Preis, 3: Preis für nächsten WerT.
	 */
	public String[] getAlleSonderformateAlsStringMitSeparator();

	/**
	 * Liefert die Daten zu einem über {@link #getAlleSonderformateAlsStringMitSeparator()} gelieferten
	 * String als Double-Werte.
	 * 
	 * @param str
	 * @throws NumberFormatException
	 */
	public Double[] getLaengeBreitePreisBeiStringMitTrennzeichen(String str) throws NumberFormatException;
	
	
	public double getPreisZuEinerLaengeBreiteImSonderformat(double laenge, double breite);
	public double getProduktpreisBeiAnzahlUndLaengeMallBreite(int anzahl, double laenge, double breite,
			String[] mengenpreisName);

	/**
	 * Setzt die Langenstaffel der Sonderformate.
	 * 
	 * @param laengen
	 *            Längen als String
	 * @throws NumberFormatException
	 *             Wenn ein Wert nicht als Double gelesen werden kannst
	 */
	public void setSonderformatLaenge(List<String> laengen) throws NumberFormatException;


	/**
	 * Setzt den Rabatt entsprechend der Anzahl der übergebenen Anzahl zu einem
	 * vom Benutzer eingegebenem Prozentwert
	 * 
	 * @param rabatte
	 */
	public void setRabatte(List<String> rabatte) throws NumberFormatException;

	public void setRabattVerhalten(boolean ab);

}
