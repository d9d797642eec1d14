package melnemex.christian.angebotsrechner.business.data.Controller.interfaces;

import java.util.TreeMap;

/**
 * Schnittstelle zwischen dem Packung-JAVAFX-GUI und der internen Speicherung.
 */
public interface AlternativerDataControllerInterface {

	/**
	 * Liefert einen Preis beim Namen des Produktgruppennamen, des Produktname,
	 * des Mengenpreisgruppennamen und der Menge. Sollen keine
	 * Mengenpreisgruppennamen geliefert werden, so wird als
	 * Mengenpreisgruppennamen ein leerer String übergeben
	 * 
	 * @param namen
	 *            Name des Produktgruppe, Name des Produktes und Name der
	 *            Mengenpreisgruppe [0] Produktgruppenname, [1] Produktname,
	 *            [2],Mengenpreisgruppenname
	 * @param menge
	 *            Menge des Produktes, die Preis werden soll.
	 * @return Preis des Produktes bei der entsprechenden Menge. <b>-1</b>,
	 *         wenn keine Produktgruppe bzw. Produkt bzw.
	 *         Mengenpreisgruppe vorhanden ist.
	 */
	public double getPreisBeiMenge(String[] namen, int menge);

	/**
	 * Liefert den Einrichtungspreis des aktuellen Produktes, das durch die
	 * Methode {@link #getPreisBeiMenge(String[], int)} gesetzt wurde.
	 */
	public double getEinrichtungspreisEinesProduktes();

	/**
	 * Liefert einen String-Array der Produktegruppennamen zurück.
	 * 
	 * @return String-Array der Produktegruppennamen.
	 */
	public String[] getProduktGruppenName();

	/**
	 * Liefert einen String-Array der Produktnamen, die zum Produktegruppennamen
	 * <i>produktGruppenName</i> gehören
	 * 
	 * @param produktGruppenName
	 *            Produktgruppenname, zu dem die Produktnamen gesucht werden.
	 * @return String-Array der Produktnamen zum Produktegruppennamen <i>produktGruppenName</i>
	 */
	public String[] getProduktNamenEinesProduktGruppenNamens(String produktGruppenName);

	/**
	 * Liefert die Mengenpreis-Bezeichungen eines Produktnamens
	 * <i>produktName</i>, der zum Produktegruppennamen <i>produktGruppenName</i> gehört 
	 * @param produktGruppenName Produktgruppenname, des zu bestimmenden Produktnamens
	 * @param produktName Produktname, bei dem die Mengenpreis-Bezeichnungen gesucht werden
	 * @return String-Array der Mengenpreisbezeichnungen eines Produktes
	 */
	public String[] getMengenPreisNamenEinesProduktNamens(String produktGruppenName, String produktName);

	/**
	 * Liefert die Namen der Untergruppe Mengenpreis-Bezeichungen eines Mengenpreisbezeichnung <i>mPreisBezeichnung</i>,
	 * der zum Produktnamen <i>produktName</i> gehört, der wiederrum zum Produktegruppennamen <i>pGruppenName</i> gehört 
	 * @param pGruppenName Produktgruppenname, in dem der Produktname liegt
	 * @param produktName Produktname, von dem die Mengenpreisbezeichnungen gesucht werden
	 * @param mPreisBezeichnung Mengenpreisbezeichnung, dessen Untergruppe gesucht wird.
	 * @return String-Array der Untergruppennamen des Mengenpreises
	 */
	public String[] getUnterMengenpreisNamenEinesMengenpreisNamen(String pGruppenName, String produktName, String mPreisBezeichnung);

	/**
	 * Liefert die Preise eines Mengenpreis
	 */
	public TreeMap<Integer, Double> getStaffelPreiseVonUnterMengenpreisNamenEinesMengenpreisNamen(String produktGruppenName, String produktName, String mPreisBezeichnung);

}
