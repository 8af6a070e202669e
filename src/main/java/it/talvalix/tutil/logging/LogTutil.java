package it.talvalix.tutil.logging;

import it.talvalix.tutil.io.FileTutil;
import it.talvalix.tutil.time.DateTutil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

public class LogTutil {

	private File file;

	/**
	 * Costruttore per la gestione dei log.
	 * 
	 * @param directory
	 *            path directory dei file di log
	 * @param file
	 *            path del file di log
	 * @param withTime
	 *            aggiunge data e ora al file di log
	 */
	public LogTutil(Path directory, Path file, boolean withTime) {
		try {
			this.file = withTime ? FileTutil.getFileWithDateTime(directory, file)
					: directory.resolve(file).toFile();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * Aggiune la stringa specificata al file di log
	 * 
	 * @param msg
	 */
	public void log(String msg) {
		try {
			FileUtils.writeStringToFile(file, msg + System.lineSeparator(), StandardCharsets.UTF_8, true);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * Aggiune la stringa specificata al file di log con la data e l'ora correnti
	 * 
	 * @param msg
	 */
	public void logNow(String msg) {
		DateTutil dateTutil = new DateTutil();
		log(dateTutil.getTimeAsString() + " - " + msg);
	}

	/**
	 * Aggiune al file di log tutte le informazioni dell'eccezione nel formato
	 * stack trace
	 * 
	 * @param e
	 */
	public void logStackTrace(Exception e) {
		log(ExceptionUtils.getStackTrace(e));
	}

}
