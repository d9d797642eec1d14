/*
 * Bundles one set of product IDs with several sets of offered-product IDs for JSON binding.
 * Jackson builds it through the constructor, which reads "produktID" into a nested IDs_Produkt and
 * "angebotenesProduktIDs" into an array of IDs_AngebotenesProdukt.
 */
package c.s.preiseweb.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IDs_Produkt_Angebotenesprodukt {

    private IDs_Produkt produkte;

    private IDs_AngebotenesProdukt[] angeboteneProdukte;




    /**
     * Incoming JSON must use the annotated names, not the field names: "produktID" lands in
     * produkte and "angebotenesProduktIDs" (plural) in angeboteneProdukte.
     */
    public IDs_Produkt_Angebotenesprodukt(
            @JsonProperty("produktID")
                    IDs_Produkt produktID,
            @JsonProperty("angebotenesProduktIDs")
                    IDs_AngebotenesProdukt[] angebotenesProduktID

    ) {
        this.produkte = produktID;
        this.angeboteneProdukte = angebotenesProduktID;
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

}
