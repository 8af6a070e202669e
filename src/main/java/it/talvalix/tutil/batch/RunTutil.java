package it.talvalix.tutil.batch;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

public class RunTutil {
	
	public static RunExit runBat(File batFile) throws Exception {
		
		RunExit exit = new RunExit();
		
		String cmd = batFile.getAbsolutePath();
		
		// A single argument keeps a path containing spaces as one command instead of splitting
		// it. The error stream is discarded, so its full pipe cannot block the process.
		Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		
		// read the output before waiting, so a full pipe cannot block the process
		InputStream is = process.getInputStream();	
		
		String out = IOUtils.toString(is, StandardCharsets.UTF_8);
		is.close();
		
		// Blocks until the process ends.
		int exitval = process.waitFor();
		exit.setExitCode(exitval);
		
		exit.setOutput(out);
		
		return exit;		
	}	

}
