/*
 * Runs a scripted worker thread that exposes itself to scripts as the bean "task", includes all
 * scripts, then executes the configured one. Afterwards it shuts the script engine down and
 * reports the outcome to both its own log and its parent's. main runs it standalone, taking a
 * properties file from the first argument.
 */
package com.renrorel.trigger;

import java.io.FileReader;
import java.io.IOException;

public class rstGenericThread extends rstBaseClass implements rstTriggerInterface {
	private int  childCounter = 0;

	/**
	 * Default values for the "script" and "scriptEngine" parameters, held as name/value pairs.
	 */
	private String parameters[][] = {
		{"script", "// Empty script"},
		{"scriptEngine", "JavaScript"},
	};
	public String[][] getParameters() {
		return parameters;
	}

	public rstGenericThread() throws IOException {
		openLogfile();
	}

	public void run() {
		// Stays null on success; any exception from script setup or execution is kept so that
		// cleanup and the stop notice still run.
		Exception exitCause = null;
		threadStarted(this, null);
		logmsg("Generic Thread Started");
		try {
			bsf.declareUserFunctions();
			declareBean("task", this);
			includeAllScripts();

			execScript();
		} catch (Exception e) {
			exitCause = e;
		}
		bsf.terminate();
		threadStopped(this, null, exitCause);
		if (exitCause == null) {
			logmsg(getName() + " terminated normally");
		} else {
			logmsg(getName() + " terminated with: " + exitCause);
		}
		if (exitCause == null) {
			parent.logmsg(getName() + " terminated normally");
		} else {
			parent.logmsg(getName() + " terminated with: " + exitCause);
		}
	}

	// Returns false if the sleep was interrupted.
	public boolean sleep(int seconds) { 
		try {
			// For example, 5 seconds becomes 5000 ms.
			Thread.sleep(seconds * 1000);
		} catch (InterruptedException e) {
			return false;
		}
		return true;
	}

	public static void main(String args[]) throws Exception {
		rstGenericThread t = new rstGenericThread();
		// Defaults are set before the file is loaded, so the file's values override them.
		for (int i = 0; i < t.parameters.length; i++) t.params.setProperty(t.parameters[i][0], t.parameters[i][1]);
		t.params.load(new FileReader(args[0]));
		t.parent = new rstBaseClass();
		t.parent.openLogfile();
		t.parent.logmsg(t.getVersion());
		t.start();
		// Waits for the script thread so that main does not return early.
		t.join();
	}

	public String getVersion() {
		return "$Revision: 1.8 $" + "\n" +
		       "$Date: 2002/06/06 12:32:45 $";
	}
}
