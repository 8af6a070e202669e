/*
 * Tests the network helpers: saving and loading proxy settings, taking the proxy from a PAC script
 * served over HTTP, checks and helper functions of the PAC parser, and validation of Entratel and
 * Fisconline credentials. The PAC test serves its scripts from a local JDK HttpServer on a free
 * port, so no outside host is contacted.
 */
package it.talvalix.tutil.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.talvalix.tutil.net.pac.ScriptParser;
import it.talvalix.tutil.pin.PinEntratel;
import it.talvalix.tutil.pin.PinFisconline;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

class NetTest {

	/**
	 * The three scripts cover a single proxy, DIRECT only, and a list whose first entry is a
	 * proxy. updatePac must store host and port for the first and third, and empty strings for the
	 * second.
	 */
	private static final String PROXY_PAC = "function FindProxyForURL(url, host) {\n"
			+ "\tif (host == \"jws.agenziaentrate.it\") return \"PROXY proxy.ufficio.local:3128\";\n"
			+ "\treturn \"DIRECT\";\n}\n";

	private static final String LIST_PAC = "function FindProxyForURL(url, host) {\n"
			+ "\tif (dnsDomainIs(host, \".agenziaentrate.it\") && shExpMatch(url, \"https://*\"))\n"
			+ "\t\treturn \"PROXY proxy.ufficio.local:3128; DIRECT\";\n"
			+ "\treturn \"DIRECT\";\n}\n";

	private static final String DIRECT_PAC = "function FindProxyForURL(url, host) { return \"DIRECT\"; }";

	@Test
	void writeThenReadGivesTheSettingsBack(@TempDir Path dir) throws Exception {
		// A fresh instance reading the same folder must get back all three values, so write and
		// read must agree on the stored format.
		ProxyConfig config = new ProxyConfig(dir);
		config.setProxyHost("proxy.local");
		config.setProxyPort("8080");
		config.setProxyPacUrl("http://pac.local/proxy.pac");
		config.write();

		ProxyConfig read = new ProxyConfig(dir);
		read.read();
		assertEquals("proxy.local", read.getProxyHost());
		assertEquals("8080", read.getProxyPort());
		assertEquals("http://pac.local/proxy.pac", read.getProxyPacUrl());
	}

	@Test
	void updatePacWritesTheProxyOfThePacScript(@TempDir Path dir) throws Exception {
		// stands in for the office's PAC host
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serve(server, "/proxy.pac", PROXY_PAC);
		serve(server, "/direct.pac", DIRECT_PAC);
		serve(server, "/list.pac", LIST_PAC);
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			ProxyConfig config = new ProxyConfig(dir);
			config.setProxyPacUrl(base + "/proxy.pac");
			// A separate ProxyConfig reads the folder afterwards, which proves the result was
			// written to disk and not only kept in memory.
			config.updatePac();
			ProxyConfig written = new ProxyConfig(dir);
			written.read();
			assertEquals("proxy.ufficio.local", written.getProxyHost());
			assertEquals("3128", written.getProxyPort());

			config.setProxyPacUrl(base + "/direct.pac");
			config.updatePac();
			// The same reader is reused, so read() must overwrite the earlier values; a DIRECT
			// result leaves host and port as empty strings.
			written.read();
			assertEquals("", written.getProxyHost());
			assertEquals("", written.getProxyPort());

			config.setProxyPacUrl(base + "/list.pac");
			config.updatePac();
			written.read();
			// From "PROXY host:port; DIRECT" only the first entry is taken, split into host and
			// port.
			assertEquals("proxy.ufficio.local", written.getProxyHost());
			assertEquals("3128", written.getProxyPort());
		} finally {
			server.stop(0);
		}
	}

	/**
	 * Each context sends the script as UTF-8 with its exact byte length in the headers. Closing
	 * the body stream ends the exchange.
	 */
	private static void serve(HttpServer server, String path, String script) {
		server.createContext(path, exchange -> {
			byte[] body = script.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
	}

	@Test
	void checkScriptRejectsEmptyAndEntryPointless() {
		// An empty script and a script without FindProxyForURL are both rejected by checkScript,
		// each with its own message.
		assertEquals("PAC script is empty!",
				assertThrows(IllegalArgumentException.class, () -> new ScriptParser("").checkScript()).getMessage());
		assertEquals("PAC script entry point FindProxyForURL not found!", assertThrows(IllegalArgumentException.class,
				() -> new ScriptParser("function f() { return \"DIRECT\"; }").checkScript()).getMessage());
	}

	@Test
	void pacHelpersMatchHostsAndNetworks() throws Exception {
		ScriptParser parser = new ScriptParser("function FindProxyForURL(url, host) {\n"
				+ "\treturn [isPlainHostName(host), localHostOrDomainIs(host, \"localhost.ufficio\"),\n"
				+ "\t\tisInNet(host, \"127.0.0.0\", \"255.0.0.0\"), isResolvable(host), dnsDomainLevels(host)].join();\n}\n");
		assertEquals("true,true,true,true,0", parser.evaluate("http://localhost/", "localhost"));
		assertEquals("false,false,false,true,3", parser.evaluate("http://10.1.2.3/", "10.1.2.3"));
	}

	@Test
	void entratelAndFisconlineUsers() {
		UserEntFol entratel = new UserEntFol();
		entratel.setName("ab12CD34");
		PinEntratel pinEntratel = new PinEntratel();
		pinEntratel.setAuthenticationPin("0a1B2c3D");
		pinEntratel.setParte1("0123456789abcdef");
		pinEntratel.setParte2("ABCD");
		entratel.setPin(pinEntratel);
		// This Entratel user is not a persona fisica, and hasValue stays false until a password is
		// set.
		assertFalse(entratel.isPF());
		assertFalse(entratel.hasValue());
		entratel.setPassword("segreta");
		assertTrue(entratel.hasValue());

		UserEntFol fisconline = new UserEntFol();
		// A lowercase codice fiscale is accepted as name, and this Fisconline user reports isPF
		// true.
		fisconline.setName("rssmra80a01h501u");
		PinFisconline pinFisconline = new PinFisconline();
		pinFisconline.setAuthenticationPin("0123456789");
		fisconline.setPin(pinFisconline);
		assertTrue(fisconline.isPF());
	}

	@Test
	void invalidCredentialsAreRejected() {
		UserEntFol user = new UserEntFol();
		assertEquals("Credenziali non valide.",
				assertThrows(IllegalArgumentException.class, () -> user.setName("")).getMessage());
		assertEquals("Codice fiscale non valido",
				assertThrows(IllegalArgumentException.class, () -> user.setName("RSSMRA80A01H501A")).getMessage());
		assertEquals("Credenziali non valide.", assertThrows(IllegalArgumentException.class,
				() -> new PinEntratel().setAuthenticationPin("0a1B2c3G")).getMessage());
		assertEquals("Pin non valido.",
				assertThrows(IllegalArgumentException.class, () -> new PinEntratel().setParte1("0123")).getMessage());
		assertEquals("Pin non valido.",
				assertThrows(IllegalArgumentException.class, () -> new PinEntratel().setParte2("ABCDE")).getMessage());
		assertEquals("Credenziali non valide.", assertThrows(IllegalArgumentException.class,
				() -> new PinFisconline().setAuthenticationPin("012345678")).getMessage());
	}

}
