package it.talvalix.tutil.net.pac;

import java.io.IOException;

import javax.script.ScriptException;

import org.apache.commons.lang.StringUtils;

public class PACProxy {

	private String url = "https://jws.agenziaentrate.it";
	private String host = "jws.agenziaentrate.it";

	private String proxyString;
	private String proxyHost;
	private String proxyPort;

	/**
	 * Costruisce un oggetto in grado di leggere un file PAC remoto, fornito
	 * come URL, ed estrarre l'host e la porta del proxy. Gli altri due parametri,
	 * url e host, sono valorizzati con i valori di default.
	 * 
	 * @param pacFileUrl
	 * @throws IOException
	 * @throws ScriptException
	 */
	public PACProxy(String pacFileUrl) throws IOException, ScriptException {
		UrlScriptSource urlScriptSource = new UrlScriptSource(pacFileUrl);
		ScriptParser sp = new ScriptParser(urlScriptSource.downloadContentScript());
		sp.checkScript();
		this.proxyString = sp.evaluate(this.url, this.host);
		this.parseProxy();
	}

	/**
	 * Dalla stringa IP:PORT otterre due stringhe distinte. Di un elenco separato
	 * da ";" si usa la prima voce.
	 */
	private void parseProxy() {
		String first = StringUtils.substringBefore(this.proxyString, ";").trim();
		if (first.equalsIgnoreCase("DIRECT")) {
			this.proxyHost = "";
			this.proxyPort = "";
		} else {
			String proxy = first.substring(5).trim();
			String[] parts = proxy.split(":");
			this.proxyHost = parts[0];
			this.proxyPort = parts[1];
		}
	}

	/**
	 * Restituisce l'host del proxy.
	 */
	public String getProxyHost() {
		return this.proxyHost;
	}

	/**
	 * Restituisce la porta del proxy.
	 */
	public String getProxyPort() {
		return this.proxyPort;
	}

	/**
	 * Restituisce l'url utilizzato per la valutazione.
	 * 
	 * @return
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Imposta l'url per la valutazione.
	 * 
	 * @param url
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Restituisce l'host utilizzato per la valutazione.
	 * 
	 * @return
	 */
	public String getHost() {
		return host;
	}

	/**
	 * Imposta l'host per la valutazione.
	 * 
	 * @param host
	 */
	public void setHost(String host) {
		this.host = host;
	}

}
