/*
 * Drives a step-by-step product picker over a price list and books the chosen items into a
 * shopping cart. The price list is a sorted map from group name to product group. Each navigation
 * call fills the shared selection list with the names for the next level (groups, then products,
 * then quantity prices, then their subgroups) and records the picked name in the produktauswahl
 * path array, while the navigator view shows the path as info text. When a level has no further
 * subgroups, the input dialog is opened. Its callbacks compute prices from the recorded path and
 * pass them to the cart, adding a separate setup-fee line when that price is non-zero.
 * getNextBezeichungen does nothing until the init flag has been set by the full constructor or one
 * of the setters.
 */
package melnemex.christian.angebotsrechner.business.data.Controller;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.DefaultListModel;

import melnemex.christian.angebotsrechner.business.DigitalePreisliste.Bezeichungsliste;
import melnemex.christian.angebotsrechner.business.Warenkorb.Warenkorb;
import melnemex.christian.angebotsrechner.business.data.Controller.interfaces.DataController;
import melnemex.christian.angebotsrechner.business.data.interfaces.Mengenpreis;
import melnemex.christian.angebotsrechner.business.data.interfaces.Produkt;
import melnemex.christian.angebotsrechner.business.data.interfaces.Produktgruppe;
import melnemex.christian.angebotsrechner.business.view.Oberflaeche.interfaces.Navigator;
import melnemex.christian.angebotsrechner.business.view.Oberflaeche.interfaces.Wareineingabe;

/**
 * Standartimplementierung von einem Controller, der die Interaktion zwischen
 * dem UI und dem Datenmodell organisiert. Er übernimmt die Datenhaltung aller
 * Daten zum Produktpreis.
 */
public class PreislisteDataController implements DataController {

    /**
     * Sorted map from group name to group; its key order fixes the order in which group names
     * appear in the selection list.
     */
    private TreeMap<String, Produktgruppe> preisliste = null;
    /**
     * When true, lengths and widths are rounded up to the next multiple of 100 before they are
     * priced and booked.
     */
    private boolean roundTo10cm = true;
    /**
     * Selection path: index 0 is the group, 1 the product, 2 the quantity price, and higher
     * indexes hold subgroups. A null slot marks a level not yet chosen, and the branches in
     * getNextBezeichungen test these slots to pick the next level.
     */
    private String[] produktauswahl = null;
    private Navigator navigatorView = null;
    private Bezeichungsliste produktauswahlliste = null;
    private Warenkorb warenkorb = null;
    /**
     * Set by the full constructor and by setProdukte, setProduktauswahlListe and setWarenkorb;
     * getNextBezeichungen and getLastBezeichnungen do nothing while it is false.
     */
    private boolean controllerWurdeRichtigInitialsiert = false;
    /**
     * Counts the steps taken along the path; a reset sets it to -1, and the booking and pricing
     * methods read the path slots below this value.
     */
    private int produktauswahlCounter = 0;
    private Wareineingabe wareneingabe = null;

    /**
     * Only the path array and an empty price list are created here; the view, selection list, cart
     * and dialog stay null until the setters supply them.
     */
    public PreislisteDataController() {
        this.produktauswahl = new String[10];
        setProduktauswahlpunkteNull();
        this.preisliste = new TreeMap<>();
    }

    public PreislisteDataController(
            TreeMap<String, Produktgruppe> produkte,
            Bezeichungsliste produktliste,
            Warenkorb warenkorb,
            Wareineingabe wareneingabe,
            Navigator navigatorView) {
        // Fields are assigned only if all five arguments are non-null; otherwise every field keeps
        // its default, including a null path array and a false init flag.
        if (produktliste != null && produkte != null && warenkorb != null && wareneingabe != null && navigatorView != null) {
            this.produktauswahl = new String[10];

            this.produktauswahlliste = produktliste;
            this.preisliste = produkte;
            this.warenkorb = warenkorb;
            this.navigatorView = navigatorView;
            this.controllerWurdeRichtigInitialsiert = true;
            this.produktauswahl[0] = null;
            this.wareneingabe = wareneingabe;
            // The selection list is filled with the group names at once, so the first level is
            // shown right after construction.
            setProduktgruppenBezeichnungenToProduktauswahlListe(this.preisliste.size(), this.preisliste.keySet());
        }
    }

    /**
     * Replaces the price list without refreshing the selection list; null is refused with false
     * and leaves the state unchanged.
     */
    @Override
    public boolean setProdukte(TreeMap<String, Produktgruppe> produkte) {
        if (produkte != null) {
            this.preisliste = produkte;
            this.controllerWurdeRichtigInitialsiert = true;
            return true;
        }
        return false;
    }

    @Override
    public TreeMap<String, Produktgruppe> getProdukte() {
        return this.preisliste;
    }

    /**
     * Rebuilds the map keyed by each group's own name. A group with a null or empty name is
     * skipped by addProduktgruppe, and a later group with an equal name replaces an earlier one.
     * The init flag is not touched here.
     */
    public void setProduktListe(List<Produktgruppe> produktliste) {
        if (produktliste != null) {
            this.preisliste = new TreeMap<>();
            for (Iterator<Produktgruppe> it = produktliste.iterator(); it.hasNext();) {
                Produktgruppe produktgruppe = it.next();
                addProduktgruppe(produktgruppe.getBezeichnung(), produktgruppe);
            }

        }

    }

    @Override
    public void setProduktauswahlListe(Bezeichungsliste produktauswahlliste) {
        if (produktauswahlliste != null) {
            this.produktauswahlliste = produktauswahlliste;
            this.controllerWurdeRichtigInitialsiert = true;
        }
    }

    /**
     * The cast throws ClassCastException if the selection list is not a DefaultListModel.
     */
    public DefaultListModel getDefaultListModel() {
        return (DefaultListModel) this.produktauswahlliste;

    }

    /**
     * TreeMap.put replaces any group already stored under the same name.
     */
    @Override
    public boolean addProduktgruppe(String bezeichnung, Produktgruppe produktgruppe) {

        if (produktgruppe != null && bezeichnung != null && bezeichnung.length() >= 1) {
            this.preisliste.put(bezeichnung, produktgruppe);
            return true;
        } else {
            return false;
        }

    }

    /**
     * The init flag is set even when null is passed.
     */
    @Override
    public void setWarenkorb(Warenkorb warenkorb) {
        this.warenkorb = warenkorb;
        this.controllerWurdeRichtigInitialsiert = true;
    }

  /**
   * Advances one level: the first matching branch, chosen by which path slots are filled and
   * whether a name was passed, fills the selection list with the next level's names and records
   * the pick. Example: with an empty path, null shows the group names. Passing a group name then
   * lists its products, and passing a product name lists its quantity prices and shows "group ||
   * product".
   */
  @Override
  public void getNextBezeichungen(String aktuelleAuswahl){
      if(controllerWurdeRichtigInitialsiert){
          if (this.produktauswahl[0] == null && aktuelleAuswahl == null) {
          liefereProduktgruppenNamen();
          this.navigatorView.setInfoText("");
      } else if (this.produktauswahl[0] == null && aktuelleAuswahl != null) {
          liefereBezeichungungeEinesProduktes(aktuelleAuswahl);
          this.navigatorView.setInfoText(removeHTMLcodeFromString(this.produktauswahl[0]));
          printInfoText(1);
          this.produktauswahlCounter++;
      } else if (this.produktauswahl[0] != null && this.produktauswahl[1] == null && aktuelleAuswahl != null) {
          lieferBezeichnungenDerProduktuntergruppenEinesProduktes(aktuelleAuswahl);

          printInfoText(2);
          this.produktauswahlCounter++;
      } else if (this.produktauswahl[1] != null && this.produktauswahl[2] == null && aktuelleAuswahl != null) {
          lieferBezeichnungenDerProduktuntergruppenEinerProduktuntergruppeEinesProduktes(aktuelleAuswahl);
          printInfoText(3);
          this.produktauswahlCounter++;
      } else if (this.produktauswahl[1] != null && this.produktauswahl[2] != null && this.produktauswahl[3] == null && aktuelleAuswahl != null) {
          lieferBezeichnungenDerProduktuntergruppenEinerProduktuntergruppeEinerUntegruppEinesProduktes(aktuelleAuswahl);
          this.navigatorView.setInfoText("");
          this.produktauswahlCounter++;
      } 
  }

     

        }

   /**
    * Joins the first one, two or three path entries with " || " and strips HTML markup. For
    * example, anzahlAuswahl 2 with "Flyer" and "A5" gives "Flyer || A5". An empty first slot gives
    * empty text.
    */
   private void printInfoText(int anzahlAuswahl) {
        if (this.produktauswahl[0] != null) {
            StringBuilder strgb = new StringBuilder(5);
            strgb.append(this.produktauswahl[0]);
            if (anzahlAuswahl >= 2) {
                strgb.append(" || ");
                strgb.append(this.produktauswahl[1]);
            }
            if (anzahlAuswahl == 3) {
                strgb.append(" || ");
                strgb.append(this.produktauswahl[2]);

            }
            this.navigatorView.setInfoText(removeHTMLcodeFromString(strgb.toString()));
        } else {
           this.navigatorView.setInfoText("");
        }

    }
    
   /**
    * Removes the html and closing font tags and any font colour opening tag, so the info line
    * shows plain text; a null argument throws NullPointerException.
    */
   private String removeHTMLcodeFromString(String htmlstring) {
        return htmlstring.replaceAll("<html>", "").replaceAll("</html>", "").replaceAll("</font>", "").replaceAll("<font color=[^>]*>", "");
   }

  /**
   * Resets to the group level by setting the counter to -1, clearing every path slot and refilling
   * the list with group names. After this, picking a group leaves the counter at 0 and picking a
   * product leaves it at 1.
   */
  @Override
    public void getAnfangDerBezeichnungen() {
        this.navigatorView.setInfoText("");
        this.produktauswahlCounter = -1;
        setProduktauswahlpunkteNull();
        liefereProduktgruppenNamen();
    }

   /**
    * The name must be a key of the price list; an unknown name makes get return null, and the next
    * call throws NullPointerException.
    */
   private void liefereBezeichungungeEinesProduktes(String ausgewaehltesProdukt) {
        Produktgruppe produktgruppe = this.preisliste.get(ausgewaehltesProdukt);
        this.produktauswahlliste.replaceBezeichnungen(produktgruppe.getProduktNamen());
        this.produktauswahl[0] = ausgewaehltesProdukt;
        

  }
    /**
     * Looks up the group from path slot 0 and lists the quantity-price names of the chosen
     * product.
     */
    private void lieferBezeichnungenDerProduktuntergruppenEinesProduktes(String ausgewaeltesProdukt) {
        Produktgruppe produktgruppe = this.preisliste.get(this.produktauswahl[0]);
        Produkt produkt = produktgruppe.getProdukt(ausgewaeltesProdukt);
        this.produktauswahlliste.replaceBezeichnungen(produkt.getMengenpreisNamen());
        this.produktauswahl[1] = ausgewaeltesProdukt;
        
    }

    /**
     * Resolves the group, product and quantity price from the path, then stores the pick at the
     * counter index.
     */
    private void lieferBezeichnungenDerProduktuntergruppenEinerProduktuntergruppeEinesProduktes(String ausgewaeltesProdukt) {
        Produktgruppe produktgruppe = this.preisliste.get(this.produktauswahl[0]);
        Produkt produkt = produktgruppe.getProdukt(this.produktauswahl[1]);
        Mengenpreis mengenpreis = produkt.getMengenpreisAsMengenpreis(ausgewaeltesProdukt);
        Mengenpreis[] untergruppen = mengenpreis.getAllUntergruppe();
        String informationsText = produktgruppe.getInformationstext();
        // A counter of 1 (group and product picked after a reset) is moved to 2, so the quantity
        // price lands in slot 2. The counter then points one past it, and getNextBezeichungen
        // increments it once more, giving 4.
        if (this.produktauswahlCounter == 1) {
            this.produktauswahlCounter++;
        }
        this.produktauswahl[this.produktauswahlCounter] = ausgewaeltesProdukt;
        this.produktauswahlCounter++;
        //Wenn es noch weitere Untergruppen gibt, werden diese in die Liste geschrieben, sonst wird direkt die erstellung des
        //Produktes mithilfe des Dialogs gestartet
        if (untergruppen != null) {
            untergruppenBezeichnungenInDieAuswahlliste(untergruppen);
        } else {
            // Any name that starts with "quadratmeter" after lower-casing enables square-metre
            // input in the dialog; all other names disable it.
            if (ausgewaeltesProdukt.toLowerCase().equals("quadratmeter") || ausgewaeltesProdukt.toLowerCase().matches("quadratmeter.*")) {
                this.wareneingabe.enableQmInput();
            } else {
                this.wareneingabe.disableQmInput();
            }
            // The dialog receives the information text of the group, not of the product or
            // quantity price.
            this.wareneingabe.setInformationstext(informationsText);
            this.wareneingabe.showDialog();

        }

    }

    /**
     * The lookups use path slots 0 to 2; the subgroup name is stored at the current counter, and
     * only the group's information text is passed to the dialog.
     */
    private void lieferBezeichnungenDerProduktuntergruppenEinerProduktuntergruppeEinerUntegruppEinesProduktes(String ausgewaeltesProdukt) {
        Produktgruppe produktgruppe = this.preisliste.get(this.produktauswahl[0]);
        Produkt produkt = produktgruppe.getProdukt(this.produktauswahl[1]);
        Mengenpreis mengenpreis = produkt.getMengenpreisAsMengenpreis(this.produktauswahl[2]);
        mengenpreis.getAllUntergruppe();

        this.produktauswahl[this.produktauswahlCounter] = ausgewaeltesProdukt;
        String informationsText = produktgruppe.getInformationstext();

        this.produktauswahlCounter++;
        if (ausgewaeltesProdukt.toLowerCase().equals("quadratmeter") || ausgewaeltesProdukt.toLowerCase().matches("quadratmeter.*")) {
            this.wareneingabe.enableQmInput();
        } else {
            this.wareneingabe.disableQmInput();
        }
        this.wareneingabe.setInformationstext(informationsText);
        this.wareneingabe.showDialog();

    }

    /**
     * Copies each subgroup's name, in array order, into a new array of the same length and puts it
     * into the selection list; a null array leaves the list unchanged.
     */
    private void untergruppenBezeichnungenInDieAuswahlliste(Mengenpreis[] untergruppen) {
        if (untergruppen != null) {
            int anzahluntergruppen = untergruppen.length;
            String[] untergruppennamen = new String[anzahluntergruppen];
            for (int counter = 0; counter < anzahluntergruppen; counter++) {
                untergruppennamen[counter] = untergruppen[counter].getBezeichnung();
            }
            this.produktauswahlliste.replaceBezeichnungen(untergruppennamen);
        }

    }

    private void liefereProduktgruppenNamen() {
        setProduktgruppenBezeichnungenToProduktauswahlListe(this.preisliste.size(), this.preisliste.keySet());
    }

    /**
     * Clears every slot but keeps the array itself, so a path set through setProduktauswahl is
     * emptied in place.
     */
    private void setProduktauswahlpunkteNull() {
        for (int c = 0; c < this.produktauswahl.length; c++) {
            this.produktauswahl[c] = null;

        }

    }

/**
 * Steps back only when the flag is set and the counter is above zero. The counter is lowered, the
 * slot at the new counter is cleared, and the list is rebuilt from the first null slot. Example:
 * counter 2 with slots 0 and 1 filled becomes counter 1, slot 1 is cleared, and the group's
 * product names are listed again. With slots 0 and 1 set and slot 2 null, no list is rebuilt.
 */
@Override
    public void getLastBezeichnungen() {
        if (this.controllerWurdeRichtigInitialsiert && this.produktauswahlCounter > 0) {
            this.produktauswahlCounter--;

            this.produktauswahl[this.produktauswahlCounter] = null;

            if (this.produktauswahl[0] == null) {
                liefereProduktgruppenNamen();
                 printInfoText(1);
            } else if (this.produktauswahl[1] == null) {

                liefereBezeichungungeEinesProduktes(this.produktauswahl[0]);
                printInfoText(1);

            } else if (this.produktauswahl[2] != null) {
                this.produktauswahlCounter--;
                this.produktauswahl[this.produktauswahlCounter] = null;
                lieferBezeichnungenDerProduktuntergruppenEinesProduktes(this.produktauswahl[1]);
                printInfoText(2);
            }

        }
    }

    /**
     * Diese Methode prüft das die Klasse aufgrund der Parameter im
     * Konstruktor richtig initialisiert wurde. Kommt man zu dem
     * Schluss, das dem nicht so ist, so wird eine
     * UnsupportedOperationException geworfen.
     */
    private void wurdeKlasseRichtigInitialisiert() {
        if (!this.controllerWurdeRichtigInitialsiert) {
            throw new UnsupportedOperationException("Klasse wurde nicht richtig initialisiert.");
        }
    }

    /**
     * Copies the keys in iteration order into an array of the given size; TreeMap iterates its
     * keys in ascending order, so groups appear sorted. More keys than the size throw
     * ArrayIndexOutOfBoundsException, and fewer leave null entries at the end.
     */
    private void setProduktgruppenBezeichnungenToProduktauswahlListe(int anzahlEintraege, Set<String> keys) {
        String[] bezeichnungen = new String[anzahlEintraege];
        Iterator<String> keysIterator = keys.iterator();
        int counter = 0;
        for (; keysIterator.hasNext();) {
            bezeichnungen[counter] = keysIterator.next();
            counter++;
        }
        this.produktauswahlliste.replaceBezeichnungen(bezeichnungen);
    }

    /**
     * Throws on every call.
     */
    @Override
    public void manuelleBenutzerEingabe() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
   /**
    * Builds the subgroup names from path slot 2 up to the counter and packs the non-null names to
    * the front; reduce grows by one for each null slot. Example: counter 6 with slots 2="X",
    * 3=null, 4="Y" and 5=null gives {"X","Y",null,null}. A counter of 0 or below passes null to
    * the product.
    */
   @Override
    public double getPreisBeiMenge(int anzahl) {
        Produktgruppe produktgruppe = this.preisliste.get(this.produktauswahl[0]);
        Produkt produkt = produktgruppe.getProdukt(this.produktauswahl[1]);
        String[] untergruppen = null;
        int reduce = 2;
        if (this.produktauswahlCounter > 0) {
            untergruppen = new String[this.produktauswahlCounter - 2];
            for (int count = 2; count < this.produktauswahlCounter; count++) {
                if (this.produktauswahl[count] != null) {
                    untergruppen[count - reduce] = this.produktauswahl[count];
                }else{
                    reduce++;
                
                }  
            }
        }
       return produkt.getProduktpreisBeiAnzahl(anzahl, untergruppen);
    }

    /**
     * Uses the same path packing as getPreisBeiMenge; the product returns its setup price for that
     * subgroup selection.
     */
    @Override
    public double getEinrichtungspreisEinesProduktes() {
        Produktgruppe produktgruppe = this.preisliste.get(this.produktauswahl[0]);
        Produkt produkt = produktgruppe.getProdukt(this.produktauswahl[1]);
        String[] untergruppen = null;
        int reduce = 2;
        if (this.produktauswahlCounter > 0) {
            untergruppen = new String[this.produktauswahlCounter - 2];
            for (int count = 2; count < this.produktauswahlCounter; count++) {
                if (this.produktauswahl[count] != null) {
                    untergruppen[count - reduce] = this.produktauswahl[count];
                }else{
                     reduce++;
                }
            }
        }

        return produkt.getEinrichtungspreis(untergruppen);
    }

    @Override
    public void setWareneingabeDialog(Wareineingabe wareneingabe) {

        // null is ignored, so the previous dialog stays in use.
        if (wareneingabe != null) {

            this.wareneingabe = wareneingabe;

        }
    }

    /**
     * Both dimensions pass through the 10 cm rounding before the product prices them, and the
     * booking methods round the same way, so pricing and cart entry agree.
     */
    @Override
    public double getPreisBeiMengeUndQmBeiLaengeBreite(int anzahl, double laenge, double breite) {
        double preis = 0.0;
        Produktgruppe produktgruppe = this.preisliste.get(this.produktauswahl[0]);
        Produkt produkt = produktgruppe.getProdukt(this.produktauswahl[1]);
        String[] untergruppen = null;
        int reduce = 2;

        if (this.produktauswahlCounter > 0) {
            untergruppen = new String[this.produktauswahlCounter - 2];
            for (int count = 2; count < this.produktauswahlCounter; count++) {
                if (this.produktauswahl[count] != null) {
                    untergruppen[count - reduce] = this.produktauswahl[count];
                } else {
                    reduce++;
                }
            }
        }

        preis = produkt.getProduktpreisBeiAnzahlUndLaengeMallBreite(anzahl, rundeAufVolle10cmBreiteOderLaenge(laenge), rundeAufVolle10cmBreiteOderLaenge(breite), untergruppen);

        return preis;
    }

    /**
     * Diese Methode lässt anhand des Flags roundTo10cm die übergebene double
     * Zahl auf den nächst "vollen" 10cm (100) aufrunden. Bsp: 771 --> 800.
     */
    private double rundeAufVolle10cmBreiteOderLaenge(double breiteLaenge) {
        if (roundTo10cm) {
            // The remainder decides the result: 1200 gives 0 and is returned as is, while 1250
            // gives 50 and becomes 1300.
            double roundBreiteLaenge = breiteLaenge % 100;
            if (roundBreiteLaenge == 0) {
                return breiteLaenge;
            } else {
                return breiteLaenge + (100 - roundBreiteLaenge);
            }
        } else {
            return breiteLaenge;
        }
    }

    /**
     * Closing the dialog discards the whole path and shows the group level again.
     */
    @Override
    public void eingabeFensterWurdeGeschlossen() {
        this.produktauswahlCounter = -1;
        getAnfangDerBezeichnungen();

    }

    @Override
    public void zurueck() {
        getLastBezeichnungen();

    }
    
    /**
     * Books the product name and deeper path entries (slots 1 to counter-1, without the group) at
     * the price for the quantity. For example, counter 4 yields slots 1, 2 and 3. The setup fee
     * then follows as its own line.
     */
    @Override
    public void bucheArtikel(int anzahl) {
        double preis = getPreisBeiMenge(anzahl);
        String[] produkte = new String[this.produktauswahlCounter - 1];
        for (int count = 1; count < this.produktauswahlCounter; count++) {

            produkte[count - 1] = this.produktauswahl[count];

        }
        this.warenkorb.addArtikel(produkte, preis, anzahl);
        bucheEinrichtungspreis(produkte);
        }

    @Override
    public void bucheArtikel(int anzahl, double laenge, double breite) {
       
        double preis = getPreisBeiMengeUndQmBeiLaengeBreite(anzahl, laenge, breite);
        String[] produkte = new String[this.produktauswahlCounter - 1];
        for (int count = 1; count < this.produktauswahlCounter; count++) {
            produkte[count - 1] = this.produktauswahl[count];
        }
        // The cart receives the rounded dimensions, the same ones used for the price.
        this.warenkorb.addArtikel(produkte, preis, anzahl, rundeAufVolle10cmBreiteOderLaenge(laenge), rundeAufVolle10cmBreiteOderLaenge(breite));
        bucheEinrichtungspreis(produkte);
    }

    /**
     * Puts the fixed label before the path names and books the setup price once with quantity 1; a
     * price of exactly 0.0 books nothing.
     */
    private void bucheEinrichtungspreis(String[] produkt) {
            String[] produkte = new String[produkt.length+1];
            produkte[0] = "Dateineinrichtung für";
            for (int count = 1; count <= produkt.length; count++) {
                 produkte[count] = produkt[count-1];
            }
            double einrichtungspreis = getEinrichtungspreisEinesProduktes();
            if(einrichtungspreis != 0.0){
            this.warenkorb.addArtikel(produkte, einrichtungspreis, 1);
            }
    }

    /**
     * Zur Verwendung im Hauptprogramm.
     * @param navigatorview Die View, die durch dieses Objekt verwaltet werden soll.
     */
    @Override
    public void setNavigatorView(Navigator navigatorview) {
        this.navigatorView = navigatorview;
    }

    /**
     * An A-format name with its two edge lengths; the fit test accepts both orientations and
     * counts equal edges as fitting.
     */
    public class DINGroesse {

        private String bezeichnung = "";
        private double laenge = 0, breite = 0;

        public DINGroesse(String bezeichnung, double laenge, double breite) {
            this.bezeichnung = bezeichnung;
            this.laenge = laenge;
            this.breite = breite;

        }

        public void setBezeichnung(String bezeichnung) {
            this.bezeichnung = bezeichnung;
        }

        public void setLaenge(double laenge) {
            this.laenge = laenge;
        }

        public void setBreite(double breite) {
            this.breite = breite;
        }

        public boolean istLaengeBreiteKleinerDINGroesse(double laenge, double breite) {

            // For A4 (297, 210), 200 × 290 fits when turned, while 300 × 200 does not fit either
            // way.
            return (laenge <= this.laenge && breite <= this.breite || laenge <= this.breite && breite <= this.laenge);

        }

        /**
         * Liefert die Bezeichung der DINGroesse zurück (zum Bsp A4).
         */
        public String getBezeichnung() {
            return this.bezeichnung;
        }

    }

    /**
     * Books a free-text line with the single description and a total of unit price times quantity,
     * for example 4 × 2.5 = 10.0; no setup fee is added.
     */
    @Override
    public void bucheArtikel(int anzahl, double gesamtpreis, String buchungsText) {
        String bezeichungen[] = new String[1];
        bezeichungen[0] = buchungsText;
        this.warenkorb.addArtikel(bezeichungen, gesamtpreis*anzahl, anzahl);
        
    }

    /**
     * The quantity is pages times copies, for example 8 × 50 = 400, booked with the given
     * dimensions.
     */
    @Override
    public void bucheArtikel(int anzahlSeiten, int exemplare, double laenge, double breite) {
      bucheArtikel((anzahlSeiten*exemplare),laenge,breite);
    }

    @Override
    public void roundTo10cm(boolean roundeTo10cm) {
      this.roundTo10cm = roundeTo10cm;
    }

    /**
     * Tests from A4 up to A0 and returns the first format that holds the size in either
     * orientation, so the smallest fitting one wins; anything larger than A0 gives null. Sizes are
     * in millimetres, as in the A series. Example: 300 × 200 fails A4 and returns "A3".
     */
    @Override
    public String lieferePassendeDINbezeichnungZuLaengeUndBreite(double laenge, double breite) {
       DINGroesse A4 = new DINGroesse("A4",297,210);
       DINGroesse A3 = new DINGroesse("A3",420,297);
       DINGroesse A2 = new DINGroesse("A2",594,420);
       DINGroesse A1 = new DINGroesse("A1",841,594);
       DINGroesse A0 = new DINGroesse("A0",1189,841);
       
       
       if(A4.istLaengeBreiteKleinerDINGroesse(laenge, breite)){
           return A4.getBezeichnung();
           
       }else if(A3.istLaengeBreiteKleinerDINGroesse(laenge, breite)){
           
           return A3.getBezeichnung();
           
       }
       else if(A2.istLaengeBreiteKleinerDINGroesse(laenge, breite)){
           return A2.getBezeichnung();
       }
       else if (A1.istLaengeBreiteKleinerDINGroesse(laenge, breite)){
           
           return A1.getBezeichnung();
           
       }
       else if(A0.istLaengeBreiteKleinerDINGroesse(laenge,breite)){
       
           return A0.getBezeichnung();
           
       }else{
       return null;
       }
    }

    /**
     * Uses the same path packing as the other price methods; quantity and square metres go to the
     * product unchanged, without rounding.
     */
    @Override
    public double getPreisBeiMengeUndQm(int anzahl, double qm) {
         double preis = 0.0;
         Produktgruppe produktgruppe = this.preisliste.get(this.produktauswahl[0]);
         Produkt produkt = produktgruppe.getProdukt(this.produktauswahl[1]);
         String[] untergruppen = null;
         int reduce = 2;
         
        if (this.produktauswahlCounter > 0) {
            untergruppen = new String[this.produktauswahlCounter - 2];
             for (int count = 2; count < this.produktauswahlCounter; count++) {
                 if (this.produktauswahl[count] != null) {
                     untergruppen[count - reduce] = this.produktauswahl[count];
                 } else {
                     reduce++;
                 }
             }
        }
        preis = produkt.getProduktpreisBeiAnzahlUndQuadratmeter(anzahl, qm, untergruppen);
        return preis;
        
    }

    /**
     * Books the square-metre value with the computed price, then adds the setup fee line.
     */
    @Override
    public void bucheArtikel(int anzahl, double qm) {
        double preis = getPreisBeiMengeUndQm(anzahl, qm);
        String[] produkte = new String[this.produktauswahlCounter - 1];
        for (int count = 1; count < this.produktauswahlCounter; count++) {
            produkte[count - 1] = this.produktauswahl[count];
        }
        this.warenkorb.addArtikel(produkte,preis, anzahl, qm);
        bucheEinrichtungspreis(produkte);
    }

    /**
     * Replaces the path array with the given one and sets the counter to its length, so bookings
     * copy slots 1 to length-1; a null argument throws NullPointerException.
     */
    @Override
    public void setProduktauswahl(String[] produktauswahl) {
        this.produktauswahl = produktauswahl;
        this.produktauswahlCounter = produktauswahl.length;
    }

    /**
     * Books pages times copies as the quantity, including the setup fee.
     */
    @Override
    public void bucheArtikel(int anzahlSeiten, int anzahlExemplare) {
         bucheArtikel(anzahlSeiten*anzahlExemplare);
    }

    /**
     * Books pages times copies as the quantity with the given square metres.
     */
    @Override
    public void bucheArtikel(int anzahlSeiten, int anzahlExemplare, double qm) {
       bucheArtikel(anzahlSeiten*anzahlExemplare, qm);
     
    }

    /**
     * Emptying is left entirely to the cart.
     */
    @Override
    public void clearWarenkorb() {
      this.warenkorb.removeAll();
    }
}
