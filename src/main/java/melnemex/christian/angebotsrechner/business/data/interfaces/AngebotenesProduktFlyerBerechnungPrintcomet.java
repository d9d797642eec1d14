package melnemex.christian.angebotsrechner.business.data.interfaces;

/**
 * Spezial-Schnittstelle für alle Flyer-Berechnungen, die nicht bei den
 * Printcomet-Flyern benötigt werden!
 */
public interface AngebotenesProduktFlyerBerechnungPrintcomet {

	/**
	 * Legt die Breite (X) eines Bogens fest, auf dem die Flyer gedruckt
	 * werden.
	 * 
	 * @param bogenBreite
	 *            Breite des Bogens, auf dem die Flyer gedruckt werden.
	 */
	public void setBogenBreite(double bogenBreite);

	/**
	 * Legt die Länge (Y) eines Bogens fest, auf dem die Flyer gedruckt
	 * werden.
	 * 
	 * @param bogenLaenge
	 *            Länge des Bogens, auf dem die Flyer gedruckt werden.
	 */
	public void setBogenLaenge(double bogenLaenge);

	/**
	 * Legt fest, wie viele Flyer auf einen Bogen passen, der zum
	 * Bedrucken der Flyer benötigt wird.
	 * 
	 * @param nutzenProBogen
	 *            Anzahl der Flyer, die <b>je</b> einen Bogen passen, auf dem die
	 *            Flyer gedruckt werden.
	 */
	public void setNutzenProBogen(double nutzenProBogen);

	/**
	 * Legt den Grundpreis für das Drucken eines Flyers fest.
	 * 
	 * @param grundpreis
	 */
	public void setGrundpreis(double grundpreis);

	/**
	 * Liefert die Breite (X) des Flyer-Bogens.
	 */
	public double getBogenBreite();

	/**
	 * Liefert die Länge (Y) des Flyer-Bogen.
	 */
	public double getBogenLaenge();

	/**
	 * Liefert, wie viele Flyerdrucke auf einen Flyer-Bogen passen
	 */
	public double getNutzenProBogen();

	/**
	 * Liefert den Grundpreis für zu druckenden Flyer
	 */
	public double getGrundpreis();

}
