/*
 * Starts the program with different options and checks the chosen MMP value, the flags, the
 * duration, the task list and the opening window. The counts file is written once for the class,
 * and each test resets the flags and duration first, then disposes the window and clears the tasks
 * afterwards.
 */
package main;

import enums.Stage;

import global.Global;

import io.TaskReader;

import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import misc.Task;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest {
	
	@BeforeClass
	public static void counts() throws Exception {
		// 50 and 100 tie as least tested: 50 comes first
		Files.writeString(new File(UserActions.home(), "testRuns").toPath(), "0=3\n50=1\n100=1\n");
	}
	
	@Before
	public void defaults() {
		// Global fields are static and carry over between tests, so they are reset before each
		// one.
		Global.showMapNum = Global.showAnswer = Global.skipValid = false;
		Global.DURATION = 2500;
	}
	
	@After
	public void close() throws Exception {
		Global.INTERFACE.dispose();
		Global.TASK_LIST.clear();
		// Waits for the render thread to run again before the next test starts the program.
		UserActions.waitFor(() -> !global.RenderThread.STOP);
	}
	
	@Test
	public void startPicksTheLeastTestedValueLoadsEveryTaskAndOpensTheExample() throws Exception {
		GraphTransition.main(new String[] {"-m", "-a", "-s"});
		
		assertEquals(50, TaskReader.MMP);
		assertTrue(Global.showMapNum && Global.showAnswer && Global.skipValid);
		// Without -t the duration keeps the value set before the start.
		assertEquals(2500, Global.DURATION);
		
		List<String> maps = new ArrayList<String>();
		for (Task t : Global.TASK_LIST) {
			maps.add(t.getMap());
			assertEquals("50", t.getVariant());
		}
		// The example e0 comes first, then the five t tasks and maps 0 to 8, all with the variant
		// from the counts.
		assertEquals(Arrays.asList("e0", "t0", "t1", "t2", "t3", "t4", "0", "1", "2", "3", "4", "5", "6", "7", "8"), maps);
		// The progress bar starts at 0 of 15.
		assertTrue(UserActions.progressIs(0, 15));
		
		assertEquals(Stage.EXAMPLE, Global.INTERFACE.STAGE);
		assertTrue(Global.INTERFACE.isShowing());
		// the column of text and buttons stands below the progress bar painted at the panel's top
		Container column = UserActions.button("Begin Test").getParent().getParent();
		// The first component's top must be below 43 and the second must have a height.
		assertTrue(column.getComponent(0).getY() > 43 && column.getComponent(1).getHeight() > 0);
	}
	
	@Test
	public void mmpOptionsOverrideTheCountsAndTheLastWins() throws Exception {
		GraphTransition.main(new String[] {"-50", "-t", "-100", "-0"});
		
		// Several MMP options override the counts, and the last one given, -0, wins.
		assertEquals(0, TaskReader.MMP);
		assertEquals("/tm0/reop_0.graph", Global.TASK_LIST.get(1).getReop());
		// -t alone turns on all three flags and sets the duration to 500.
		assertTrue(Global.showMapNum && Global.showAnswer && Global.skipValid);
		assertEquals(500, Global.DURATION);
	}
}
