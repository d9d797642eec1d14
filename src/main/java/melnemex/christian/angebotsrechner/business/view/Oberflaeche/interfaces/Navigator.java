package melnemex.christian.angebotsrechner.business.view.Oberflaeche.interfaces;

/**
 * View side of the price list navigation, through which the controller sets only the info text.
 */
public interface Navigator {

	/**
	 * Zeigt im Navigator einen Informationstext zur aktuellen Produktauswahl an.
	 * 
	 * @param infoText
	 *            der anzuzeigende Text, ein leerer String loescht die Anzeige.
	 */
	public void setInfoText(String infoText);
}
