/*
 * Runs the example task with real button clicks, checking each question's text and highlighted
 * labels against the example's question file. Before the sixth question it checks that the
 * animation leaves stations at this run's reop layout. It ends at the login window and checks that
 * no results row was written.
 */
package gui;

import automation.StageAutomator;

import enums.Stage;

import global.Global;
import global.Schematic;

import io.TaskReader;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import main.GraphTransition;
import main.UserActions;

import misc.Question;
import misc.TestData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ExampleTaskTest {
	
	@Test
	public void exampleTaskRunsThroughToTheLoginAndRecordsNothing() throws Exception {
		File results = UserActions.home();
		GraphTransition.main(new String[] {"-s"});
		Global.DURATION = 50;
		Properties p = new Properties();
		p.load(getClass().getResourceAsStream("/em0/_questions"));
		
		UserActions.click("Begin Test");
		// Five base questions come first; the sixth, i == 5, follows the animation and is about
		// the reop map.
		for (int i = 0; i < 6; i++) {
			if (i == 5) {
				UserActions.waitFor(Stage.BEFORE_ANIM);
				assertTrue(UserActions.all(Global.QUESTION_PANEL, javax.swing.JLabel.class).get(0).getText().contains("an animation will occur"));
				UserActions.click("Proceed");
				// The Proceed button disappears once pressed, while the animation plays.
				assertNull(UserActions.button("Proceed"));
				UserActions.waitFor(Stage.AFTER_ANIM);
				// faded to the mod map, then moved to the layout of this run's MMP value
				UserActions.assertNodesAt("/em0/reop_" + TaskReader.MMP + ".graph");
				assertEquals(5, Schematic.getEdges().size());
				UserActions.click("Proceed");
			}
			// Q5 is named outright for the last question; the others use "Q" plus the index.
			UserActions.waitFor(i == 5 ? Stage.Q5 : Stage.valueOf("Q" + i));
			Question q = Global.QUESTION_PANEL.getCurrentQuestion();
			assertEquals(p.getProperty(i == 5 ? "q0_reop" : "q" + i + "_base"), q.getQuestion());
			UserActions.assertHighlighted(p.getProperty(i == 5 ? "q0_reop_hi" : "q" + i + "_base_hi").split(","));
			Stage stage = StageAutomator.STAGE;
			UserActions.click(q.getA1());
			// Clicking an answer moves the stage on, so the stage seen before the click is kept
			// and the loop waits for it to change.
			UserActions.waitFor(() -> StageAutomator.STAGE != stage);
		}
		
		UserActions.click("Proceed to next task");
		UserActions.waitFor(() -> UserActions.button("Start") != null && !Global.INTERFACE.isDisplayable());
		// The example task leaves the 14 test tasks.
		assertEquals(14, Global.TASK_LIST.size());
		
		TestData.save();
		// No one has logged in, so the file is named null.csv and holds only its header.
		assertEquals(1, Files.readAllLines(new File(results, "null.csv").toPath()).size());
	}
}
