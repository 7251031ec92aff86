/*
 * Runs rstGenericThread.main on a job whose script logs a value and then throws, and checks that
 * both show up in the log.
 */
package com.renrorel.trigger;

import java.nio.file.*;

public class rstGenericThreadTest {
	public void testScriptThrows() throws Exception {
		Path log = Path.of("com.renrorel.trigger.rstGenericThread.log");
		Files.deleteIfExists(log);
		Files.writeString(Path.of("target/job"), "script=task.logmsg(task.sleep(0)); throw 'boom'");
		rstGenericThread.main(new String[] {"target/job"});
		// (?s) lets .* match across newlines.
		assert Files.readString(log).matches("(?s).*true\n.*terminated with: javax.script.ScriptException: boom.*");
	}
}
