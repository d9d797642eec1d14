/*
 * Modal dialog that takes a count and either a length and width in mm or an area in square metres
 * for the chosen product, then books it through one of three bucheArtikel overloads. The
 * controller prepares it with setInformationstext and enableQmInput or disableQmInput, then calls
 * showDialog. showDialog blanks the size fields and blocks until the dialog is hidden. Buchen with
 * a valid count, Abbrechen and the window's close button all end in schliessen, which hides the
 * dialog and calls eingabeFensterWurdeGeschlossen. The count field is never reset, so it keeps the
 * last value typed, starting at "1".
 */
package melnemex.christian.angebotsrechner.business.view.Oberflaeche;

import javax.swing.JOptionPane;

import melnemex.christian.angebotsrechner.business.data.Controller.interfaces.DataController;
import melnemex.christian.angebotsrechner.business.view.Oberflaeche.interfaces.Wareineingabe;

/**
 * Modaler Dialog, in dem Anzahl, Länge und Breite oder Quadratmeter des
 * ausgewählten Produktes eingegeben und gebucht werden.
 */
public class WareneingabeDialog extends javax.swing.JDialog implements Wareineingabe {

	private static final long serialVersionUID = 1L;
	/**
	 * Used by schliessen on every way of closing and by Buchen, so it must be set before the
	 * dialog is first shown.
	 */
	private DataController controller = null;

	public WareneingabeDialog() {
		// A null owner frame with modal set to true makes setVisible(true) in showDialog block its
		// caller until the dialog is hidden.
		super((java.awt.Frame) null, true);
		initComponents();
		setLocation(300, 500);
	}

	/**
	 * Setzt den Controller, bei dem die Eingaben gebucht werden.
	 * @param controller
	 */
	public void setController(DataController controller) {
		this.controller = controller;
	}

	private void initComponents() {

		informationstextLabel = new javax.swing.JLabel();
		anzahlLabel = new javax.swing.JLabel();
		laengeLabel = new javax.swing.JLabel();
		breiteLabel = new javax.swing.JLabel();
		qmLabel = new javax.swing.JLabel();
		anzahlFeld = new javax.swing.JTextField();
		laengeFeld = new javax.swing.JTextField();
		breiteFeld = new javax.swing.JTextField();
		qmFeld = new javax.swing.JTextField();
		buchenButton = new javax.swing.JButton();
		abbrechenButton = new javax.swing.JButton();

		// Keeps the close button from hiding the dialog by itself; windowClosing routes it through
		// schliessen, so the controller is notified just as for Abbrechen.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Eingabe zur Buchung");
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent evt) {
				schliessen();
			}
		});

		anzahlLabel.setText("Anzahl");
		laengeLabel.setText("Länge in mm");
		breiteLabel.setText("Breite in mm");
		qmLabel.setText("Quadratmeter");
		// Set only here, so each later showing starts with the count entered last time.
		anzahlFeld.setText("1");

		buchenButton.setText("Buchen");
		buchenButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buchenButtonActionPerformed(evt);
			}
		});

		abbrechenButton.setText("Abbrechen");
		abbrechenButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				schliessen();
			}
		});

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Automatic gaps take the place of explicit spacing in both groups below.
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		// Two columns: the labels and Abbrechen on the left, and on the right the 120-pixel fields
		// and Buchen.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(informationstextLabel)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(anzahlLabel)
					.addComponent(laengeLabel)
					.addComponent(breiteLabel)
					.addComponent(qmLabel)
					.addComponent(abbrechenButton))
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(anzahlFeld, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(laengeFeld, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(breiteFeld, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(qmFeld, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(buchenButton)))
		);
		// Each label shares a baseline with its field, and the two buttons form the last row.
		layout.setVerticalGroup(
			layout.createSequentialGroup()
			.addComponent(informationstextLabel)
			.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
				.addComponent(anzahlLabel)
				.addComponent(anzahlFeld))
			.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
				.addComponent(laengeLabel)
				.addComponent(laengeFeld))
			.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
				.addComponent(breiteLabel)
				.addComponent(breiteFeld))
			.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
				.addComponent(qmLabel)
				.addComponent(qmFeld))
			.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
				.addComponent(abbrechenButton)
				.addComponent(buchenButton))
		);

		pack();
	}

	/**
	 * Liest eine Zahl mit Dezimalkomma; ein leeres oder ungültiges Feld ergibt 0.
	 */
	private double leseZahl(javax.swing.JTextField feld) {
		try {
			// Only ',' is swapped for '.', so "2,5" reads as 2.5, while a text holding both
			// separators, such as "1.234,5", fails to parse and gives 0. Negative numbers pass
			// through and are filtered by the > 0 checks in the caller.
			return Double.parseDouble(feld.getText().trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void buchenButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// If parsing fails, the count stays 0, so the check below rejects text such as "abc" and
		// also any count of zero or less.
		int anzahl = 0;
		try {
			anzahl = Integer.parseInt(anzahlFeld.getText().trim());
		} catch (NumberFormatException e) {
		}
		// Returns without schliessen, so the dialog stays open for a correction and nothing is
		// booked.
		if (anzahl <= 0) {
			JOptionPane.showMessageDialog(this, "Sie haben keine gültige Anzahl eingegeben!");
			return;
		}
		double laenge = leseZahl(laengeFeld);
		double breite = leseZahl(breiteFeld);
		double qm = leseZahl(qmFeld);
		// Precedence: a positive length and width always win, even if an area is also filled in.
		// For example, 450, 380 and "2,5" books by size, while an empty length with "2,5" books
		// 2.5 m² if that input is enabled. With neither, only the count is booked.
		if (laenge > 0 && breite > 0) {
			controller.bucheArtikel(anzahl, laenge, breite);
		} else if (qmFeld.isEnabled() && qm > 0) {
			controller.bucheArtikel(anzahl, qm);
		} else {
			controller.bucheArtikel(anzahl);
		}
		// Closing after any successful booking sends the controller its notice that the dialog was
		// closed.
		schliessen();
	}

	private void schliessen() {
		// The single exit for all three ways out, so the controller gets exactly one notice each
		// time the dialog closes.
		setVisible(false);
		controller.eingabeFensterWurdeGeschlossen();
	}

	/**********************************************************************
	 * 
	 * -----------Methoden, die vom Interface geerbt sind -----------
	 */

	@Override
	public void enableQmInput() {
		// Enabling the field also makes its value count in the Buchen logic, through the isEnabled
		// check.
		qmFeld.setEnabled(true);
	}

	@Override
	public void disableQmInput() {
		qmFeld.setEnabled(false);
	}

	@Override
	public void setInformationstext(String informationstext) {
		informationstextLabel.setText(informationstext);
	}

	@Override
	public void showDialog() {
		// The size fields are blanked so dimensions from the previous product do not carry over;
		// anzahlFeld is left as it was.
		laengeFeld.setText("");
		breiteFeld.setText("");
		qmFeld.setText("");
		// Packs again because the information text may have changed length since the last showing.
		pack();
		// Because the dialog is modal, this call blocks until schliessen hides it, which is what
		// the interface promises.
		setVisible(true);
	}

	// Variables declaration - do not modify
	private javax.swing.JButton abbrechenButton;
	private javax.swing.JTextField anzahlFeld;
	private javax.swing.JLabel anzahlLabel;
	private javax.swing.JTextField breiteFeld;
	private javax.swing.JLabel breiteLabel;
	private javax.swing.JButton buchenButton;
	private javax.swing.JLabel informationstextLabel;
	private javax.swing.JTextField laengeFeld;
	private javax.swing.JLabel laengeLabel;
	private javax.swing.JTextField qmFeld;
	private javax.swing.JLabel qmLabel;
	// End of variables declaration
}
