/*
 * Replaces the area price with one built from the outline: length and width are each divided by
 * 100 and doubled, then summed and multiplied by the quantity, ignoring subgroup names; 800 by 600
 * with 2 pieces gives (16 + 12) * 2 = 56.
 */
package melnemex.christian.angebotsrechner.business.data;

import melnemex.christian.angebotsrechner.business.data.interfaces.Produkt;

/**
 * Produktspezifische Berechnungsergänzung
 */
public class AngebotenesProduktKeilrahmenBerechnungsTyp extends AngebotenesProdukt implements Produkt {
    @Override
    public double getProduktpreisBeiAnzahlUndLaengeMallBreite(int anzahl, double laenge, double breite, String[] ProduktUntergruppeBezeichnung) {
        double langeSeite = (laenge/100)*2;
        double kurzeSeite = (breite/100)*2;
        return (kurzeSeite + langeSeite) * anzahl;
    }
}
