package melnemex.christian.angebotsrechner.business.data.interfaces;

import java.util.List;

/**
 * Schnittstelle, die eine Produktgruppe angibt bzw. ändert.
 */
public interface Produktgruppe {
	
	

	/**
	 * Setzt optional einen Hinweis auf den Preis der Produktgruppe.
	 * 
	 * @param bezeichnung
	 */
	public void setBezeichnung(String bezeichnung);
	
	public void setInformationstext(String informationstext);
	
	public String getInformationstext();
	
	public void setHtmlFarbe(String farbe);
	
	public String getBezeichnung();
	
	public String[] getProduktNamen();
	
	public Produkt getProdukt(String name);

	/**
	 * Fügt ein Produkt der Produktgruppe hinzu.
	 * <p>
	 * Wenn bereits ein Produkt existiert, so wird dieser nicht überschrieben.
	 * Es wird in diesem Fall <i>false</i> zurückgegeben.
	 * 
	 * @param produkt
	 */
	public boolean addProdukt(Produkt produkt);

	/**
	 * 
	 * @param produkt
	 */
	public boolean removeProdukt(Produkt produkt);

	/**
	 * 
	 * @param name
	 */
	public boolean removeProdukt(String name);

	/**
	 * 
	 * @param produkte
	 */
	public boolean addProdukte(Produkt[] produkte);
	
	public void setProduktListe(List<Produkt> produkte);

}
