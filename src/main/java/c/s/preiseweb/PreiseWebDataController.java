/*
 * Answers price-list queries from product groups held in a TreeMap keyed by group name, so every
 * listing comes out in sorted key order. setPreisliste has to run first with a non-null list,
 * because the map is created only there and every query reads it. The queries walk four levels:
 * group, then product names inside a group, then Mengenpreis names of a product, then Untergruppe
 * names of a Mengenpreis. A lookup that misses returns "id not found" placeholders instead of
 * null. level1_2_3_4_product turns one such path plus a quantity into a unit price and setup
 * price.
 */
package c.s.preiseweb;

import c.s.preiseweb.data.IDs_AngebotenesProdukt;
import c.s.preiseweb.data.IDs_Produkt;
import c.s.preiseweb.data.IDs_ProduktUntergruppe;
import c.s.preiseweb.data.IDs_Produkt_Angebotenesprodukt;
import c.s.preiseweb.data.IDs_Produkt_Angebotenesprodukt_Produktuntergruppe;
import c.s.preiseweb.data.PreisDataStruktur;
import c.s.preiseweb.data.PreisProdukteDataStruktur;
import c.s.preiseweb.data.Preis_Produkt_Angebotenesprodukt_Produktuntergruppe;

import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import melnemex.christian.angebotsrechner.business.data.interfaces.Mengenpreis;
import melnemex.christian.angebotsrechner.business.data.interfaces.Produkt;
import melnemex.christian.angebotsrechner.business.data.interfaces.Produktgruppe;

public class PreiseWebDataController {

	/**
	 * Produkte der Reihe nach, der Preisliste
	 */
	private TreeMap<String, Produktgruppe> preisliste = null;
	/**
	 * Scratch holder that is overwritten while the price list is walked; its current values are
	 * copied into a new object for every emitted row.
	 */
	PreisDataStruktur preisDataStruktur = null;
	/**
	 * Flat row list for the /produkte JSON; it is replaced by a new instance on each build.
	 */
	private PreisProdukteDataStruktur jsonPreisliste = null;
	
	public PreiseWebDataController() {
		jsonPreisliste = new PreisProdukteDataStruktur();
		preisDataStruktur = new PreisDataStruktur();
	}
	
	/**
	 * Generalroutine
	 */
	public synchronized void fetchAndBuildAllePreiseFor_PreisDataStruktur(){
		// A new instance on each build means rows from an earlier call are not added again.
		jsonPreisliste = new PreisProdukteDataStruktur();
		
		Set<Entry<String,Produktgruppe>> set = preisliste.entrySet();
		Iterator<Entry<String,Produktgruppe>> iterator = set.iterator();
		Entry<String,Produktgruppe> me = null;
		Produktgruppe produktgruppe = null;
		Produkt produkt = null;
		String[] level2Namen;
		String[] level3Namen;
		Mengenpreis[] mengenpreiseLevel3;
		Mengenpreis[] mengenpreiseLevel4;
		
		while(iterator.hasNext()){
			me = iterator.next();
			produktgruppe = me.getValue();
			
			preisDataStruktur.setLevel1_id(produktgruppe.getBezeichnung());
			preisDataStruktur.setLevel1_id_withFormat(produktgruppe.getBezeichnung());
			
			level2Namen = produktgruppe.getProduktNamen();
			for (String level2Name : level2Namen){
				produkt = produktgruppe.getProdukt(level2Name);	
				preisDataStruktur.setLevel2_id(produkt.getBezeichnung());
				
				mengenpreiseLevel3 = produkt.getAllMengenpreis();
				// A product without any Mengenpreis contributes no rows at all.
				if (mengenpreiseLevel3 == null)
					continue;
				
				preisDataStruktur.setLevel1_id(produktgruppe.getBezeichnung());
				preisDataStruktur.setLevel1_id_withFormat(produktgruppe.getBezeichnung());
				preisDataStruktur.setLevel2_id(produkt.getBezeichnung());
				
				level3Namen = produkt.getMengenpreisNamen();
				// level3Namen and mengenpreiseLevel3 are read by the same index, so the name at
				// position i is taken as belonging to the Mengenpreis at position i.
				for (int level3NamePosition=0; level3NamePosition < level3Namen.length; level3NamePosition++){
					
					preisDataStruktur.setLevel3_id(level3Namen[level3NamePosition]);
					
					mengenpreiseLevel4 = mengenpreiseLevel3[level3NamePosition].getAllUntergruppe();
					// A level-3 entry without subgroups still yields exactly one row, with "NULL"
					// as its level-4 id. Example: a product with two Mengenpreis, the first having
					// three Untergruppen and the second none, gives 3 + 1 = 4 rows.
					if (mengenpreiseLevel4 == null)
					{
						preisDataStruktur.setLevel4_id("NULL");

						// The values are copied into a fresh object, so each row keeps its own ids
						// while the scratch holder keeps changing.
						jsonPreisliste.addPreisDataStruktur(getNewPreisDataStruktur(preisDataStruktur.getLevel1_id_withFormat(), preisDataStruktur.getLevel1_id(), preisDataStruktur.getLevel2_id(), preisDataStruktur.getLevel3_id(), preisDataStruktur.getLevel4_id()));
						continue;
					}
					
					for (int level4NamePosition=0; level4NamePosition < mengenpreiseLevel4.length; level4NamePosition++){
						preisDataStruktur.setLevel4_id(mengenpreiseLevel4[level4NamePosition].getBezeichnung());
						jsonPreisliste.addPreisDataStruktur(getNewPreisDataStruktur(preisDataStruktur.getLevel1_id_withFormat(), preisDataStruktur.getLevel1_id(), preisDataStruktur.getLevel2_id(), preisDataStruktur.getLevel3_id(), preisDataStruktur.getLevel4_id()));

					}
					
					
				}
				
			}
		}
	}
	/**
	 * Builds an independent row from the five ids, leaving the scratch holder free to be reused.
	 */
	private PreisDataStruktur getNewPreisDataStruktur(
			String level1_id_withFormat,
			String level1_id,
			String level2_id,
			String level3_id,
			String level4_id
			) {
		
		PreisDataStruktur newPreisDataStruktur = new PreisDataStruktur();
		newPreisDataStruktur.setLevel1_id_withFormat(level1_id_withFormat);
		newPreisDataStruktur.setLevel1_id(level1_id);
		newPreisDataStruktur.setLevel2_id(level2_id);
		newPreisDataStruktur.setLevel3_id(level3_id);
		newPreisDataStruktur.setLevel4_id(level4_id);

		return newPreisDataStruktur;
	}

	/**
	 * Rebuilds on every call, so the result follows the current preisliste. Both methods
	 * synchronize on this controller, which keeps two requests from interleaving on the shared
	 * scratch holder and row list.
	 */
	public synchronized PreisProdukteDataStruktur getJsonPreisliste(){
		fetchAndBuildAllePreiseFor_PreisDataStruktur();
		return jsonPreisliste;
	}
	
	public void setJsonPreisliste(PreisProdukteDataStruktur jsonPreisliste) {
		this.jsonPreisliste = jsonPreisliste;
	}

	/**
	 * Routinen, die Standard IDS hinsichtlich Produktgruppen betreffen
	 */
	
	/**
	 * Die Preisliste ist eine Liste von Produktgruppen, die wiederum in der Regel viele Angebotene Produkte besitzen !
	 * @param produktliste
	 */
	public void setPreisliste(List<Produktgruppe> produktliste){
		// A null list is ignored and the previous map stays in place. A non-null list replaces the
		// whole map, and if two groups share a name, the later one wins.
		if (produktliste != null) {
			preisliste = new TreeMap<String, Produktgruppe>();
			for (Produktgruppe produktgruppe : produktliste) {
				addProduktgruppe(produktgruppe.getBezeichnung(), produktgruppe);
			}
		}
	}
		
	/**
	 * Es wird eine Produktgruppe hinzugefügt, die in der Liste "produktliste" eine "Produktbezeichnung" besitzt!  
	 * @param bezeichnung
	 * @param produktgruppe
	 * @return
	 */
	public boolean addProduktgruppe(String bezeichnung, Produktgruppe produktgruppe){
		// Null groups and null or empty names are rejected with false. Otherwise put overwrites
		// any group already stored under that name.
		if ((produktgruppe == null) || (bezeichnung == null) || (bezeichnung.length() < 1))
			return false;
	
		 preisliste.put(bezeichnung, produktgruppe);
		 
		 return true;
	}
	
	/**
	 * Anzahl der verschienenden Produkte
	 * @return
	 */
	public int getAnzahlProdukte(){
		
		// Counts entries in the map, which are product groups, not individual products.
		return preisliste.size();
	}
	
	/**
	 * Es werden die Produktnamen der verschieden Produktgruppens zurückgegeben
	 * @return
	 */
	public IDs_Produkt getProduktGruppenName(){
		Set<Entry<String,Produktgruppe>> set = preisliste.entrySet();
		Iterator<Entry<String,Produktgruppe>> iterator = set.iterator();
		
		// The array length matches the map size, and the iterator fills it in ascending key order.
		String[] produktGruppenNamen = new String[preisliste.size()];
		Entry<String,Produktgruppe> me;
		int counter = 0;
		
		while(iterator.hasNext()){
			me = iterator.next();
			
			produktGruppenNamen[counter++] = me.getKey();
		}
		
		return new IDs_Produkt(produktGruppenNamen);
		
	}
	

	
	/**
	 * Es wird zu einem bestimmter Produktgruppen Namen die Ids der "Angebotene Produkte" geliefert 
	 * @param produktID
	 * @return
	 */
	public IDs_AngebotenesProdukt getAngebotenesProduktIds(String produktID){
		Produktgruppe produktgruppe = preisliste.get(produktID);
		// Used when the group name is unknown, so callers get a one-element array instead of null.
		String [] ids = {"id not found"};
		
		if (produktgruppe != null){
			ids = produktgruppe.getProduktNamen();
		}
		
		return new IDs_AngebotenesProdukt(ids);
	}
	
	/**
	 * Es werden alle Untergruppen Namen zu einem "AngebotenesProdukt" zurück gegeben 
	 * @param produktID
	 * @param angebotenesProduktID
	 * @return
	 */
	public IDs_ProduktUntergruppe getProduktUntergruppeIDs(String produktID, String angebotenesProduktID){
		Produktgruppe produktgruppe = preisliste.get(produktID);
		// Returned when either the group or the product is missing; here the placeholder array has
		// two elements.
		String [] ids = {"id not found", "id not found"};
		Produkt produkt;
			
		if (produktgruppe != null){
			produkt = produktgruppe.getProdukt(angebotenesProduktID);
			if (produkt != null) {
				ids = produkt.getMengenpreisNamen();
			}
		}
				
		return new IDs_ProduktUntergruppe(ids);
	}
	
	
	/**
	 * Rückgabewert: IDs_Produkt_Angebotenesprodukt
	 * Es werden alle "Unterprodukte" zu den "Produkten" geliefert. D.h. es kommt zu einem array(produkte) 
	 * ein array(angebotenesProdukte).
	 * @return
	 */
	public IDs_Produkt_Angebotenesprodukt getProdukte_angeboteneProdukte_ids(){
		IDs_Produkt produktGruppenNamen = getProduktGruppenName();
		int anzahlProduktGruppenNamen = produktGruppenNamen.getProduktID().length;
		
		IDs_AngebotenesProdukt[] alleAngebotenenProdukte = new IDs_AngebotenesProdukt[anzahlProduktGruppenNamen]; 
		
		// Entry i of the result belongs to group name i, in the same sorted order as
		// getProduktGruppenName.
		for (int steps = 0; steps < anzahlProduktGruppenNamen; steps++){
			alleAngebotenenProdukte[steps] = getAngebotenesProduktIds(produktGruppenNamen.getProduktID()[steps]);
		}
		
		return new IDs_Produkt_Angebotenesprodukt(produktGruppenNamen, alleAngebotenenProdukte);
	}
	
	/**
	 * Rückgabe: IDs_Produkt_Angebotenesprodukt_Produktuntergruppe
	 * Sammelt die angebotenen Produkte aller Produktgruppen und zu jedem angebotenen Produkt,
	 * der Reihe nach, die IDs seiner Untergruppen.
	 * @return
	 */
	public IDs_Produkt_Angebotenesprodukt_Produktuntergruppe getProdukte_angeboteneProdukte_unterGruppen_ids(){
		IDs_Produkt produktGruppenNamen = getProduktGruppenName();
		int anzahlProduktGruppenNamen = produktGruppenNamen.getProduktID().length;
		
		// Array(id_Produkt)
		IDs_AngebotenesProdukt[] alleAngebotenenProdukte = new IDs_AngebotenesProdukt[anzahlProduktGruppenNamen]; 
		
		for (int steps = 0; steps < anzahlProduktGruppenNamen; steps++){
			alleAngebotenenProdukte[steps] = getAngebotenesProduktIds(produktGruppenNamen.getProduktID()[steps]);
		}
		
		// The subgroup arrays are flattened across all groups. Example: with 2 products in the
		// first group and 3 in the second, the array has 5 entries; indices 0–1 belong to the
		// first group and 2–4 to the second, in product order.
		int anzahlAngebotenerProdukte = 0;
		for (IDs_AngebotenesProdukt angeboteneProdukte : alleAngebotenenProdukte)
			anzahlAngebotenerProdukte += angeboteneProdukte.getAngebotenesProduktID().length;
		IDs_ProduktUntergruppe[] alleUntergruppen = new IDs_ProduktUntergruppe[anzahlAngebotenerProdukte];
		
		int steps = 0;
		for (int gruppe = 0; gruppe < anzahlProduktGruppenNamen; gruppe++){
			for (String angebotenesProduktID : alleAngebotenenProdukte[gruppe].getAngebotenesProduktID())
				alleUntergruppen[steps++] = getProduktUntergruppeIDs(produktGruppenNamen.getProduktID()[gruppe], angebotenesProduktID);
		}
		
		return new IDs_Produkt_Angebotenesprodukt_Produktuntergruppe(produktGruppenNamen, alleAngebotenenProdukte, alleUntergruppen);
	}

	/**
	 * Prices one path through the levels for a given quantity. produktUntergruppenUntergruppenID
	 * is used only as the second name handed to getProduktpreisBeiAnzahl.
	 */
	public Preis_Produkt_Angebotenesprodukt_Produktuntergruppe level1_2_3_4_product(	String produktID, 
																					String angebotenesProduktID,
																					String produktUntergruppeID,
																					String produktUntergruppenUntergruppenID,
																					int anzahl,
																					double dateiEinrichtung){
			
			double stueckpreis = 0.250;
			double gesamtpreis;
			Produktgruppe produktgruppe = preisliste.get(produktID);
			Produkt produkt;
			Mengenpreis mengenpreis;
			String[]levelNamen;
			
			
			
			if (produktgruppe != null){
				produkt = produktgruppe.getProdukt(angebotenesProduktID);
				if (produkt != null) {
					mengenpreis = produkt.getMengenpreisAsMengenpreis(produktUntergruppeID);
					levelNamen = new String[2];
					levelNamen[0] = produktUntergruppeID;
					levelNamen[1] = produktUntergruppenUntergruppenID;
					
					// Without a Mengenpreis for the level-3 id, the level-3 id is replaced and all
					// numbers are zeroed.
					if (mengenpreis != null){
						
						// Liefert den Gesamtpreis
						gesamtpreis = produkt.getProduktpreisBeiAnzahl(anzahl, levelNamen);
						
						// Einrichtungspreis auslesen
						dateiEinrichtung = produkt.getEinrichtungspreis();
						
						// Gesamtpreis ?
						if(gesamtpreis != 0.0){
							// A non-zero total is spread over the quantity; for example, a total
							// of 12.0 for 48 pieces gives 0.25 each. Since this is double
							// division, an anzahl of 0 yields infinity or NaN rather than an
							// exception.
							stueckpreis = gesamtpreis / anzahl;
						} else
							// Stückpreis direkt ermitteln
							// erst die Ebene3
							stueckpreis = mengenpreis.getMengenpreisBeiAnzahl(anzahl);

					} else {
						// Only the level-3 id is replaced; the group and product ids stay as
						// requested.
						stueckpreis = dateiEinrichtung = 0;
						produktUntergruppeID = "id not found";
						anzahl = 0;						
					} 
				} else {
					// When the product is missing, the product id and level-3 id become "id not
					// found", while the group id is kept.
					angebotenesProduktID = produktUntergruppeID = "id not found";
					stueckpreis = dateiEinrichtung = 0;
					anzahl = 0;
					
				}
			} else {
				// When the group is missing, all three ids become the placeholder.
				produktID = angebotenesProduktID = produktUntergruppeID = "id not found";
				stueckpreis = dateiEinrichtung = 0;
				anzahl = 0;
			}
			
			// The level-4 id is not passed to the result.
			return new Preis_Produkt_Angebotenesprodukt_Produktuntergruppe(produktID, angebotenesProduktID, produktUntergruppeID, anzahl, stueckpreis, dateiEinrichtung);
		}

}
