/*
 * Tests RunTutil.runBat with small executable shell scripts made in a temporary folder, checking
 * the captured standard output and the exit code held in RunExit.
 */
package it.talvalix.tutil.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RunTutilTest {

	@Test
	void runBatReturnsOutputAndExitCode(@TempDir Path dir) throws Exception {
		// an executable shell script stands in for the Windows batch file
		File bat = dir.resolve("job.sh").toFile();
		// The script prints one line and exits with 3, so the output and the exit code can be
		// checked as separate values.
		FileUtils.writeStringToFile(bat, "#!/bin/sh\necho elaborato\nexit 3\n", StandardCharsets.UTF_8);
		assertTrue(bat.setExecutable(true));

		RunExit exit = RunTutil.runBat(bat);
		assertEquals("elaborato\n", exit.getOutput());
		assertEquals(3, exit.getExitCode());
	}

	@Test
	void runBatEndsWhenTheScriptWritesMuchToItsErrorStream(@TempDir Path dir) throws Exception {
		File bat = dir.resolve("avvisi.sh").toFile();
		FileUtils.writeStringToFile(bat, "#!/bin/sh\nyes avviso | head -n 100000 >&2\necho elaborato\n",
				StandardCharsets.UTF_8);
		assertTrue(bat.setExecutable(true));

		// The script writes 100000 lines to the error stream. The preemptive ten-second limit
		// turns a blocked runBat into a failure rather than a hang. Only the standard output line
		// ends up in getOutput.
		RunExit exit = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> RunTutil.runBat(bat));
		assertEquals("elaborato\n", exit.getOutput());
	}

}
