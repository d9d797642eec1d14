/*
 * Loads a separate Spring test configuration and prints the controller's price data to the console
 * instead of opening windows. testPreisausgabeAufConsole first prints product groups, products,
 * quantity prices and sub-groups as an indented tree. It then asks the controller for the price of
 * a fixed three-level selection at quantity 3 and prints that. The setters receive the
 * collaborators from the context, and main calls only the console output before ending the JVM.
 */
package melnemex.christian.angebotsrechner.business.DigitalePreisliste;

import java.awt.EventQueue;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.TreeMap;

import javax.swing.DefaultListModel;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

import melnemex.christian.angebotsrechner.business.Warenkorb.Oberflaeche.ViewWarenkorb;
import melnemex.christian.angebotsrechner.business.Warenkorb.Warenkorb;
import melnemex.christian.angebotsrechner.business.data.Controller.interfaces.AlternativerDataControllerInterface;
import melnemex.christian.angebotsrechner.business.data.Controller.interfaces.DataController;
import melnemex.christian.angebotsrechner.business.view.Oberflaeche.PreislisteNavigator;
import melnemex.christian.angebotsrechner.business.view.Oberflaeche.interfaces.ManuelleEingabe;
import melnemex.christian.angebotsrechner.business.view.Oberflaeche.interfaces.Wareineingabe;

public class Preisliste_Playground extends DefaultListModel {

	private Wareineingabe wareneingabe;

	private Warenkorb warenkorb;

	private ViewWarenkorb viewWarenkorb;

	private PreislisteNavigator navi;

	DataController controller;
	ManuelleEingabe benutzerEingabe;

	public void setWareneingabe(Wareineingabe wareneingabe) {
		this.wareneingabe = wareneingabe;
	}

	public void setViewWarenkorb(ViewWarenkorb viewWarenkorb) {
		this.viewWarenkorb = viewWarenkorb;
	}

	public void setWarenkorb(Warenkorb warenkorb) {
		this.warenkorb = warenkorb;
	}

	public void setPreislsiteNavigator(PreislisteNavigator navi) {
		this.navi = navi;
	}

	public void setController(DataController controller) {
		this.controller = controller;
	}

	/**
	 * Strips only the colour markup tags; for example "<html><font
	 * color=blue>Backwaren</font></html>" becomes "Backwaren", and any other tags stay in place.
	 */
	private String removeHTMLcodeFromString(String htmlstring) {
		// Entfernt HTML Code zur farblichen Markierung
		return htmlstring.replaceAll("<html>", "").replaceAll("</html>", "").replaceAll("</font>", "")
				.replaceAll("<font color=[^>]*>", "");
	}

	public void setBenutzerEingabe(ManuelleEingabe benutzerEingabe) {
		this.benutzerEingabe = benutzerEingabe;
	}

	public void testPreisausgabeAufConsole() {
		// The controller must implement AlternativerDataControllerInterface or this cast throws a
		// ClassCastException; a null group or product array throws a NullPointerException in its
		// for-each loop.
		String[] produktGruppenNamen = ((AlternativerDataControllerInterface) controller).getProduktGruppenName();
		System.out.println();
		for (String gruppenName : produktGruppenNamen) {
			System.out.println(gruppenName);
			String[] produktNamen = ((AlternativerDataControllerInterface) controller).getProduktNamenEinesProduktGruppenNamens(gruppenName);
			for (String produktName : produktNamen) {

				System.out.println("   |---" + produktName);

				String[] mengenpreisNamen = ((AlternativerDataControllerInterface) controller).getMengenPreisNamenEinesProduktNamens(gruppenName, produktName);

				if (mengenpreisNamen != null)
					for (String nameMengenpreis : mengenpreisNamen) {
						System.out.println("      |---" + nameMengenpreis);

						String[] mengenpreisUnterNamen = ((AlternativerDataControllerInterface) controller)
								.getUnterMengenpreisNamenEinesMengenpreisNamen(gruppenName, produktName, nameMengenpreis);
						System.out.println("      |---" + ((AlternativerDataControllerInterface) controller)
								.getStaffelPreiseVonUnterMengenpreisNamenEinesMengenpreisNamen(gruppenName, produktName, nameMengenpreis));
						if (mengenpreisUnterNamen != null)
							for (String name : mengenpreisUnterNamen) {
								System.out.println("            |---" + name);
								// die Staffelpreise der Untergruppe selbst
								TreeMap<Integer, Double> staffel = controller.getProdukte().get(gruppenName).getProdukt(produktName)
										.getMengenpreisAsMengenpreis(nameMengenpreis).getUntergruppe(name).getMengenPreiseBeiAnzahl();

								// Prints keys and values as two lists and then the whole map; for
								// {1=0.5, 10=0.45} this gives "[1, 10]-->[0.5, 0.45]" followed by
								// "{1=0.5, 10=0.45}".
								System.out.println(
										"                 |---" + staffel.keySet()+"-->"+staffel.values());
								
								System.out.println("                     |---" + staffel);
								
							}

					}
			}
		}
		
		
			// A three-level selection whose first entry carries HTML colour markup; it is passed
			// to the controller unchanged together with the quantity 3.
			String[] auswahl = new String[3];
			auswahl[0] = "<html><font color=blue>Backwaren</font></html>";
			auswahl[1] = "Br\u00f6tchen";
			auswahl[2]="Roggenbr\u00f6tchen";
			int anzahl = 3;
			
			Double preis=((AlternativerDataControllerInterface) controller).getPreisBeiMenge(auswahl,anzahl);
			System.out.println();
			// Markup is removed only for printing, so the output reads "[Backwaren, Brötchen,
			// Roggenbrötchen] 3 Stück kosten …", and a null price prints as "null".
			System.out.println(removeHTMLcodeFromString(Arrays.toString(auswahl))+" "+anzahl+" St\u00fcck kosten "+preis+" \u20ac");
		
	}

	/**
	 * Diese Methode zeigt den Warenkorb und den Preislisten-Navigator an.
	 * 
	 */
	public void showPreisliste() {

		controller.getNextBezeichungen(null);

		navi.setManuelleEingabeDialog(benutzerEingabe);

		// The windows are made visible on the Swing event dispatch thread, the basket before the
		// navigator.
		EventQueue.invokeLater(() -> viewWarenkorb.setVisible(true));

		EventQueue.invokeLater(() -> navi.setVisible(true));

	}

	public static void main(String[] args) throws SQLException {
		ApplicationContext ctx = null;
		// With no arguments the playground configuration is read from the classpath; otherwise the
		// first argument is used as a file system path.
		if (args.length == 0)
			ctx = new ClassPathXmlApplicationContext("melnemex/christian/angebotsrechner/business/DigitalePreisliste/csPlayground.xml");
		else
			ctx = new FileSystemXmlApplicationContext(args[0]);
		// The bean "PreislisteTest" must be a Preisliste_Playground, or the cast throws a
		// ClassCastException.
		Preisliste_Playground preisliste = (Preisliste_Playground) ctx.getBean("PreislisteTest");
		preisliste.testPreisausgabeAufConsole();

		// Ends the JVM right after the console output, so no window or other non-daemon thread
		// keeps the program running.
		System.exit(0);

	}

}
