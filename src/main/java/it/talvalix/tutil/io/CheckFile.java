package it.talvalix.tutil.io;

import java.io.File;
import java.io.IOException;

/**
 * Controllo di un file usato da DirectoryTutil. Il file e' ok se check() non
 * lancia eccezioni; le sottoclassi ridefiniscono check() con controlli propri.
 */
public class CheckFile {

	private File file;

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	/**
	 * Rifiuta cio' che non e' un file regolare leggibile (una directory, un file
	 * mancante).
	 */
	public void check() throws Exception {
		if (!file.isFile() || !file.canRead()) {
			throw new IOException(file.getName() + " non e' un file leggibile");
		}
	}

}
