/*
 * Integration tests that start the Spring Boot REST service in this JVM on a free port, call it
 * over HTTP with java.net.http and check the JSON with Jackson. starte runs once and sets basis,
 * which every helper relies on. hole asserts status 200 and returns the body, json parses it, and
 * kodiert percent-encodes query values. The tests cover the index page, the ID lists of each
 * level, an unknown ID, the full four-level product list and the price calculations. One test also
 * calls the controller directly from two threads to check that every call sees the complete list.
 */
package c.s.preiseweb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Der REST-Dienst, wie PreiseWebApplication.main ihn mit der ausgelieferten webPlayground.xml startet.
 */
class PreiseWebApplicationTest {

	/**
	 * Top-level product IDs exactly as the service returns them, HTML markup included; as query
	 * parameters they must pass through kodiert.
	 */
	private static final String BACKWAREN = "<html><font color=#3333FF>Backwaren</font></html>";
	private static final String DRUCKSACHEN = "<html><font color=#3333FF>Drucksachen</font></html>";
	/**
	 * One client shared by every request of every test.
	 */
	private static final HttpClient CLIENT = HttpClient.newHttpClient();
	private static String basis;

	@BeforeAll
	static void starte() throws Exception {
		int port;
		// Binding to port 0 lets the system choose a free port; the socket is closed at the end of
		// the try block so the application can bind that port itself.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		System.setProperty("server.port", Integer.toString(port));
		// Spring Boot setzte sonst java.awt.headless=true für die Swing-Tests derselben JVM
		System.setProperty("java.awt.headless", System.getProperty("java.awt.headless", "false"));
		// The tests send requests only after main has returned and expect the server to be
		// listening by then.
		PreiseWebApplication.main(new String[0]);
		basis = "http://localhost:" + port;
	}

	private static String hole(String pfad) throws Exception {
		HttpResponse<String> antwort = CLIENT.send(HttpRequest.newBuilder(URI.create(basis + pfad)).build(),
				HttpResponse.BodyHandlers.ofString());
		// On a failed status, the response body becomes the assertion message.
		assertEquals(200, antwort.statusCode(), antwort.body());
		return antwort.body();
	}

	private static JsonNode json(String pfad) throws Exception {
		return new ObjectMapper().readTree(hole(pfad));
	}

	private static String kodiert(String wert) {
		// URLEncoder writes spaces as '+', which is turned into %20 here, so "DIN A4 plus" is sent
		// as "DIN%20A4%20plus"; a real '+' was already encoded as %2B and is not touched.
		return URLEncoder.encode(wert, StandardCharsets.UTF_8).replace("+", "%20");
	}

	@Test
	void index() throws Exception {
		assertTrue(hole("/").contains("Preiskalkulator Web"));
	}

	@Test
	void produktIds() throws Exception {
		// The order of the array is checked too, not just its contents.
		assertEquals("[\"" + BACKWAREN + "\",\"" + DRUCKSACHEN + "\"]", json("/produktIds").get("produktID").toString());
	}

	@Test
	void angeboteneProdukteUndUnbekannteId() throws Exception {
		assertEquals("[\"Brötchen\"]",
				json("/getAngebotenesProduktIds?produktID=" + kodiert(BACKWAREN)).get("angebotenesProduktID").toString());
		// An unknown ID still returns status 200 (hole asserts it) with one marker entry instead
		// of an error.
		assertEquals("[\"id not found\"]",
				json("/getAngebotenesProduktIds?produktID=Unbekannt").get("angebotenesProduktID").toString());
	}

	@Test
	void produktUntergruppen() throws Exception {
		JsonNode ids = json("/getProduktUntergruppeIDs?produktID=" + kodiert(BACKWAREN) + "&angebotenesProduktID="
				+ kodiert("Brötchen"));
		assertEquals("[\"Roggenbrötchen\",\"Weizenbrötchen\"]", ids.get("produktUntergruppeID").toString());
	}

	@Test
	void produkteMitAngebotenenProdukten() throws Exception {
		JsonNode antwort = json("/produkteMitAngebotenenProdukten");
		assertEquals(2, antwort.get("produkte").get("produktID").size());
		assertEquals("[{\"angebotenesProduktID\":[\"Brötchen\"]},{\"angebotenesProduktID\":[\"Flyer\"]}]",
				antwort.get("angeboteneProdukte").toString());
	}

	@Test
	void produkteMitAngebotenenProduktenUndUntergruppen() throws Exception {
		JsonNode antwort = json("/produkteMitAngebotenenProduktenUndUntergruppen");
		assertEquals(2, antwort.get("angeboteneProdukte").size());
		assertEquals("[{\"produktUntergruppeID\":[\"Roggenbrötchen\",\"Weizenbrötchen\"]},"
				+ "{\"produktUntergruppeID\":[\"DIN A4+\"]}]", antwort.get("untergruppen").toString());
	}

	@Test
	void produkteSindBeiJedemAufrufGleich() throws Exception {
		JsonNode erster = json("/produkte").get("produktePreise");
		assertEquals(3, erster.size());
		// The third entry's level 3 ID is "DIN A4 plus", while preisProduktTyp1 below reports "DIN
		// A4+" as the subgroup for that same input.
		assertEquals("DIN A4 plus", erster.get(2).get("level3_id").asText());
		assertEquals("beidseitig", erster.get(2).get("level4_id").asText());
		// A second call must return the same array, so repeated calls must not pile up or lose
		// entries.
		assertEquals(erster, json("/produkte").get("produktePreise"));

		// gleichzeitige Anfragen bekommen jede die ganze Liste, keine halb neu aufgebaute
		ExecutorService anfragen = Executors.newFixedThreadPool(2);
		try {
			List<Future<Integer>> laengen = new ArrayList<>();
			for (int i = 0; i < 2000; i++) {
				// Each task builds a new controller and calls produkte() without HTTP; 2000 tasks
				// on two threads must each count exactly 3 entries, so no call may see a list that
				// is only partly built.
				laengen.add(anfragen.submit(() -> new PreiseWebRestController().produkte().getProduktePreise().size()));
			}
			for (Future<Integer> laenge : laengen) {
				assertEquals(3, laenge.get());
			}
		} finally {
			// Shutdown sits in finally so the pool's threads end even when an assertion fails.
			anfragen.shutdown();
		}
	}

	@Test
	void anzahlpreise() throws Exception {
		assertEquals(2, json("/anzahlpreise").get("anzahlProdukte").asInt());
	}

	@Test
	void preisProduktTyp1() throws Exception {
		JsonNode preis = json("/preisProduktTyp1?produktID=" + kodiert(DRUCKSACHEN)
				+ "&angebotenesProduktID=Flyer&produktUntergruppeID=" + kodiert("DIN A4 plus") + "&anzahl=100");
		assertEquals("DIN A4+", preis.get("produktUntergruppeID").asText());
		// Total = 100 pieces × 0.20 = 20.0.
		assertEquals(0.20, preis.get("stueckpreis").asDouble(), 1e-9);
		assertEquals(20.0, preis.get("gesamtpreis").asDouble(), 1e-9);
	}

	@Test
	void produktPreisMitUndOhneVierteEbene() throws Exception {
		// With no level parameters, only anzahl=3 is given, and the service still returns a price
		// of 1.8.
		assertEquals(1.8, json("/produktPreis?anzahl=3").get("preis").asDouble(), 1e-9);
		// (0,20 € Preisgruppe + 0,10 € vierte Ebene) * 100 Stück * 2 Exemplare
		JsonNode preis = json("/produktPreis?level1_id_withFormat=" + kodiert(DRUCKSACHEN) + "&level2_id=Flyer&level3_id="
				+ kodiert("DIN A4 plus") + "&level4_id=beidseitig&anzahl=100&exemplare=2");
		assertEquals(60.0, preis.get("preis").asDouble(), 1e-9);
		assertEquals("DIN A4 plus", preis.get("level3_id").asText());
	}
}
