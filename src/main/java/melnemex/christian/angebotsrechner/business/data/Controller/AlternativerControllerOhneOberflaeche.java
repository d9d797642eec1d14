/*
 * Answers price-list queries without a user interface. It reads the product groups held by the
 * inherited PreislisteDataController and walks down by name from group to product, quantity price
 * and sub-price. getProduktGruppenName loads the superclass's product map into the preisliste
 * field. Every lookup method except getPreisBeiMenge reads that field, so getProduktGruppenName
 * must be called first. getPreisBeiMenge instead stores a product selection in the superclass and
 * then asks it for the price of the given quantity.
 */
package melnemex.christian.angebotsrechner.business.data.Controller;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import melnemex.christian.angebotsrechner.business.data.Controller.interfaces.AlternativerDataControllerInterface;
import melnemex.christian.angebotsrechner.business.data.Controller.interfaces.DataController;
import melnemex.christian.angebotsrechner.business.data.interfaces.Mengenpreis;
import melnemex.christian.angebotsrechner.business.data.interfaces.Produkt;
import melnemex.christian.angebotsrechner.business.data.interfaces.Produktgruppe;

public class AlternativerControllerOhneOberflaeche
       extends PreislisteDataController implements DataController,AlternativerDataControllerInterface{
    /**
     * Null until getProduktGruppenName runs, and the name lookups below depend on it being set.
     */
    private TreeMap<String,Produktgruppe> preisliste = null;
    private String[] produktGruppenNamen;

    public double getPreisBeiMenge(String[] produktliste,int anzahl){       
       // The selection must be stored before the inherited calculation runs, because that
       // calculation prices whatever selection the superclass currently holds.
       super.setProduktauswahl(produktliste);
       return super.getPreisBeiMenge(anzahl);
    }

    public String[] getProduktGruppenName() {
        
        preisliste = super.getProdukte();
        // The array has one slot per map entry. A TreeMap iterates its keys in ascending order, so
        // the names come out sorted: keys Z and A give [A, Z].
        produktGruppenNamen = new String[preisliste.size()];
        Iterator<Map.Entry<String,Produktgruppe>> iterator = preisliste.entrySet().iterator();
        int counter = 0;
        while(iterator.hasNext()){
            produktGruppenNamen[counter++] = iterator.next().getKey();
        }
        return produktGruppenNamen;
    }

    public String[] getProduktNamenEinesProduktGruppenNamens(String produktGrupenName) {
        return preisliste.get(produktGrupenName).getProduktNamen();
    }

    public String[] getMengenPreisNamenEinesProduktNamens(String produktGrupenName, String produktName) {
        return preisliste.get(produktGrupenName).getProdukt(produktName).getMengenpreisNamen();
    }

    public String[] getUnterMengenpreisNamenEinesMengenpreisNamen(String produktGrupenName,String produktName,String mengenpreisName) {
        // Stays null when the product has no quantity prices, when no entry matches the name, or
        // when the matching entry has no subgroups.
        String namen[] = null;
        Mengenpreis mengenpreise[] = preisliste.get(produktGrupenName).getProdukt(produktName).getAllMengenpreis();
        if(mengenpreise!=null){
            for(Mengenpreis m:mengenpreise){
                 // Only the first entry with this description is used, and its subgroup names are
                 // returned at once.
                 if(m.getBezeichnung().equals(mengenpreisName)){
                     Mengenpreis untermengenpreise[] = m.getAllUntergruppe();
                     if(untermengenpreise!=null){
                         namen = new String[untermengenpreise.length];
                         for(int untercounter=0;untercounter<untermengenpreise.length;untercounter++){
                             namen[untercounter] = untermengenpreise[untercounter].getBezeichnung();
                         }
                     }
                    return namen;
                }
            }
        }
        return namen;
     }

    public TreeMap<Integer,Double>getStaffelPreiseVonUnterMengenpreisNamenEinesMengenpreisNamen(String produktGrupenName,String produktName,String mengenpreisName) {
        TreeMap<Integer,Double> staffelpreise = null;
        Mengenpreis mengenpreise[] = preisliste.get(produktGrupenName).getProdukt(produktName).getAllMengenpreis();
        // When the product has no quantity prices the result is null. Otherwise the product looks
        // up the named entry itself and its quantity-to-price map is returned.
        if(mengenpreise!=null){
           Produkt angebotenesProdukt = preisliste.get(produktGrupenName).getProdukt(produktName);
           Mengenpreis produktUntergruppe = angebotenesProdukt.getMengenpreisAsMengenpreis(mengenpreisName);
           staffelpreise = produktUntergruppe.getMengenPreiseBeiAnzahl();
         }
        return staffelpreise;
     }
 }
