/*
 * Rounds a requested size up to a DIN format and prices it with the parent's per-label price. The
 * sides are converted to an area, and the smallest format from A4 to A0 whose area is at least as
 * large is chosen. Areas beyond A0 fall back to the parent's area pricing, which uses the caller's
 * labels.
 */
package melnemex.christian.angebotsrechner.business.data;

import melnemex.christian.angebotsrechner.business.DigitalePreisliste.tools.DINGroesse;
import melnemex.christian.angebotsrechner.business.data.interfaces.Produkt;

public class AngebotenesProduktMitRundenAufrundenAufNaechsteDINGroesseBeiQM
		extends AngebotenesProdukt implements Produkt {
	
	/**
	 * These fixed formats are the only candidates for rounding; their areas come from
	 * DINGroesse.getQuadratmeter.
	 */
	private DINGroesse dinA4 = new DINGroesse("A4", 297, 210);
	private DINGroesse dinA3 = new DINGroesse("A3", 420, 297);
	private DINGroesse dinA2 = new DINGroesse("A2", 594, 420);
	private DINGroesse dinA1 = new DINGroesse("A1", 841, 594);
	private DINGroesse dinA0 = new DINGroesse("A0", 1189, 841);

	@Override
	public double getProduktpreisBeiAnzahlUndLaengeMallBreite(int anzahl,
			double laenge, double breite, String[] ProduktUntergruppeBezeichnung) {
		
		double qm = (laenge / 1000) * (breite / 1000);
		
		// On the DIN path, the caller's subgroup labels are replaced by this single label.
		String[] bezeichnungen = new String[1];
		
		String bezeichnung = ermittleDieNaechstPassendeDINGroesse(laenge, breite);
		
		// Null means the area exceeds A0, so the area is priced directly instead.
		if (bezeichnung == null){
			return super.getProduktpreisBeiAnzahlUndQuadratmeter(anzahl, qm, ProduktUntergruppeBezeichnung );	
		}
		bezeichnungen[0] = bezeichnung;
		
		return super.getProduktpreisBeiAnzahl(anzahl, bezeichnungen);
	}

	/**
	 * Checks from the smallest to the largest format, so the first match is the smallest that
	 * fits. Only areas are compared, not sides, so a long narrow piece can match a format shorter
	 * than it. The method returns null when no format is large enough.
	 */
	private String ermittleDieNaechstPassendeDINGroesse(double laenge,
			double breite) {
		String bezeichnung = null;
		double qm = (laenge / 1000) * (breite / 1000);
		
    	if (qm <= dinA4.getQuadratmeter()){
    		bezeichnung=dinA4.getBezeichnung();		
    	}
    	else{
    		if (qm <= dinA3.getQuadratmeter()){
    			bezeichnung=dinA3.getBezeichnung();	
        	}
        	else{
        		if (qm <= dinA2.getQuadratmeter()){
        			bezeichnung=dinA2.getBezeichnung();	
            	}
            	else{
            		if(qm <= dinA1.getQuadratmeter()){
            			bezeichnung=dinA1.getBezeichnung();	
                	}
                	else{
                		if(qm <= dinA0.getQuadratmeter()){
                			bezeichnung=dinA0.getBezeichnung();	
                    	}
                	}
            	}
        	}
    	}
		
		return bezeichnung;
	}

}
