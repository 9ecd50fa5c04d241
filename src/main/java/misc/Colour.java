/*
 * Stores a named RGB colour with editable and deletable flags; getName and toString add a marker
 * for each flag to the stored name.
 */
package misc;

/**
 * A class to store a colour as RGB values, along with metadata about editing.
 */
public class Colour {
	
	private String name;
	/**
	 * Edge.draw reads elements 0 to 2 as red, green and blue, so this needs at least three
	 * entries.
	 */
	private int[] rgb;
	private boolean editable, deletable;
	
	public Colour(String name, int[] rgb, boolean editable, boolean deletable) {
		this.name = name;
		this.rgb = rgb;
		this.editable = editable;
		this.deletable = deletable;
	}
	
	public String toString() {
		return getName();
	}
	
	/* -- GET & SET METHODS --*/
	
	public String getName() {
		// For name "Red", deletable false and editable false, this returns "#Red*";
		// Edge.isTheSameAs compares these marked names.
		return (!deletable ? "#" : "") + name + (!editable ? "*" : "");
	}
	
	public int[] getRGB() {
		return rgb;
	}
	
	public boolean isEditable() {
		return editable;
	}
	
	public boolean isDeletable() {
		return deletable;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setRGB(int[] rgb) {
		this.rgb = rgb;
	}
	
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	
	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}
	
}
