/*
 * Shows one level of the price list as a Swing window and hands every choice to the
 * DataController. The list's model is a Bezeichnungen object set from outside. Picking an entry
 * clears the selection and passes the label to getNextBezeichungen. "Zurück" calls zurueck, and
 * "Manuelle Eingabe" runs the ManuelleEingabe dialog and books what it returns through
 * bucheArtikel. The handlers use the controller and the dialog without null checks, so both
 * setters must run before the user can click.
 */
package melnemex.christian.angebotsrechner.business.view.Oberflaeche;

import melnemex.christian.angebotsrechner.business.DigitalePreisliste.Bezeichnungen;
import melnemex.christian.angebotsrechner.business.data.Controller.interfaces.DataController;
import melnemex.christian.angebotsrechner.business.view.Oberflaeche.interfaces.ManuelleEingabe;
import melnemex.christian.angebotsrechner.business.view.Oberflaeche.interfaces.Navigator;

/**
 * Fenster, über das die Produkte der Preisliste ausgewählt werden. Jede Auswahl
 * wird an den Controller weitergegeben, der die Liste mit der nächsten Ebene füllt.
 */
public class PreislisteNavigator extends javax.swing.JFrame implements Navigator {

	private static final long serialVersionUID = 1L;
	/**
	 * Receives every selection, every back click and every manual booking; stays null until
	 * setController is called.
	 */
	private DataController controller = null;
	/**
	 * Asked for count, total amount and text when "Manuelle Eingabe" is clicked; null until
	 * setManuelleEingabeDialog is called.
	 */
	private ManuelleEingabe manuelleEingabe = null;

	public PreislisteNavigator() {
		initComponents();
		// Runs after initComponents, whose pack() has already sized the window, so only the screen
		// position is set here.
		setLocation(50, 200);
	}

	/**
	 * Setzt den Controller, an den die Auswahl weitergegeben wird.
	 * @param controller
	 */
	public void setController(DataController controller) {
		this.controller = controller;
	}

	/**
	 * Setzt die Liste, die der Controller mit den Bezeichnungen füllt.
	 * @param produktauswahlListe
	 */
	public void setProduktauswahlListe(Bezeichnungen produktauswahlListe) {
		// The Bezeichnungen object becomes the list model itself, so it must be a ListModel of
		// String; content changes the controller makes to it show up in the list without further
		// calls here.
		produktListe.setModel(produktauswahlListe);
	}

	/**
	 * Setzt den Dialog für die manuelle Eingabe einer Buchung.
	 * @param manuelleEingabe
	 */
	public void setManuelleEingabeDialog(ManuelleEingabe manuelleEingabe) {
		this.manuelleEingabe = manuelleEingabe;
	}

	@Override
	public void setInfoText(String infoText) {
		// The label above the list; the desktop test expects the chosen path here, such as
		// "Backwaren || Brötchen".
		infoTextLabel.setText(infoText);
	}

	/**
	 * Creates the widgets, wires their listeners and lays them out; the fields declared at the
	 * bottom are null until this has run.
	 */
	private void initComponents() {

		infoTextLabel = new javax.swing.JLabel();
		jScrollPane1 = new javax.swing.JScrollPane();
		produktListe = new javax.swing.JList<>();
		zurueckButton = new javax.swing.JButton();
		manuelleEingabeButton = new javax.swing.JButton();

		// Closing this window ends the whole JVM, not just the navigator.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("Preisliste");

		infoTextLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N

		produktListe.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
		// Single selection means each event carries at most one label to forward.
		produktListe.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		produktListe.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
			@Override
			public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
				produktListeValueChanged(evt);
			}
		});
		jScrollPane1.setViewportView(produktListe);

		zurueckButton.setText("Zurück");
		zurueckButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The navigator keeps no level state of its own, so going back is left entirely to
				// the controller.
				controller.zurueck();
			}
		});

		manuelleEingabeButton.setText("Manuelle Eingabe");
		manuelleEingabeButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				manuelleEingabeButtonActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally, the label and the list fill the width, and the two buttons sit at opposite
		// ends with a stretchable gap between them.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(infoTextLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
					.addGroup(layout.createSequentialGroup()
						.addComponent(zurueckButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(manuelleEingabeButton)))
				.addContainerGap())
		);
		// Vertically, the label keeps a fixed height of 28, the list takes all the extra height,
		// and both buttons share a baseline.
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(infoTextLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(zurueckButton)
					.addComponent(manuelleEingabeButton))
				.addContainerGap())
		);

		pack();
	}

	/**
	 * Forwards one selection per user choice and ignores events fired while the selection is still
	 * adjusting.
	 */
	private void produktListeValueChanged(javax.swing.event.ListSelectionEvent evt) {
		String auswahl = produktListe.getSelectedValue();
		// The null check also swallows the second event that clearSelection below fires, so the
		// controller is not called twice.
		if (evt.getValueIsAdjusting() || auswahl == null) {
			return;
		}
		// Clearing before the controller refills the list lets the same label be chosen again
		// later, and no stale index carries over to the new entries.
		produktListe.clearSelection();
		controller.getNextBezeichungen(auswahl);
	}

	/**
	 * Reads the results right after aktiviereManuelleEingabe, so that call must not return until
	 * the user has closed the dialog.
	 */
	private void manuelleEingabeButtonActionPerformed(java.awt.event.ActionEvent evt) {
		manuelleEingabe.aktiviereManuelleEingabe();
		if (manuelleEingabe.wurdeEingabeAbgebrochen()) {
			return;
		}
		int anzahl = manuelleEingabe.getEingabeAnzahl();
		// The interface returns 0 for an invalid count, so a bad or zero count books nothing;
		// cancelling has already returned above.
		if (anzahl > 0) {
			controller.bucheArtikel(anzahl, manuelleEingabe.getEingabeGesamtBetrag(), manuelleEingabe.getEingabeText());
		}
	}

	// Variables declaration - do not modify
	private javax.swing.JLabel infoTextLabel;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JButton manuelleEingabeButton;
	private javax.swing.JList<String> produktListe;
	private javax.swing.JButton zurueckButton;
	// End of variables declaration
}
