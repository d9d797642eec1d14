package melnemex.christian.angebotsrechner.business.data;

import melnemex.christian.angebotsrechner.business.data.interfaces.MengenpreisFlyerPrintcometBerechnungInterface;

/**
 * Tier prices come from the inherited quantity lookup, but this class queries them with the number
 * of print sheets, not with the ordered item count.
 */
public class ProduktFlyerKlappkartenNachPrintcomet extends ProduktUntergruppe implements MengenpreisFlyerPrintcometBerechnungInterface {

    private double bogenLaenge = 0.0;
    private double bogenBreite = 0.0;
    /**
     * Starts at 0.0 and is used as the divisor for the sheet count. setNutzenProBogen only accepts
     * values above zero.
     */
    private double nutzenProBogen = 0.0;
    private double papierPreisPro100Kg = 0.0;
    private double grundpreis = 0.0;
    /**
     * Printing is single-sided by default. Only false adds the back-side surcharge.
     */
    private boolean istEinseitig = true;
    private double preisAufschlagInProzentZuOrgPreisBis500Stueck = 0.0;
    private double preisAufschlagInProzentZuOrgPreisBis1000Stueck = 0.0;
    private double zusatzPreisaufschlagInProzent = 0.0;
    /**
     * The default of 100 makes the grammage factor in the paper price exactly 1.
     */
    private double papierGrammatur = 100.0;

    public ProduktFlyerKlappkartenNachPrintcomet() {
        super();
    }

    @Override
    public void setPreisAufschlagInProzentZuOrgPreisBis500Stueck(double preisAufschlagInProzentZuOrgPreisBis500Stueck) {
        this.preisAufschlagInProzentZuOrgPreisBis500Stueck = preisAufschlagInProzentZuOrgPreisBis500Stueck;
    }

    @Override
    public double getPreisAufschlagInProzentZuOrgPreisBis500Stueck() {
        return preisAufschlagInProzentZuOrgPreisBis500Stueck;
    }

    @Override
    public void setPreisAufschlagInProzentZuOrgPreisBis1000Stueck(double preisAufschlagInProzentZuOrgPreisBis1000Stueck) {
        this.preisAufschlagInProzentZuOrgPreisBis1000Stueck = preisAufschlagInProzentZuOrgPreisBis1000Stueck;
    }

    @Override
    public double getPreisAufschlagInProzentZuOrgPreisBis1000Stueck() {
        return preisAufschlagInProzentZuOrgPreisBis1000Stueck;
    }

    @Override
    public void setIstEinseitig(boolean istEinseitig) {
        this.istEinseitig = istEinseitig;
    }

    @Override
    public boolean getIstEinseitig() {
        return this.istEinseitig;
    }

    @Override
    public void setPapierGrammatur(double papierGrammatur) {
        this.papierGrammatur = papierGrammatur;
    }

    /**
     * setzt die Länge des Druckbogens
     *
     * @param laenge
     */
    @Override
    public void setBogenLaenge(double laenge) {
        // A negative value is dropped silently and the previous length stays in place.
        if (laenge >= 0) {
            this.bogenLaenge = laenge;
        }
    }

    /**
     * setzt die Breite des Druckbogens
     *
     * @param breite
     */
    @Override
    public void setBogenBreite(double breite) {
        if (breite >= 0) {
            this.bogenBreite = breite;
        }
    }

    /**
     * setzt den Nutzen pro Bogen
     *
     * @param nutzen
     */
    @Override
    public void setNutzenProBogen(double nutzen) {
        if (nutzen > 0) {
            this.nutzenProBogen = nutzen;
        }
    }

    /**
     * setzt den Preis des Papiers pro 100kg
     *
     * @param preis
     */
    @Override
    public void setPapierPreisPro100Kg(double preis) {
        if (preis >= 0) {
            this.papierPreisPro100Kg = preis;
        }
    }

    /**
     * setzt den Grundpreis des gewählten Produkts
     *
     * Der Grundpreis wird zum Gesamtpreis addiert.
     *
     * @param grundpreis
     */
    @Override
    public void setGrundpreis(double grundpreis) {
        if (grundpreis >= 0) {
            this.grundpreis = grundpreis;
        }
    }

    /**
     * Gibt die Länge des Druckbogens zurück
     *
     * @return
     */
    @Override
    public double getBogenLaenge() {
        return this.bogenLaenge;
    }

    /**
     * Gibt die Breite des Druckbogens zurück
     *
     * @return
     */
    @Override
    public double getBogenBreite() {
        return this.bogenBreite;
    }

    /**
     * Gibt den Nutzen pro Bogen zurück
     *
     * @return
     */
    @Override
    public double getNutzenProBogen() {
        return this.nutzenProBogen;
    }

    /**
     * Gibt den Papierpreis pro 100kg zurück.
     *
     * @return
     */
    @Override
    public double getPapierPreisPro100Kg() {
        return this.papierPreisPro100Kg;
    }

    /**
     * Gibt den Grundpreis des Produktes zurück, dieser wird zu dem Gesamtpreis addiert
     *
     * @return
     */
    @Override
    public double getGrundpreis() {
        return this.grundpreis;
    }

    /**
     * Gibt die aktuelle Papiergrammatur zurück
     *
     * @return
     */
    @Override
    public double getPapierGrammatur() {
        return this.papierGrammatur;
    }

    /**
     * Gibt den Gesamtpreis für die Anzahl zurück. Dieser setzt sich aus Grundpreis, Druckpreis nach Nutzen pro Bogen
     * und Papierpreis zusammen, zuzüglich der Aufschläge.
     */
    @Override
    public double getGesamtpreisBeiAnzahl(int anzahl) {
        double anzahlderDruckbogen;
        double preisNutzenAnzahl = 0.0;

        // A partly filled sheet counts as a whole one. For example, 250 items at 8 per sheet give
        // 31.25, which rounds up to 32 sheets.
        anzahlderDruckbogen = Math.ceil(anzahl / getNutzenProBogen());

        double papierpreis = 0.0;
        double stueckpreis = getMengenpreisBeiAnzahl((int) anzahlderDruckbogen);

        //berechne den Papierpreis
        // Breite mal Länge des Bogens ergibt die Fläche, diese wird mit Grammatur, Papierpreis pro 100kg und Anzahl der Druckbogen multipliziert
        papierpreis = ((getBogenBreite() * getBogenLaenge()) / 100000) * (getPapierGrammatur() / 100) * getPapierPreisPro100Kg() / 10000 * anzahlderDruckbogen;

        //berechne den Preis des Druckes nach Nutzen pro bogen
        preisNutzenAnzahl = stueckpreis * anzahlderDruckbogen;

        //alle Preise zusammenaddieren
        double preis = getGrundpreis() + preisNutzenAnzahl + papierpreis;

        //bei doppelseitigem Druck wird ein Aufschlag für die Rückseite berechnet
        if (!istEinseitig) {
            // Example for 250 items at 8 per sheet: 500 / 8 = 62.5, which rounds up to 63, and
            // minus 1 gives 62. From 2 upward the 32 front sheets are taken off and 1 is added
            // back, leaving 31 sheets, each priced at the tier for 31. With 4 items the value is 0
            // and nothing is added.
            double doppelseitignutzen = (Math.ceil((anzahl * 2) / getNutzenProBogen()) - 1);
            // ab 2 Bögen wird die Anzahl der Druckbogen der Vorderseite abgezogen
            if (doppelseitignutzen >= 2) {
                doppelseitignutzen = doppelseitignutzen - anzahlderDruckbogen + 1;
            }
            double aufschlagpreis = doppelseitignutzen * getMengenpreisBeiAnzahl((int) doppelseitignutzen);
            preis += aufschlagpreis;
        }

        //ggf Aufschlag bis 500 bzw. bis 1000 Stück einrechnen
        if (anzahl <= 500 && getPreisAufschlagInProzentZuOrgPreisBis500Stueck() >= 0.0) {
            double aufschlag = preis / 100 * getPreisAufschlagInProzentZuOrgPreisBis500Stueck();
            preis += aufschlag;
        } else if (anzahl <= 1000 && getPreisAufschlagInProzentZuOrgPreisBis1000Stueck() >= 0.0) {
            double aufschlag = preis / 100 * getPreisAufschlagInProzentZuOrgPreisBis1000Stueck();
            preis += aufschlag;
        }
        // This is applied last, on the already surcharged price, so the percentages compound: 10 %
        // and then 5 % gives 1.155 times the base.
        double preisaufschlag = (preis / 100) * getZusatzPreisaufschlagInProzent();
        return preis + preisaufschlag;
    }

    @Override
    public void setZusatzpreisaufschlagInProzent(double zusatzPreisaufschlagInProzent) {
        this.zusatzPreisaufschlagInProzent = zusatzPreisaufschlagInProzent;
    }

    @Override
    public double getZusatzPreisaufschlagInProzent() {
        return zusatzPreisaufschlagInProzent;
    }
}
