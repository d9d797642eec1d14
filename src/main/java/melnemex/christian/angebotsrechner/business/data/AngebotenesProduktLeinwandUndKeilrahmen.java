/*
 * Prices a canvas on a wooden frame by adding a frame charge to the canvas price that the parent
 * class computes. Both pricing paths compute the charge with preisHolzrahmen and multiply it by
 * the quantity. The custom-size path passes the given sides to it. The DIN path looks up the sides
 * of the first subgroup label in the table filled by the constructor.
 */
package melnemex.christian.angebotsrechner.business.data;

import java.util.HashMap;

import melnemex.christian.angebotsrechner.business.DigitalePreisliste.tools.DINGroesse;
import melnemex.christian.angebotsrechner.business.data.interfaces.AngebotenesProduktMitSonderformatBeiQuadratmeterInterface;
import melnemex.christian.angebotsrechner.business.data.interfaces.Produkt;

public class AngebotenesProduktLeinwandUndKeilrahmen extends
		AngebotenesesProduktMitSonderformtenBeiQuadratmeter implements
		Produkt, AngebotenesProduktMitSonderformatBeiQuadratmeterInterface {
    
    /**
     * Maps the labels A4 to A0 to their DIN sizes, so the DIN pricing path can get sides from a
     * label alone.
     */
    private HashMap<String, DINGroesse> dinGroessen = null;

    public AngebotenesProduktLeinwandUndKeilrahmen() {
        dinGroessen = new HashMap<>();
        dinGroessen.put("A4", new DINGroesse("A4", 297, 210));
        dinGroessen.put("A3", new DINGroesse("A3", 420, 297));
        dinGroessen.put("A2", new DINGroesse("A2", 594, 420));
        dinGroessen.put("A1", new DINGroesse("A1", 841, 594));
        dinGroessen.put("A0", new DINGroesse("A0", 1189, 841));
     }
	
	/**
	 * Adds both sides twice, each divided by 100. For example, 400 by 300 gives 8 + 6 = 14 per
	 * piece.
	 */
	private double preisHolzrahmen(double laenge, double breite){
		double langeSeite = (laenge / 100) * 2;
		double kurzeSeite = (breite / 100) * 2;
		
		return kurzeSeite + langeSeite;
	}
	
	@Override
	public double getProduktpreisBeiAnzahlUndLaengeMallBreite(int anzahl,
			double laenge, double breite, String[] ProduktUntergruppeBezeichnung) {
		
		double preisHolzrahmen = preisHolzrahmen(laenge, breite) * anzahl;
		// The canvas part comes from the parent's custom-size pricing, with all arguments passed
		// through unchanged.
		double preisLeinwand = super.getProduktpreisBeiAnzahlUndLaengeMallBreite(anzahl, laenge, breite, ProduktUntergruppeBezeichnung);
		
		return preisHolzrahmen + preisLeinwand;
	}

    @Override
    public double getProduktpreisBeiAnzahl(int anzahl, String[] produktUntergruppe) {
        
        // produktUntergruppe[0] must be exactly one of "A4" to "A0", otherwise the lookup yields
        // null and the call throws. For "A4" the charge is 5.94 + 4.2 = 10.14 per piece.
        double preisHolzrahmen = preisHolzrahmen(dinGroessen.get(produktUntergruppe[0]).getLaenge(), dinGroessen.get(produktUntergruppe[0]).getBreite()) * anzahl;
        
        return super.getProduktpreisBeiAnzahl(anzahl, produktUntergruppe) + preisHolzrahmen;
    }

}
