/*
 * Runs the semicolon table reader on a temporary file and checks the property list it prints, then
 * feeds the printed values into a square-metre product and looks prices up. The calls read,
 * ermittleDieBreiten, ermittleLaengenUndPreise and printLaengeBreitePreis run in that order.
 * System.out is captured only around them and restored in finally.
 */
package melnemex.christian.angebotsrechner.business.DigitalePreisliste.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import melnemex.christian.angebotsrechner.business.data.AngebotenesesProduktMitSonderformtenBeiQuadratmeter;

class SonderformateEinleserTest {

	@Test
	void setztEineTabelleInSonderformatePropertyUmDieDasProduktPreist(@TempDir Path ordner) throws Exception {
		Path tabelle = ordner.resolve("Sonderformate_Backlight.txt");
		// The first row holds the widths 40 and 50, and each further row holds a length followed
		// by one price per width; "25,50" uses a decimal comma.
		Files.writeString(tabelle, "40;50\n50;20;25,50\n60;24;30\n");

		PrintStream konsole = System.out;
		ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(ausgabe, true, StandardCharsets.UTF_8));
			SonderformateEinleser einleser = new SonderformateEinleser();
			einleser.read(tabelle.toString());
			einleser.ermittleDieBreiten();
			einleser.ermittleLaengenUndPreise();
			einleser.printLaengeBreitePreis();
		} finally {
			System.setOut(konsole);
		}
		String text = ausgabe.toString(StandardCharsets.UTF_8);
		List<String> werte = text.lines().filter(z -> z.startsWith("<value>"))
				.map(z -> z.replace("<value>", "").replace("</value>", "")).toList();
		// Length and width are multiplied by 10 and prices get two decimals, e.g. row 50 with
		// width 40 and price 20 becomes 500/400/20.00.
		assertEquals(List.of("500/400/20.00", "500/500/25.50", "600/400/24.00", "600/500/30.00"), werte);
		assertEquals("</list></property>", text.lines().reduce((a, b) -> b).get());

		AngebotenesesProduktMitSonderformtenBeiQuadratmeter produkt = new AngebotenesesProduktMitSonderformtenBeiQuadratmeter();
		produkt.setSonderformatLaenge(werte);
		assertEquals(25.50, produkt.getPreisZuEinerLaengeBreiteImSonderformat(500, 500), 1e-9);
		// The entry printed as 600/400/24.00 is found with the arguments 400, 600.
		assertEquals(24.00, produkt.getPreisZuEinerLaengeBreiteImSonderformat(400, 600), 1e-9);
	}
}
