package melnemex.christian.angebotsrechner.business.view.Oberflaeche.interfaces;

/**
 * The state of the qm input is set before showDialog. A disabled qm field is ignored when booking,
 * even if it holds a value.
 */
public interface Wareineingabe {

	/**
	 * Gibt die Eingabe der Quadratmeter frei.
	 */
	public void enableQmInput();

	/**
	 * Sperrt die Eingabe der Quadratmeter.
	 */
	public void disableQmInput();

	/**
	 * Setzt den Informationstext, der im Eingabefenster angezeigt wird.
	 * 
	 * @param informationstext
	 *            Informationstext der Produktgruppe
	 */
	public void setInformationstext(String informationstext);

	/**
	 * Zeigt das Eingabefenster an und kehrt erst zurueck, wenn es wieder
	 * geschlossen wurde.
	 */
	public void showDialog();
}
