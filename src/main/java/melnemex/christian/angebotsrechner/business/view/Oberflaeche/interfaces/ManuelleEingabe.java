package melnemex.christian.angebotsrechner.business.view.Oberflaeche.interfaces;

/**
 * Callers check wurdeEingabeAbgebrochen first; the getters of a cancelled entry are not used.
 * Values are read right after aktiviereManuelleEingabe returns.
 */
public interface ManuelleEingabe {

	/**
	 * Zeigt das Fenster fuer die manuelle Eingabe einer Buchung an.
	 */
	public void aktiviereManuelleEingabe();

	/**
	 * Liefert den eingegebenen Buchungstext.
	 * 
	 * @return der Text, mit dem die Buchung im Warenkorb angezeigt wird.
	 */
	public String getEingabeText();

	/**
	 * Liefert den eingegebenen Betrag.
	 * 
	 * @return der Betrag, bei ungueltiger Eingabe 0.
	 */
	public double getEingabeGesamtBetrag();

	/**
	 * Liefert die eingegebene Anzahl.
	 * 
	 * @return die Anzahl, bei ungueltiger Eingabe 0.
	 */
	public int getEingabeAnzahl();

	/**
	 * Gibt an, ob die letzte Eingabe abgebrochen wurde.
	 * 
	 * @return true wenn abgebrochen wurde ansonsten false
	 */
	public boolean wurdeEingabeAbgebrochen();
}
