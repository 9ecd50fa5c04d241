/*
 * Runs the program with "help" in a separate headless JVM and checks the printed option list and
 * the exit code.
 */
package main;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HelpTest {
	
	/**
	 * Headless, any window would throw: "help" has to print its list and exit before one opens.
	 */
	@Test
	public void helpPrintsTheOptionsAndExits() throws Exception {
		// A new JVM uses this class path and the parent of a fresh Results folder as its home;
		// stderr is merged into the captured output.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
				"-Duser.home=" + UserActions.home().getParent(), "-cp", System.getProperty("java.class.path"),
				"main.GraphTransition", "help").redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		// The output is the failure message, so a crash shows its trace.
		assertEquals(out, 0, p.waitFor());
		assertTrue(out, out.startsWith("Parameters:\n-t = Show map number"));
		for (String option : new String[] {"-s", "-m", "-a", "-0", "-50", "-100"}) assertTrue(out, out.contains("\n" + option + " = "));
	}
}
