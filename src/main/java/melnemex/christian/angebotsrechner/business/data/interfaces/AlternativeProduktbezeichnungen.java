package melnemex.christian.angebotsrechner.business.data.interfaces;

import java.util.ArrayList;

public interface AlternativeProduktbezeichnungen {

	/**
	 * Fügt dem Hashmap einen Produktname und eine Id als Bezeichnung hinzu.
	 * @param bezeichnung Produktname
	 * @return Id unter dem der Produktname gespeichert wurde.
	 */
	public int addProduktname(String bezeichnung);
	
	/**
	 * Fügt dem Hashmap einen ersten alternativen Produktname einer bereits bekannten
	 * Id bzw. einem bereits bekannten Produktname hinzu.
	 * @param org Produktname
	 * @param id Id des bereits bekannten Produktnamens
	 * @return Id unter dem alle Produktnamen in der ArrayList zugeordnet sind.
	 */
	public int addAlternativerProduktname(String org, int id);

	/**
	 * Liefert für jeden im HashMap enthaltenen Produktnamen den ersten alternativen Produktnamen. 
	 * Gibt es keinen alternativen Produktnamen, so wird "" zurückgegeben.
	 * @param org Produktname
	 */
	public String getAlternativerProduktname(String org);

	/**
	 * Gibt zu einem Produktnamen den alternativen oder originalen Produktnamen zurück
	 * @param org Produktname Name der in Menüs angezeigt werden soll.
	 * @return alternativer oder auch originaler Produktname abhängig von verfügbarkeit.
	 */
	public String getBezeichnung(String org);
	

	/**
	 * Methode zur einmaligen Übersetzung von Produktnamen die ausgetauscht werdne sollen 
	 * mit der Bitte, einen von Ihnen nicht erwünschten Produktnamen (austauschBezeichnung)
	 * des Parameter 2 gegen den mitgegebenen gewünschten (orgName) in der automatischen Preisberechnung
	 * durch diesen ersetzt werden soll) bzw. haben soll.
	 * 
	 * @param orgName
	 * @param austauschBezeichnung
	 */
	public int setBezeichnungsAustauschPaar(String orgName, String austauschBezeichnung);

	/**
	 * Speichert alle Produktnamen, die mit einem alternativen, normalerweise verschönertem Produktname
	 * umbenannt werden sollen.
	 * @param bezeichnungen die Originialen Produktnamen, die verschönert werden sollen.
	 */
	public void setBezeichnungsListe(String[] bezeichnungen);
	
	/**
	 * Setzt die in den Filterkriterien eingetragenen Produktnamen, die mit Motiven belegt sind.
	 * Es sind die Bezeichnungen des Produktnamen, DIE IN MENUES ANGEZEIGT werden sollen.
	 * @param austauschBezeichnungen
	 */
	public void setAustauschBezeichnungsListe(String[] austauschBezeichnungen);
	
	/**
	 * Liefert alle Produktnamen, die zur Filtererstellung der alternativen Bezeichnungen in
	 * Menüs angezeigt werden müssen.
	 * @return Alle Produktnamen, die in den Menüs angezeigt werden müssen
	 */
	public ArrayList<String> getAllOrgNamen();

	/**
	 * Liefert alle Produktnamen, die in den Menüs angezeigt werden sollen.
	 */
	public ArrayList<String> getAllErsatzNamen();
	
	
}
