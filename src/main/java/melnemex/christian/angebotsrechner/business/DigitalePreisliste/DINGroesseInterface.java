/*
 * Declares a named DIN size with settable length and width, its area in square metres, and a check
 * against given measures.
 */
package melnemex.christian.angebotsrechner.business.DigitalePreisliste;

public interface DINGroesseInterface {
	
	public String getBezeichnung();
	
	public boolean istLaengeBreiteKleinerDINGroesse(double laenge, double breite);
	
	public void setBezeichnung(String bezeichnung);
	
	public void setBreite(double breite);
	
	public void setLaenge(double laenge);
	
	public double getQuadratmeter();
	
}
