/*
 * Wraps the product IDs read from the JSON property "produktID" in one String array; the getter
 * and setter share that same array reference.
 */
package c.s.preiseweb.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Direkt in ein String[]-Feld "produktID" abgespeichert
 */
public class IDs_Produkt {


    private String[] produktID;

    public IDs_Produkt(
        @JsonProperty("produktID")
        String[] produktID
    ) {
        this.produktID = produktID;
    }

    public String[] getProduktID() {
        return produktID;
    }

    public void setProduktID(String[] produktID) {
        this.produktID = produktID;
    }
}
