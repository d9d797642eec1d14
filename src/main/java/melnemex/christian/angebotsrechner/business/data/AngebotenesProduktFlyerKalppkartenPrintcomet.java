package melnemex.christian.angebotsrechner.business.data;

import melnemex.christian.angebotsrechner.business.data.interfaces.Mengenpreis;

/**
 * Spezifische Bedingung auf AngebotenesProdukt Klassenebene
 */
public class AngebotenesProduktFlyerKalppkartenPrintcomet extends AngebotenesProdukt {
    @Override
    public double getProduktpreisBeiAnzahl(int anzahl, String[] produktUntergruppe) {
        gewuenschteMenge = anzahl;
        double preis2 = 0;
        Mengenpreis gruppe1a = null;
        boolean isMengenpreisAufProzentwertFuerBerechnung = false;
        Mengenpreis gruppe1 = mengenPreiseUntergruppe.get(produktUntergruppe[0]);
        if (gruppe1 != null && produktUntergruppe.length > 1) {
            gruppe1a = gruppe1.getUntergruppe(produktUntergruppe[1]);
            if(gruppe1a == null){
                return 0;
            }
            isMengenpreisAufProzentwertFuerBerechnung = gruppe1a.isMengenpreisAufProzentwertFuerBerechnung();
            if (isMengenpreisAufProzentwertFuerBerechnung) {
                preis2 = gruppe1a.getMengenpreisBeiAnzahl(anzahl);
            } else {
                preis2 = gruppe1a.getGesamtpreisBeiAnzahl(anzahl);
            }
        }
        double preis = 0;
        if(gruppe1 == null){
            return 0;
        }
        double preis1 = gruppe1.getGesamtpreisBeiAnzahl(anzahl);
        if (isMengenpreisAufProzentwertFuerBerechnung) {
            double prozentBetrag = preis1 / 100 * preis2;
            double einrichtungspreis = getEinrichtungspreis();
            if (anzahl < dateineinrichtungAbMenge) {
                einrichtungspreis = 0;
            }
            preis = einrichtungspreis + preis1 + prozentBetrag;
        } else {
            preis = preis2;
        }
        return preis;
    }
}
