/*
 * Checks that the tick box toggles the proceed button on and off, and that proceeding opens the
 * questionnaire with maps 0, 1 and 7 loaded in that order.
 */
package gui;

import enums.Stage;

import global.Global;

import javax.swing.JFrame;

import main.UserActions;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AnimationStageStartTest {
	
	@Test
	public void proceedIsEnabledOnlyWhileTickedAndOpensTheQuestionnaire() throws Exception {
		Global.BACKGROUND = new JFrame();
		AnimationStageStart start = new AnimationStageStart();
		String proceed = "Proceed to questionnaire stage", tick = "I am ready to proceed to the questionnaire stage";
		
		assertFalse(UserActions.button(proceed).isEnabled());
		// Each click flips the tick box, so three clicks leave it ticked before proceed is
		// pressed.
		UserActions.click(tick);
		assertTrue(UserActions.button(proceed).isEnabled());
		UserActions.click(tick);
		assertFalse(UserActions.button(proceed).isEnabled());
		UserActions.click(tick);
		UserActions.click(proceed);
		
		assertEquals(Stage.QUESTIONNAIRE, Global.INTERFACE.STAGE);
		assertTrue(Global.INTERFACE.isShowing());
		assertFalse(start.isVisible() || Global.BACKGROUND.isVisible());
		// The first of the three tasks becomes the current one.
		assertEquals("0", Global.TASK.getMap());
		assertEquals("1", Global.TASK_LIST.get(1).getMap());
		assertEquals("7", Global.TASK_LIST.get(2).getMap());
	}
}
