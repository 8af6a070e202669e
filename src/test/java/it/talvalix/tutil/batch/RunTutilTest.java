package it.talvalix.tutil.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RunTutilTest {

	@Test
	void runBatReturnsOutputAndExitCode(@TempDir Path dir) throws Exception {
		// an executable shell script stands in for the Windows batch file
		File bat = dir.resolve("job.sh").toFile();
		FileUtils.writeStringToFile(bat, "#!/bin/sh\necho elaborato\nexit 3\n", StandardCharsets.UTF_8);
		assertTrue(bat.setExecutable(true));

		RunExit exit = RunTutil.runBat(bat);
		assertEquals("elaborato\n", exit.getOutput());
		assertEquals(3, exit.getExitCode());
	}

}
