/*
 * Holds a list of offered-product IDs that Jackson fills through the constructor from the JSON
 * property "angebotenesProduktID". The array is stored and handed out as the same reference, never
 * copied.
 */
package c.s.preiseweb.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Direkt in ein String[]-Feld "angebotenesProduktID" abgespeichert
 */

public class IDs_AngebotenesProdukt {

    private String[] angebotenesProduktID;

    public IDs_AngebotenesProdukt(
        @JsonProperty("angebotenesProduktID")
        String[] angebotenesProduktID
    ) {
        this.angebotenesProduktID = angebotenesProduktID;
    }

    public String[] getAngebotenesProduktID() {
        return angebotenesProduktID;
    }

    public void setAngebotenesProduktID(String[] angebotenesProduktID) {
        this.angebotenesProduktID = angebotenesProduktID;
    }
}
