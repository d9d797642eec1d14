/*
 * Prices cut plots as total area times the purchase price times a markup factor, then adds a
 * difficulty surcharge in percent. All three inputs default to 0, so the price stays 0 until the
 * setters have run. A total under 1 m² yields 0.
 */
package melnemex.christian.angebotsrechner.business.data;

import melnemex.christian.angebotsrechner.business.data.interfaces.AngebotenesProduktSchneideplotBerechnungsTypInterface;
import melnemex.christian.angebotsrechner.business.data.interfaces.Produkt;

public class AngebotenesProduktSchneideplotBerechnungsTyp extends
		AngebotenesProdukt implements Produkt, AngebotenesProduktSchneideplotBerechnungsTypInterface {
	private double einkaufspreis = 0;
	private double aufschlagsFaktor = 0;
	private double schwierigkeitsgradAlsProzentAufschlag = 0;

	@Override
	public double getProduktpreisBeiAnzahlUndLaengeMallBreite(int anzahl,
			double laenge, double breite, String[] ProduktUntergruppeBezeichnung) {
		// Total area over all pieces, from sides divided by 1000. For example, 2 pieces of 1000 by
		// 600 give 1.2 m².
		double qm = anzahl * ((laenge / 1000) * (breite / 1000));
		double preis = 0;
		
		// Below 1 m² nothing is charged; no minimum price is applied.
		if (qm >= 1){
			// Continuing the example, a purchase price of 10 and a factor of 2 give 24, and a 10 %
			// surcharge adds 2.4, for 26.4.
			preis = (qm * this.getEinkaufspreis()) * this.getAufschlagsFaktor();
			double prozentpreis = (preis / 100) * this.schwierigkeitsgradAlsProzentAufschlag;
			preis += prozentpreis;
		}
		
		return preis;

	}

	@Override
	public void setEinkaufspreis(double einkaufspreis) {
		this.einkaufspreis = einkaufspreis;
	}

	@Override
	public double getEinkaufspreis() {
		return einkaufspreis;
	}

	@Override
	public void setAufschlagsFaktor(double aufschlagsFaktor) {
		this.aufschlagsFaktor = aufschlagsFaktor;	
	}

	@Override
	public double getAufschlagsFaktor() {
		return aufschlagsFaktor;
	}
	
	@Override
	public void setSchwierigkeitsgradAlsProzentAufschlag(
			double schwierigkeitsgradAlsProzentAufschlag) {
		this.schwierigkeitsgradAlsProzentAufschlag = schwierigkeitsgradAlsProzentAufschlag;
	}

	@Override
	public double getSchwierigkeitsgradAlsProzentAufschlag() {
		return this.schwierigkeitsgradAlsProzentAufschlag;
	}

	
	
}
