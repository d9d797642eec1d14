package melnemex.christian.angebotsrechner.business.data;

import melnemex.christian.angebotsrechner.business.data.interfaces.MengenpreisMitRabattAufAnzahlZuQuadratmeter;

/**
 * Eine Untergruppe welche zB. bei Flyern den Rabatt auf einen Mengenpreis bei Quadratmeter Mengen berechnet.
 * Dies bezieht sich auf Breite und Länge des Produktes
 *
 *
 */
public class ProduktUntergruppeMitRabattAufAnzahlZuQuadratmeter extends ProduktUntergruppe implements MengenpreisMitRabattAufAnzahlZuQuadratmeter {

    private double laenge = 0.0;
    private double breite = 0.0;
    private double qm = 0.0;

    /**
     * Konstruktor, welcher direkt die Abmessungen für das Objekt aufnimmt
     *
     * @param laenge
     * @param breite
     */
    public ProduktUntergruppeMitRabattAufAnzahlZuQuadratmeter(double laenge, double breite) {
        this.breite = breite;
        this.laenge = laenge;
        // Example: 210 by 297 gives 0.21 × 0.297 ≈ 0.0624 square metres per piece.
        this.qm = (breite / 1000) * (laenge / 1000);
    }

    /**
     * Konstruktor, welcher die Abmessung noch nicht festlegt
     *
     */
    public ProduktUntergruppeMitRabattAufAnzahlZuQuadratmeter() {
        super();
    }

    @Override
    public void setLaenge(double laenge) {
        this.laenge = laenge;
        // The area is only updated when the other dimension is above 0. After the no-argument
        // constructor it stays 0 until both dimensions are set, in either order.
        if (this.breite > 0.0) {
            this.qm = (breite / 1000) * (laenge / 1000);
        }
    }

    @Override
    public void setBreite(double breite) {
        this.breite = breite;
        if (this.laenge > 0.0) {
            this.qm = (laenge / 1000) * (breite / 1000);
        }
    }

    /**
     * Berechnet den Preis als Stückpreis mal Anzahl. Ergibt die Gesamtfläche mindestens 1 qm, wird der Mengenpreis bei
     * Quadratmeter als Rabatt in Prozent abgezogen.
     *
     * @param anzahl
     * @return
     */
    @Override
    public double getGesamtpreisBeiAnzahl(int anzahl) {
        double preisStück = super.getMengenpreisBeiAnzahl(anzahl);
        double realeQM = anzahl * this.qm; //Gesamtfläche aller Stücke in qm
        double preis = preisStück * anzahl;

        if (realeQM >= 1) {
            // realeQM equals anzahl × qm, so this reduces to the tier value at the total area,
            // read as a discount percentage. Example: 20 pieces of 0.0624 give 1.248 qm, and a
            // tier of 5 takes 5 % off, so 10.00 becomes 9.50.
            double prozentBetrag = super.getGesamtpreisBeiQuadratmeter(realeQM) / anzahl / qm;
            preis -= preis / 100 * prozentBetrag;
        }
        return preis;
    }

    /**
     * Berechnet den Preis als Stückpreis für ein Stück mal Quadratmeter. Ab 1 qm wird der Mengenpreis bei Quadratmeter als
     * Rabatt in Prozent abgezogen.
     *
     * @param qm
     * @return
     */
    @Override
    public double getGesamtpreisBeiQuadratmeter(double qm) {

        // The parameter shadows the area field. The one-piece price is multiplied by the given
        // area.
        double preis = (super.getMengenpreisBeiAnzahl(1) * qm);
        if (qm >= 1) {
            double prozentBetrag = super.getMengenpreisBeiQuadratmeter(qm);

            preis -= preis / 100 * prozentBetrag;
        }
        return preis;

    }

}
