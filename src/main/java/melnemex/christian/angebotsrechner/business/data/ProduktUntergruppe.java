package melnemex.christian.angebotsrechner.business.data;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import melnemex.christian.angebotsrechner.business.data.interfaces.Mengenpreis;

/**
 * Nachdem Mengenpreise von Produkten in Flächenberechnung, Anzahl Berechnung,
 * Rabatt bei 1/2 der Menge, Rabatt ab einer bestimmten Menge erteilt wird,
 * konnte man diese nicht abschließend in eine Schnittstelle abdecken. So
 * müssen Produkte in n Untergruppen eingeteilt werden. Dies sind dann Objekte
 * welche zB. für das Produkt welches nach Anzahl errechnet wird, die
 * Mengenpreise bei Anzahl eingetragen bekommen. Der Flächenteil bekommt
 * Mengenpreise bei Flächen. Es lassen sich beliebig viele Untergruppen einer
 * Obergruppe zuordnen.
 *
 * Standardimplementation der MengenpreisSchnittstelle
 *
 *
 * Diese Implementation berechnet die Gesamtpreise einer Anzahl in der Form
 * Gesamtpreis=Stückpreis*Anzahl
 *
 * Abweichende Berechnungsformeln können durch eine Ableitung dieser Klasse oder
 * unmittelbare Implementierung des Interfaces umgesetzt werden.
 */
public class ProduktUntergruppe implements Mengenpreis {

    /**
     * Bezeichnung der Untergruppe
     */
    private String bezeichnung;
    /**
     * This flag is only stored and returned. No calculation in this class reads it.
     */
    private boolean mengenpreisAufProzentwert = false; // true = Mengenpreis wird als Prozentwert für die Berechnung verwendet
    private boolean zaehlverhaltenBisWert = true;  // Zählverhalten: true = bis Wert, false = ab Wert
    /**
     * Keyed by bezeichnung, so a subgroup with the same name replaces the stored one, and values
     * come back sorted by name.
     */
    private final TreeMap<String, Mengenpreis> untergruppen;
    /**
     * A TreeMap, so that lowerKey, higherKey and firstKey can find the neighbouring tier when
     * there is no exact key.
     */
    private TreeMap<Integer, Double> megenpreiseBeiAnzahl;
    private TreeMap<Double, Double> megenpreiseBeiQuadratmeter;
    /**
     * Only read when prices are added, so changing it later leaves already stored prices
     * unchanged.
     */
    private double preisAufschlagInProzent = 0.0;

    public ProduktUntergruppe() {
        super();
        setBezeichnung("");
        untergruppen = new TreeMap<>();
        megenpreiseBeiAnzahl = new TreeMap<>();
        megenpreiseBeiQuadratmeter = new TreeMap<>();
    }

    /**
     * Fügt einen Mengenpreis bei Anzahl zum Produkt hinzu, ggf. mit dem gesetzten Preisaufschlag.
     *
     * @param anzahl
     * @param preis
     * @return true wenn Eintrag OK
     */
    
    @Override
    public boolean addMengenpreisBeiAnzahl(int anzahl, double preis) {
        // A price of 0 is accepted here, whereas prices per square metre must be above 0.
        if (anzahl <= 0 || preis < 0) {
            return false;
        }

        //Preisaufschlag einrechnen
        if (this.preisAufschlagInProzent != 0.0) {
            // Example: with 10 %, a price of 2.00 is stored as 2.20. An existing entry for the
            // same quantity is overwritten.
            preis += (preis / 100) * preisAufschlagInProzent;
        }

        megenpreiseBeiAnzahl.put(anzahl, preis);
        return true;
    }   

    @Override
    public boolean addMengenpreisBeiQuadratmeter(double qm, double preis) {
        if (qm <= 0 || preis <= 0.0) {
            return false;
        }
        //Preisaufschlag einrechnen
        if (this.preisAufschlagInProzent != 0.0) {
            preis += (preis / 100) * preisAufschlagInProzent;
        }

        megenpreiseBeiQuadratmeter.put(qm, preis);
        return true;
    }
    

    /**
     * Fügt dem Produkt eine weitere Untergruppe unter ihrer Bezeichnung hinzu.
     *
     * @param untergruppe
     * @return False wenn unter der Bezeichnung bereits eine Untergruppe eingetragen
     * war (sie wird ersetzt). True wenn die Untergruppe neu hinzugefügt wurde.
     */
    @Override
    public boolean addUntergruppeMengenpreis(Mengenpreis untergruppe) {
        // TreeMap.put returns the previous entry for the name, so null means the subgroup is new.
        // A null bezeichnung fails with a NullPointerException under natural key order.
        Mengenpreis value = untergruppen.put(untergruppe.getBezeichnung(), untergruppe);
        return value == null;
    }

    /**
     * Methode für schnelle Einträge von Untergruppen
     *
     * @param untergruppen
     */
    @Override
    public void setUntergruppeMengenpreis(List<Mengenpreis> untergruppen) {
        // Later list entries replace earlier ones that have the same bezeichnung.
        Iterator<Mengenpreis> untergruppe = untergruppen.iterator();
        while (untergruppe.hasNext()) {
            addUntergruppeMengenpreis(untergruppe.next());
        }
    }

    /**
     * Gibt Bezeichnung des Eintrags zurück.
     *
     * @return
     */
    @Override
    public String getBezeichnung() {
        return this.bezeichnung;
    }

    /**
     * Gibt den Gesamtpreis bei Anzahl zurück (Mengenpreis mal Anzahl).
     *
     * @param anzahl
     * @return
     */
    @Override
    public double getGesamtpreisBeiAnzahl(int anzahl) {
        return getMengenpreisBeiAnzahl(anzahl) * anzahl;
    }
    

    /**
     * Gibt für Quadratmeter den preis zurück
     *
     * @param qm
     * @return
     */
    @Override
    public double getGesamtpreisBeiQuadratmeter(double qm) {
        return getMengenpreisBeiQuadratmeter(qm)*qm;
    }
    

    /**
     * Gibt Mengenpreise bei Anzahl.
     *
     * @param anzahl
     * @return
     */
    @Override
    public double getMengenpreisBeiAnzahl(int anzahl) {
        // With no tiers the price is 0.0 rather than an exception, so totals become 0.
        if(this.megenpreiseBeiAnzahl.isEmpty())
            return 0.0;
        Double preis = megenpreiseBeiAnzahl.get(anzahl);

        // Without an exact key the next lower tier applies, and below the first tier the first
        // tier's price applies. Example with tiers 100 and 500: 300 uses the price of 100, 50 also
        // uses the price of 100, and 500 uses the price of 500.
        if (preis == null) {
            if (!isZaehlverhaltenAbWert()) {
                Integer key = megenpreiseBeiAnzahl.lowerKey(anzahl);
                if (key == null) {
                    key = megenpreiseBeiAnzahl.higherKey(anzahl);
                }
                // The map is not empty here, so one of the two lookups always yields a key.
                preis = megenpreiseBeiAnzahl.get(key);
            } else {
                // unter der ersten Stufe gilt der Preis der ersten Stufe
                Integer key = megenpreiseBeiAnzahl.lowerKey(anzahl);
                preis = megenpreiseBeiAnzahl.get(key != null ? key : megenpreiseBeiAnzahl.firstKey());
            }

        }

        return preis;
    }

    @Override
    public double getMengenpreisBeiQuadratmeter(double qm) {
        if(this.megenpreiseBeiQuadratmeter.isEmpty())
            return 0.0;
        
        // An exact match needs an identical double, so a computed area such as 0.1 + 0.2 does not
        // hit a tier stored as 0.3 and falls back to a neighbour.
        Double preis = megenpreiseBeiQuadratmeter.get(qm);

        // Example with tiers 1.0 and 5.0: an area of 3.0 takes the 5.0 price when counting up to a
        // value, and the 1.0 price when counting from a value. Below 1.0 both modes use 1.0, and
        // above 5.0 both use 5.0.
        if (preis == null) {
            if (!isZaehlverhaltenAbWert()) {
                // bis Wert: die nächsthöhere Stufe deckt die Fläche ab, über der letzten Stufe gilt diese
                Double key = megenpreiseBeiQuadratmeter.higherKey(qm);
                if (key == null) {
                    key = megenpreiseBeiQuadratmeter.lowerKey(qm);
                }
                preis = megenpreiseBeiQuadratmeter.get(key);
            } else {
                // unter der ersten Stufe gilt der Preis der ersten Stufe
                Double key = megenpreiseBeiQuadratmeter.lowerKey(qm);
                preis = megenpreiseBeiQuadratmeter.get(key != null ? key : megenpreiseBeiQuadratmeter.firstKey());
            }

        }
        return preis;
    }

    /**
     * Gibt alle UntergruppeMengenpreise zurück.
     *
     * @return
     */
    @Override
    public Mengenpreis[] getAllUntergruppe() {
        // Returns null, not an empty array, when there is no subgroup. The array is ordered by
        // bezeichnung.
        int untergruppenanzahl = untergruppen.size();
        if (untergruppenanzahl == 0) {
            return null;
        }
        Mengenpreis[] untergr = new Mengenpreis[untergruppenanzahl];
        int pos = 0;
        for (Mengenpreis untergruppe : untergruppen.values()) {
            untergr[pos] = untergruppe;
            pos++;
        }
        return untergr;
    }

    /**
     * Gibt zurück, ob der Mengenpreis als Prozentwert für die Berechnung verwendet wird.
     *
     */
    @Override
    public boolean isMengenpreisAufProzentwertFuerBerechnung() {
        return this.mengenpreisAufProzentwert;
    }

    /**
     * Gibt zurück ob der Zählreglung im Mengenpreis System ab einem Wert oder
     * bis einem Wert das Produkt diesen kostet.
     *
     * @return false wenn billiger nach Anzahl true wenn ab einer bestimmten
     * Anzahl.
     */
    @Override
    public boolean isZaehlverhaltenAbWert() {
        // Both queries read the same field, so they always return opposite values.
        return !zaehlverhaltenBisWert;
    }

    @Override
    public boolean isZaehlverhaltenBisWert() {
        return zaehlverhaltenBisWert;
    }

    /**
     * Löscht alles Preisrelevanten Daten also, Mengenpreise bei Anzahl ,
     * Quadratmeter
     *
     * @return
     */
    @Override
    public boolean removeAllMengenpreise() {
        // Subgroups and the surcharge are kept. The result is always true.
        megenpreiseBeiAnzahl.clear();
        megenpreiseBeiQuadratmeter.clear();
        return true;
    }

    /**
     * Löscht den Mengenpreis bei der Anzahl.
     *
     * @param anzahl
     * @return
     */
    @Override
    public boolean removeMengenpreisBeiAnzahl(int anzahl) {
        Double value = megenpreiseBeiAnzahl.remove(anzahl);
        return value != null;
    }

    @Override
    public boolean removeMengenpreisBeiQuadratmeter(double qm) {
        Double value = megenpreiseBeiQuadratmeter.remove(qm);
        return value != null;
    }

    /**
     * Löscht das Untergruppeobjekt, falls bezeichnung existiert.
     *
     * @param untergruppe
     * @return false wenn untergruppe nicht gefunden wurde true wenn erfolgreich
     * gelöscht wurde
     */
    @Override
    public boolean removeUntergruppe(Mengenpreis untergruppe) {
        // Removal goes by bezeichnung, so any object with the same name removes the stored
        // subgroup.
        Mengenpreis value = untergruppen.remove(untergruppe.getBezeichnung());
        return value != null;
    }

    /**
     * Löscht das Untergruppeobjekt, falls bezeichnung existiert.
     *
     * @param untergruppenBezeichnung bezeichnung der Untergruppe
     * @return false wenn untergruppe nicht gefunden wurde true wenn erfolgreich
     * gelöscht wurde
     */
    @Override
    public boolean removeUntergruppe(String untergruppenBezeichnung) {
        Mengenpreis value = untergruppen.remove(untergruppenBezeichnung);
        return value != null;
    }

    /**
     *
     * @param bezeichnung
     */
    @Override
    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }

    /**
     * Legt fest, ob der Mengenpreis als Prozentwert für die Berechnung verwendet wird.
     *
     * @param berechnungAufProzent
     */
    @Override
    public void setMengenpreisAufProzentwertFuerBerechnung(boolean berechnungAufProzent) {
        this.mengenpreisAufProzentwert = berechnungAufProzent;
    }

    /**
     * Legt das Zählverhalten fest: true = Zählverhalten bis Wert, false = ab Wert.
     *
     * @param zaehlverhalten
     */
    @Override
    public void setZaehlerverhaltenBisWert(boolean zaehlverhalten) {
        this.zaehlverhaltenBisWert = zaehlverhalten;
    }

    /**
     * Gibt die Bezeichnung zurück.
     *
     * @return
     */
    @Override
    public String toString() {
        return getBezeichnung();
    }

    /**
     * Gibt das Mengenpreisobjekt der Untergruppe mit der Bezeichnung zurück.
     *
     * @param bezeichnung
     * @return
     */
    @Override
    public Mengenpreis getUntergruppe(String bezeichnung) {
        return untergruppen.get(bezeichnung);
    }

    /**
     * Ersetzt alle Preise, bei dem die Anzahl nach der Mengenform berechnet
     * werden, falls die TreeMap nicht null ist. TreeMap, key = Anzahl,
     * Item=Mengenpreis entsprechend für die Anzahl.
     *
     * @param mengenpreisBeiAnzahl
     */
    @Override
    public void setMengenPreisBeiAnzahl(TreeMap<Integer, Double> mengenpreisBeiAnzahl) {
        if (mengenpreisBeiAnzahl != null) {
            // The given map itself is kept, with no validation and no surcharge, so later changes
            // to it by the caller change the prices here. A null argument keeps the current map.
            megenpreiseBeiAnzahl = mengenpreisBeiAnzahl;
        }
    }

    /**
     * Gibt alle Mengenpreise bei Anzahl zurück. TreeMap, key = Anzahl,
     * Item=Mengenpreis entsprechend für die Anzahl.
     *
     */
    @Override
    public TreeMap<Integer, Double> getMengenPreiseBeiAnzahl() {
        // Returns the internal map, so changes to it alter the prices of this object.
        return megenpreiseBeiAnzahl;
    }

    /**
     * Unlike setMengenPreisBeiAnzahl, entries go through addMengenpreisBeiAnzahl. Invalid pairs
     * are skipped, the surcharge is applied, and existing tiers stay unless the same quantity is
     * given again.
     */
    public void setMPreisBeiAnzahl(Map<Integer, Double> mPreisBeiAnzahl) {
        if (mPreisBeiAnzahl != null) {
            Set<Integer> k = mPreisBeiAnzahl.keySet();

            k.forEach((key) -> {
                addMengenpreisBeiAnzahl(key, mPreisBeiAnzahl.get(key));
            });
        }
    }

    /**
     * This merges in the same way. Pairs with an area or a price of 0 or less are skipped.
     */
    public void setMPreisBeiQuadratmeter(Map<Double, Double> mPreisBeiQuadratmeter) {
        if (mPreisBeiQuadratmeter != null) {
            Set<Double> k = mPreisBeiQuadratmeter.keySet();

            k.forEach((key) -> {
                addMengenpreisBeiQuadratmeter(key, mPreisBeiQuadratmeter.get(key));
            });
        }
    }

    /**
     * Ersetzt alle Mengenpreise bei Quadratmeter, falls die TreeMap nicht null
     * ist. TreeMap, key = Quadratmeter, Item=Mengenpreis entsprechend für die
     * Quadratmeter.
     *
     * @param megenpreiseBeiQuadratmeter
     */
    @Override
    public void setMegenpreiseBeiQuadratmeter(TreeMap<Double, Double> megenpreiseBeiQuadratmeter) {
        if (megenpreiseBeiQuadratmeter != null) {
            this.megenpreiseBeiQuadratmeter = megenpreiseBeiQuadratmeter;
        }
    }

    /**
     * Setzt einen Aufschlag auf die Mengenpreise in Prozent. Dieser Wert wird
     * den danach eingetragenen Mengenpreisen hinzugefügt. Der Wert 0 wird ignoriert.
     *
     * @param aufschlagInProzent
     */
    @Override
    public void setPreisAufschlagInProzent(double aufschlagInProzent) {
        // Because 0 is ignored, a surcharge once set can be changed to another non-zero value but
        // not back to none.
        if (aufschlagInProzent != 0.0) {
            this.preisAufschlagInProzent = aufschlagInProzent;
        }

    }

    /**
     * Gibt Information über die Preisänderung in Prozent zurück.
     *
     * @return
     */
    @Override
    public double getPreisAufschlagInProzent() {
        return this.preisAufschlagInProzent;
    }

}
