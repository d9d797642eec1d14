/*
 * Picks a setup price from a list of quantity tiers instead of the single inherited one.
 * getEinrichtungspreis walks the tiers in the order they were added, keeps the price of each, and
 * stops at the first tier whose limit the inherited gewuenschteMenge does not exceed. With no
 * tiers, the inherited setup price is returned.
 */
package melnemex.christian.angebotsrechner.business.data;

import java.util.ArrayList;
import java.util.Iterator;

import melnemex.christian.angebotsrechner.business.data.interfaces.produktEinrichtungspreis;

public class AngebotenesProduktMitMehrerenEinrichtungspreisen extends
		AngebotenesProdukt {
	/**
	 * Order matters: tiers must be added in ascending limit, because the walk stops at the first
	 * tier that covers the quantity.
	 */
	private ArrayList<produktEinrichtungspreis> einrichtungspreis = new ArrayList<produktEinrichtungspreis>(5);
	
	public AngebotenesProduktMitMehrerenEinrichtungspreisen(){
		
	}
	
	public AngebotenesProduktMitMehrerenEinrichtungspreisen
	(produktEinrichtungspreis einrichtungspreis1, produktEinrichtungspreis einrichtungspreis2
			, produktEinrichtungspreis einrichtungspreis3){
		// Any of the three may be null; null tiers are skipped, so one or two tiers are also
		// possible.
		addEinrichtungspreis(einrichtungspreis1);
		addEinrichtungspreis(einrichtungspreis2);
		addEinrichtungspreis(einrichtungspreis3);
		
	}
	
	public void addEinrichtungspreis(produktEinrichtungspreis einrichtungspreis){
		if (einrichtungspreis!=null){
			this.einrichtungspreis.add(einrichtungspreis);
		}
	}
	
	@Override
	public double getEinrichtungspreis() {
		double preis = super.getEinrichtungspreis();
		
		Iterator<produktEinrichtungspreis> i = einrichtungspreis.iterator();
		while (i.hasNext()){
			produktEinrichtungspreis pe = i.next();
			// For tiers (50, up to 10) and (30, up to 100) and a quantity of 40, the walk takes
			// 50, continues because 40 > 10, then takes 30 and stops. If the quantity exceeds
			// every limit, the last tier's price remains.
			preis = pe.einrichtungspreisBeiStueckzahl(gewuenschteMenge);
			
			if (pe.isStueckzahlGroesserAlsDefiniert(gewuenschteMenge)  == false){
				break;
			}
			
		}
		// Every call also sets this inherited field, so reading the price changes object state.
		dateineinrichtungAbMenge = 1;
		
		return preis;	
	}

}
