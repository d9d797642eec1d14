/*
 * Prices by area, where a total below 1 m² is billed as 1 m². The price method records the
 * per-piece area and count of its last call in fields. getEinrichtungspreis reads those fields, so
 * it depends on a price call having run first.
 */
package melnemex.christian.angebotsrechner.business.data;

import melnemex.christian.angebotsrechner.business.data.interfaces.Produkt;

public class AngebotenesProduktMitMindestpreisImmer1qm extends AngebotenesProdukt implements Produkt {

	private int anzahl = 0;
	private double qm = 0;
	
	@Override
	public double getProduktpreisBeiAnzahlUndLaengeMallBreite(int anzahl,
			double laenge, double breite, String[] ProduktUntergruppeBezeichnung) {
		// Divides each side by 1000, so 1000 by 500 gives 0.5 per piece.
		double qm = (laenge / 1000) * (breite / 1000);
		double gesamtQM = qm * anzahl;
		
		// For 4 × 0.5 = 2.0, a whole number, the area is billed as 4 pieces of 0.5. For 3 × 0.5 =
		// 1.5 it is billed as 1 piece of 1.5. For 3 × 0.2 = 0.6 it is billed as 1 piece of 1. A
		// count below 1 passes through without updating the fields.
		if (anzahl >= 1){
			if (gesamtQM > 1){
				if ((gesamtQM - (int) gesamtQM) == 0){
					this.qm = qm;
					this.anzahl = anzahl;
				}else{
					this.qm = qm;
					this.anzahl = anzahl;
					anzahl = 1;
					qm = gesamtQM;				
				}
			}
			else{
				this.anzahl = anzahl;
				this.qm = qm;
				qm = 1;
				anzahl = 1;
			}
		}
		return super.getProduktpreisBeiAnzahlUndQuadratmeter(anzahl, qm, ProduktUntergruppeBezeichnung);
	}

@Override
	public double getEinrichtungspreis(String[] produktUntergruppe) {
		double pauschalpreis = 0;
		// Applies only when a single piece was under 1 m². It multiplies the parent setup price by
		// the count minus one, so a single piece costs no setup.
		if (qm < 1){
			pauschalpreis = super.getEinrichtungspreis();
			pauschalpreis *= (anzahl -1) ;
		}
		
		return pauschalpreis;
	}
	
}
