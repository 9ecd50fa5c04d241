package bravilio;

import enums.Position;
import enums.Rotation;

import global.Global;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * A class to store data about a node label
 */
public class Label {
	
	private Node parent; //The node the label belongs to. Has to be specified to allow the label to access the x and y coordinates of its parent.
	private String text = ""; //The text of the label
	private Position pos = Position.NORTH; //The position of the label
	private Rotation rot = Rotation.HORIZ; //The rotation the label is drawn at
	private static final double PADDING = 5d; //The distance between the label and the outer edge of the node
	private int w, h; //The width and height of the label
	public double r, p; //r = radius, p = padding. Used in calculation the position of the label.
	
	private Point2D.Double drawFrom = new Point2D.Double(); //The position to draw the label from. This point is where the bottom left corner of the text is.
	private Point2D.Double rotPoint = new Point2D.Double(); //The position to rotate the label about
	
	public Label(Node parent) {
		this.parent = parent;
	}
	
	/**
	 * Draws the label onto the provided graphics context
	 * @param g2d The graphics context to draw onto
	 * @param x Not used; the position is taken from the parent node
	 * @param y Not used; the position is taken from the parent node
	 * @param highlight Whether the label should be drawn highlighted
	 */
	public void draw(Graphics2D g2d, double x, double y, boolean highlight) {
		// Width and height come from the current font, so they are zero until the first draw;
		// updatePos calls made before then use zero sizes.
		w = g2d.getFontMetrics().stringWidth(text); //Update the width
		h = g2d.getFontMetrics().getHeight() - 5; //Update the height
		updatePos(); //Update the position of the label
		// The transform is restored after drawing so the rotation does not affect anything drawn
		// later.
		AffineTransform at = g2d.getTransform(); //Save the current transform
		g2d.rotate(rot.getAngle(), rotPoint.x, rotPoint.y); //Rotate the graphics context
		if (highlight) { //Add yellow background if the label is highlighted
			g2d.setColor(Color.YELLOW);
			// drawFrom is the text baseline, so the box runs from h above it, plus HIGH_MARGIN on
			// every side.
			g2d.fillRect((int)drawFrom.x - Global.HIGH_MARGIN, (int)drawFrom.y - h - Global.HIGH_MARGIN, w + 2*Global.HIGH_MARGIN, h + 2*Global.HIGH_MARGIN);
			g2d.setColor(Color.BLACK);
			g2d.drawRect((int)drawFrom.x - Global.HIGH_MARGIN, (int)drawFrom.y - h - Global.HIGH_MARGIN, w + 2*Global.HIGH_MARGIN, h + 2*Global.HIGH_MARGIN);
		}
		g2d.drawString(text, (int)drawFrom.x, (int)drawFrom.y); //Draw the text
		g2d.setTransform(at); //Reset the graphics context transform
	}
	
	/**
	 * Updates the position of the label
	 */
	private void updatePos() {
		Point2D.Double parentPos = parent.getCentre();
		// The centre is truncated to whole pixels before any offsets are applied.
		int x = (int)parentPos.x;
		int y = (int)parentPos.y;
		// r and p are recomputed on every call, so a change to NODE_SIZE takes effect on the next
		// draw.
		r = Global.NODE_SIZE / 2d; //Update the radius of the parent node
		p = PADDING; //Update the padding between the parent node and the label
		
		switch (pos) {
			case NORTH: {
				switch (rot) {
					case HORIZ: {
						// Example: centre (100,100), node size 20, w 40 gives r 10 and drawFrom
						// (80,85), so the baseline sits 5 above the node's top.
						drawFrom.x = x - w / 2d;
						drawFrom.y = y - r - p;
						break;
					}
					case GRAD_POS: {
						drawFrom.x = x - h / 2d;
						drawFrom.y = y - r - p;
						rotPoint.x = x;
						rotPoint.y = y - r - p - h / 2d;
						break;
					}
					case GRAD_NEG: {
						drawFrom.x = x - w + h / 2d;
						drawFrom.y = y - r - p;
						rotPoint.x = x;
						rotPoint.y = y - r - p - h / 2d;
						break;	
					}
					case VERT: {
						drawFrom.x = x - h / 2d;
						drawFrom.y = y - r - p;
						rotPoint.x = x;
						rotPoint.y = y - r - p - h / 2d;
						break;
					}
				}
				break;
			}
			case EAST: {
				switch (rot) {
					case HORIZ: {
						drawFrom.x = x + r + p;
						drawFrom.y = y + h / 2d;
						break;
					}
					case GRAD_POS: {
						drawFrom.x = x + r + p;
						drawFrom.y = y + h / 2d;
						rotPoint.x = x + r + p + h / 2d;
						rotPoint.y = y;
						break;
					}
					case GRAD_NEG: {
						drawFrom.x = x + r + p;
						drawFrom.y = y + h / 2d;
						rotPoint.x = x + r + p + h / 2d;
						rotPoint.y = y;
						break;	
					}
					case VERT: {
						drawFrom.x = x + r + p;
						drawFrom.y = y + w / 2d;
						rotPoint.x = x + r + p + h / 2d;
						rotPoint.y = y + w / 2d - h / 2d;
						break;
					}
				}
				break;
			}
			case SOUTH: {
				switch (rot) {
					case HORIZ: {
						drawFrom.x = x - w / 2d;
						drawFrom.y = y + h + r + p;
						break;
					}
					case GRAD_POS: {
						drawFrom.x = x - w + h / 2d;
						drawFrom.y = y + r + p + h;
						rotPoint.x = x;
						rotPoint.y = y + r + p + h / 2d;
						break;
					}
					case GRAD_NEG: {
						drawFrom.x = x - h / 2d;
						drawFrom.y = y + r + p + h;
						rotPoint.x = x;
						rotPoint.y = y + r + p + h / 2d;
						break;	
					}
					case VERT: {
						drawFrom.x = x - w + h / 2d;
						drawFrom.y = y + r + p + h;
						rotPoint.x = x;
						rotPoint.y = y + r + p + h / 2d;
						break;
					}
				}
				break;
			}
			case WEST: {
				switch (rot) {
					case HORIZ: {
						drawFrom.x = x - w - r - p;
						drawFrom.y = y + h / 2d;
						break;
					}
					case GRAD_POS: {
						drawFrom.x = x - r - p - w;
						drawFrom.y = y + h / 2d;
						rotPoint.x = x - r - p - h / 2d;
						rotPoint.y = y;
						break;
					}
					case GRAD_NEG: {
						drawFrom.x = x - r - p - w;
						drawFrom.y = y + h / 2d;
						rotPoint.x = x - r - p - h / 2d;
						rotPoint.y = y;	
						break;	
					}
					case VERT: {
						drawFrom.x = x - r - p - h;
						drawFrom.y = y + w / 2d;
						rotPoint.x = x - r - p - h / 2d;
						rotPoint.y = y + w / 2d - h / 2d;
						break;
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Change properties of the label
	 * @param text the new text
	 * @param pos the position to set the label to
	 * @param rot the rotation to set the label to
	 */
	public void modify(String text, Position pos, Rotation rot) {
		if (text != null) this.text = text;
		if (pos != null) this.pos = pos;
		if (rot != null) this.rot = rot;
		// Recomputes the position at once, using the last measured w and h.
		updatePos();
	}
	
	/*-- GET METHODS --*/
	public String getText() {
		return text;
	}
	
	public Position getPosition() {
		return pos;
	}
	
	public Rotation getRotation() {
		return rot;
	}
}
