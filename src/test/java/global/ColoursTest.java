/*
 * Checks that resetting colours removes an added deletable colour, restores a removed built-in
 * one, and leaves the fixed entries first with Red, Green and Blue last.
 */
package global;

import misc.Colour;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ColoursTest {
	
	@Test
	public void resetDropsTheDeletableColoursAndPutsRedGreenAndBlueBackLast() {
		Colours.addColour(new Colour("Pink", new int[] {255, 192, 203}, true, true));
		Colours.removeColour(Colours.GREEN);
		Colours.resetColours();
		
		String names = "";
		for (int i = 0; i < Colours.getColours().getSize(); i++) names += Colours.getColours().getElementAt(i) + " ";
		// Each element's string form is followed by a space, so the expected text ends with one.
		assertEquals("#Black* #Background #Grid #Crosshair Red Green Blue ", names);
	}
}
