/*
 * Draws a key box in the canvas corner listing each distinct colour used by any edge, with a
 * sample line and the colour's name. The width is the widest name plus 50 pixels. The height is 35
 * plus 15 per entry, so three colours make a box 80 pixels tall.
 */
package gui;

import global.Global;
import global.Schematic;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import misc.Colour;

import bravilio.Edge;

public abstract class Legend
{
	public static boolean ENABLED = true;
	public static Font FONT = new Font("Dialog", Font.PLAIN, 13);
	
	/**
	 * Static, so it is reset at the start of each draw call.
	 */
	private static int WIDTH = 0;
	private static int BASE_HEIGHT = 35; // for "Key" heading
	private static final int ITEM_HEIGHT = 15;
	
	private static Point2D.Double pos = new Point2D.Double(10, 10);
	
	public static void moveTo(double x, double y)
	{
		pos.x = x;
		pos.y = y;
	}
	
	public static void draw(Graphics2D g2d)
	{
		if (!ENABLED) return;
		
		WIDTH = 0; // recomputed from the current edge colours
		
		ArrayList<Colour> colours = new ArrayList<Colour>();
		
		try
		{
			// Reads the live edge list rather than a copy, so an edit on another thread can throw
			// ConcurrentModificationException.
			for (Edge e : Schematic.getEdges())
			{
				for (Colour c : e.getColours())
				{
					// Duplicates are found with Colour's equals, so a colour shared by several
					// edges is listed once.
					if (!colours.contains(c))
					{
						colours.add(c);
						
						int w = g2d.getFontMetrics().stringWidth(c.getName());
						if (w > WIDTH) WIDTH = w;
					}
				}
			}
		}
		catch (ConcurrentModificationException e) 
		{ 
			// edges changed while being read; skip drawing this time
			return; 
		}
		
		// With no edges, or no colours on any edge, nothing is drawn.
		if (colours.isEmpty()) return;
		
		WIDTH += 50; // add padding for lines
		
		// outline legend
		g2d.setStroke(new BasicStroke((float) Global.NODE_OUTLINE_THICKNESS, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
		g2d.setColor(Color.white);
		g2d.fillRect((int) pos.x, (int) pos.y, WIDTH, BASE_HEIGHT + ITEM_HEIGHT * colours.size());
		g2d.setColor(Color.black);
		g2d.drawLine((int) pos.x, (int) pos.y, (int) pos.x + WIDTH, (int) pos.y);
		g2d.drawLine((int) pos.x, (int) pos.y + BASE_HEIGHT + ITEM_HEIGHT * colours.size(), (int) pos.x + WIDTH, (int) pos.y + BASE_HEIGHT + ITEM_HEIGHT * colours.size());
		g2d.drawLine((int) pos.x, (int) pos.y, (int) pos.x, (int) pos.y + BASE_HEIGHT + ITEM_HEIGHT * colours.size());
		g2d.drawLine((int) pos.x + WIDTH, (int) pos.y, (int) pos.x + WIDTH, (int) pos.y + BASE_HEIGHT + ITEM_HEIGHT * colours.size());
		
		g2d.drawString("Key", (int) pos.x + 10, (int) pos.y + 20);
		// Thicker stroke so the sample lines match the edge thickness.
		g2d.setStroke(new BasicStroke((float) Global.LINE_THICKNESS, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));

		int i = 0;
		
		for (Colour item : colours)
		{
			g2d.setColor(new Color(item.getRGB()[0], item.getRGB()[1], item.getRGB()[2]));
			g2d.drawLine(((int) pos.x) + 10, (int) pos.y + BASE_HEIGHT + (ITEM_HEIGHT * i), (int) pos.x + 30, (int) pos.y + BASE_HEIGHT + (ITEM_HEIGHT * i));
			// The name's baseline sits 5 pixels below its sample line, which is drawn at
			// BASE_HEIGHT plus ITEM_HEIGHT times i.
			g2d.drawString(item.getName(), ((int) pos.x) + 40, (int) pos.y + 40 + (ITEM_HEIGHT * i));
			i++;
		}
	}
}
