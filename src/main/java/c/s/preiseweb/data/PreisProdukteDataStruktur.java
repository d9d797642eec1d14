/*
 * Gathers many PreisDataStruktur price lines in one ArrayList. The no-argument constructor creates
 * a list with an initial capacity of 2000. The other constructor and the setter adopt the caller's
 * list as is, so outside changes to that list show up here.
 */
package c.s.preiseweb.data;

import java.util.ArrayList;

public class PreisProdukteDataStruktur  {

    private ArrayList<PreisDataStruktur> produktePreise = null;
    public PreisProdukteDataStruktur() {

        this.produktePreise = new ArrayList<>(2000);
    }

    public PreisProdukteDataStruktur(
            ArrayList<PreisDataStruktur> produktePreise) {
        this.produktePreise = produktePreise;
    }

    public ArrayList<PreisDataStruktur> getProduktePreise() {
        return produktePreise;
    }

    public void setProduktePreise(ArrayList<PreisDataStruktur> produktePreise) {
        this.produktePreise = produktePreise;
    }

    /**
     * Appends to whichever list is current; if a null list was passed in through the constructor
     * or setter, this throws a NullPointerException.
     */
    public void addPreisDataStruktur(PreisDataStruktur preisDataStruktur) {

        this.produktePreise.add( preisDataStruktur );
    }
}
