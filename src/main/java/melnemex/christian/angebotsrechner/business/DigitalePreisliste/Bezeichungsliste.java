package melnemex.christian.angebotsrechner.business.DigitalePreisliste;

/**
 * Contract for a list of names. getBezeichnungen returns null instead of an empty array when
 * nothing is stored, so callers must handle null.
 */
public interface Bezeichungsliste {

	/**
	 * Fuegt eine Bezeichnung der Bezeichnungsliste hinzu.
	 * 
	 * @param bezeichnung
	 *            als String
	 * @return wenn Bezeichnung hinzugefuegt wurde true sonst false
	 */
	public boolean addBezeichung(String bezeichnung);

	/**
	 * Liefert die aktuellen Listeneintraege zurueck.
	 * 
	 * @return die eingetragenen Bezeichungen, ansonsten null.
	 */
	public String[] getBezeichnungen();

	/**
	 * Mit dieser Methode kann eine Liste von Bezeichnunge der Bezeichungliste
	 * hinzugefuegt werden.
	 * 
	 * @param bezeichnungen
	 *            Ist ein String Array von Bezeichnungen.
	 * @return true wenn Bezeichnungen hinzugefuegt wurde ansonsten false
	 */
	public boolean addBezeichnungen(String[] bezeichnungen);

	/**
	 * Diese Methode loescht alle bis zu diesem Zeitpunkt hinzugefuegten
	 * Bezeichnungen.
	 * 
	 * @return true wenn die aktuellen Bezeichungen geloescht wurden sonst false
	 */
	public boolean removeBezeichnungen();

	/**
	 * Diese Methode ersetzt die aktuell hinterlegten Bezeichnungen durch die
	 * uebergebenen.
	 * 
	 * @param bezeichnungen
	 *            Ist ein String Array von Bezeichnungen.
	 * @return true wenn die neuen Bezeichnungen eingesetzt wurde ansonsten
	 *         false.
	 */
	public boolean replaceBezeichnungen(String[] bezeichnungen);
}
