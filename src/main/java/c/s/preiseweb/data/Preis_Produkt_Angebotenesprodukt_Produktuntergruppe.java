/*
 * Holds one priced selection of product, offered product and subgroup, read from JSON through the
 * annotated constructor. That constructor derives gesamtpreis as stueckpreis times anzahl. Later
 * setter calls do not recompute it, so the total only matches the unit price and quantity as long
 * as those are left unchanged. The setup cost (dateieinrichtung) is kept separately and is never
 * added to the total.
 */
package c.s.preiseweb.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Preis_Produkt_Angebotenesprodukt_Produktuntergruppe {
    /**
     * Fixed to "Typ1" for every instance; no constructor or setter changes it.
     */
    private final String produkteTyp = "Typ1";

    private String produktID;

    private String angebotenesProduktID;

    private String produktUntergruppeID;

    private int anzahl;

    private double stueckpreis;

    private double gesamtpreis;

    private double dateieinrichtung;


    /**
     * The JSON name "dateiEinrichtung" has a capital E, unlike the field, so the incoming key must
     * be spelled that way.
     */
    public Preis_Produkt_Angebotenesprodukt_Produktuntergruppe
           (
            @JsonProperty("produktID")
                    String produktID,
            @JsonProperty("angebotenesProduktID")
                    String angebotenesProduktID,
            @JsonProperty("produktUntergruppeID")
                    String produktUntergruppeID,
            @JsonProperty("anzahl")
                    int anzahl,
            @JsonProperty("stueckpreis")
                    double stueckpreis,
            @JsonProperty("dateiEinrichtung")
                    double dateieinrichtung) {
        this.produktID = produktID;
        this.angebotenesProduktID = angebotenesProduktID;
        this.produktUntergruppeID = produktUntergruppeID;
        this.anzahl = anzahl;
        this.stueckpreis = stueckpreis;
        // The total is computed once, here. Example: anzahl 3 and stueckpreis 12.5 give
        // gesamtpreis 37.5. It excludes dateieinrichtung, and setStueckpreis or setAnzahl leave it
        // unchanged afterwards.
        this.gesamtpreis = this.stueckpreis * this.anzahl ;
           this.dateieinrichtung = dateieinrichtung;
    }

    /**
     * Sets IDs to "" and all amounts to zero. dateieinrichtung is not assigned, so it keeps the
     * Java default of 0.0.
     */
    public Preis_Produkt_Angebotenesprodukt_Produktuntergruppe() {
        this.produktID = "";
        this.angebotenesProduktID = "";
        this.produktUntergruppeID = "";
        this.anzahl = 0 ;
        this.stueckpreis = 0.0;
        this.gesamtpreis = 0.0;
    }

    public String getAngebotenesProduktID() {
        return angebotenesProduktID;
    }

    public void setAngebotenesProduktID(String angebotenesProduktID) {
        this.angebotenesProduktID = angebotenesProduktID;
    }

    public String getProduktID() {
        return produktID;
    }

    public void setProduktID(String produktID) {
        this.produktID = produktID;
    }

    public String getProduktUntergruppeID() {
        return produktUntergruppeID;
    }

    public void setProduktUntergruppeID(String produktUntergruppeID) {
        this.produktUntergruppeID = produktUntergruppeID;
    }

    public double getStueckpreis() {
        return stueckpreis;
    }

    public void setStueckpreis(double stueckpreis) {
        this.stueckpreis = stueckpreis;
    }

    public int getAnzahl() {
        return anzahl;
    }

    public void setAnzahl(int anzahl) {
        this.anzahl = anzahl;
    }

    public double getGesamtpreis() {
        return gesamtpreis;
    }

    /**
     * Overwrites the derived total directly; nothing checks it against stueckpreis times anzahl.
     */
    public void setGesamtpreis(double gesamtpreis) {
        this.gesamtpreis = gesamtpreis;
    }

    /**
     * The text includes neither produktID nor produkteTyp, and anzahl is shown in quotes like a
     * string.
     */
    @Override
    public String toString() {
        String ausgabeString =  "Produkt@ " +
               "angebotenesProduktID='" + angebotenesProduktID + '\'' +
                ", produktUntergruppeID='" + produktUntergruppeID + '\'' +
                ", anzahl='" + anzahl + '\'' +
                ", stueckpreis=" + stueckpreis +
                ", gesamtpreis=" + gesamtpreis +
                ", dateieinrichtung=" + dateieinrichtung +
                '}';
           return (ausgabeString);
    }

    public double getDateieinrichtung() {
        return dateieinrichtung;
    }

    public void setDateieinrichtung(double dateieinrichtung) {
        this.dateieinrichtung = dateieinrichtung;
    }

}
