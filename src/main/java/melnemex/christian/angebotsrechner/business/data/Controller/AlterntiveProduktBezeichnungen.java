/*
 * Keeps two parallel lists, original product names and replacement names, where each replacement
 * sits at the same index as its original. addProduktname appends an original and returns its
 * index. addAlternativerProduktname writes a replacement at such an index. Lookups find an
 * original's index by linear search and read the replacement at that index. If there is none, they
 * fall back to a marker text or to the name itself.
 */
package melnemex.christian.angebotsrechner.business.data.Controller;

import java.util.ArrayList;
import java.util.Iterator;

import melnemex.christian.angebotsrechner.business.data.interfaces.AlternativeProduktbezeichnungen;

public class AlterntiveProduktBezeichnungen
  implements AlternativeProduktbezeichnungen
{
  private final ArrayList<String> orginalNamen;
  private ArrayList<String> ersatzNamen;
  /**
   * Next index handed out by addProduktname. It equals the size of orginalNamen as long as
   * originals are added only through that method.
   */
  private int id = 0;
  private String notDefinied = "not definied";

	public AlterntiveProduktBezeichnungen()
	{
		this.orginalNamen = new ArrayList<>(20);
		this.ersatzNamen = new ArrayList<>(20);
	}

	@Override
	public int addProduktname(String produktname)
	{
	  this.orginalNamen.add(produktname);
	  return id++;
        }

	@Override
	public int addAlternativerProduktname(String alternativerProduktname, int id)
	{
	  // die Ersatznamen stehen an der Stelle ihres Originalnamens, noch fehlende Stellen bleiben leer
	  while (this.ersatzNamen.size() <= id) {
	    // Padding example: with an empty list, addAlternativerProduktname("X", 3) adds three nulls
	    // and then sets X at index 3, giving [null, null, null, X].
	    this.ersatzNamen.add(null);
	  }
	  this.ersatzNamen.set(id,alternativerProduktname);
	  return id;
	}

	@Override
	public String getAlternativerProduktname(String produktName)
	{
            int id = searchBezeichnung(produktName);
	    if(id>=0 && id<this.ersatzNamen.size() && this.ersatzNamen.get(id)!=null)
	    {
                 return this.ersatzNamen.get(id);
            }
            return notDefinied;
        }

        private int searchBezeichnung(String bezeichnung){
            int id = -1;
            Iterator<String> orginalNamen = this.orginalNamen.iterator();
            int gefundenpos = 0;
            while((orginalNamen.hasNext())&&(id==-1))
            {
              // A compareTo result of zero means an exact match. With duplicate originals the
              // first index wins, and -1 means the name was not found.
              if(orginalNamen.next().compareTo(bezeichnung)==0){
                id = gefundenpos;
              }else{
                gefundenpos++;
              }
            }
            return id;

        }

	@Override
	public String getBezeichnung(String produktName)
	{
	    String newProduktName = produktName;
	    int idProduktName = searchBezeichnung(produktName);
	    // A replacement equal to the marker text counts as missing, so the original comes back.
	    // For example, after pairing A with B, A gives B, while an unknown C gives C.
	    if((idProduktName>=0)&&(!notDefinied.equals(this.getAlternativerProduktname(produktName)))){
	        newProduktName = this.getAlternativerProduktname(produktName);
	    }
	    return newProduktName;
        }
	@Override
	public int setBezeichnungsAustauschPaar(String bezeichnung, String austauschbezeichnung)
	{
	  int idNeeded = this.addProduktname(bezeichnung);
	  return this.addAlternativerProduktname(austauschbezeichnung, idNeeded);
	}

	@Override
	public void setBezeichnungsListe(String[] bezeichnungen)
	{
		for (String bezeichnung : bezeichnungen)
		{
		  this.addProduktname(bezeichnung);
		}
	}

        @Override
	public void setAustauschBezeichnungsListe(String[] austauschbezeichnungen)
	{
	  for (int counter = 0; counter < austauschbezeichnungen.length; counter++)
	  {
              // Pairs by position from index zero, independent of the id counter. It lines up with
              // setBezeichnungsListe only when that list was loaded into an empty instance.
              this.addAlternativerProduktname(austauschbezeichnungen[counter],counter);
          }
        }

	@Override
	public ArrayList<String> getAllOrgNamen()
	{
	  // Returns the internal list itself, so changes made through it alter the index pairing the
	  // lookups rely on.
	  return this.orginalNamen;
	}

	@Override
	public ArrayList<String> getAllErsatzNamen()
	{
	  return this.ersatzNamen;
	}
}
