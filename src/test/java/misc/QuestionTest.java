/*
 * Tests Question against the shared Schematic node list, whose three stations added here are all
 * that highlightNodes can find, with UserActions checking the highlighted set after each call.
 */
package misc;

import bravilio.Node;

import global.Schematic;

import java.awt.geom.Point2D;

import main.UserActions;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class QuestionTest {
	
	@Test
	public void highlightsOnlyItsOwnStationsAndSkipsUnknownOnes() {
		for (String label : new String[] {"Ash", "Bay", "Cove"}) Schematic.getNodes().add(new Node(label, new Point2D.Double(300, 300), label, null, null));
		
		new Question("0_base", "base", "?", "Ash,Bay", "a", "b", "c", "d", "0").highlightNodes();
		UserActions.assertHighlighted("Ash", "Bay");
		// Dell has no node in the Schematic, so only Cove is expected to light up.
		new Question("1_base", "base", "?", "Cove,Dell", "a", "b", "c", "d", "0").highlightNodes();
		UserActions.assertHighlighted("Cove");
		// A null station list leaves nothing highlighted.
		new Question("2_base", "base", "?", null, "a", "b", "c", "d", "0").highlightNodes();
		UserActions.assertHighlighted();
	}
	
	@Test
	public void answerTextIsTheOptionTheAnswerNumbers() {
		String text = "";
		for (String answer : new String[] {"0", "1", "2", "3"}) text += new Question("0_base", "base", "?", null, "a", "b", "c", "d", answer).getAnswerText();
		assertEquals("abcd", text);
		// Answer 4 is past the four options, so no text is returned.
		assertNull(new Question("0_base", "base", "?", null, "a", "b", "c", "d", "4").getAnswerText());
	}
}
