/*
 * Extends area pricing with a table of special formats at fixed prices and optional discounts by
 * total area. Special formats are stored under a "laenge x breite" key built with Double.toString,
 * and the parent's percentage surcharge is already included in each price. The price method looks
 * up a special format with the longer side first. Without a match it defers to the parent; with a
 * match it either multiplies the fixed price or, for more than two pieces, uses the parent's price
 * for the next DIN label. setRabatte loads discount thresholds and switches discounting on, after
 * which the result is reduced by the percent of the largest threshold below the total area.
 */
package melnemex.christian.angebotsrechner.business.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import melnemex.christian.angebotsrechner.business.DigitalePreisliste.tools.DINGroesse;
import melnemex.christian.angebotsrechner.business.data.interfaces.AngebotenesProduktMitSonderformatBeiQuadratmeterInterface;
import melnemex.christian.angebotsrechner.business.data.interfaces.Produkt;

public class AngebotenesesProduktMitSonderformtenBeiQuadratmeter extends
		AngebotenesProdukt implements Produkt, AngebotenesProduktMitSonderformatBeiQuadratmeterInterface {

	/**
	 * For example, the key "600.0x400.0" maps to a one-entry map {400.0 = price}.
	 */
	private HashMap<String, HashMap<Double, Double>> sonderformat;
	/**
	 * Keys are thresholds in m² normalised through Double.toString; values are discount percents.
	 */
	private HashMap<String, Double> rabatte;	
	private boolean rabatteBeiAnzahl = false;
	private double preistemp = 0;
	private DINGroesse dinA4 = null;
	private DINGroesse dinA3 = null;
	private DINGroesse dinA2 = null;
	private DINGroesse dinA1 = null;
	private DINGroesse dinA0 = null;
	
	public AngebotenesesProduktMitSonderformtenBeiQuadratmeter(){
		sonderformat = new HashMap<String, HashMap<Double, Double>>(100);
		rabatte = new HashMap<String, Double>(5);
        dinA4 = new DINGroesse("A4", 297, 210);
        dinA3 = new DINGroesse("A3", 420, 297);
        dinA2 = new DINGroesse("A2", 594, 420);
        dinA1 = new DINGroesse("A1", 841, 594);
        dinA0 = new DINGroesse("A0", 1189, 841);
		}
	
	/**
	 * Returns the label of the smallest format from A4 to A0 whose area is at least the requested
	 * one, or null above A0.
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

	@Override
	public void addSonderformatLaengeBreitePreis(double laenge, double breite,
			double preis) {
		HashMap<Double, Double> sonderformat = new HashMap<Double, Double>(1);
		
		// The surcharge is baked in when the entry is stored. A price of 100 with 20 % is stored
		// as 120, and later changes to the surcharge do not touch stored entries.
		if (this.preisAufschlagInProzent != 0){
    		preistemp = (preis / 100) * this.preisAufschlagInProzent;
    		preis = preis + preistemp;
    	}
		
		sonderformat.put(breite, preis);
		// The same length and width overwrite the earlier entry. 600 and 600.0 produce the same
		// key.
		String key = Double.toString(laenge) + "x" + Double.toString(breite);
		
		this.sonderformat.put(key, sonderformat);
		
	}

	@Override
	public void setSonderformatLaenge(List<String> sonderformat)
			throws NumberFormatException {
		Iterator<String> i = sonderformat.iterator();
		String[] splitformate = null;
		
		while(i.hasNext()){			
			// Each entry reads "laenge/breite/preis", for example "600/400/25.5"; extra parts are
			// ignored. Entries before a malformed one stay stored, and non-numeric parts make
			// Double.valueOf throw.
			splitformate = i.next().split("/");
			
			if (splitformate.length < 3 || splitformate[0].isEmpty() || splitformate[1].isEmpty()
					|| splitformate[2].isEmpty()){
				throw new NumberFormatException("String nicht im richtigen Format xx.xx/yy.yy/pp.pp");
			}
			else{
				addSonderformatLaengeBreitePreis
				(Double.valueOf(splitformate[0]), Double.valueOf(splitformate[1]), Double.valueOf(splitformate[2]));
			}
		}
	}

	@Override
	public String[] getAlleSonderformateAlsStringMitSeparator() {
		// Order follows HashMap iteration, not insertion. The prices already include the
		// surcharge, so feeding this output back into setSonderformatLaenge adds the surcharge
		// again.
		int size = this.sonderformat.size();
		HashMap<Double, Double> breitePreis = null;
		String[] sonderformate = new String[size];
		Set<String> keys = sonderformat.keySet();
		int pos = 0;
		
		Iterator<String> allKeys = keys.iterator();		
		
		while (allKeys.hasNext()){
			String laenge = allKeys.next();
			StringBuilder formatstring = new StringBuilder();	
			
			// Length comes from the key before "x", width from the inner map key. This yields, for
			// example, "600.0/400.0/30.0".
			formatstring.append(laenge.split("x")[0]).append("/");
			
			breitePreis = sonderformat.get(laenge);
			formatstring.append(breitePreis.keySet().toArray()[0]).append("/");
			
			Object[] breiteundpreis = breitePreis.values().toArray();
			formatstring.append(breiteundpreis[0].toString());
			
			sonderformate[pos] = formatstring.toString();
			pos++;
		}
		
		return sonderformate;
	}

	@Override
	public Double[] getLaengeBreitePreisBeiStringMitTrennzeichen(
			String laengeBreitePreisMitTrenner) throws NumberFormatException {
		// Parses the same format as setSonderformatLaenge but only returns the three numbers
		// without storing them.
		Double[] lbp = new Double[3];
		String[] splitformate = laengeBreitePreisMitTrenner.split("/");
		
		if (splitformate.length < 3 || splitformate[0].isEmpty() || splitformate[1].isEmpty()
				|| splitformate[2].isEmpty()){
			throw new NumberFormatException("String nicht im richtigen Format xx.xx/yy.yy/pp.pp");
		}else{	
			lbp[0]=Double.parseDouble(splitformate[0]);
			lbp[1]=Double.parseDouble(splitformate[1]);
			lbp[2]=Double.parseDouble(splitformate[2]);
		}
		return lbp;
	}

	@Override
	public double getProduktpreisBeiAnzahlUndLaengeMallBreite(int anzahl, double laenge,
			double breite, String[] ProduktUntergruppeBezeichnung) {
		double preis = 0;
		String[] bezeichnungen = new String[1];
		preis = getPreisZuEinerLaengeBreiteImSonderformat(laenge, breite);
		bezeichnungen[0] = ermittleDieNaechstPassendeDINGroesse(laenge, breite);
		
		// A price of 0 means no special format was found, so a stored price of 0 also takes this
		// branch.
		if(preis == 0){
    		preis = super.getProduktpreisBeiAnzahlUndLaengeMallBreite(anzahl, laenge, breite, ProduktUntergruppeBezeichnung);
    	}else{
    		// Expects the inherited mengenPreiseUntergruppe to have at least one entry. The second
    		// word of its first key is appended to the DIN label, so a first key "A4 matt" and the
    		// label "A3" give "A3 matt".
    		String[] keys = mengenPreiseUntergruppe.firstKey().split(" ");
    		// For one or two pieces, or sizes beyond A0, the fixed special price is simply
    		// multiplied by the count.
    		if (anzahl > 2){
    			if (bezeichnungen[0] != null){
    				if (keys.length > 1){
	    				bezeichnungen[0] = bezeichnungen[0] + " " + keys[1];
    				}
	    			preis = super.getProduktpreisBeiAnzahl(anzahl, bezeichnungen);
	    		}else
	    			preis = preis * anzahl;
    		}else
    			preis = preis * anzahl;   	
    	}

		
		// For example, 3 pieces of 1000 by 1000 give 3 m². With thresholds 1 → 5 and 2 → 10, 10 %
		// applies, and 300 becomes 270.
		if(this.rabatteBeiAnzahl){
			double qm = (laenge /1000 ) * (breite / 1000) * anzahl;
			
			double rabattInProzent = this.getRabattwert(qm);
			double zwischenschritt = preis /100;
			preis = preis - (zwischenschritt * rabattInProzent); 	
		}
		
		return preis;
		
	}

	/**
	 * Returns the percent of the largest threshold strictly below qm, or 0 if none is below. At 2
	 * m² with thresholds 1 and 2, the percent for 1 applies.
	 */
	private double getRabattwert(double qm) {
		double rabattwert = 0;
		Double values[] = getKleinereElementeAlsDerQMWert(qm);
		
		if (values.length == 0){
			rabattwert = 0;
		}else{//es sind einträge mit kleinerem qm wert vorhanden
			// The helper returns either one element, the largest of values, or an empty array when
			// values[0] is already the largest; the last branch covers that case.
			Double[] valuesrichtige = getRichtigeQmWertAusDerAuswahlListe(values);
			if (valuesrichtige.length > 1){//es sind mehrere Elements im array enthalten dann wird der Wert des 
				//grössten dieser Elemente verwendet
				double key = Collections.max(Arrays.asList(valuesrichtige));
				String keyString = Double.toString(key);
				Double wert = rabatte.get(keyString);
				
				rabattwert = wert;
			}else if (valuesrichtige.length > 0){//es ist ein wert verhanden
				double key = valuesrichtige[0];
				String keyString = Double.toString(key);
				Double wert = rabatte.get(keyString);
				rabattwert = wert;
			}else{//es ist kein wert vorhanden-> dann wird der Wert des ersten kleineren Elements genommen
				double key = values[0];
				String keyString = Double.toString(key);
				Double wert = rabatte.get(keyString);
				rabattwert = wert == null? 0 : wert;
			}
		}
		
		return rabattwert;
	}

	
	/**
	 * Converts each key back to a number; a threshold equal to qm is not included.
	 */
	private Double[] getKleinereElementeAlsDerQMWert(double qm) {
		Set<String> keyvalues = rabatte.keySet();
		List<Double> kleinerZahlen = new ArrayList<Double>(5);
		Double rabattschwelle;
		
		Iterator<String> i = keyvalues.iterator();
			
		while(i.hasNext()){
			rabattschwelle = new Double(i.next());		
			
			if(rabattschwelle.compareTo(qm) < 0){
				kleinerZahlen.add(rabattschwelle);
			}			
		}
		return kleinerZahlen.toArray(new Double[0]);
	}
	
	/**
	 * Recursively keeps only elements greater than the first. For [1, 3, 2] it keeps [3, 2], then
	 * finds nothing above 3 and returns [3]. It returns an empty array when values[0] is the
	 * maximum.
	 */
	private Double[] getRichtigeQmWertAusDerAuswahlListe(Double[] values) {
		List<Double> kleinerZahlen = new ArrayList<Double>(5);
		boolean weiter = false;
		int anzahl =values.length;
		int counter = 1;
				
		
		for(counter = 1 ; counter < anzahl; counter++){
			if(values[counter].compareTo(values[0]) > 0){//das aktuelle ist grösser als der erste
				kleinerZahlen.add(values[counter]);				
				weiter = true;
			}
		}
		
		if (weiter && kleinerZahlen.size() > 1){
			// ist keines grösser als das erste der kleineren Zahlen, so ist dieses das grösste
			Double[] groessere = getRichtigeQmWertAusDerAuswahlListe(kleinerZahlen.toArray(new Double[0]));
			return groessere.length > 0 ? groessere : new Double[] { kleinerZahlen.get(0) };
		}
		
		return kleinerZahlen.toArray(new Double[0]);
	}
	
	private double getGreatestElementOfRabatte() {
		Set<String> keys = rabatte.keySet();
		Iterator<String> i = keys.iterator();
		Double startwert = new Double(i.next());
		
		while(i.hasNext()){
			String k = i.next();
			Double vergleichwert = new Double(k);
			
			if(vergleichwert.compareTo(startwert) > 0){
				startwert = vergleichwert;
			}
		}		
		
		return startwert;
	}

	/**
	 * Compares only the length part of each key, with exact double equality.
	 */
	@Override
	public boolean istLaengeImSonderformatVorhanden(double laenge) {
		Set<String> keys = this.sonderformat.keySet();
		Iterator<String> i = keys.iterator();
		
		while(i.hasNext()){
			String keystring = i.next();
			String[] splitkeystring = keystring.split("x");
			
			if(Double.valueOf(splitkeystring[0]) == laenge){
				return true;
			}
		}
		
		return false;
	}

	@Override
	public boolean istLaengeImSonderformatVorhanden(String key) {
		// Only the part before "x" is used; the width in the key is ignored.
		double laenge = new Double(key.split("x")[0]);
		Set<String> keys = this.sonderformat.keySet();
		Iterator<String> i = keys.iterator();
		
		while(i.hasNext()){
			String keystring = i.next();
			String[] splitkeystring = keystring.split("x");
			
			if(Double.valueOf(splitkeystring[0]) == laenge){
				return true;
			}
		}
		
		return false;
	}

	@Override
	public boolean istBreiteZuEinerLaengeImSonderformatVorhanden(
			double laenge, double breite) {
		boolean vorhanden = false;
		
		// The length check passes for any width stored at that length. The exact key lookup and
		// the inner containsKey then confirm the width.
		if (this.istLaengeImSonderformatVorhanden(Double
				.toString(laenge)
				+ "x" + Double.toString(breite)) == true) {
			String key = Double.toString(laenge) + "x"
					+ Double.toString(breite);
			HashMap<Double, Double> breitePreis = this.sonderformat
					.get(key);
			

			if (breitePreis != null) {
				vorhanden =  breitePreis.containsKey(breite);
			}
		}
		
		return vorhanden;
	}
	
	@Override
	public double getPreisZuEinerLaengeBreiteImSonderformat(double laenge,
			double breite) {
		double preis = 0;
		
		// Swaps the sides so the longer one comes first; entries are therefore only found if they
		// were stored with laenge ≥ breite. A request of 400 by 600 is looked up as "600.0x400.0".
		if (Double.compare(laenge, breite)  < 0){
			double temp = breite;
			breite = laenge;
			laenge = temp;
		}
		if (this.istBreiteZuEinerLaengeImSonderformatVorhanden(laenge, breite)){
			HashMap<Double, Double> breitePreis = this.sonderformat
					.get(Double.toString(laenge)
							+ "x" + Double.toString(breite));
			preis = breitePreis.get(breite);
		}
		
		return preis;
	}


	@Override
	public void setRabattVerhalten(boolean rabattBeiStückzahl) {
		this.rabatteBeiAnzahl = rabattBeiStückzahl;
	}

	@Override
	public void setRabatte(List<String> rabatte) throws NumberFormatException {
		Iterator<String> i = rabatte.iterator();
		String[] splitformate = null;
		
		while(i.hasNext()){			
			splitformate = i.next().split("/");
			
			// Each entry reads "qm/percent", for example "2/10", and needs a "/" with non-empty
			// parts on both sides.
			if (splitformate[0].isEmpty() || splitformate[1].isEmpty()){
				throw new NumberFormatException("String nicht im richtigen Format xx.xx/yy.yy");
			}
			else{
				
				// The key is normalised through Double.toString, so "2" and "2.0" share one
				// threshold and match the lookup in getRabattwert.
				this.rabatte.put(new Double(splitformate[0]).toString(), new Double(splitformate[1]));
			}
		}
		
		// Discounting is switched on even when the list is empty.
		this.setRabattVerhalten(true);
		
	}

	
}
