/*
 * Tests that LogTutil writes to a file in a temporary folder, named either as given or with a
 * date-time prefix.
 */
package it.talvalix.tutil.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogTutilTest {

	@Test
	void logAppendsToTheFile(@TempDir Path dir) throws Exception {
		// With false the file keeps the name tutil.log. log writes the text as is, and logNow puts
		// HH:mm:ss and " - " in front. logStackTrace writes the exception's toString and then its
		// stack frames on the following lines.
		LogTutil log = new LogTutil(dir, Paths.get("tutil.log"), false);
		log.log("primo");
		log.logNow("secondo");
		log.logStackTrace(new IllegalStateException("errore"));

		List<String> lines = Files.readAllLines(dir.resolve("tutil.log"));
		assertEquals("primo", lines.get(0));
		assertTrue(lines.get(1).matches("\\d{2}:\\d{2}:\\d{2} - secondo"), lines.get(1));
		assertEquals("java.lang.IllegalStateException: errore", lines.get(2));
		assertTrue(lines.get(3).contains("LogTutilTest"), lines.get(3));
	}

	@Test
	void withTimeNamesTheFileWithADateTimePrefix(@TempDir Path dir) throws Exception {
		// With true the name starts with an eight-digit date, an underscore and a six-digit time,
		// and it is the only file made.
		new LogTutil(dir, Paths.get("tutil.log"), true).log("riga");
		File[] files = dir.toFile().listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches("\\d{8}_\\d{6}_tutil\\.log"), files[0].getName());
	}

}
