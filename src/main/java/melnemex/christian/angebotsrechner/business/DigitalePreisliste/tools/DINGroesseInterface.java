/*
 * Declares a named size with length and width in millimetres, with setters, a fit test against
 * given dimensions and the area in square metres.
 */
package melnemex.christian.angebotsrechner.business.DigitalePreisliste.tools;

public interface DINGroesseInterface {

    public void setBezeichnung(String bezeichnung);

    public void setLaenge(double laenge);

    public void setBreite(double breite);

    public boolean istLaengeBreiteKleinerDINGroesse(double laenge, double breite);

    public String getBezeichnung();

    public double getQuadratmeter();

    /**
     * In Milimeter
     * @return double
     */
    public double getBreite();

    /**
     * In Milimeter
     * @return double
     */
    public double getLaenge();
    
}
