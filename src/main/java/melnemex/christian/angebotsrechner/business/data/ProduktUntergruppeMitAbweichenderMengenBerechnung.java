package melnemex.christian.angebotsrechner.business.data;

import melnemex.christian.angebotsrechner.business.data.interfaces.Mengenpreis;

/**
 * Untergruppe, welche ein Produkt enthält, welches nicht den normalen Berechnungsweg für Untergruppenmengen nutzt.
 *
 * Abweichende Berechnungen zB : 1.Stück mit 9 Euro 2.Stück mit 7 Euro und ab der Dritten Menge wird die Mindestmenge berechnet. zb: 12.54 ab 3.Stück
 *
 */
public class ProduktUntergruppeMitAbweichenderMengenBerechnung extends ProduktUntergruppe implements Mengenpreis{

    public ProduktUntergruppeMitAbweichenderMengenBerechnung() {
        super();
    }
    

    /**
     * Das erste Stück kostet den Gesamtpreis für ein Stück. Bei 2 Stück kommt der halbe Gesamtpreis für 2 Stück hinzu. Ab 3 Stück
     * wird für jedes weitere Stück der Durchschnittspreis aus dem Gesamtpreis für die Anzahl berechnet.
     *
     * @param anzahl
     * @return
     */
    @Override
    public double getGesamtpreisBeiAnzahl(int anzahl) {
        double gesamtpreis = 0;
        // The first item is always priced alone, at the one-item tier.
        double priceForFirstProduct = super.getGesamtpreisBeiAnzahl(1);

        switch (anzahl) {
            case 1: // im ersten Fall wird nur der Preis für ein Stück berechnet
            {
                gesamtpreis = priceForFirstProduct;
                break;
            }
            case 2: {
                // Example: 9 for one item and 7 per item for two gives 9 + 14 / 2 = 16.
                gesamtpreis = priceForFirstProduct + (super.getGesamtpreisBeiAnzahl(anzahl) / 2);
                break;
            }            
            default: {
                // Example: a tier of 4.18 for 3 items gives 12.54 / 3 = 4.18, so the total is 9 +
                // 2 × 4.18 = 17.36.
                double durchschnittspreis = (super.getGesamtpreisBeiAnzahl(anzahl) / anzahl);
                // The first item is already covered by the one-item price.
                anzahl -= 1;
                gesamtpreis = priceForFirstProduct + (durchschnittspreis * anzahl);
                break;
            }
        }

        return gesamtpreis;
    }
    
}
