package melnemex.christian.angebotsrechner.business.data;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import melnemex.christian.angebotsrechner.business.data.interfaces.Produkt;
import melnemex.christian.angebotsrechner.business.data.interfaces.Produktgruppe;

/**
 * Objekte in denen mehrere Produkte in einem Bereiche zusammengefasst werden können. Produkte mit gleicher Bezeichnung
 * ersetzen einander.
 */
public class Produkte implements Produktgruppe {
    /**
     * Keyed by product bezeichnung, so names come back sorted and a second product with the same
     * name replaces the first.
     */
    private TreeMap<String, Produkt> produkte; // Map worin alle Produkte gespeichert werden
    private String bezeichnung = ""; // Bezeichnung des Objektes
    private String defaultcolor = "#3333FF"; // Standardfarbe
    private String htmlfarbe = defaultcolor; // Farbe des Namens in der Liste
    private String informationstext = ""; // Informationstext der Produktgruppe


    /**
     * Standard Konstruktor erzeugt ein leeres Produkte Objekt.
     */
    public Produkte() {
        super();
        produkte = new TreeMap<>();
    }

    /**
     * Konstruktor erzeugt ein leeres Produkte Objekt mit Namen.
     *
     * @param bezeichnung gibt Name des Eintrages an.
     */

    public Produkte(String bezeichnung) {
        super();
        produkte = new TreeMap<>();
        // This constructor stores the name as given, without the HTML wrapping that setBezeichnung
        // applies.
        this.bezeichnung = bezeichnung;

    }

    /**
     * Konstruktor.
     *
     * @param bezeichnung Bezeichnung der Produkte
     * @param produkte    entsprechenden Produkte
     */
    public Produkte(String bezeichnung, Produkt[] produkte) {
        super();
        // The map must exist before addProdukte runs, because that method writes into it.
        this.produkte = new TreeMap<>();

        this.bezeichnung = bezeichnung;
        addProdukte(produkte);
    }


    /**
     * Setzt die Bezeichnung für den Eintrag in der Liste, als HTML in der gesetzten Farbe.
     *
     * @param bezeichnung Bezeichnung
     */
    @Override
    public void setBezeichnung(String bezeichnung) {
        // Uses the colour set at this moment, so a later setHtmlFarbe does not change an already
        // set bezeichnung. Example: "Flyer" with the default colour becomes <html><font
        // color=#3333FF>Flyer</font></html>.
        StringBuffer html = new StringBuffer();
        html.append("<html><font color=");
        html.append(htmlfarbe);
        html.append(">");
        html.append(bezeichnung);
        html.append("</font></html>");

        this.bezeichnung = html.toString();
    }

    /**
     * Html Farbe, wird als plain RGB String in der Liste bei dem Eintrag übernommen.
     *
     * @param htmlFarbe
     */
    @Override
    public void setHtmlFarbe(String htmlFarbe) {
        if (htmlFarbe != null) {
            this.htmlfarbe = htmlFarbe;

        }
    }

    /**
     * Gibt Bezeichnung des Eintrages zurück.
     *
     * @return
     */
    @Override
    public String getBezeichnung() {
        return bezeichnung;
    }

    /**
     * Gibt alle Produktenamen dieser Produktklasse aus.
     *
     * @return Bezeichnung aller Produkte, null falls keine Produkte vorhanden sind
     */
    @Override
    public String[] getProduktNamen() {
        String[] produktbezeichnugen;
        int anzahlprodukte = produkte.size();
        int counter;

        // Returns null, not an empty array, when there are no products.
        if (anzahlprodukte == 0)
            return null;

        produktbezeichnugen = new String[anzahlprodukte];

        // Hole Keys der TreeMap
        Set<String> set = produkte.keySet();

        // Hole alle Produktnamen
        Iterator<String> i = set.iterator();

        // Durchlaufe alle Namen
        counter = 0;
        while (i.hasNext()) {

            produktbezeichnugen[counter] = i.next();

            counter++;
        }

        return produktbezeichnugen;
    }

    /**
     * Gibt das produkt zurück welches Name produktname besitzt
     *
     * @param produktname
     * @return Gibt ein Objekt nach diesem Aufruf zurück, welcher diese Bezeichnung besitzt. Falls nicht vorhanden dann wird null zurückgegeben.
     */
    @Override
    public Produkt getProdukt(String produktname) {
        return produkte.get(produktname);
    }

    /**
     * Methode fügt das Produkt hinzu. Ein Produkt mit gleicher Bezeichnung wird ersetzt.
     *
     * @param produkt
     * @return false, falls produkt null ist sonst true
     */
    @Override
    public boolean addProdukt(Produkt produkt) {
        if (produkt == null)
            return false;

        // A product with a null bezeichnung fails with a NullPointerException under natural key
        // order.
        produkte.put(produkt.getBezeichnung(), produkt);

        return true;
    }

    /**
     * Methode entfernt das Produkt, falls es vorhanden ist.
     *
     * @param produkt
     */
    @Override
    public boolean removeProdukt(Produkt produkt) {
        // Removes whatever product is stored under the same name, which is not necessarily this
        // object.
        return removeProdukt(produkt.getBezeichnung());
    }

    /**
     * Methode entfernt das Produkt, falls es vorhanden ist.
     *
     * @param produktbezeichnung
     */
    @Override
    public boolean removeProdukt(String produktbezeichnung) {
        return (produkte.remove(produktbezeichnung) != null);
    }

    /**
     * Methode fügt alle Produkte hinzu, vom Ende des Arrays an. Bei einem null Eintrag wird abgebrochen.
     *
     * @param produkte Produkte, welche hinzugefügt werden
     * @return false, falls ein Eintrag null ist sonst true
     */
    @Override
    public boolean addProdukte(Produkt[] produkte) {
        // Runs from the last element to the first and stops at the first null, so entries before
        // the null are not added. Example: [A, null, C] adds only C and returns false. For
        // duplicate names the earlier array element wins, because it is put last. A null array
        // throws a NullPointerException.
        int anzahlmegenpreise = produkte.length;

        boolean allesOK = true;

        while (anzahlmegenpreise > 0) {

            if (produkte[anzahlmegenpreise - 1] == null) {
                allesOK = false;
                anzahlmegenpreise = 0;
                continue;
            }
            this.produkte.put(produkte[anzahlmegenpreise - 1].getBezeichnung(), produkte[anzahlmegenpreise - 1]);
            anzahlmegenpreise--;
        }

        return allesOK;
    }


    /**
     * Methode fügt alle Produkte der Liste hinzu.
     *
     * @param produkte Produktliste, welche eingetragen wird
     */
    @Override
    public void setProduktListe(List<Produkt> produkte) {
        // addProdukt skips null elements, and a null list changes nothing.
        if (produkte != null) {
            Iterator<Produkt> i = produkte.iterator();
            while (i.hasNext())
                addProdukt(i.next());
        }
    }

    /**
     * Setzt den Text, welcher angezeigt werden soll, wenn bei einem Produkt der Gruppe die Option Informationstext an ist.
     *
     * @param informationstext Text welcher angezeigt werden soll wenn die Option Informationstext bei einem Produkte aktiv ist.
     */
    @Override
    public void setInformationstext(String informationstext) {
        // An empty text keeps the previous one. A null argument throws a NullPointerException.
        if (!informationstext.isEmpty())
            this.informationstext = informationstext;
    }

    /**
     * Gibt den Text zurück, welcher für jedes Produkt der Gruppe angezeigt werden soll, dessen Informationstext Option auf Anzeige gesetzt wurde.
     *
     * @return gibt den globalen Text der Produktgruppe zurück.
     */
    @Override
    public String getInformationstext() {
        return this.informationstext;
    }
}
