/*
 * Swing window that shows the booked products and forwards each button to a Warenkorb. The list
 * displays the DefaultListModel passed in, so whatever is put into that model appears without
 * further calls here. Deleting a selection, deleting all, printing and rotating the history go to
 * the warenkorb field. Saving goes to the list model cast to Warenkorb, so the model handed in
 * must also implement Warenkorb. The frame cannot be resized, ignores the window close button, and
 * is placed according to screen width when built.
 */
package melnemex.christian.angebotsrechner.business.Warenkorb.Oberflaeche;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import melnemex.christian.angebotsrechner.business.Warenkorb.Warenkorb;

/**
 * View Class of Component Warenkorb
 * Parting Component
 */
public class ViewWarenkorb extends JFrame {

	private static final long serialVersionUID = 1L;
/**
 * Model that the list displays; the view and whoever fills the model share this one instance.
 */
private DefaultListModel jlistDataModel = null;
    /**
     * Target of the delete, print and history actions; it is read only when a button fires, so
     * assigning it after initComponents is enough.
     */
    private Warenkorb warenkorb = null;

    /**
     * Wird nicht benutzt da wir die View nicht ohne Komponentencontroller nutzen können!
     */
    private ViewWarenkorb() {}

    /**
     * Klassentechnisch ziehen wir hier ohne Komopnenten adapter eine untere Ebene direkt ein.
     * ist unsere JList erst mal unsere Komponenten View.
     * @param jlistDataModel
     * @param warenkorb
     */
    public ViewWarenkorb(DefaultListModel jlistDataModel,Warenkorb warenkorb) {
        this.jlistDataModel = jlistDataModel;
        // Order matters: initComponents hands jlistDataModel to the JList, so it has to be
        // assigned first, as it is just above.
        initComponents();
        this.warenkorb = warenkorb;

        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Only an exact width of 1920 pixels selects the placement at x 1000; any other width,
        // larger or smaller, uses x 400. In both cases pack then sets the window to the layout's
        // preferred size.
        if(screen.getWidth() == 1920){
            setSize(732,600);
            pack();
            setLocation(1000, 200);
        }else {
            setSize(400, 600);
            pack();
            setLocation(400, 200);
        }

    }

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		buttonGroup1 = new javax.swing.ButtonGroup();
		buttonGroup2 = new javax.swing.ButtonGroup();
		buttonGroup3 = new javax.swing.ButtonGroup();
		buttonGroup4 = new javax.swing.ButtonGroup();
		buttonGroup5 = new javax.swing.ButtonGroup();
		buttonGroup6 = new javax.swing.ButtonGroup();
		buttonGroup7 = new javax.swing.ButtonGroup();
		buttonGroup8 = new javax.swing.ButtonGroup();
		jLabel1 = new javax.swing.JLabel();
		jScrollPane1 = new javax.swing.JScrollPane();
		ausgewaehlteProdukteListe = new javax.swing.JList<>();
		auswahLoeschenButton = new javax.swing.JButton();
		allesLoeschenButton = new javax.swing.JButton();
		dateiSpeichernButton = new javax.swing.JButton();
		printButton = new javax.swing.JButton();
		historyRotateButton = new javax.swing.JButton();

		// Clicking the window's close button neither hides nor disposes the frame.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Warenkorb");
		// Together with the fixed pixel sizes in the layout below, this keeps the window at one
		// size.
		setResizable(false);

		jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
		jLabel1.setText("Ausgewählte Produkte");



		ausgewaehlteProdukteListe.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
		ausgewaehlteProdukteListe.setForeground(new java.awt.Color(51, 51, 255));
		// The list gets the shared model itself, so additions and removals there are redrawn here;
		// its row indices are the ones passed to removeArtikels.
		ausgewaehlteProdukteListe.setModel(jlistDataModel);
		ausgewaehlteProdukteListe.setDoubleBuffered(true);
		jScrollPane1.setViewportView(ausgewaehlteProdukteListe);

		auswahLoeschenButton.setText("Auswahl Löschen");
		auswahLoeschenButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
				auswahLoeschenButtonActionPerformed(evt);
			}
		});

		allesLoeschenButton.setText("Alles Löschen");
		allesLoeschenButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
				allesLoeschenButtonActionPerformed(evt);
			}
		});

		dateiSpeichernButton.setText("Als Datei Speichern");
		dateiSpeichernButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
				dateiSpeichernButtonActionPerformed(evt);
			}
		});

		printButton.setText("Drucken");
		printButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
				printButtonActionPerformed(evt);
			}
		});

		historyRotateButton.setText("Verlauf");
		// Unlike the other buttons, this one reacts to mouse clicks through a MouseAdapter rather
		// than through an ActionListener.
		historyRotateButton.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
				historyRotateButtonMouseClicked(evt);
			}
		});

		// GroupLayout with fixed gaps: the list is 617 by 432 pixels with the history button
		// beside it, and the four action buttons sit in one row beneath.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(231, 231, 231)
				.addComponent(jLabel1)
				.addContainerGap(279, Short.MAX_VALUE))
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 617, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(historyRotateButton)
						.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addComponent(dateiSpeichernButton)
						.addGap(31, 31, 31)
						.addComponent(allesLoeschenButton)
						.addGap(66, 66, 66)
						.addComponent(auswahLoeschenButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 84, Short.MAX_VALUE)
						.addComponent(printButton)
						.addGap(52, 52, 52)))
				)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(16, 16, 16)
				.addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 432, javax.swing.GroupLayout.PREFERRED_SIZE)
							)
					.addGroup(layout.createSequentialGroup()
						.addGap(182, 182, 182)
						.addComponent(historyRotateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 61, Short.MAX_VALUE)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(dateiSpeichernButton)
						.addComponent(allesLoeschenButton)
						.addComponent(auswahLoeschenButton))
					.addComponent(printButton))
				.addGap(34, 34, 34))
		);

		// Sizes the frame to the layout's preferred size; the constructor packs again after its
		// setSize call.
		pack();
	}

	private void allesLoeschenButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Clears the cart without asking for confirmation.
        warenkorb.removeAll();
    }

	private void auswahLoeschenButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Passes the selected row indices in ascending order, as getSelectedIndices returns them;
        // with nothing selected the array is empty.
        warenkorb.removeArtikels(ausgewaehlteProdukteListe.getSelectedIndices());
    }

	private void dateiSpeichernButtonActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        int returnVal = fc.showOpenDialog(this);
        // Only the approve choice leads to saving; cancelling the dialog does nothing.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // The boolean result of saveToFile decides which of the two messages is shown.
            boolean erfolg = ((Warenkorb)jlistDataModel).saveToFile(fc.getSelectedFile());
            if(erfolg) {
                JOptionPane.showMessageDialog(ViewWarenkorb.this,
                        "Datei erfolgreich gespeichert!");
            }else{
                JOptionPane.showMessageDialog(ViewWarenkorb.this,
                        "Fehler beim Speichern der Datei!");
            }
        }
    }

	private void printButtonActionPerformed(java.awt.event.ActionEvent evt) {
        warenkorb.print();
    }

	private void historyRotateButtonMouseClicked(java.awt.event.MouseEvent evt) {
        // Delegates to the cart; what the list shows afterwards depends on what rotateHistory puts
        // into the shared model.
        warenkorb.rotateHistory();
    }

	// Variables declaration - do not modify
	private javax.swing.JButton allesLoeschenButton;
	/**
	 * Raw JList holding the shared model; its selection drives
	 * auswahLoeschenButtonActionPerformed.
	 */
	private javax.swing.JList ausgewaehlteProdukteListe;
	private javax.swing.JButton auswahLoeschenButton;
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.ButtonGroup buttonGroup2;
	private javax.swing.ButtonGroup buttonGroup3;
	private javax.swing.ButtonGroup buttonGroup4;
	private javax.swing.ButtonGroup buttonGroup5;
	private javax.swing.ButtonGroup buttonGroup6;
	private javax.swing.ButtonGroup buttonGroup7;
	private javax.swing.ButtonGroup buttonGroup8;
	private javax.swing.JButton dateiSpeichernButton;
	private javax.swing.JButton historyRotateButton;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JScrollPane jScrollPane1;

	private javax.swing.JButton printButton;
	// End of variables declaration
}
