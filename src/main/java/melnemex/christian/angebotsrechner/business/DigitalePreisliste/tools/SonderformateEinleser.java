/*
 * Converts a semicolon-separated price table into XML value entries printed to standard output.
 * The first line holds the widths, and each further line holds a length followed by one price per
 * width. The methods must run in the order main uses, because ermittleDieBreiten allocates the
 * arrays that ermittleLaengenUndPreise fills and printLaengeBreitePreis reads.
 */
package melnemex.christian.angebotsrechner.business.DigitalePreisliste.tools;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;

public class SonderformateEinleser {

    /**
     * Raw lines. The constructor makes room for 300, and a longer file fails with an index error.
     */
    String[] sonderformateZeilen;
    String[] breiten;
    String[] laengen;
    String[][] preise;    
    /**
     * Counts every read line, including the width line, so laengen gets one slot more than there
     * are length rows and its last slot stays null.
     */
    int anzahlDerLaengen =0;

    public void read(String dateiname) {
        try (BufferedReader in = new BufferedReader(new FileReader(dateiname))) {
            String zeile = null;
            while ((zeile = in.readLine()) != null) {
                sonderformateZeilen[anzahlDerLaengen]=zeile;
                anzahlDerLaengen++;
                System.out.println("Gelesene Zeile: "+zeile);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException("Datei " + dateiname + " kann nicht gelesen werden", ex);
        }
    }
    
    public SonderformateEinleser(){
        this.sonderformateZeilen=new String[300];
    }

    public void ermittleDieBreiten() {
        // Needs at least one read line. Each width cell gets a "0" appended, so "50" becomes
        // "500".
        String[] gesplittet = this.sonderformateZeilen[0].split(";");
        int size = gesplittet.length;
        this.breiten=new String[size];
        this.laengen=new String[anzahlDerLaengen];
        this.preise=new String[this.laengen.length][this.breiten.length];
        for(int counter = 0; counter < size; counter++) {
            this.breiten[counter]=gesplittet[counter]+"0";
        }
    }
    
    public void ermittleLaengenUndPreise() {
        int anzahlLaengen=this.anzahlDerLaengen;
        // Starts at 1 to skip the width line. Price cell spalte+1 belongs to width spalte, so the
        // width line carries no label cell before its widths.
        for(int zeile = 1; zeile < anzahlLaengen; zeile++) { 
            String[] splitzeile = this.sonderformateZeilen[zeile].split(";");
            this.laengen[zeile-1]=splitzeile[0]+"0";
            for(int spalte = 0; spalte < splitzeile.length-1; spalte++) {
                String preis=splitzeile[spalte+1];
                // Decimal commas become dots and whole numbers get two decimals: "12,5" gives
                // "12.5", "12" gives "12.00".
                if(preis.contains(",")) {
                    preis=preis.replace(",", ".");
                } else {
                    preis=preis+".00";
                }
                this.preise[zeile-1][spalte]=preis;
            }
        }
    }
    
    public void printLaengeBreitePreis() {
        System.out.println("<property name=\"sonderformatLaenge\"><list>");
        for(int zeile=0; zeile<anzahlDerLaengen; zeile++) {
            for(int spalte=0; spalte < this.breiten.length; spalte++) {
                // Skips the unused last slot of laengen.
                if(laengen[zeile]!=null) {
                    System.out.println("<value>"+this.laengen[zeile]+"/"+this.breiten[spalte]+"/"+this.preise[zeile][spalte]+"</value>");
                }
            }
        }
        System.out.println("</list></property>");
    }
    
    public static void main(String args[]) { 
        String dateiname="Q:/Sonderformate_Backlight.txt";
        SonderformateEinleser einleser =new SonderformateEinleser();
        einleser.read(dateiname);
        einleser.ermittleDieBreiten();
        einleser.ermittleLaengenUndPreise();
        einleser.printLaengeBreitePreis();
    }
    
}
