package misc;

import java.awt.geom.Point2D;

/**
 * A class to store data about a vector using the values i and j, and a start location
 */
public class Vector {
	
	public Point2D.Double start;
	public double i, j;
	
	public Vector(Point2D.Double start, double i, double j) {
		this.start = start;
		this.i = i;
		this.j = j;
	}
	
	/**
	 * i and j are end minus start, so (0,0) to (3,4) gives i=3, j=4 and length 5.
	 */
	public Vector(Point2D.Double start, Point2D.Double end) {
		this.start = start;
		this.i = end.x - start.x;
		this.j = end.y - start.y;
	}
	
	public double dot(Vector v) {
		return (this.i * v.i) + (this.j * v.j);
	}
	
	public Vector getUnitVector() {
		// A zero-length vector gives NaN components, since 0/0 is NaN.
		return new Vector(start, i / getLen(), j / getLen());
	}
	
	public double getLen() {
		return Math.sqrt(Math.pow(i, 2) + Math.pow(j, 2));
	}
	
}
