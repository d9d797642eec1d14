package melnemex.christian.angebotsrechner.business.data.interfaces;

public interface AngebotenesProduktSchneideplotBerechnungsTypInterface {

	public void setEinkaufspreis(double qmPreis);
	
	/**
	 * Liefert den Qm^2 Preis, der NICHT erhöht wurde, der also noch gewinnfördernd erweitert werden muss.
	 * @return Vom Benutzer eingegebener Preis.
	 */
	public double getEinkaufspreis();

	/**
	 * Setzt den Wert, um den der Vekauf billiger als der Einkaufspreis sein darf.
	 * Wurde bsp. der Helferpreis berredt, den der Benutzer zwar bezahlt, den er dann
	 * der Kundschaft aber in Rechnung stellt. In diesem Fall muss der geforderte
	 * Preis ggf. billiger bzw. teurer sein. 
	 * <p>
	 * Ein Wert von 1.2 bedeutet, dass der Einkaufspreis 20 % aufgeschlagen wird.
	 * Dementsprechend muss der Einkaufspreis um diesen Wert erhöht werden.
	 * Ein Wert von 0.8 bedeutet 20% Abschlag!
	 * @param aufschlagsFaktor der angibt, um wie viel der Einkaufspreis angehoben oder geringer angesetzt werden darf
	 */
	public void setAufschlagsFaktor(double aufschlagsFaktor);
	/**
	 * Liefert den Factor, um den der Preis erhöht werden muss.
	 * @see #setAufschlagsFaktor(double)
	 */
	public double getAufschlagsFaktor();

	/**
	 * Schwierigkeitsgrad durch z.B. viele Lücke, den der Benutzer dann hochzählt.
	 * Wird als Prozentaufschlag berechnet.
	 * 
	 * @param prozent Wert = zwischen 0 und 1.+ 1 = 100% = einmal  
	 */
	public void setSchwierigkeitsgradAlsProzentAufschlag(double prozent);
	public double getSchwierigkeitsgradAlsProzentAufschlag();
}
