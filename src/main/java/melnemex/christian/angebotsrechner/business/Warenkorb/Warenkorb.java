package melnemex.christian.angebotsrechner.business.Warenkorb;

import java.io.File;

import javax.swing.DefaultListModel;

/**
 * Shopping cart of booked articles, shown through a list model, printable, and savable as text. In
 * GebuchteProdukte, every add, remove or history restore rebuilds the net, VAT and gross lines
 * after the articles. Positions for removal count from the newest article at index 0, and summary
 * lines cannot be removed.
 */
public interface Warenkorb {
    
    /**
     * Stellt den nächsten gespeicherten früheren Warenkorb wieder her.
     */
    public void rotateHistory();
    
    /**
     * Ruft die DefaultListModel wo der gesamte Warenkorb gespeichert wird ab.
     * @return DefaultListModel wo der gesamte Warenkorb gespeichert wird.
     */
    public DefaultListModel getDefaultListModel();
      
    /**
     * In GebuchteProdukte, cancelling the page dialog or the print dialog prints nothing, and
     * print errors are only logged.
     */
    public void print();
        
    /**
     * VAT rate in percent, e.g. 19 for 19 %. GebuchteProdukte ignores negative values and keeps
     * the previous rate.
     */
    public void setMwst(double mwst);
    
    /**
     * Gibt zurück ob das Warenkorboberteil mit der Darstellung für den
     * Anwender und dem Drucken und Speichern der Buchung sichtbar ist.
     * @return sichtbar ob View mit Warenkorb sichtbar ist oder nicht. true == Sichtbar; false == unsichtbar
     */
    public boolean isWarenkorbViewSichtbar();
    
    /**
     * Ändert die Sichtbarkeit der View in der der Warenkorb in netter Form
     * dargestellt wird.
     * @param sichtbar wenn true View ist sichtba; bei false unsichtbar.
     */
    public void setWarenkorbSichtbarkeit(boolean sichtbar);

    /**
     * Fügt einen Artikel mit seinen Bezeichnungen dem Warenkorb hinzu.
     * @param bezeichnungen Bei mehr als zwei Stellen bilden sie mehr als einen Zeile
     * @param gesamtpreis der gesamtpfreis für diesen Artikel als double Wert, vorzugsweise auf zwei Nachkommastellen gerunded 
     * @param anzahl die Anzahl der gekauften Artikel
     */
    public void addArtikel(String[] bezeichnungen, double gesamtpreis, int anzahl);
    
    /**
     * Fügt einen Artikel mit seinen Bezeichnungen dem Warenkorb hinzu.
     * @param bezeichnungen Bei mehr als zwei Stellen bilden sie mehr als einen Zeile
     * @param gesamtpreis der gesamtpfreis für diesen Artikel als double Wert, vorzugsweise auf zwei Nachkommastellen gerunded 
     * @param anzahl die Anzahl der gekauften Artikel
     * @param lange Die Länge des gekauften Produktes
     * @param breite Die Breite des gekauften Produktes
     */
    public void addArtikel(String[] bezeichnungen, double gesamtpreis, int anzahl, double lange, double breite);
    
    /**
     * Fügt einen Artikel mit seinen Bezeichnungen und der Quadratmeterzahl
     * dem Warenkorb hinzu.
     * @param bezeichnungen Bei mehr als zwei Stellen bilden sie mehr als einen Zeile
     * @param gesamtpreis der gesamtpfreis für diesen Artikel als double Wert, vorzugsweise auf zwei Nachkommastellen gerunded 
     * @param anzahl anzahl=0 anzahl>=2 Plural sonst singular
     * @param qm Quadratmeter
     */
    public void addArtikel(String[] bezeichnungen, double gesamtpreis, int anzahl, double qm);

    /**
     * Löscht den Artikel mit der übergebenen Zeile.
     * @param artikelposition Die Zeile auf der der zu löschende Artikel steht.
     * @return TRUE wenn Artikel gelöscht wurde, ansonsten FALSE
     */
    public boolean removeArtikel(int artikelposition);
    
    /**
     * Löscht die in dem Array artikelpostionen übergebenen Postionen.
     * @param artikelpostionen
     * @return TRUE wenn Artikel gelöscht wurde, ansonsten FALSE
     * @see removeArtikel(int artikelposition); 
     */
    public boolean removeArtikels(int[] artikelpostionen);

    /**
     * Zeigt den gesamten Warenkorb mit den zugehörigen Artikelbezeichnungen
     * und dem Gesamtpreis an.
     */
    public void showWarenkorb();

    /**
     * Löscht alle gebuchten Artikel.
     */
    public void removeAll();

    /**
     * Ecpotiertt je nach Implementierung den gesamten Warenkorb in ein Dateiensytem.
     * @return TRUE Datei wurde korrekt erstellt. Bei Fehlern widerum FALSE 
     */
    public boolean saveToFile();
    
    /**
     * Ecpotiertt je nach Implementierung den gesamten Warenkorb in ein Dateiensytem.
     * In diese Variante mit Angabe des Dateipfades, wo die Datei gespeichert werden soll.
     * @param filename Der Dateipfad; komplett wenn der Pfad relativ sein soll.
     * @return TRUE Datei wurde korrekt erstellt. Bei Fehlern widerum FALSE 
     */
    public boolean saveToFile(java.lang.String filename);
    
    /**
     * Ecpotiertt je nach Implementierung den gesamten Warenkorb als Textdatei.
     * In diese Variante mit Angabe des Dateipfades, wo die Datei gespeichert werden soll.
     * @param file eine Referenz auf das File.
     * @return TRUE Datei wurde korrekt erstellt. Bei Fehlern widerum FALSE 
     */
    public boolean saveToFile(File file);
    
}
