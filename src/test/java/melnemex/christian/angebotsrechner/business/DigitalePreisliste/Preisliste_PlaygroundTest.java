/*
 * Starts the Spring context from csPlayground.xml, fetches the PreislisteTest bean and checks what
 * its console printout contains. Standard output is swapped for an in-memory UTF-8 stream only
 * around the bean call and restored in finally. The captured text holds the printed price tree
 * with each group's tier map and, as its last line, the price of three rye rolls.
 */
package melnemex.christian.angebotsrechner.business.DigitalePreisliste;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Der Konsolen-Playground mit der ausgelieferten csPlayground.xml.
 */
class Preisliste_PlaygroundTest {

	@Test
	void gibtPreisbaumUndPreisVonDreiRoggenbroetchenAus() {
		PrintStream konsole = System.out;
		ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
		try (ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext(
				"melnemex/christian/angebotsrechner/business/DigitalePreisliste/csPlayground.xml")) {
			// Redirected only after the context exists, so output printed while the context starts
			// stays on the real console.
			System.setOut(new PrintStream(ausgabe, true, StandardCharsets.UTF_8));
			((Preisliste_Playground) ctx.getBean("PreislisteTest")).testPreisausgabeAufConsole();
		} finally {
			System.setOut(konsole);
		}
		List<String> zeilen = ausgabe.toString(StandardCharsets.UTF_8).lines().toList();

		assertEquals("<html><font color=blue>Backwaren</font></html>", zeilen.get(1));
		assertEquals("   |---Brötchen", zeilen.get(2));
		assertEquals("      |---Belegt", zeilen.get(3));
		assertEquals("      |---{1=1.5}", zeilen.get(4));
		assertEquals("            |---Käse", zeilen.get(5));
		// jede Preisgruppe zeigt ihre eigenen Staffelpreise
		int roggen = zeilen.indexOf("      |---Roggenbrötchen");
		assertEquals("      |---{1=0.6, 10=0.5}", zeilen.get(roggen + 1));

		String preiszeile = zeilen.get(zeilen.size() - 1);
		assertTrue(preiszeile.startsWith("[Backwaren, Brötchen, Roggenbrötchen] 3 Stück kosten "), preiszeile);
		// Keeps only the text between " kosten " and the closing " €"; parseDouble needs a decimal
		// point there, not a comma.
		double preis = Double.parseDouble(preiszeile.replaceAll(".* kosten (.*) €", "$1"));
		// The roll tiers are {1=0.6, 10=0.5}, so three pieces fall in the 0.6 tier: 3 × 0.60 =
		// 1.80, compared with a tolerance for floating-point rounding.
		assertEquals(3 * 0.60, preis, 1e-9);
	}
}
