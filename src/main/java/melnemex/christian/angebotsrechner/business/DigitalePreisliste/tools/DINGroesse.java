/*
 * Holds a named size with two sides in millimetres. It answers whether a piece fits inside in
 * either orientation and gives its area in square metres.
 */
package melnemex.christian.angebotsrechner.business.DigitalePreisliste.tools;

public class DINGroesse implements DINGroesseInterface {

    private String bezeichnung;
    private double laenge;
    private double breite;

    public DINGroesse(String bezeichnung, double laenge, double breite) {
        this.bezeichnung = bezeichnung;
        this.laenge = laenge;
        this.breite = breite;
    }

    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }

    public void setLaenge(double laenge) {
        this.laenge = laenge;
    }

    public void setBreite(double breite) {
        this.breite = breite;
    }

    /**
     * True only when both sides are strictly smaller in one of the two pairings, so equal sides do
     * not fit. Example: 300 by 200 against 297 by 420 fails the direct pairing but passes the
     * rotated one (300 < 420, 200 < 297).
     */
    public boolean istLaengeBreiteKleinerDINGroesse(double laenge, double breite) {
        boolean istKleiner=false;
        if((laenge < this.laenge && breite < this.breite) || (laenge < this.breite && breite < this.laenge)) {
            istKleiner=true;
        }
        return istKleiner;
    }

    public String getBezeichnung() {
        return bezeichnung;
    }

    /**
     * Millimetres become metres before multiplying: 210 by 297 gives 0.21 * 0.297 = 0.06237.
     */
    public double getQuadratmeter() {
        return (((this.laenge/1000.0)*(this.breite/1000.0)));
    }

    public double getLaenge() {
        return this.laenge;
    }

    public double getBreite() {
        return this.breite;
    }
}
