/*
 * Variant of AngebotenesProdukt that repeats the quantity price calculation with two differences.
 * When the nested entry is not percent-based, the price is the nested entry's total alone, without
 * the outer entry's total. No surcharge percentage is applied on either path. The percent path,
 * including the setup threshold, matches the parent.
 */
package melnemex.christian.angebotsrechner.business.data;

import melnemex.christian.angebotsrechner.business.data.interfaces.Mengenpreis;

/**
 * Spezifische Bedingung auf AngebotenesProdukt Klassenebene
 */
public class AngebotenesProduktFlyerKalppkartenPrintcomet extends AngebotenesProdukt {
    @Override
    public double getProduktpreisBeiAnzahl(int anzahl, String[] produktUntergruppe) {
        gewuenschteMenge = anzahl;
        double preisUntergruppeDerUntergruppe = 0;
        Mengenpreis untergruppeDerUntergruppe = null;
        boolean isMengenpreisAufProzentwertFuerBerechnung = false;
        // The first array element is required; an unknown first name returns 0 below.
        Mengenpreis untergruppe = mengenPreiseUntergruppe.get(produktUntergruppe[0]);
        if (untergruppe != null && produktUntergruppe.length > 1) {
            untergruppeDerUntergruppe = untergruppe.getUntergruppe(produktUntergruppe[1]);
            if(untergruppeDerUntergruppe == null){
                return 0;
            }
            isMengenpreisAufProzentwertFuerBerechnung = untergruppeDerUntergruppe.isMengenpreisAufProzentwertFuerBerechnung();
            if (isMengenpreisAufProzentwertFuerBerechnung) {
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
            if (anzahl < dateineinrichtungAbMenge) {
                einrichtungspreis = 0;
            }
            preis = einrichtungspreis + preisUntergruppe + prozentBetrag;
        } else {
            // Example: outer total 200 and nested total 80 give 80 here, where the parent would
            // give 280 before its surcharge.
            preis = preisUntergruppeDerUntergruppe;
        }
        return preis;
    }
}
