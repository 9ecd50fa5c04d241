/*
 * Opens the questionnaire stage for the maps AnimationPanel lists and presses each map's redraw
 * buttons in turn. It checks that the buttons lock while a redraw plays and that the stations end
 * at the expected reop file. Then it steps to the next map and finally closes the stage.
 */
package gui;

import enums.Stage;

import global.Global;

import io.TaskReader;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import main.UserActions;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AnimationPanelTest {
	
	/**
	 * Presses the redraw button, checks the buttons stay disabled while it runs, and that the map
	 * ends at this reop layout.
	 */
	private void redraw(String button, String reop) throws Exception {
		// Exactly four buttons must be showing; all must be disabled straight after the click and
		// enabled again once the redraw ends.
		List<JButton> buttons = UserActions.all(Global.ANIM_PANEL, JButton.class);
		assertEquals(4, buttons.size());
		UserActions.click(button);
		for (JButton b : buttons) assertFalse(b.isEnabled());
		UserActions.waitFor(() -> buttons.stream().allMatch(JButton::isEnabled));
		UserActions.assertNodesAt(reop);
	}
	
	private String map() {
		return UserActions.all(Global.ANIM_PANEL, JLabel.class).get(0).getText();
	}
	
	@Test
	public void eachMapReplaysItsOwnOrderOfLayoutsThenFinishes() throws Exception {
		TaskReader.loadMaps(AnimationPanel.maps);
		Global.BACKGROUND = new JFrame();
		Global.DURATION = 20;
		Global.INTERFACE = new Interface(Stage.QUESTIONNAIRE);
		
		assertEquals("Map A", map());
		// Map A replays its layouts in the order 100, 0, 50, while B and C each have a single
		// redraw.
		redraw("Redraw 1", "/m0/reop_100.graph");
		redraw("Redraw 2", "/m0/reop_0.graph");
		redraw("Redraw 3", "/m0/reop_50.graph");
		UserActions.click("Next Map");
		assertEquals("Map B", map());
		redraw("Redraw 1", "/m1/reop_50.graph");
		UserActions.click("Next Map");
		assertEquals("Map C", map());
		redraw("Redraw 1", "/m7/reop_0.graph");
		
		// Finishing disposes the questionnaire window and brings the background frame back.
		UserActions.click("Finish.");
		assertTrue(Global.BACKGROUND.isVisible());
		assertFalse(Global.INTERFACE.isDisplayable());
	}
}
