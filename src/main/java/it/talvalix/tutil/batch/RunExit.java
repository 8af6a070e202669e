package it.talvalix.tutil.batch;

/**
 * Esito di RunTutil.runBat: codice di uscita e output del processo.
 */
public class RunExit {

	private int exitCode;
	private String output;

	public int getExitCode() {
		return exitCode;
	}

	public void setExitCode(int exitCode) {
		this.exitCode = exitCode;
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}

}
