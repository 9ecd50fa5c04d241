/*
 * Drives one complete session through the real windows in a class-level setup, recording what it
 * saw into static fields. Two tests then check those fields, the results CSV and the run counts.
 * The run starts counts at 0=1, 50=0, 100=2, so this run is expected to use and count the value
 * 50.
 */
package automation;

import global.Global;

import io.MMPCountHandler;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import main.GraphTransition;
import main.UserActions;

import misc.Question;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * One whole run, from the start through the example and the login to the end of the test tasks.
 */
public class TestRunTest {
	
	/**
	 * Filled once by run() and only read by the tests, which rely on that setup having finished.
	 */
	static File results;
	static List<String> maps = new ArrayList<String>();
	static List<String> expected = new ArrayList<String>();
	static boolean progressMoved = true;
	
	@BeforeClass
	public static void run() throws Exception {
		results = UserActions.home();
		// 50 is the only least-tested value here, so the run takes it and its count should go from
		// 0 to 1.
		Files.writeString(new File(results, "testRuns").toPath(), "0=1\n50=0\n100=2\n");
		GraphTransition.main(new String[] {"-s"});
		Global.DURATION = 20;
		UserActions.click("Begin Test");
		UserActions.answerTask();
		UserActions.click("Proceed to next task");
		// Waits until the example's render thread is running again before the login window is
		// used.
		UserActions.waitFor(() -> !global.RenderThread.STOP);
		UserActions.logIn("bea", "27", "Male", "Physics");
		UserActions.click("Begin Test");
		// Fourteen test tasks follow the example, so task t shows as t of 15 on the progress bar.
		for (int t = 1; t <= 14; t++) {
			UserActions.waitFor(() -> Global.TASK != null && StageAutomator.STAGE == enums.Stage.Q0);
			maps.add(Global.TASK.getMap());
			progressMoved &= UserActions.progressIs(t, 15);
			for (Question q : Global.TASK.getQuestions()) {
				// One expected row per question: answer "0" because answerTask always clicks the
				// first option, and correct is "1" only when the right answer is also "0".
				expected.add(String.join(",", Global.TASK.getMap(), q.getMapID(), q.getQuestionID(), "0", q.getAnswerNum(), q.getAnswerNum().equals("0") ? "1" : "0"));
			}
			UserActions.answerTask();
			UserActions.click(t < 14 ? "Proceed to next task" : "Finish");
		}
		UserActions.waitFor(() -> UserActions.button("Proceed to questionnaire stage") != null);
	}
	
	@Test
	public void everyTestTaskRunsInTurnAndEveryAnswerIsRecorded() throws Exception {
		assertEquals(Arrays.asList("t0", "t1", "t2", "t3", "t4", "0", "1", "2", "3", "4", "5", "6", "7", "8"), maps);
		assertTrue(progressMoved);
		assertTrue(UserActions.progressIs(15, 15));
		List<String> rows = Files.readAllLines(new File(results, "bea.csv").toPath());
		// One header plus six question rows for each of the 14 tasks gives 85 lines.
		assertEquals(1 + 14 * 6, rows.size());
		for (int i = 0; i < expected.size(); i++) {
			// Each row starts with a 12-digit user ID and the login fields, with "Male" stored as
			// "m", and ends with a time in milliseconds.
			assertTrue(rows.get(i + 1), rows.get(i + 1).matches("\\d{12},bea,27,m,Physics," + expected.get(i) + ",\\d+"));
		}
	}
	
	@Test
	public void theEndSavesTheResultsCountsTheRunAndOpensTheAnimationStage() throws Exception {
		assertEquals("userID,username,age,gender,course,map,variant,questionID,answer,correctAnswer,correct,time(ms)",
				Files.readAllLines(new File(results, "bea.csv").toPath()).get(0));
		Properties counts = new Properties();
		counts.load(new FileReader(new File(results, "testRuns")));
		// With 0=1, 50=1, 100=2 the lowest count is 0's, so the next run should pick 0.
		assertEquals("1", counts.getProperty("50"));
		assertEquals("1", counts.getProperty("0"));
		assertEquals(0, MMPCountHandler.getLeastTestedMMPValue());
		
		// After the last task the background shows, the test window is gone, and proceeding waits
		// on the tick box.
		assertTrue(Global.BACKGROUND.isVisible());
		assertFalse(Global.INTERFACE.isDisplayable());
		assertFalse(UserActions.button("Proceed to questionnaire stage").isEnabled());
	}
}
