/*
 * Keeps one shared, ordered list of named colours in a Swing combo-box model, seeded with seven
 * built-in entries when the class loads. Callers look entries up by name or by RGB, add and remove
 * entries, or clear out the deletable ones. Lookups scan the list in order and return the first
 * match, or null if nothing matches.
 */
package global;

import javax.swing.DefaultComboBoxModel;

import misc.Colour;

public abstract class Colours
{
	/**
	 * Lists built with getColours share this model, so adding or removing colours here changes
	 * what they display.
	 */
	private static DefaultComboBoxModel<Colour> COLOURS = new DefaultComboBoxModel<Colour>();
	
	public static Colour RED = new Colour("Red", new int[] {255, 0, 0}, true, true),
						GREEN = new Colour("Green", new int[] {0, 255, 0}, true, true), 
						BLUE = new Colour("Blue", new int[] {0, 0, 255}, true, true), 
						BLACK = new Colour("Black", new int[] {0, 0, 0}, false, false), 
						BACKGROUND = new Colour("Background", new int[] {255, 255, 255}, true, false), 
						GRID = new Colour("Grid", new int[] {240, 240, 240}, true, false),
						CROSSHAIR = new Colour("Crosshair", new int[] {200, 200, 200}, true, false);
	
	static
	{
		COLOURS.addElement(RED);
		COLOURS.addElement(GREEN);
		COLOURS.addElement(BLUE);
		COLOURS.addElement(BLACK);
		COLOURS.addElement(BACKGROUND);
		COLOURS.addElement(GRID);
		COLOURS.addElement(CROSSHAIR);
	}
	
	public static Colour getColourByName(String name) 
	{
		for (int i = 0; i < COLOURS.getSize(); i++)
		{
			Colour c = COLOURS.getElementAt(i);
			// A null name matches nothing, because equals is called on the stored name.
			if (c.getName().equals(name)) return c;
		}
		return null;
	}
	
	// get colour item by RGB value
	public static Colour getColourByRGB(int[] rgb)
	{
		// Only the first three entries of rgb are compared, so an array shorter than three throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < COLOURS.getSize(); i++)
		{
			Colour c = COLOURS.getElementAt(i);
			int[] target_rgb = c.getRGB();
			if (target_rgb[0] == rgb[0] && target_rgb[1] == rgb[1] && target_rgb[2] == rgb[2]) return c;
		}
		
		return null;
	}
	
	// get colour items directly
	public static DefaultComboBoxModel<Colour> getColours()
	{
		// Returns the live model itself, not a copy.
		return COLOURS;
	}
	
	public static void addColour(Colour c)
	{
		COLOURS.addElement(c);
	}
	
	public static void removeColour(Colour c)
	{
		COLOURS.removeElement(c);
	}
	
	public static void removeDeletable()
	{
		int i = 0;
		// The index advances only when nothing is removed, because removal shifts the next element
		// into slot i.
		while (i < COLOURS.getSize())
		{
			Colour c = COLOURS.getElementAt(i);
			
			if (c.isDeletable()) removeColour(c);
			else i++;
		}
	}
	
	// removes deletable colours, then adds red, green and blue back
	public static void resetColours()
	{
		int i = 0;
		while (i < COLOURS.getSize())
		{
			Colour c = COLOURS.getElementAt(i);
			
			if (c.isDeletable()) removeColour(c);
			else i++;
		}
		
		COLOURS.addElement(Colours.RED);
		COLOURS.addElement(Colours.GREEN);
		Colours.addColour(Colours.BLUE);
	}
}
