package melnemex.christian.angebotsrechner.business.data.interfaces;

public interface MengenpreisFlyerPrintcometBerechnungInterface {

	
	/**************************************************************************
	 * 
	 * -------------------------- <u>Setter</u> --------------------------
	 */

	/**
	 * Erhöht den Preis nachdem der eigentliche Preis berechnet wurde
	 * um diesen Wert.
	 * 
	 * @param prozent
	 *            Erhöhung des Gesamtrechnungsbetrag in %.
	 */
	public void setPreisAufschlagInProzentZuOrgPreisBis500Stueck(double prozent);

	/**
	 * Erhöht den Preis nachdem der eigentliche Preis berechnet wurde
	 * um diesen Wert.
	 * 
	 * @param prozent
	 *            Erhöhung des Gesamtrechnungsbetrag in % für Auflagen bis 1000
	 *            Stück
	 */
	public void setPreisAufschlagInProzentZuOrgPreisBis1000Stueck(double prozent);

	/**
	 * Setzt einen zusätzlichen Preisaufschlag in Prozent.
	 * 
	 * @param prozent
	 */
	public void setZusatzpreisaufschlagInProzent(double prozent);
	
	/**
	 * Setzt den Papierpreis pro 100 Kg, der zur Berechnung verwendet wird.
	 * 
	 * @param preis
	 */
	public void setPapierPreisPro100Kg(double preis);

	/**
	 * Setzt die Grammatur des Papiers, das beim Druck verwendet wird.
	 * 
	 * @param grammatur
	 */
	public void setPapierGrammatur(double grammatur);

	/**
	 * Erhöht den Preis nachdem der eigentliche Preis berechnet wurde um diesen
	 * Wert.
	 * <p>
	 * 
	 * @param istEinseitig
	 *            <i>true</i>: Flyer wird einseitig bedruckt.
	 *            <i>false</i>: Flyer wird von beiden Seiten bedruckt.
	 */
	public void setIstEinseitig(boolean istEinseitig);

	/**
	 * Setzt die Bogengröße in cm (X), die beim Druck verwendet wird.
	 * <p>
	 * Die Bogengröße ist die Größe des Papers, das nach dem Druck
	 * geschnitten wird. Es ist also nicht der Flyer!
	 * 
	 * @param bogenBreite
	 */
	public void setBogenBreite(double bogenBreite);

	/**
	 * Setzt die Bogengröße in cm (Y), die beim Druck verwendet wird.
	 * <p>
	 * Die Bogengröße ist die Größe des Papers, das nach dem Druck
	 * geschnitten wird. Es ist also nicht der Flyer!
	 * 
	 * @param bogenLaenge
	 */
	public void setBogenLaenge(double bogenLaenge);

	/**
	 * Setzt den Grundpreis, der einen Flyerdruck immer geben wird
	 * (zumindest, wenn eine Anzahl > 0 übergeben wird).
	 * <p>
	 * Dieser Grundpreis tritt dann ein, wenn ein Flyerdruck erfolgen
	 * muss. Wird der Flyerdruck bei der Berechnung ignoriert (siehe
	 * Methode), dann wird auch der Grundproeis ignoriert.
	 * 
	 * @param grundpreis
	 *            Preis des Flyerdruckes
	 */
	public void setGrundpreis(double grundpreis);
	
	
	/**
	 * Setzt fest, wie viele Flyer auf ein Bogen passen, das zum Drucken
	 * der Flyer verwendet wird!
	 * 
	 * @param nutzenProBogen
	 *            Anzahl der Flyer, die auf einen Bogen passen auf einem
	 *            Bogen, für das ein Preis anfällt.
	 */
	public void setNutzenProBogen(double nutzenProBogen);





	/**************************************************************************
	 * 
	 * -------------------------- <u>Getter</u> --------------------------
	 */

	/**
	 * Liefert zurück, ob es sich um einen einseitig zu kalkulierenden
	 * Flyer handelt.
	 * 
	 * @return <i>true</i>: Flyer wird einseitig bedruckt. <i>false</i>:
	 *         Flyer wird von beiden Seiten bedruckt.
	 */
	public boolean getIstEinseitig();

	/**
	 * Liefert die Papiergrammatur, mit der die Flyer bedruckt werden.
	 * 
	 * @return Grammatur-Wert in g/m².
	 */
	public double getPapierGrammatur();

	/**
	 * Liefert die Bogenlänge, mit der die Flyer bedruckt werden.
	 */
	public double getBogenLaenge();

	/**
	 * Liefert die Bogenbreite, mit der die Flyer bedruckt werden.
	 */
	public double getBogenBreite();

	/**
	 * Liefert den Preis des Papiers für einen Bogen für oe 100 Kg
	 */
	public double getPapierPreisPro100Kg();

	/**
	 * Liefert den Grundpreis, der immer Veranschlagt wird, wenn ein Flyer
	 * gedruckt wird.
	 * 
	 * @see #setGrundpreis
	 */
	public double getGrundpreis();

	/**
	 * Liefert den Wert für die Anzahl der Flyer, die jeweils auf ein
	 * Drucker-Bogen passen, der für den Druck verwendet wird!
	 * 
	 * @return Anzahl der Dokumente, jeweils je Formate, die jeweils auf
	 *         einen Bogen passen.
	 */
	public double getNutzenProBogen();

	/**
	 * Liefert den prozentualen Preisunterschied, der als Preiserhöhung
	 * berechnet wird.
	 * 
	 * @return Prozentsatz
	 */
	public double getPreisAufschlagInProzentZuOrgPreisBis500Stueck();

	/**
	 * Liefert den prozentualen Preisunterschied, der als Preiserhöhung
	 * berechnet wird.
	 * 
	 * @return Prozentsatz für Auflagen bis 1000 Stück
	 */
	public double getPreisAufschlagInProzentZuOrgPreisBis1000Stueck();

	public double getZusatzPreisaufschlagInProzent();

}
