/*
 * Keeps designation strings in an internal ArrayList and serves them as a Swing list model,
 * notifying listeners when entries are added or removed. getSize and getElementAt read that
 * ArrayList, so a bound JList shows these strings sorted with the HTML colour markup ignored.
 * Arrays are appended in reverse array order, but the sort in getElementAt sets the displayed
 * order.
 */
package melnemex.christian.angebotsrechner.business.DigitalePreisliste;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.DefaultListModel;

public class Bezeichnungen extends DefaultListModel implements Bezeichungsliste {

	private static final long serialVersionUID = 1L;
	private ArrayList<String> bezeichnungen;

	public Bezeichnungen() {
		this.bezeichnungen = new ArrayList<String>(20);
		super.addElement(this.bezeichnungen);
	}

	public Bezeichnungen(String[] bezeichnungen) {
		this.bezeichnungen = new ArrayList<String>(20);
		int anzahlbezeichnungen = bezeichnungen.length;
		if (anzahlbezeichnungen > 0) {
			while (anzahlbezeichnungen > 0) {
				this.bezeichnungen.add(bezeichnungen[anzahlbezeichnungen - 1]);
				anzahlbezeichnungen--;
			}
			super.addElement(bezeichnungen);
			super.fireIntervalAdded(this, 0, this.bezeichnungen.size());
		}
	}

	public Bezeichnungen(ArrayList<String> bezeichnungen) {
		// The passed list is kept by reference, not copied, so later changes made by the caller
		// show up in the model without any event being fired.
		this.bezeichnungen = bezeichnungen;
		super.addElement(this.bezeichnungen);
		super.fireIntervalAdded(this, 0, this.bezeichnungen.size());
	}

	@Override
	public boolean addBezeichung(String bezeichnung) {
		// An empty string is rejected with false, and a null argument throws a
		// NullPointerException on length().
		if (bezeichnung.length() > 0) {
			boolean hinzugefuegt = this.bezeichnungen.add(bezeichnung);
			super.fireIntervalAdded(this, 0, this.bezeichnungen.size());
			return hinzugefuegt;
		}
		return false;
	}

	@Override
	synchronized public String[] getBezeichnungen() {
		// Returns null instead of an empty array when there are no entries, as the interface
		// states, so callers must check for null.
		if (this.bezeichnungen.isEmpty()) {
			return null;
		}
		int anzahl = this.bezeichnungen.size();
		String[] b = new String[anzahl];
		this.bezeichnungen.toArray(b);
		return b;
	}

	@Override
	synchronized public boolean addBezeichnungen(String[] bezeichnungen) {
		if ((bezeichnungen != null)) {
			int anzahlbezeichnungen = bezeichnungen.length;
			if (anzahlbezeichnungen > 0) {
				while (anzahlbezeichnungen > 0) {
					this.bezeichnungen.add(bezeichnungen[anzahlbezeichnungen - 1]);
					anzahlbezeichnungen--;
				}
				super.fireIntervalAdded(this, 0, this.bezeichnungen.size());
				return true;
			}
		}
		return false;
	}

	@Override
	synchronized public boolean removeBezeichnungen() {
		int anzahl = this.bezeichnungen.size();
		this.bezeichnungen.clear();
		// An empty list fires no event, and the method returns true in either case.
		if (anzahl > 0) {
			super.fireIntervalRemoved(this, 0, anzahl - 1);
		}
		return true;
	}

	@Override
	synchronized public boolean replaceBezeichnungen(String[] bezeichnungen) {
		removeBezeichnungen();
		super.fireIntervalAdded(this, 0, this.bezeichnungen.size());
		// The result comes from addBezeichnungen, so a null or empty array leaves the list emptied
		// and returns false.
		return addBezeichnungen(bezeichnungen);
	}

	@Override
	synchronized public Object getElementAt(int index) {
		// Sortiert die Eintraege ohne HTML-Markierung, bevor der Eintrag geliefert wird.
		Collections.sort(this.bezeichnungen, (s1, s2) -> {
			s1 = s1.replaceAll("<html>", "").replaceAll("</html>", "").replaceAll("</font>", "")
					.replaceAll("<font color=[^>]*>", "");
			s2 = s2.replaceAll("<html>", "").replaceAll("</html>", "").replaceAll("</font>", "")
					.replaceAll("<font color=[^>]*>", "");
			return s1.compareTo(s2);
		});
		return this.bezeichnungen.get(index);
	}

	@Override
	synchronized public int getSize() {
		return this.bezeichnungen.size();
	}
}
