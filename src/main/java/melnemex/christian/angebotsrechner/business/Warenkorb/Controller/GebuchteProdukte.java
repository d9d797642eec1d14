/*
 * Keeps a shopping cart as text lines that a Swing list shows through this model. Item lines come
 * first, newest at index 0, followed by a block of total and date lines that is rebuilt after
 * every change. Two buffers alternate: before a change only the item lines are copied into the
 * inactive buffer, which then becomes active, so the old totals drop away. The totals come from
 * parsing the amount after "= " in each item line. Clearing stores the items in a ring of four
 * history slots that rotateHistory brings back one by one.
 */
package melnemex.christian.angebotsrechner.business.Warenkorb.Controller;

import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;

import melnemex.christian.angebotsrechner.business.DigitalePreisliste.drucker.Printing;
import melnemex.christian.angebotsrechner.business.Warenkorb.Warenkorb;

/**
 * Schließt dynamisch die einzelnenen Posten an das Warenkorbmodel an.
 * 
 */
public class GebuchteProdukte extends DefaultListModel implements Warenkorb {

    private static final long serialVersionUID = 1L;

    /**
     * Points at whichever of the two buffers is active. Every read and write of the cart goes
     * through it.
     */
    protected Vector<String> buchungsText;
    protected Vector<String> buchungsTextAustausch;
    protected Vector<String> buchungsTextOrginal;
    private boolean buchungsTextAustauschAktiv = false;
    private Double bruttobetrag;
    private Double mwst; //In % ; für Deutschland Standard 19.% Mwst
    private Double mwstBegtrag;
    boolean viewSichtbar = true;
    /**
     * Number of item lines at the head of the active buffer; everything after them is the total
     * block. Copying, history and removal rely on this count matching the buffer.
     */
    private int gebuchteArtikel = 0;

    final int posZeileNettoBetrag = 2;
    final int posZeileMestBetrag = 4;
    final int posZeileBruttoBetrag = 6;

    /**
     * Output of these formats uses the default locale's decimal separator. changeKommaToPunkt
     * therefore lets amounts be parsed back with either separator.
     */
    private final DecimalFormat df2Stellen = new DecimalFormat("0.00");
    private final DecimalFormat df3Stellen = new DecimalFormat("0.000");
    
    /**
     * Four history slots of saved item lines, filled in turn by saveOrderToNextHistory. The
     * counters below hold how many item lines each slot has.
     */
    private Vector<String> h1;
    private Vector<String> h2;
    private Vector<String> h3;
    private Vector<String> h4;
    /**
     * Next slot to write, cycling 0 to 3.
     */
    private int position = 0; 
    private int h1GebuchteArtikel = 0;
    private int h2GebuchteArtikel = 0;
    private int h3GebuchteArtikel = 0;
    private int h4GebuchteArtikel = 0;
    /**
     * Next slot to restore, cycling 0 to 3 separately from position.
     */
    private int lastUseHistoryNumber = 0;
    
    private final GregorianCalendar gregorianCalendar;    


    public GebuchteProdukte() {
        this.buchungsTextAustausch = new Vector<>(80);
        this.buchungsTextOrginal = new Vector<>(80);
        this.buchungsText = this.buchungsTextOrginal;
        this.mwst = 19.;
        this.bruttobetrag = 0.;
        this.mwstBegtrag = 0.;
        this.gregorianCalendar = new GregorianCalendar();
        
        this.h1=new Vector<>(80);
        this.h2=new Vector<>(80);
        this.h3=new Vector<>(80);
        this.h4=new Vector<>(80);    
    }

    /**
     * Generiert den abgegebenen Leerschlag lange String und gibt ihn zursck.
     * @param spaceAnzahl gibt die Anzahl der abgegebenen Leerstellen an.
     * @return StringBuffer mit dem gegeben Anzal ans Leerschlgäen.
     */
    private StringBuffer getSpaceStringWithSpaces(int spaceAnzahl) {
        StringBuffer b = new StringBuffer();
        for (int count = 0; count < spaceAnzahl; count++) {
            b.append(' ');
        }
        return b;
    }

    @Override
    public boolean isWarenkorbViewSichtbar() {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    @Override
    public void setWarenkorbSichtbarkeit(boolean sichtbar) {
        throw new UnsupportedOperationException("Not supported yet.");        
    }

    /**
     * Builds the line from the non-empty labels except the last, each followed by two spaces, then
     * the last label, the quantity, the unit price to three decimals and the total to two. The
     * array needs at least one element. Example: {"Poster","A2"}, 25.0, 2 gives "Poster  A2, 2 *
     * 12,500 € = 25,00 €" under a German default locale. The " € = " and the trailing " €" are
     * what the total parser looks for.
     */
    @Override
    public void addArtikel(String[] bezeichnungen, double gesamtpreis, int anzahl) {
        // Moves to a buffer holding only item lines, so the old total block is gone before the new
        // line and fresh totals are added.
        switchBuchungstexte();
        StringBuilder b = new StringBuilder();
        String germanpreis = null;
        int bezeichnungenAnzahl=bezeichnungen.length;
        for(int count=0;count < bezeichnungenAnzahl-1;count++) {
            String bezeichnung=bezeichnungen[count];
            if (bezeichnung != null && !bezeichnung.isEmpty()) {
                b.append(bezeichnung);
                b.append(("  "));
            }
        }

        b.append(bezeichnungen[bezeichnungenAnzahl-1]);
        b.append(", ");
        b.append(Integer.toString(anzahl));
        if (anzahl==1) {
            b.append(" * ");
        }
        else {
            b.append(" * ");
        }
        
        germanpreis = changePunktToKomma(this.df3Stellen.format(gesamtpreis / anzahl));
        b.append(germanpreis);
        b.append(" € = ");

        germanpreis = this.df2Stellen.format(Math.round(gesamtpreis * 100d) / 100d);
        b.append(germanpreis);
        b.append(" €");

        // Index 0 puts the newest item on top and keeps all items ahead of the total block.
        buchungsText.add(0, b.toString());
        gebuchteArtikel++;
        addNettoBruttoGesamtpreisToBuchungstext();
        fireIntervalAdded(this, 0, buchungsText.size());
    }

    private String changeKommaToPunkt(String preis) {
            return preis.replace(',', '.');
    }

    private String changePunktToKomma(String preis) {
            return preis.replace('.', ',');
    }
   

    /**
     * Same layout as the three-argument form, with the size inserted before the quantity as lange
     * * breite mm. The sizes use Double.toString, so 500 prints as "500.0".
     */
    @Override
    public void addArtikel(String[] bezeichnungen, double gesamtpreis, int anzahl, double lange, double breite) {
        switchBuchungstexte();    
        
        StringBuffer b = new StringBuffer();
        String germanpreis = null;
        int bezeichnungenAnzahl=bezeichnungen.length;
        for(int count=0;count < bezeichnungenAnzahl-1;count++) {
            String bezeichnung=bezeichnungen[count];
            if (bezeichnung != null && !bezeichnung.isEmpty()) {
                b.append(bezeichnung);
                b.append(("  "));
            }
        }
        
        b.append(bezeichnungen[bezeichnungenAnzahl-1]);
        b.append(", ");
        b.append(lange);
        b.append(" * ");
        b.append(breite);
        b.append(" mm, ");
        b.append(Integer.toString(anzahl));
        if (anzahl==1) {
            b.append(" * ");
        }
        else {
            b.append(" * ");
        }

        germanpreis = changePunktToKomma(this.df3Stellen.format(gesamtpreis / anzahl));
        b.append(germanpreis);
        b.append(" € = ");

        germanpreis = this.df2Stellen.format(Math.round(gesamtpreis * 100d) / 100d);
        b.append(germanpreis);
        b.append(" €");
        
        buchungsText.add(0, b.toString());
        gebuchteArtikel++;
        addNettoBruttoGesamtpreisToBuchungstext();
        fireIntervalAdded(this, 0, buchungsText.size());
    }

    
    /**
     * Copies the first gebuchteArtikel lines of the active buffer into the other buffer, which
     * then becomes active. Because only item lines are copied, this drops the total block. Callers
     * must keep gebuchteArtikel equal to the item lines present.
     */
    private void switchBuchungstexte() {
        if(buchungsTextAustauschAktiv == true) {
           this.buchungsTextOrginal.removeAllElements();
           for(int counter = 0;counter < gebuchteArtikel; counter++) {
                this.buchungsTextOrginal.add(this.buchungsTextAustausch.elementAt(counter));
           }
           buchungsTextAustauschAktiv=false;
           this.buchungsText = this.buchungsTextOrginal;
        } else {
            this.buchungsTextAustausch.removeAllElements();
            for(int counter = 0;counter < gebuchteArtikel; counter++) {
                this.buchungsTextAustausch.add(this.buchungsTextOrginal.elementAt(counter));
            }
            buchungsTextAustauschAktiv=true;
            this.buchungsText = this.buchungsTextAustausch;
        }
    }
    
    /**
     * Berechnet Netto-, Mwst- und Bruttobetrag aus den gebuchten Posten und
     * hängt sie zusammen mit dem aktuellen Datum am Ende des Buchungstextes an.
     * Vorher wird eine Leerzeile eingefügt, um den Gesamtpreis abzutrennen.
     */
    private void addNettoBruttoGesamtpreisToBuchungstext() {
        Double nettobetrag = 0.;
        Iterator<String> i = buchungsText.iterator();

        // Takes the text after "= " up to " €": "Poster  A2, 2 * 12,500 € = 25,00 €" yields
        // "25,00", then 25.0. Lines without "= " stay one piece and fail to parse, and that
        // exception is swallowed, so blank and total lines add nothing.
        while (i.hasNext()) {
            String buchtext = i.next();
            String splitstring[] = buchtext.split("= ");
            if (splitstring.length == 2) {
                splitstring = splitstring[1].split(" €");
            }
            if (splitstring.length == 1 && splitstring[0].length() >= 1) {
                try {
                    nettobetrag = nettobetrag + Double.parseDouble(changeKommaToPunkt(splitstring[0]));
                } catch (NumberFormatException e) {
                }
            }

        }
        buchungsText.add(" ");
        // The rate is a percentage: netto 25.00 at 19 gives 4.75 tax and 29.75 brutto. Each amount
        // is rounded to cents only for display, and the rate prints as "19.0".
        Double mwstBetrag = nettobetrag / 100d * mwst;

        buchungsText.add("Gesamtbetrag: netto  " + this.df2Stellen.format((Math.round(nettobetrag * 100d)) / 100d) + " €");
        buchungsText.add("");
        buchungsText.add("        + " + mwst + "%  Mwst   " + this.df2Stellen.format((Math.round(mwstBetrag * 100d)) / 100d) + " €");
        buchungsText.add("-----------------------------------------------------------------------------------------------");
        buchungsText.add("Gesamtbetrag: brutto " + this.df2Stellen.format((Math.round((nettobetrag + mwstBetrag) * 100d)) / 100d) + " €");
        buchungsText.add(" ");
        
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss ");
        Date currentTime = new Date();
        // The date is taken anew at each rebuild, so any add, removal or rotation refreshes it.
        buchungsText.add("Angebot/Bestellungs Datum: " + formatter.format(currentTime));


    }


    //Diese Methode entfernt den Posten an der übergebenen Position
    //und generiert neuen Gesamtpreis; Summen- und Datumszeilen sind keine Posten
    @Override
    public boolean removeArtikel(int artikelposition) {
            boolean geloescht = false;
            // Only item indexes are accepted, and any other value leaves everything untouched and
            // returns false. The order matters: the line is removed while the total block is still
            // present, the count is lowered, and only then is the switch made, so it copies
            // exactly the remaining items.
            if(artikelposition >= 0 && artikelposition < gebuchteArtikel) {
                buchungsText.remove(artikelposition);
                geloescht = true;
                gebuchteArtikel--;
                switchBuchungstexte();
                addNettoBruttoGesamtpreisToBuchungstext();
                fireIntervalRemoved(this,artikelposition,artikelposition);
            }
            return geloescht;
    }

    @Override
    public void showWarenkorb() {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    @Override
    public void removeAll() {
        // Items are saved to the next history slot before clearing, so rotateHistory can bring
        // them back.
        saveOrderToNextHistory();
        // Clears item and total lines alike, so an empty cart shows no totals until the next add.
        buchungsText.clear();
        gebuchteArtikel=0;
        fireIntervalAdded(this,0,buchungsText.size());
    }

    /**
     * Copies only the item lines into the slot chosen by position and advances it, wrapping after
     * the fourth. The fifth clear therefore overwrites the first slot.
     */
    private void saveOrderToNextHistory() {
        if(this.position==0) 
        {
            this.h1.clear();
            for(int counter=0;counter < this.gebuchteArtikel; counter++) {
                this.h1.add(buchungsText.elementAt(counter));
            }
            this.h1GebuchteArtikel=this.gebuchteArtikel;
            this.position++;
        } else if (this.position==1) 
        {
            this.h2.clear();
            for(int counter=0;counter < this.gebuchteArtikel; counter++) {
                this.h2.add(buchungsText.elementAt(counter));
            }
            this.h2GebuchteArtikel=this.gebuchteArtikel;
            this.position++;
        } else if (this.position==2) 
        {
            this.h3.clear();
            for(int counter=0;counter < this.gebuchteArtikel; counter++) {
                this.h3.add(buchungsText.elementAt(counter));
            }
            this.h3GebuchteArtikel=this.gebuchteArtikel;
            this.position++;
        } else if (this.position==3) 
        {
            this.h4.clear();
            for(int counter=0;counter < this.gebuchteArtikel; counter++) {
                this.h4.add(buchungsText.elementAt(counter));
            }
            this.h4GebuchteArtikel=this.gebuchteArtikel;
            this.position=0;
        } 
    }
    
    /**
     * Replaces the active buffer with the slot chosen by lastUseHistoryNumber, sets
     * gebuchteArtikel to that slot's count and advances with wrap-around. A slot never written
     * restores an empty cart. Restore and save indexes advance separately, so the first rotation
     * shows the first slot whichever slot was written last.
     */
    private void restoreNextHistoryToOrder() {
        switch(this.lastUseHistoryNumber) {
            case 0:
                this.buchungsText.clear();
                this.gebuchteArtikel=this.h1GebuchteArtikel;
                for(int counter = 0; counter < this.gebuchteArtikel; counter++) {
                    this.buchungsText.add(this.h1.elementAt(counter));
                }
                this.lastUseHistoryNumber++;
                break;
            case 1:
                this.buchungsText.clear();
                this.gebuchteArtikel=this.h2GebuchteArtikel;
                for(int counter = 0; counter < this.gebuchteArtikel; counter++) {
                    this.buchungsText.add(this.h2.elementAt(counter));
                }
                this.lastUseHistoryNumber++;                
                break;
            case 2:
                this.buchungsText.clear();
                this.gebuchteArtikel=this.h3GebuchteArtikel;
                for(int counter = 0; counter < this.gebuchteArtikel; counter++) {
                    this.buchungsText.add(this.h3.elementAt(counter));
                }
                this.lastUseHistoryNumber++;                
                break;
            case 3:
                this.buchungsText.clear();
                this.gebuchteArtikel=this.h4GebuchteArtikel;
                for(int counter = 0; counter < this.gebuchteArtikel; counter++) {
                    this.buchungsText.add(this.h4.elementAt(counter));
                }
                this.lastUseHistoryNumber=0;                
                break;
        }
    }
    
    @Override
    public boolean saveToFile() {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    @Override
    public boolean saveToFile(String filename) {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    /**
     * The list reads its lines from the active buffer through these two overrides instead of the
     * storage inherited from DefaultListModel.
     */
    @Override
    public Object getElementAt(int index) {
        return buchungsText.get(index);
    }

    @Override
    public int getSize() {
        return this.buchungsText.size();
    }

    /**
     * Negative rates are ignored. A new rate shows only once the totals are rebuilt by the next
     * add, removal or rotation.
     */
    @Override
    public void setMwst(double mwst) {
        if(mwst>=0) {
            this.mwst=mwst;
        }
    }

    @Override
    public DefaultListModel getDefaultListModel() {
        return this;
    }

    
    /**
     * Speichert den gesamten Warenkorb innerhalb eines Textfiles ab.
     * @param file relativer Pfad zu der Datei
     * @return FOlgendes zurückgegeben TRUE: Datei wurde korrekt erstellt. Bei Fehlern widerum FALSE 
     */
    @Override
    public boolean saveToFile(File file) {
            // Writes every line of the active buffer, totals and date included. Each line is
            // followed by two line separators, so a blank line separates the lines.
            try (FileWriter filewriter = new FileWriter(file)) {
                Enumeration<String> enumBuchungsText=this.buchungsText.elements();
                while(enumBuchungsText.hasMoreElements()) {
                    filewriter.write(enumBuchungsText.nextElement());
                    filewriter.write(System.getProperty("line.separator"));
                    filewriter.write(System.getProperty("line.separator"));
                }
            } catch (IOException ex) {
            Logger.getLogger(GebuchteProdukte.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
            return true;
   }

    /**
     * Druckt den gesamten Warenkrob aus.
     */
    @Override
    public void print() { 
        // The array has at least 50 slots. copyInto fills the first ones and leaves the rest null,
        // which Printing skips.
        String text[] = new String[Math.max(50, this.buchungsText.size())];
        this.buchungsText.copyInto(text);     
        Printing printing =new Printing(text);
        // The print dialog appears only after the page dialog was confirmed, and printing starts
        // only if both were.
        if(printing.setupPageFormat() && printing.setupJobOptions()) {
            try {
                printing.drucke();
            } catch (PrinterException | IOException ex) {
                Logger.getLogger(GebuchteProdukte.class.getName()).log(Level.SEVERE, null, ex);
            }
        } 
    }

    /**
     * Labels except the last are joined with ", " here, followed by the area with a decimal comma,
     * the last label and the quantity worded "Exemplar" for exactly one and "Exemplare" otherwise.
     * The amount part keeps the " € = ... €" layout the parser needs.
     */
    @Override
    public void addArtikel(String[] bezeichnungen, double gesamtpreis, int anzahl, double qm) {
        switchBuchungstexte();
        StringBuilder b = new StringBuilder();
        int bezeichnungenAnzahl=bezeichnungen.length;
        for(int count=0;count < bezeichnungenAnzahl-1;count++) {
            String bezeichnung=bezeichnungen[count];
            if (bezeichnung != null && !bezeichnung.isEmpty()) {
                b.append(bezeichnung);
                b.append((", "));
            }
        }
        b.append(this.changePunktToKomma(Double.toString(qm)));
        b.append(" ");
        b.append(bezeichnungen[bezeichnungenAnzahl-1]);
        b.append(", ");
        b.append(Integer.toString(anzahl));
        if (anzahl==1) {
            b.append(" Exemplar * ");
        }
        else {
            b.append(" Exemplare * ");
        }
        String germanpreis = changePunktToKomma(this.df3Stellen.format(gesamtpreis / anzahl));
        b.append(germanpreis);
        b.append(" € = ");

        germanpreis = this.df2Stellen.format(Math.round(gesamtpreis * 100d) / 100d);
        b.append(germanpreis);
        b.append(" €");

        buchungsText.add(0, b.toString());
        gebuchteArtikel++;
        addNettoBruttoGesamtpreisToBuchungstext();
        fireIntervalAdded(this,0,buchungsText.size());
    }

    /**
     * Restores the next history slot and rebuilds its totals. The current cart is replaced without
     * being saved.
     */
    @Override
    public void rotateHistory() {
        restoreNextHistoryToOrder();
        this.addNettoBruttoGesamtpreisToBuchungstext();
        this.fireIntervalAdded(this,0,buchungsText.size());
    }

    /**
     * Removes positions one by one in array order, lowering each later entry by one after every
     * removal because the lines below move up. This matches the intended items only when the
     * positions are ascending. Example: {1, 3} removes item 1, then index 2, the former item 3.
     * The caller's array is changed in place, and the result is that of the last removal; an empty
     * array returns true.
     */
    @Override
    public boolean removeArtikels(int[] artikelpostionen) {
        boolean worked=true;
        for(int position=0;position < artikelpostionen.length;position++) {
            worked=removeArtikel(artikelpostionen[position]);
            // nachfolgende Positionen rücken durch das Löschen um eins nach oben
            if(artikelpostionen.length>position) {
                for(int increasePositionValues=position+1;increasePositionValues<artikelpostionen.length;increasePositionValues++) {
                    artikelpostionen[increasePositionValues]--;
                }
            }
        }
        return worked;
    }
}
