/*
 * Keeps a proxy host, a proxy port and a PAC file URL in memory, and saves them as a properties
 * file named proxy.properties inside a given directory. read loads the three keys from that file,
 * and write stores the current values, replacing the file. updatePac evaluates the PAC script at
 * the stored URL through PACProxy, takes the proxy it returns as host and port, and writes the
 * file. read, write and updatePac need the file path set by the directory constructor.
 */
package it.talvalix.tutil.net;

import it.talvalix.tutil.net.pac.PACProxy;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Properties;

import javax.script.ScriptException;

public class ProxyConfig {

	public static final String FILE_NAME = "proxy.properties";
	public static final String HOST_PROP = "proxyHost";
	public static final String PORT_PROP = "proxyPort";
	public static final String PAC_PROP = "pacFileUrl";

	private Path file;

	/**
	 * Fields start as empty strings rather than null, so write can store them before any read:
	 * Properties rejects null values.
	 */
	private String proxyHost = "";
	private String proxyPort = "";
	private String pacFileUrl = "";

	public ProxyConfig() {
		// costruttore vuoto
	}

	public ProxyConfig(Path directory) throws IOException, ScriptException {
		this.file = directory.resolve(FILE_NAME);
	}

	public void read() throws IOException {
		FileReader reader = null;
		try {
			reader = new FileReader(this.file.toFile());
			Properties props = new Properties();
			props.load(reader);
			// A missing key becomes "" rather than null, so a file without pacFileUrl still leaves
			// all three values set.
			this.setProxyHost(props.getProperty(HOST_PROP, ""));
			this.setProxyPort(props.getProperty(PORT_PROP, ""));
			this.setProxyPacUrl(props.getProperty(PAC_PROP, ""));
		} finally {
			if (reader != null)
				reader.close();
		}
	}

	public void write() throws IOException {
		FileWriter writer = null;
		try {
			writer = new FileWriter(file.toFile());
			Properties props = new Properties();
			props.setProperty(HOST_PROP, proxyHost);
			props.setProperty(PORT_PROP, proxyPort);
			props.setProperty(PAC_PROP, pacFileUrl);
			// A null comment adds no header text of its own to the file.
			props.store(writer, null);
		} finally {
			if (writer != null)
				writer.close();
		}
	}

	public void updatePac() throws IOException, ScriptException {
		// PACProxy downloads and evaluates the script while it is constructed. A DIRECT result
		// gives an empty host and port, and those empty values are then saved.
		PACProxy pacProxy = new PACProxy(this.pacFileUrl);
		this.setProxyHost(pacProxy.getProxyHost());
		this.setProxyPort(pacProxy.getProxyPort());
		// The file is saved at once, so it holds the new proxy even if write is never called.
		this.write();
	}

	public String getProxyHost() {
		return proxyHost;
	}

	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}

	public String getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(String proxyPort) {
		this.proxyPort = proxyPort;
	}

	public String getProxyPacUrl() {
		return pacFileUrl;
	}

	public void setProxyPacUrl(String proxyPacUrl) {
		this.pacFileUrl = proxyPacUrl;
	}

}
