package it.talvalix.tutil.net.pac;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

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
		ScriptEngine en = new ScriptEngineManager().getEngineByName("nashorn");
		Object result = en.eval(script.toString());
		return (String) result;
	}
}
