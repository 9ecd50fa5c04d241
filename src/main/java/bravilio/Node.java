package bravilio;

import enums.Position;
import enums.Rotation;

import global.Global;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.UUID;

/**
 * A class to store data about an individual node in a schematic
 */
public class Node {

	private String ID; //The ID string of the node
	private Label label = new Label(this); //The label assigned to the node
	/**
	 * Stored as the top-left corner; getCentre adds half of NODE_SIZE to each coordinate.
	 */
	private Point2D.Double pos; //The current x and y coordinates of the node (the x and y coordinates represent the top left corner of the bounding square for the node)
	private Point2D.Double velocity = new Point2D.Double(0d, 0d); //A vector containing the x and y values of the velocity of the node
	private boolean highlight = false; //Whether the node's label is highlighted in yellow
	private int alpha = 255; //Node colour transparency value (0-255)
	
	/**
	 * The label is created in a field initialiser with this node as parent, so it exists before
	 * modify runs.
	 */
	public Node(String ID, Point2D.Double pos, String label, Position labelPos, Rotation LabelRot) {
		this.ID = ID;
		this.pos = pos;
		this.label.modify(label, labelPos, LabelRot); //Set the text, position, and rotation of the label
		ID = UUID.randomUUID().toString();
	}
	
	/**
	 * Calculates the velocity between the current position and the final position, over the interval specified
	 * @param finalPos the final position
	 * @param intervals the number of ticks to get from the current position to the final position
	 */
	public void calculateVelocity(Point2D.Double finalPos, int intervals) {
		// Modifies the caller's point in place, converting it from a centre to a top-left corner.
		finalPos.x -= Global.NODE_SIZE / 2d; //Convert the centre position to the position of the bounding box
		finalPos.y -= Global.NODE_SIZE / 2d; //Convert the centre position to the position of the bounding box
		
		//Calculate the change in the x and y axes
		double dx = finalPos.x - pos.x;
		// Example: node size 20, target centre (110,60) becomes (100,50); from pos (0,0) over 10
		// intervals the velocity is (10,5).
		double dy = finalPos.y - pos.y;
		
		//Set the velocity, if the change in the x or y axes is 0, set the velocity to 0, otherwise, set the velocity to dx/intervals.
		velocity.x = (dx == 0d) ? 0d : dx / intervals;
		// intervals must be nonzero when the target differs from pos, because division by zero
		// gives infinity; calling move() exactly intervals times reaches the target, apart from
		// rounding.
		velocity.y = (dy == 0d) ? 0d : dy / intervals;
	}
	
	/**
	 * Draws the node onto the graphics context
	 * @param g2d Graphics context to draw to. 
	 */
	public void draw(Graphics2D g2d) {

		//First, draw the node background
		g2d.setStroke(new BasicStroke((float) Global.NODE_OUTLINE_THICKNESS, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL)); //Set the thickness of the outline for the node
		// One alpha value is applied to the fill, the outline and the label, so fading affects the
		// whole node.
		g2d.setColor(new Color(255, 255, 255, alpha)); //Set the colour for the node to draw
		g2d.fillOval((int)pos.x, (int)pos.y, (int)Global.NODE_SIZE, (int)Global.NODE_SIZE); //Fill the node area
		
		//Then, draw the outline of the node
		g2d.setColor(new Color(0, 0, 0, alpha)); //Set the outline colour
		g2d.drawArc((int)pos.x, (int)pos.y, (int)Global.NODE_SIZE, (int)Global.NODE_SIZE, 0, 360); //Draw the outline
		
		//Then, draw the label
		g2d.setColor(new Color(0, 0, 0, alpha));
		// The label draws its text in the current colour, which is set just above; a highlighted
		// label resets the colour to opaque black.
		label.draw(g2d, pos.x + Global.NODE_SIZE / 2d, pos.y + Global.NODE_SIZE / 2d, highlight);
	}
	
	/**
	 * Moves the node by the value assigned by velocity
	 */
	public void move() {
		pos.x += velocity.x;
		pos.y += velocity.y;
	}
	
	/**
	 * Sets the position of the label
	 * @param pos New position
	 */
	public void setLabelPos(Position pos) {
		label.modify(null, pos, null);
	}
	
	/**
	 * Sets the rotation of the label
	 * @param rot New rotation
	 */
	public void setLabelRot(Rotation rot) {
		label.modify(null, null, rot);
	}
	
	/**
	 * Sets alpha
	 * @param alpha new alpha value
	 */
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}
	
	/**
	 * Enables/disables highlighting
	 * @param highlight whether to enable highlighting
	 */
	public void setHighLight(boolean highlight) {
		this.highlight = highlight;
	}
	
	/*-- GET METHODS --*/
	public Position getLabelPos() {
		return label.getPosition();
	}
	
	public Rotation getLabelRot() {
		return label.getRotation();
	}
	
	public String getLabelText() {
		return label.getText();
	}
	
	public String getID() {
		return ID;
	}
	
	/**
	 * Returns a new point on each call, so changing the result does not move the node.
	 */
	public Point2D.Double getCentre() {
		return new Point2D.Double(pos.x + Global.NODE_SIZE / 2d, pos.y + Global.NODE_SIZE / 2d);
	}
	
}
