/*
 * Holds one offered product: a name, a setup price, a minimum quantity, a surcharge percentage,
 * and its Mengenpreis entries keyed by their own names in a TreeMap, so the listing methods return
 * them in sorted name order. Price lookups take an array whose first element names an entry and
 * whose optional second element names a nested entry of that one; a missing nested entry makes the
 * price 0. A percent-based nested entry turns its value into a percentage of the outer entry's
 * total and brings in the setup price; otherwise both totals are added. Quantity prices and area
 * prices follow the same path but differ in setup threshold and surcharge.
 */
package melnemex.christian.angebotsrechner.business.data;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import melnemex.christian.angebotsrechner.business.data.interfaces.Mengenpreis;
import melnemex.christian.angebotsrechner.business.data.interfaces.Produkt;

/**
 * Model Class of Component Berechnungskern mit den Instanzen AngebotenesProdukt
 */
public class AngebotenesProdukt implements Produkt {

    /**
     * Keyed by Mengenpreis.getBezeichnung(); package-visible so that subclasses in this package
     * read it directly.
     */
    TreeMap<String, Mengenpreis> mengenPreiseUntergruppe = null;
    private String bezeichung = null;
    private double dateieinrichuntspreis = 0;
    private int mindestmenge = 0;
    /**
     * Quantity from which the setup price counts in getProduktpreisBeiAnzahl; it stays at least 1
     * because the setter ignores values below 1.
     */
    protected int dateineinrichtungAbMenge = 1;
    protected int gewuenschteMenge = 0;
    /**
     * Percentage added on top of the quantity price only; the area price does not apply it.
     */
    protected double preisAufschlagInProzent = 0;

    public AngebotenesProdukt(String bezeichnung, double dateieinrichungsPreis, int mindestmenge, TreeMap<String, Mengenpreis> megenPreisUntergruppe) {
        this.bezeichung = bezeichnung;
        this.mindestmenge = mindestmenge;
        this.dateieinrichuntspreis = dateieinrichungsPreis;
        // The map passed in is stored as the same instance, so later changes through either
        // reference show in both.
        this.mengenPreiseUntergruppe = megenPreisUntergruppe;
    }

    public AngebotenesProdukt() {
        bezeichung = "";
        dateieinrichuntspreis = 0;
        // Starts with a minimum quantity of 1 and an empty map, so hasMengenpreis is false until
        // an entry is added.
        mindestmenge = 1;
        mengenPreiseUntergruppe = new TreeMap<>();
    }

    @Override
    public boolean addMengenpreis(Mengenpreis mengenpreis) {
        // A second entry with an existing name replaces the first and the method returns false; it
        // returns true only for a new name.
        Mengenpreis value = mengenPreiseUntergruppe.put(mengenpreis.getBezeichnung(), mengenpreis);
        return value == null;
    }

    @Override
    public void setMengenpreis(List<Mengenpreis> mengenpreise) {
        if(mengenpreise != null) {
            mengenpreise.forEach(mengenpreis -> addMengenpreis(mengenpreis));
        }
    }

    @Override
    public Mengenpreis[] getAllMengenpreis() {
        // Returns null, not an empty array, when there are no entries; each stored value must be a
        // ProduktUntergruppe or the cast throws.
        if (!hasMengenpreis()) {
            return null;
        } else {
            int anzahluntergruppen = mengenPreiseUntergruppe.size();
            ProduktUntergruppe[] untergruppe = new ProduktUntergruppe[anzahluntergruppen];
            Set<String> keys = mengenPreiseUntergruppe.keySet();
            Iterator<String> i = keys.iterator();
            int count = 0;
            while (i.hasNext()) {
                untergruppe[count++] = (ProduktUntergruppe) mengenPreiseUntergruppe.get(i.next());
            }
            return untergruppe;
        }
    }

    @Override
    public String getBezeichnung() {
        return bezeichung;
    }

    @Override
    public Mengenpreis getMengenpreisAsMengenpreis(String mengenpreisBezeichnung) {
        return mengenPreiseUntergruppe.get(mengenpreisBezeichnung);
    }

    @Override
    public double getProduktpreisBeiAnzahl(int anzahl, String[] produktUntergruppe) {
        gewuenschteMenge = anzahl;
        double preisUntergruppeDerUntergruppe = 0;
        Mengenpreis untergruppeDerUntergruppe = null;
        boolean isMengenpreisAufProzentwertFuerBerechnung = false;
        // produktUntergruppe needs at least one element; a first name not in the map yields 0
        // below.
        Mengenpreis untergruppe = mengenPreiseUntergruppe.get(produktUntergruppe[0]);
        if (untergruppe != null && produktUntergruppe.length > 1) {
            untergruppeDerUntergruppe = untergruppe.getUntergruppe(produktUntergruppe[1]);
            if(untergruppeDerUntergruppe == null){
                return 0;
            }
            isMengenpreisAufProzentwertFuerBerechnung = untergruppeDerUntergruppe.isMengenpreisAufProzentwertFuerBerechnung();
            if (isMengenpreisAufProzentwertFuerBerechnung) {
                // In percent mode, the nested entry's Mengenpreis is read as a percentage rather
                // than as a total.
                preisUntergruppeDerUntergruppe = untergruppeDerUntergruppe.getMengenpreisBeiAnzahl(anzahl);
            } else {
                preisUntergruppeDerUntergruppe = untergruppeDerUntergruppe.getGesamtpreisBeiAnzahl(anzahl);
            }
        }
        double preis = 0;
        if(untergruppe == null){
            return 0;
        }
        double preisUntergruppe = untergruppe.getGesamtpreisBeiAnzahl(anzahl);
        if (isMengenpreisAufProzentwertFuerBerechnung) {
            double prozentBetrag = preisUntergruppe / 100 * preisUntergruppeDerUntergruppe;
            double einrichtungspreis = getEinrichtungspreis();
            // Example: outer total 200, nested value 10, setup price 15, anzahl 500 and threshold
            // 1 give 15 + 200 + 20 = 235; with anzahl below the threshold the 15 is dropped.
            if (anzahl < dateineinrichtungAbMenge) {
                einrichtungspreis = 0;
            }
            preis = einrichtungspreis + preisUntergruppe + prozentBetrag;
        } else {
            // Without a nested name the nested total stays 0, so the price is just the outer
            // entry's total; no setup price is added on this path.
            preis = preisUntergruppe + preisUntergruppeDerUntergruppe;
        }
        // The surcharge applies to the result of either path: 235 with 5 percent becomes 235 +
        // 11.75 = 246.75.
        return preis + preis/100*preisAufschlagInProzent;
    }

    @Override
    public double getProduktpreisBeiAnzahlUndLaengeMallBreite(int anzahl, double laenge, double breite, String[] ProduktUntergruppeBezeichnung) {
        // Length and width are each divided by 1000, so 1000 by 500 gives 1.0 * 0.5 = 0.5 square
        // metres before the quantity is applied.
        double qm = (laenge/1000) * (breite/1000);
        return getProduktpreisBeiAnzahlUndQuadratmeter(anzahl, qm, ProduktUntergruppeBezeichnung);
    }

    @Override
    public double getProduktpreisBeiAnzahlUndQuadratmeter(int anzahl, double qm, String[] untergruppeBezeichnung) {
        gewuenschteMenge = anzahl;
        double preisUntergruppeDerUntergruppe = 0;
        Mengenpreis untergruppeDerUntergruppe = null;
        boolean isMengenpreisAufProzentwertFuerBerechnung = false;
        // The area is multiplied by the quantity only above 1, so 0.5 square metres times 4
        // becomes 2.0; a quantity of 0 or 1 keeps the single area.
        if(anzahl > 1){
            qm = qm * anzahl;
        }
        Mengenpreis untergruppe = mengenPreiseUntergruppe.get(untergruppeBezeichnung[0]);
        if (untergruppe != null && untergruppeBezeichnung.length > 1) {
            untergruppeDerUntergruppe = untergruppe.getUntergruppe(untergruppeBezeichnung[1]);
            if(untergruppeDerUntergruppe == null){
                return 0;
            }
            isMengenpreisAufProzentwertFuerBerechnung = untergruppeDerUntergruppe.isMengenpreisAufProzentwertFuerBerechnung();
            if (isMengenpreisAufProzentwertFuerBerechnung) {
                preisUntergruppeDerUntergruppe = untergruppeDerUntergruppe.getMengenpreisBeiQuadratmeter(qm);
            } else {
                preisUntergruppeDerUntergruppe = untergruppeDerUntergruppe.getGesamtpreisBeiQuadratmeter(qm);
            }
        }
        double preis = 0;
        if(untergruppe == null){
            return 0;
        }
        double preisUntergruppe = untergruppe.getGesamtpreisBeiQuadratmeter(qm);
        if (isMengenpreisAufProzentwertFuerBerechnung) {
            double prozentBetrag = preisUntergruppe / 100 * preisUntergruppeDerUntergruppe;
            // In percent mode the setup price is added here regardless of
            // dateineinrichtungAbMenge, and no surcharge follows.
            preis = getEinrichtungspreis() + preisUntergruppe + prozentBetrag;
        } else {
            preis = preisUntergruppe + preisUntergruppeDerUntergruppe;
        }
        return preis;
    }

    @Override
    public boolean hasMengenpreis() {
       return (mengenPreiseUntergruppe.size() > 0);
    }

    @Override
    public boolean removeMengenpreis(Mengenpreis mengenpreis) {
        Mengenpreis m = mengenPreiseUntergruppe.remove(mengenpreis.getBezeichnung());
        return m != null;
    }

    @Override
    public boolean removeMengenpreis(String mengenpreisBezeichnung) {
        Mengenpreis m = mengenPreiseUntergruppe.remove(mengenpreisBezeichnung);
        return m != null;
    }

    @Override
    public void setBezeichnung(String bezeichnung) {
        this.bezeichung = bezeichnung;
    }

    /**
     * Returns 0 when a nested name is given but not found, or when that nested entry is
     * percent-based; otherwise it returns the stored setup price, even if the first name is
     * unknown.
     */
    @Override
    public double getEinrichtungspreis(String[] produktUntergruppe) {
        Mengenpreis untergruppeDerUntergruppe = null;
        Mengenpreis untergruppe = mengenPreiseUntergruppe.get(produktUntergruppe[0]);
        if (produktUntergruppe.length > 1) {
            untergruppeDerUntergruppe = untergruppe == null ? null : untergruppe.getUntergruppe(produktUntergruppe[1]);
            if(untergruppeDerUntergruppe == null){
                return 0;
            }
            if(untergruppeDerUntergruppe.isMengenpreisAufProzentwertFuerBerechnung()){
                return 0;
            }
        }
        return dateieinrichuntspreis;
    }

    @Override
    public double getEinrichtungspreis() {
        return dateieinrichuntspreis;
    }

    @Override
    public int getMindestmenge() {
        return mindestmenge;
    }

    @Override
    public boolean setEinrichtungspreis(double einrichtungspreis) {
        // Negative values are refused with false; 0 is accepted.
        if(einrichtungspreis < 0){
            return false;
        }else{
            dateieinrichuntspreis = einrichtungspreis;
            return true;
        }
    }

    @Override
    public void setDateieinrichtung(Double dateieinrichtung) {
        // Only positive values are passed on, so 0 leaves the old price in place; a null argument
        // throws when unboxed.
        if (dateieinrichtung > 0){
            setEinrichtungspreis(dateieinrichtung);
        }
    }

    @Override
    public boolean setMindestmenge(int mindestmenge) {
        // Values below 1 are refused, and the old minimum stays.
        if (mindestmenge < 1) {
            return false;
        }else{
            this.mindestmenge = mindestmenge;
            return true;
        }
    }

    @Override
    public String[] getMengenpreisNamen() {
        if (!hasMengenpreis()) {
            return null;
        } else {
            int anzahluntergruppen = mengenPreiseUntergruppe.size();
            String[] untergruppe = new String[anzahluntergruppen];
            Set<String> keys = mengenPreiseUntergruppe.keySet();
            Iterator<String> i = keys.iterator();
            int count = 0;
            while (i.hasNext()) {
                untergruppe[count++] = mengenPreiseUntergruppe.get(i.next()).getBezeichnung();
            }
            return untergruppe;
        }
    }

    @Override
    public void setMengeAbDerEinrichtungspreisGilt(int einrichtungspreisAbMenge) {
        if(einrichtungspreisAbMenge > 0) {
            this.dateineinrichtungAbMenge = einrichtungspreisAbMenge;
        }
    }

    @Override
    public void setPreisAufschlagInProzent(double aufschlagInProzent) {
        // A value of 0 is ignored, so once set the surcharge cannot be cleared to 0 through this
        // method; negative values are stored.
        if(aufschlagInProzent != 0){
            this.preisAufschlagInProzent = aufschlagInProzent;
        }
    }

    @Override
    public TreeMap<Integer, Double> getStaffelpreiseBeiAnzahlEinerProduktUntergruppe(String idProduktuntergruppe) {
        // The id must name an existing entry; an unknown id gives null here, and the next call
        // throws.
        Mengenpreis produktUntergruppe = getMengenpreisAsMengenpreis(idProduktuntergruppe);
        return produktUntergruppe.getMengenPreiseBeiAnzahl();

    }
}
