package it.talvalix.tutil.net.pac;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

public class UrlScriptSource {

	private String scriptUrl;

	/**
	 * Sorgente dello script PAC all'URL specificato (http, https o file).
	 * 
	 * @param scriptUrl
	 */
	public UrlScriptSource(String scriptUrl) {
		this.scriptUrl = scriptUrl;
	}

	/**
	 * Scarica lo script e ne restituisce il testo, letto come UTF-8.
	 * 
	 * @return
	 * @throws IOException
	 */
	public String downloadContentScript() throws IOException {
		try (InputStream is = new URL(scriptUrl).openStream()) {
			return IOUtils.toString(is, StandardCharsets.UTF_8);
		}
	}

}
