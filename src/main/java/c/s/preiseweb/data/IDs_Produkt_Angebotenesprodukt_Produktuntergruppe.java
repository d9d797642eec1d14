/*
 * Extends the product/offered-product ID bundle with an array of subgroup ID sets, all bound from
 * JSON through one constructor. Each part is a wrapper whose String array Jackson fills from its
 * own property name, so the nesting in the JSON must match the wrapper types.
 */
package c.s.preiseweb.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IDs_Produkt_Angebotenesprodukt_Produktuntergruppe {

    private IDs_Produkt produkte;

    private IDs_AngebotenesProdukt[] angeboteneProdukte;

    private IDs_ProduktUntergruppe[] untergruppen;



    /**
     * JSON property names differ from the fields they fill: "produktID" goes to produkte,
     * "angebotenesProduktIDs" to angeboteneProdukte, and "produktUntergruppeID" to untergruppen.
     * Arrays are stored as given, without copying or null checks.
     */
    public IDs_Produkt_Angebotenesprodukt_Produktuntergruppe(
            @JsonProperty("produktID")
                    IDs_Produkt produktID,
            @JsonProperty("angebotenesProduktIDs")
                    IDs_AngebotenesProdukt[] angebotenesProduktID,

            @JsonProperty("produktUntergruppeID")
                    IDs_ProduktUntergruppe[] produktUntergruppeID
    ) {
        this.produkte = produktID;
        this.angeboteneProdukte = angebotenesProduktID;
        this.untergruppen = produktUntergruppeID;

    }

    public IDs_Produkt getProdukte() {
        return produkte;
    }

    public void setProdukte(IDs_Produkt produkte) {
        this.produkte = produkte;
    }

    public IDs_AngebotenesProdukt[] getAngeboteneProdukte() {
        return angeboteneProdukte;
    }

    public void setAngeboteneProdukte(IDs_AngebotenesProdukt[] angeboteneProdukte) {
        this.angeboteneProdukte = angeboteneProdukte;
    }

    public IDs_ProduktUntergruppe[] getUntergruppen() {
        return untergruppen;
    }

    public void setUntergruppen(IDs_ProduktUntergruppe[] untergruppen) {
        this.untergruppen = untergruppen;
    }
}
