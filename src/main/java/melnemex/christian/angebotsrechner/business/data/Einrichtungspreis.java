/*
 * Holds one setup price tier: a fixed price valid up to and including bisStueckzahl pieces.
 */
package melnemex.christian.angebotsrechner.business.data;

import melnemex.christian.angebotsrechner.business.data.interfaces.produktEinrichtungspreis;

public class Einrichtungspreis implements produktEinrichtungspreis {
	private double einrichtungspreis = 0;
	private int bisStueckzahl = 0;
	
	public Einrichtungspreis(double einrichtungspreis, int bisStueckzahl){
		this.einrichtungspreis = einrichtungspreis;
		this.bisStueckzahl = bisStueckzahl;
	}
	@Override
	public double einrichtungspreisBeiStueckzahl(int stueckzahl){
		return einrichtungspreis;
	}
	
	@Override
	public boolean isStueckzahlGroesserAlsDefiniert(int stueckzahl){
		// The comparison is strict, so a quantity equal to the limit stays in the tier: 10 with a
		// limit of 10 gives false.
		if (stueckzahl > this.bisStueckzahl){
			return true;
		}
		
		return false;
	}
}
