package it.talvalix.tutil.net.pac;

import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.script.ScriptEngine;
import javax.script.ScriptException;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;

public class ScriptParser {

	private String scriptContent;

	/**
	 * Costruttore che fornisce alla sorgente il codice javascript sotto forma di
	 * stringa.
	 * 
	 * @param scriptContent
	 */
	public ScriptParser(String scriptContent) {
		this.scriptContent = scriptContent;
	}

	/**
	 * Controlla se lo script è corretto. Non si fa nessun controllo sintattico
	 * estenso.
	 */
	public void checkScript() {
		if (StringUtils.isEmpty(scriptContent)) {
			throw new IllegalArgumentException("PAC script is empty!");
		}
		if (scriptContent.indexOf("FindProxyForURL") == -1) {
			throw new IllegalArgumentException("PAC script entry point FindProxyForURL not found!");
		}
	}

	/**
	 * Valuta l'url e l'host specificati.
	 * 
	 * @param url
	 * @param host
	 * @return
	 * @throws ScriptException
	 */
	public String evaluate(String url, String host) throws ScriptException {
		StringBuilder script = new StringBuilder(scriptContent);
		// url e host vengono inseriti come letterali stringa JavaScript, quindi escapati
		String evalMethod = new StringBuilder(" ;FindProxyForURL (\"").append(StringEscapeUtils.escapeJavaScript(url))
				.append("\",\"").append(StringEscapeUtils.escapeJavaScript(host)).append("\")").toString();
		script.append(evalMethod);
		// nessuna classe Java e' accessibile dallo script
		ScriptEngine en = new NashornScriptEngineFactory().getScriptEngine(className -> false);
		// funzioni di supporto dei file PAC: quelle di rete sono fornite in Java
		en.put("dnsResolve", (Function<String, String>) ScriptParser::dnsResolve);
		en.put("myIpAddress", (Supplier<String>) ScriptParser::myIpAddress);
		en.eval(new InputStreamReader(ScriptParser.class.getResourceAsStream("pac-functions.js"), StandardCharsets.UTF_8));
		Object result = en.eval(script.toString());
		return (String) result;
	}

	/**
	 * Restituisce l'indirizzo IP dell'host specificato, null se non risolvibile.
	 */
	private static String dnsResolve(String host) {
		try {
			return InetAddress.getByName(host).getHostAddress();
		} catch (UnknownHostException e) {
			return null;
		}
	}

	/**
	 * Restituisce l'indirizzo IP della macchina locale.
	 */
	private static String myIpAddress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return "127.0.0.1";
		}
	}
}
