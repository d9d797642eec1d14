/*
 * Holds one price line: up to four level IDs, quantities, markup, dimensions and the resulting
 * prices. It can be built by Jackson through the annotated constructor or empty with defaults and
 * then filled by setters. Only the setters clean their input: setLevel1_id strips HTML colour
 * markup and setLevel3_id shortens text after a "+". Values passed to the constructor are stored
 * raw, so the same input can end up differently depending on which path filled the object.
 */
package c.s.preiseweb.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PreisDataStruktur {

    /**
     * Keeps the level-1 ID including any HTML formatting; level1_id is the copy that setLevel1_id
     * strips of markup.
     */
    private String level1_id_withFormat;

    /**
     * These "" defaults, and the numeric defaults below, only remain after the no-argument
     * constructor; the annotated constructor overwrites every one of them with its arguments.
     */
    private String level1_id = "";

    private String level2_id = "";

    private String level3_id = "";

    private String level4_id = "";

    /**
     * Both counts start at 1 so a default-built entry represents a single item rather than zero.
     */
    private int exemplare = 1;

    private int anzahl = 1;

    private double aufschlagInProzent = 0;

    private double laenge = 0;

    private double breite = 0;

    private double qm = 0;

    private boolean auf10cmRunden = true;

    /**
     * dateieinrichtung and gesamtpreis are not constructor parameters; they stay 0.0 until their
     * setters are called.
     */
    private double preis = 0.0, dateieinrichtung = 0.0;

    private double gesamtpreis = 0;

    /**
     * Assigns every argument directly and skips the setters, so HTML tags in level1_id and a "+"
     * suffix in level3_id are kept unchanged here.
     */
    public PreisDataStruktur(
            @JsonProperty("level1_id_withFormat") String level1_id_withFormat,
            @JsonProperty("level1_id") String level1_id,
            @JsonProperty("level2_id") String level2_id,
            @JsonProperty("level3_id") String level3_id,
            @JsonProperty("level4_id") String level4_id,
            @JsonProperty("exemplare") int exemplare,
            @JsonProperty("anzahl") int anzahl,
            @JsonProperty("aufschlagInProzent") double aufschlagInProzent,
            @JsonProperty("laenge") double laenge,
            @JsonProperty("breite") double breite,
            @JsonProperty("qm") double qm,
            @JsonProperty("auf10cmRunden") boolean auf10cmRunden,
            @JsonProperty("preis") double preis
    ) {

        this.level1_id_withFormat = level1_id_withFormat;
        this.level1_id = level1_id;
        this.level2_id = level2_id;
        this.level3_id = level3_id;
        this.level4_id = level4_id;
        this.exemplare = exemplare;
        this.anzahl = anzahl;
        this.aufschlagInProzent = aufschlagInProzent;
        this.laenge = laenge;
        this.breite = breite;
        this.qm = qm;
        this.auf10cmRunden = auf10cmRunden;
        this.preis = preis;
    }

    /**
     * Leaves all defaults in place: exemplare and anzahl 1, auf10cmRunden true, level IDs "", and
     * level1_id_withFormat null.
     */
    public PreisDataStruktur() {

    }

    /**
     * Removes only these exact, case-sensitive tags; other markup stays. Example: "<html><font
     * color=red>A4</font></html>" becomes "A4", while "<HTML>A4" is unchanged. A null argument
     * throws a NullPointerException.
     */
    private String removeHTMLcodeFromString(String htmlstring) {
        htmlstring = htmlstring.replaceAll("<html>", "");
        htmlstring = htmlstring.replaceAll("</html>", "");
        htmlstring = htmlstring.replaceAll("</font>", "");
        htmlstring = htmlstring.replaceAll("<font color=[^>]*>", "");
        return (htmlstring);
    }

    public String getLevel1_id() {
        return level1_id;
    }

    /**
     * Unlike the constructor, this stores the tag-free form of the value.
     */
    public void setLevel1_id(String level1_id) {
        this.level1_id = removeHTMLcodeFromString(level1_id);
    }

    public String getLevel1_id_withFormat() {
        return level1_id_withFormat;
    }

    public void setLevel1_id_withFormat(String level1_id_withFormat) {
        this.level1_id_withFormat = level1_id_withFormat;
    }

    public String getLevel2_id() {
        return level2_id;
    }

    public void setLevel2_id(String level2_id) {
        this.level2_id = level2_id;
    }

    public String getLevel3_id() {
        return level3_id;
    }

    public void setLevel3_id(String level3_id) {

        // alles ab dem ersten "+" wird durch " plus" ersetzt
        int pos = level3_id.indexOf("+");
        // The check is pos > 0, so a "+" at index 0 is left alone. Example: "Premium+Glanz"
        // becomes "Premium plus", but "+Glanz" stays as it is. A null argument fails on indexOf.
        if (pos > 0) level3_id = level3_id.substring(0, pos) + " plus";

        this.level3_id = level3_id;
    }

    public String getLevel4_id() {
        return level4_id;
    }

    public void setLevel4_id(String level4_id) {
        this.level4_id = level4_id;
    }

    public int getExemplare() {
        return exemplare;
    }

    public void setExemplare(int exemplare) {
        this.exemplare = exemplare;
    }

    public int getAnzahl() {
        return anzahl;
    }

    public void setAnzahl(int anzahl) {
        this.anzahl = anzahl;
    }

    public double getAufschlagInProzent() {
        return aufschlagInProzent;
    }

    public void setAufschlagInProzent(double aufschlagInProzent) {
        this.aufschlagInProzent = aufschlagInProzent;
    }

    public double getLaenge() {
        return laenge;
    }

    public void setLaenge(double laenge) {
        this.laenge = laenge;
    }

    public double getBreite() {
        return breite;
    }

    public void setBreite(double breite) {
        this.breite = breite;
    }

    public double getQm() {
        return qm;
    }

    public void setQm(double qm) {
        this.qm = qm;
    }

    public boolean isAuf10cmRunden() {
        return auf10cmRunden;
    }

    public void setAuf10cmRunden(boolean auf10cmRunden) {
        this.auf10cmRunden = auf10cmRunden;
    }

    public double getDateieinrichtung() {
        return dateieinrichtung;
    }

    public void setDateieinrichtung(double dateieinrichtung) {
        this.dateieinrichtung = dateieinrichtung;
    }

    public double getPreis() {
        return preis;
    }

    public void setPreis(double preis) {
        this.preis = preis;
    }

    public double getGesamtpreis() {
        return gesamtpreis;
    }

    public void setGesamtpreis(double gesamtpreis) {
        this.gesamtpreis = gesamtpreis;
    }

    /**
     * gesamtpreis is not included in this text.
     */
    @Override
    public String toString() {
        return "PreisDataStruktur{" +
                "level1_id_withFormat='" + level1_id_withFormat + '\'' +
                ", level1_id='" + level1_id + '\'' +
                ", level2_id='" + level2_id + '\'' +
                ", level3_id='" + level3_id + '\'' +
                ", level4_id='" + level4_id + '\'' +
                ", exemplare=" + exemplare +
                ", anzahl=" + anzahl +
                ", aufschlagInProzent=" + aufschlagInProzent +
                ", laenge=" + laenge +
                ", breite=" + breite +
                ", qm=" + qm +
                ", auf10cmRunden=" + auf10cmRunden +
                ", preis=" + preis +
                ", dateieinrichtung=" + dateieinrichtung +
                '}';
    }
}
