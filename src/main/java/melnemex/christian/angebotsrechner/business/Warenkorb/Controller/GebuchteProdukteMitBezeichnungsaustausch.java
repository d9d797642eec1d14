/*
 * Wraps the booking list of GebuchteProdukte so that product names can be swapped for alternative
 * names from an AlternativeProduktbezeichnungen. Each addArtikel variant first drops null entries
 * from the incoming names and maps the rest through the changer. It then hands them to the
 * superclass and afterwards rewrites the inherited buchungsText list in place. The changer is the
 * only state of its own: it can come through the constructor or the setter at any time, and while
 * it is null, names and text pass through unchanged.
 */
package melnemex.christian.angebotsrechner.business.Warenkorb.Controller;

import java.util.ArrayList;

import melnemex.christian.angebotsrechner.business.Warenkorb.Warenkorb;
import melnemex.christian.angebotsrechner.business.data.interfaces.AlternativeProduktbezeichnungen;

/**
 * Controller Class of Component GebuchteProdukteMitBezeichnungsaustausch
 * Organizing Component
 * Diese Unterkomponent in der hierarchischen Komponentenstruktur der eigenen Komponente Warenkorb,
 * erlaubt es, KundenProduktnamen gegen andere nach freiem Belieben auszutauschen.
 */
public class GebuchteProdukteMitBezeichnungsaustausch extends GebuchteProdukte implements Warenkorb {

    /**
     * Null means no exchange: changeBezeichnungen then only drops nulls, and
     * textExchangeInsideModel returns at once.
     */
    private AlternativeProduktbezeichnungen produktbezeichnungenChanger = null;

    /**
     * Manuell kann ein Produktbezeichnungen Changer hinzugefügt werden
     * @param produktbezeichnungenChanger
     */
    public void setproduktbezeichnungenChanger(AlternativeProduktbezeichnungen produktbezeichnungenChanger) {
        // Takes effect from the next addArtikel call; lines already in buchungsText are rewritten
        // then too, because the text pass walks the whole list each time.
        this.produktbezeichnungenChanger = produktbezeichnungenChanger;
    }

    /**
     * Auf Benutzungswunsch mittels Komponentenadapter zu setzen
     * wenn das Produktbezeichnunghandling gewünscht wird.
     */
    public GebuchteProdukteMitBezeichnungsaustausch(AlternativeProduktbezeichnungen produktbezeichnungenChanger) {
        super();
        this.produktbezeichnungenChanger = produktbezeichnungenChanger;
    }

    /**
     *  Ohne Adapter, also ohne bereitstellung des Austauschkernels
     */
    public GebuchteProdukteMitBezeichnungsaustausch() {
        super();
    }

    /**
     * Returns a new array with no nulls; with a changer each remaining name becomes
     * changer.getBezeichnung(name), so {"A4", null, "A5"} turns into two looked-up names in the
     * same order.
     */
    private String[] changeBezeichnungen(String[] orginalBezeichnungen){
        orginalBezeichnungen = removeNullStrings(orginalBezeichnungen);
        if (produktbezeichnungenChanger != null) {
            String[] newBezeichnungen = new String[orginalBezeichnungen.length];
            int pos = 0;
            for (String bezeichnung : orginalBezeichnungen) {
                if (bezeichnung != null) {
                    newBezeichnungen[pos++] = produktbezeichnungenChanger.getBezeichnung(bezeichnung);
                }
            }
            return newBezeichnungen;
        }else{
            return orginalBezeichnungen;
        }
    }

    /**
     * Two passes: the first counts non-null entries to size the result exactly, the second copies
     * them in order. An empty input gives an empty array; a null array throws in the first loop.
     */
    private String[] removeNullStrings(String[] bezeichnungen) {
        int trueContent = 0;
        for(String str : bezeichnungen){
            if(str != null){
                trueContent++;
            }
        }
        String[] withoutNull = new String[trueContent];
        int realcounter = 0;
        for(String str : bezeichnungen){
            if(str != null){
                withoutNull[realcounter++] = str;
            }
        }
        return withoutNull;
    }

    @Override
    public void addArtikel(String[] bezeichnungen, double gesamtpreis, int anzahl) {
        // Names are exchanged before the superclass sees them, and the text pass runs after it so
        // that whatever that call wrote to buchungsText is included.
        super.addArtikel(changeBezeichnungen(bezeichnungen), gesamtpreis, anzahl);
        textExchangeInsideModel();
    }

    @Override
    public void addArtikel(String[] bezeichnungen, double gesamtpreis, int anzahl, double qm) {
        super.addArtikel(changeBezeichnungen(bezeichnungen), gesamtpreis, anzahl, qm);
        textExchangeInsideModel();
    }

    @Override
    public void addArtikel(String[] bezeichnungen, double gesamtpreis, int anzahl, double lange, double breite) {
        super.addArtikel(changeBezeichnungen(bezeichnungen), gesamtpreis, anzahl, lange, breite);
        textExchangeInsideModel();
    }

    private void textExchangeInsideModel() {
        // Ohne Austauschkernel gibt es nichts zu ersetzen
        if (produktbezeichnungenChanger == null) {
            return;
        }
        ArrayList<String> orgNamen = produktbezeichnungenChanger.getAllOrgNamen();
        for(int counter = 0; counter < buchungsText.size();counter++) {
            for (int pos = 0; pos < orgNamen.size(); pos++) {
                // The line is read again for every original name, so several replacements in one
                // line build on each other.
                String name = buchungsText.get(counter);
                String orgName = orgNamen.get(pos);
                String ersatzText = produktbezeichnungenChanger.getBezeichnung(orgName);
                // schon ausgetauschte Zeilen werden nicht noch einmal ersetzt
                if (name.contains(orgName) && !name.contains(ersatzText)) {
                    // Example: original "A4" with replacement "DIN A4" turns "Flyer A4" into
                    // "Flyer DIN A4"; on the next call the line already contains "DIN A4", so the
                    // guard skips it instead of producing "Flyer DIN DIN A4".
                    buchungsText.set(counter, name.replace(orgName, ersatzText));
                }
            }
        }
    }
}
