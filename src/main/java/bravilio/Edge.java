package bravilio;

import global.Global;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import misc.Colour;
import misc.Vector;

/**
 * Stores data about an edge between two joints in a schematic
 */
public class Edge {
	
	private Node a, b;
	private ArrayList<Colour> colours = new ArrayList<>(); //A list of colours that make up the edge, in order
	private int alpha = 255; //Colour transparency
	
	public Edge(Node a, Node b, Colour colour) {
		this.a = a;
		this.b = b;
		this.colours.add(colour);
	}
	
	/**
	 * Draws the edge onto a graphics context
	 * @param g2d Graphics context to draw the edge onto
	 */
	public void draw(Graphics2D g2d) {
		
		//Temporary variables for easier reading/writing
		Point2D.Double start = a.getCentre();
		Point2D.Double end = b.getCentre();
		// Caps the combined width at the node size. With thickness 6, node size 20 and 4 colours,
		// 24 exceeds 20, so each line is 5 wide.
		double lineWidth = (Global.LINE_THICKNESS * colours.size() > Global.NODE_SIZE) ? Global.NODE_SIZE / colours.size() : Global.LINE_THICKNESS; //The width of each line in the edge. The width is reduced if the line width exceeds the node width.
		
		g2d.setStroke(new BasicStroke((float)lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)); //Set the width of lines to be drawn
		// With 4 colours middle is 1.5, giving offsets of -1.5, -0.5, 0.5 and 1.5 line widths,
		// centred on the axis.
		double middle = (colours.size() - 1) / 2.0; //The middle of the colours along the direction of the vector
		Vector v = new Vector(start, end).getUnitVector();
		
		//Draw a line for each of the colours, offset side by side
		int index = 0;
		for (Colour c : (ArrayList<Colour>) colours.clone()) {
			// Offsets use list order, so the first colour lies on the negative side of the
			// perpendicular.
			double offset = (index++ - middle) * lineWidth;
			
			//Calculate the start and end position of the line segment by shifting along the unit vector perpendicular to the line
			double m1dx = -v.j * offset;
			// (-j, i) is the unit direction turned 90 degrees, which places the lines side by side
			// across the edge.
			double m1dy = v.i * offset;
			
			double m2dx = -v.j * offset;
			double m2dy = v.i * offset;
			
			int[] rgb = c.getRGB();
			// alpha must be 0 to 255, or Color throws IllegalArgumentException.
			g2d.setColor(new Color(rgb[0], rgb[1], rgb[2], alpha)); //Set the colour
			g2d.drawLine((int)(start.x + m1dx), (int)(start.y + m1dy), (int)(end.x + m2dx), (int)(end.y + m2dy)); //Draw the line
		}
	}
	
	/**
	 * Compares this edge to another edge
	 * @param e The other edge to compare to
	 * @return true if the edges are the same
	 */
	public boolean isTheSameAs(Edge e) {
		// Colours are compared by getName, so the "#" and "*" markers and the order of colours
		// both count.
		if (colours.size() != e.getColours().size()) return false; //Return false if the two edges have different numbers of lines
		for (int i = 0; i < colours.size(); i++) { //Otherwise, go through each colour in order...
			if (!colours.get(i).getName().equals(e.getColours().get(i).getName())) return false; //And return false if any do not match
		}
		return true; //Otherwise return true
	}
	
	/*-- GET/SET METHODS --*/
	
	public Node getStart() {
		return a;
	}
	
	public Node getEnd() {
		return b;
	}
	
	public void setStart(Node start) {
		a = start;
	}
	
	public void setEnd(Node end) {
		b = end;
	}
	
	public ArrayList<Colour> getColours() {
		return colours;
	}
	
	public void addColour(Colour colour) {
		colours.add(colour);
	}
	
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}
	
	public void setColour(Colour colour) {
		colours.clear();
		colours.add(colour);
	}
	
}
