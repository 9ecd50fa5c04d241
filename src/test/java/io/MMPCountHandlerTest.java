/*
 * Checks how run counts for the MMP values 0, 50 and 100 pick the least-tested value, break ties
 * toward the lower value, and increase. Each increment re-reads the file first, so counts written
 * by another run in between are kept.
 */
package io;

import java.io.File;
import java.nio.file.Files;

import main.UserActions;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MMPCountHandlerTest {
	
	@Test
	public void theLeastTestedValueWinsTiesGoToTheLowerAndEachRunCounts() throws Exception {
		File results = UserActions.home();
		// No counts file exists yet in the fresh home, so all counts tie and 0 wins.
		assertEquals(0, MMPCountHandler.getLeastTestedMMPValue());
		
		// the first run writes a new file that starts every count at 0
		MMPCountHandler.incrementMMPVal(0);
		assertEquals("0=1 50=0 100=0", counts(results));
		// 50 and 100 tie at 0, so the lower value, 50, wins.
		assertEquals(50, MMPCountHandler.getLeastTestedMMPValue());
		MMPCountHandler.incrementMMPVal(50);
		assertEquals(100, MMPCountHandler.getLeastTestedMMPValue());
		MMPCountHandler.incrementMMPVal(100);
		assertEquals("0=1 50=1 100=1", counts(results));
		assertEquals(0, MMPCountHandler.getLeastTestedMMPValue());
		
		Files.writeString(new File(results, "testRuns").toPath(), "0=4\n50=2\n100=2\n");
		// 50 and 100 tie at 2, so 50 wins.
		assertEquals(50, MMPCountHandler.getLeastTestedMMPValue());
		Files.writeString(new File(results, "testRuns").toPath(), "0=4\n50=3\n100=2\n");
		assertEquals(100, MMPCountHandler.getLeastTestedMMPValue());
		
		// counts saved by another run since the last read are kept
		Files.writeString(new File(results, "testRuns").toPath(), "0=6\n50=5\n100=5\n");
		// The file now says 50=5, so incrementing gives 6 rather than building on the earlier
		// in-memory value of 1.
		MMPCountHandler.incrementMMPVal(50);
		assertEquals("0=6 50=6 100=5", counts(results));
	}
	
	private String counts(File results) throws Exception {
		java.util.Properties p = new java.util.Properties();
		p.load(Files.newInputStream(new File(results, "testRuns").toPath()));
		return "0=" + p.getProperty("0") + " 50=" + p.getProperty("50") + " 100=" + p.getProperty("100");
	}
}
