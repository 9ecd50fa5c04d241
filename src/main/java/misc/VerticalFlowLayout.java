package misc;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the components of a container out in one column, top to bottom, each at its preferred size.
 * The column is centred in the container, as FlowLayout centres its row.
 */
public class VerticalFlowLayout implements LayoutManager {
	
	public void addLayoutComponent(String name, Component comp) {}
	
	public void removeLayoutComponent(Component comp) {}
	
	/**
	 * The widest component and the sum of the heights, plus the insets.
	 */
	public Dimension preferredLayoutSize(Container parent) {
		Insets in = parent.getInsets();
		Dimension d = new Dimension(0, 0);
		for (Component c : parent.getComponents()) {
			Dimension p = c.getPreferredSize();
			d.width = Math.max(d.width, p.width);
			d.height += p.height;
		}
		d.width += in.left + in.right;
		d.height += in.top + in.bottom;
		return d;
	}
	
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}
	
	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int width = parent.getWidth() - in.left - in.right;
		// The space left over is split above and below the column.
		int y = in.top + (parent.getHeight() - preferredLayoutSize(parent).height) / 2;
		for (Component c : parent.getComponents()) {
			Dimension p = c.getPreferredSize();
			c.setBounds(in.left + (width - p.width) / 2, y, p.width, p.height);
			y += p.height;
		}
	}
	
}
