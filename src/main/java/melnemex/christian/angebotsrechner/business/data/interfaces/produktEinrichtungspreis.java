package melnemex.christian.angebotsrechner.business.data.interfaces;

/**
 * Schnittstelle für alle Einrichtungsspreise, die nicht wie bei den meisten anderen
 * bezahlt werden, da ein Einrichtungslohn zwar zu bezahlen ist, der jedoch projektiert
 * ist, also nur durch eine höhere Anzahl bezahlt werden muss.
 * <p>
 * Also: Steigt die Anzahl, sinkt zwar der eigentliche Druckpreis, jedoch steigt dafür der Einrichtungspreis,
 * da das bedrucken der Dateien sehr viel benötigt.
 * <p>
 * Bsp. 3D-Druck
 */
public interface produktEinrichtungspreis{

	/**
	 * Liefert den Einrichtungspreis, der projektiert für eine gewünschte Anzahl
	 * gilt. Oft sind dies die Farbwerte entsprechend eines Bildes.
	 * @param anzahl Anzahl für die der Einrichtungspreis gilt.
	 * @return Einrichtungspreis dieser Anzahl.
	 */
	public double einrichtungspreisBeiStueckzahl(int anzahl);
	
	public boolean isStueckzahlGroesserAlsDefiniert(int anzahl);
}
