package melnemex.christian.angebotsrechner.business.DigitalePreisliste;

/**
 * Sides are in millimetres, since getQuadratmeter divides each by 1000. For example, 210 x 297
 * gives 0.21 * 0.297 = 0.06237 square metres.
 */
public class DINGroesse implements DINGroesseInterface {

	private String bezeichnung = "";
	private double laenge = 0;
	private double breite = 0;

	public DINGroesse(String bezeichnung, double laenge, double breite) {
		this.bezeichnung = bezeichnung;
		this.laenge = laenge;
		this.breite = breite;
	}

	@Override
	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;

	}

	@Override
	public void setLaenge(double laenge) {
		this.laenge = laenge;

	}

	@Override
	public void setBreite(double breite) {
		this.breite = breite;

	}

	@Override
	public boolean istLaengeBreiteKleinerDINGroesse(double laenge, double breite) {
		// Either orientation is accepted, but both sides must be strictly smaller, so equal sides
		// do not fit. For example, 290 x 200 fits 210 x 297 only after swapping.
		return (laenge < this.laenge) && (breite < this.breite) || (laenge < this.breite) && (breite < this.laenge);
	}

	/**
	 * @return Gibt den Wert des Attributs "bezeichnung" als String zurück
	 */
	@Override
	public String getBezeichnung() {
		return this.bezeichnung;
	}

	/**
	 * @return Berechnet den Inhalt in Quadratmetern welcher einem DIN-Format
	 *         entspricht.
	 */
	@Override
	public double getQuadratmeter() {
		// Umrechnung der Laenge und Breite in Meter.
		return (this.laenge / 1000.0) * (this.breite / 1000.0);
	}

}
