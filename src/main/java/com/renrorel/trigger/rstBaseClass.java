/*
 * A thread base class that runs scripts through a javax.script engine and writes to a log file.
 * declareUserFunctions must run before declareBean, includeAllScripts or execScript, because it
 * creates the engine they use. It picks the engine named by the "scriptEngine" parameter and loads
 * userfunctions.js if that file exists.
 */
package com.renrorel.trigger;

import java.io.*;
import java.util.*;
import javax.script.*;

public class rstBaseClass extends Thread {
	public rstBaseClass parent;
	public Properties params = new Properties();
	protected rstBSF bsf = new rstBSF();
	PrintWriter log;

	class rstBSF {
		ScriptEngine engine;

		void declareUserFunctions() throws Exception {
			engine = new ScriptEngineManager().getEngineByName(params.getProperty("scriptEngine"));
			File f = new File("userfunctions.js");
			if (f.exists()) engine.eval(new FileReader(f));
		}

		void terminate() {
			engine = null;
		}
	}

	public void openLogfile() throws IOException {
		// The file is named after the runtime class and opened in append mode, and autoflush makes
		// each println reach the file at once.
		log = new PrintWriter(new FileWriter(getClass().getName() + ".log", true), true);
	}

	public void logmsg(String msg) {
		log.println(msg);
	}

	void threadStarted(Thread t, Object event) {
		// This writes to the parent's log, so parent must be set and its log already opened.
		parent.logmsg(t.getName() + " started");
	}

	void threadStopped(Thread t, Object event, Exception cause) {
		parent.logmsg(t.getName() + " stopped");
	}

	void declareBean(String name, Object bean) {
		bsf.engine.put(name, bean);
	}

	void includeAllScripts() throws Exception {
		File files[] = new File("include").listFiles();
		// If the include directory does not exist, listFiles returns null and the loop does not
		// run.
		for (int i = 0; files != null && i < files.length; i++) bsf.engine.eval(new FileReader(files[i]));
	}

	void execScript() throws Exception {
		bsf.engine.eval(params.getProperty("script"));
	}
}
