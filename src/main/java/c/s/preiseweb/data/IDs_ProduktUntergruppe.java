/*
 * Carries the product-subgroup IDs from the JSON property "produktUntergruppeID" as one String
 * array. Jackson fills it through the annotated constructor, and the setter later replaces the
 * reference without copying.
 */
package c.s.preiseweb.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Direkt in ein String[]-Feld "produktUntergruppeID" abgespeichert
 */

public class IDs_ProduktUntergruppe {

    private String[] produktUntergruppeID;

    public IDs_ProduktUntergruppe(
            @JsonProperty("produktUntergruppeID")
                    String[] produktUntergruppeID
    ) {
        this.produktUntergruppeID = produktUntergruppeID;
    }

    public String[] getProduktUntergruppeID() {
        return produktUntergruppeID;
    }

    public void setProduktUntergruppeID(String[] produktUntergruppeID) {
        this.produktUntergruppeID = produktUntergruppeID;
    }
}
