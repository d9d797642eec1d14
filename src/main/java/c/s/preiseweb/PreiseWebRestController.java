/*
 * Exposes the price list as HTTP GET endpoints, and every data endpoint delegates to a single
 * static PreiseWebDataController. That controller has to be set through the constructor or the
 * setter before requests arrive. produktPreis rebuilds a PreisDataStruktur from request parameters
 * and fills in the price and setup cost returned by level1_2_3_4_product. Level-3 names can be
 * written with "plus" in the query and are converted to "+" for lookup.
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

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PreiseWebRestController {

	/**
	 * The field is static, so a controller set through any instance or the setter is shared by
	 * every instance, including one Spring builds with the no-argument constructor.
	 */
	private static PreiseWebDataController dataController;
	
	public PreiseWebRestController() {
	}
	
	public PreiseWebRestController(PreiseWebDataController dataController) {
		PreiseWebRestController.dataController = dataController;
	}

	public void setDataController(PreiseWebDataController dataController){
		PreiseWebRestController.dataController = dataController;
	}
	
	/**
	 * Produktgruppen Namen
	 * @return
	 */
	@GetMapping("/produktIds")
    public IDs_Produkt produktIds() {
		
        return dataController.getProduktGruppenName();
        
    }
	
	/**
	 * Angebotene Produkte
	 * @param produktID
	 * @return
	 */
	@GetMapping("getAngebotenesProduktIds")
	public IDs_AngebotenesProdukt angebotenesProduktIds(@RequestParam(value="produktID", defaultValue="<html><font color=#3333FF>Backwaren</font></html>") String produktID){
		return dataController.getAngebotenesProduktIds(produktID);
				
	}
	
	/**
	 * Produkt Untergruppen (nur verschiedene)
	 * @param produktID
	 * @param angebotenesProduktID
	 * @return
	 */
	@GetMapping("getProduktUntergruppeIDs")
	public IDs_ProduktUntergruppe produktUntergruppeIds(
			@RequestParam(value="produktID", defaultValue="<html><font color=#3333FF>Backwaren</font></html>") String produktID,
			@RequestParam(value="angebotenesProduktID", defaultValue="Brötchen") String angebotenesProduktID){
		
		return dataController.getProduktUntergruppeIDs(produktID, angebotenesProduktID);		
	}
	
	/**
	 * Liefert alle IDs der Produkte und den dazugehörigen angebotenen Produkten
	 * @return
	 */
	@GetMapping("produkteMitAngebotenenProdukten") 
	public IDs_Produkt_Angebotenesprodukt getProdukteMitAngebotenenProdukten(){
		return dataController.getProdukte_angeboteneProdukte_ids();
	}
	
	/**
	 * Liefert alle IDs der Produkte, und den dazugehörigen angebotenen Produkten und angebotenen Produkten Untergruppen
	 * @return
	 */
	@GetMapping("produkteMitAngebotenenProduktenUndUntergruppen") 
	public IDs_Produkt_Angebotenesprodukt_Produktuntergruppe getProdukteMitAngebotenenProduktenUndUnterprodukten(){
		return dataController.getProdukte_angeboteneProdukte_unterGruppen_ids();
	}
	
    @GetMapping("/")
    public String index() {
    	
    	// Static help page; the HTML is returned as a plain string.
    	String ausgabe = "<html>"
    									+ "<h1>Preiskalkulator Web (REST api)</h1>"
    									+ "<p>"
    									+ "<ul>"
    									+ "<li><h3>http://localhost:8080/produkte</h3> --> liefert ein JSON Objekt mit allen Produkten und dessen Paprametern</li>"
    									+ "</ul>"
    									+ "</p"
    									+ "</html>";
    	
    	return ausgabe;
    }
    
    @GetMapping(value="/produkte", produces = "application/json")
    public PreisProdukteDataStruktur produkte() {
    	return dataController.getJsonPreisliste();
    }
    
    @GetMapping(value="anzahlpreise", produces ="application/json")
    public String anzahlpreise() {
    	// The JSON is assembled by hand; its value is the number of product groups.
    	String ausgabe = "{\"anzahlProdukte\" : " + dataController.getAnzahlProdukte() + "}";
    	
    	return ausgabe;
    }
	/*
	 * Preis für ein Produkt ohne vierte Ebene; "plus" im Untergruppennamen wird durch "+" ersetzt.
	 */
	@GetMapping("preisProduktTyp1")
	public Preis_Produkt_Angebotenesprodukt_Produktuntergruppe preisProduktTyp1(
			@RequestParam(value="produktID", defaultValue="Backwaren") String produktID,
			@RequestParam(value="angebotenesProduktID", defaultValue="Brötchen") String angebotenesProduktID,
			@RequestParam(value="produktUntergruppeID", defaultValue="DIN A4+") String produktUntergruppeID,
			@RequestParam(value="anzahl", defaultValue="1") int anzahl,
			@RequestParam(value="stueckpreis", defaultValue="0.0") double stueckpreis,
			@RequestParam(value="dateiEinrichtung", defaultValue="0.0") double dateieinrichtung){
		
		// A literal "+" in a query string decodes to a space, so callers can write "plus" instead,
		// for example "DIN A4 plus".
		produktUntergruppeID = changeNamePlusWithSignPlus(produktUntergruppeID);
		
		// Level 4 is fixed to "NULL", the same marker the price-list build uses for entries
		// without subgroups. The stueckpreis parameter is not passed on.
		return dataController.level1_2_3_4_product(produktID, angebotenesProduktID, produktUntergruppeID, "NULL", anzahl, dateieinrichtung);
	}
	
	/**
	 * Echoes the request fields back and overwrites only the level-3 id, the price and the setup
	 * cost with computed values.
	 */
	@GetMapping("produktPreis")
    public PreisDataStruktur produktPreis(
            @RequestParam(value = "level1_id_withFormat", defaultValue = "<html><font color=#3333FF>Backwaren</font></html>") String level1_id_withFormat,
            @RequestParam(value = "level1_id", defaultValue = "Backwaren") String level1_id,
            @RequestParam(value = "level2_id", defaultValue = "Brötchen") String level2_id,
            @RequestParam(value = "level3_id", defaultValue = "Roggenbrötchen") String level3_id,
            @RequestParam(value = "level4_id", defaultValue = "NULL") String level4_id,
            @RequestParam(value = "exemplare", defaultValue = "1") int exemplare,
            @RequestParam(value = "anzahl", defaultValue = "1") int anzahl,
            @RequestParam(value = "aufschlagInProzent", defaultValue = "0.0") double aufschlagInProzent,
            @RequestParam(value = "laenge", defaultValue = "0.0") double laenge,
            @RequestParam(value = "breite", defaultValue = "0.0") double breite,
            @RequestParam(value = "qm", defaultValue = "0.0") double qm,
            @RequestParam(value = "auf10cmRunden", defaultValue = "true") boolean auf10cmRunden,
            @RequestParam(value = "preis", defaultValue = "0.0") double preis,
            @RequestParam(value = "dateieinrichtung", defaultValue = "0.0") double dateieinrichtung) {
		
		PreisDataStruktur produktPreis;
		
		level3_id = changeNamePlusWithSignPlus(level3_id);
		
		produktPreis = new PreisDataStruktur(	level1_id_withFormat,
													level1_id,
													level2_id,
													level3_id,
													level4_id,
													exemplare,
													anzahl,	
													aufschlagInProzent,	
													laenge,
													breite,
													qm,
													auf10cmRunden,	
													preis);
		

		// The formatted level-1 name is what gets looked up as the group key, and the priced
		// quantity is anzahl times exemplare; for example, 5 copies of 100 are priced as 500.
		Preis_Produkt_Angebotenesprodukt_Produktuntergruppe preis_Produkt_Angebotenesprodukt_Produktuntergruppe = 
								dataController.level1_2_3_4_product(level1_id_withFormat, level2_id, level3_id, 
																								level4_id, anzahl * exemplare, dateieinrichtung);
		
		// Restores the " plus" spelling, so the returned level-3 id can be sent back in a later
		// query.
		level3_id = changePlusSignWithNamePlus(level3_id);
		
		produktPreis.setLevel3_id(level3_id);
		// preis receives the result's Gesamtpreis, not the unit price computed by the data
		// controller.
		produktPreis.setPreis(preis_Produkt_Angebotenesprodukt_Produktuntergruppe.getGesamtpreis());
		produktPreis.setDateieinrichtung(preis_Produkt_Angebotenesprodukt_Produktuntergruppe.getDateieinrichtung());

		
		return produktPreis;
		
	}
	
	/**
	 * Replaces "plus" and everything after it with "+", also dropping the one character before it.
	 * Example: "DIN A4 plus" has "plus" at index 7, giving "DIN A4" + "+" = "DIN A4+". If "plus"
	 * is at index 0 or absent, the string is left unchanged.
	 */
	private String changeNamePlusWithSignPlus(String produktUntergruppeID) {
		int pos =  produktUntergruppeID.indexOf("plus");
		if (pos > 0) 
			produktUntergruppeID = produktUntergruppeID.substring(0, pos - 1) + "+"; 
		
		return produktUntergruppeID;
	}

	/**
	 * The inverse direction: "DIN A4+" has "+" at index 6, giving "DIN A4 plus". Any text after
	 * the first "+" is dropped.
	 */
	private String changePlusSignWithNamePlus(String produktUntergruppeID) {
		int pos =  produktUntergruppeID.indexOf("+");
		if (pos > 0) 
			produktUntergruppeID = produktUntergruppeID.substring(0, pos) + " plus"; 
		
		return produktUntergruppeID;
	}

	 
}
