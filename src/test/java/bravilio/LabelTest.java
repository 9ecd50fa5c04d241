package bravilio;

import enums.Position;
import enums.Rotation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LabelTest {
	
	/**
	 * Each label lies beside its node on its side, across the node's axis, and runs along its
	 * rotation: level, rising, falling or upright.
	 */
	@Test
	public void labelsSitOnTheirSideOfTheNodeAtTheirRotation() {
		for (Position pos : Position.values()) {
			for (Rotation rot : Rotation.values()) {
				BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
				Graphics2D g2d = img.createGraphics();
				g2d.setColor(Color.BLACK);
				Label label = new Label(new Node("a", new Point2D.Double(190, 190), "", null, null));
				label.modify("Station", pos, rot);
				label.draw(g2d, 0, 0, false);
				
				// ink box about the node's centre (200, 200), and the height of its left- and rightmost ink
				int left = 400, right = -1, top = 400, bottom = -1, leftY = 0, rightY = 0;
				for (int x = 0; x < 400; x++) {
					for (int y = 0; y < 400; y++) {
						if ((img.getRGB(x, y) >>> 24) < 100) continue;
						if (x < left) { left = x; leftY = y; }
						if (x > right) { right = x; rightY = y; }
						top = Math.min(top, y);
						bottom = Math.max(bottom, y);
					}
				}
				String at = pos + " " + rot;
				boolean side = pos == Position.NORTH ? bottom < 190 : pos == Position.SOUTH ? top > 210 : pos == Position.EAST ? left > 210 : right < 190;
				boolean across = (pos == Position.NORTH || pos == Position.SOUTH) ? left <= 200 && right >= 200 : top <= 200 && bottom >= 200;
				assertTrue(at, side && across);
				boolean runs = rot == Rotation.HORIZ ? right - left > 3 * (bottom - top) 
						: rot == Rotation.VERT ? bottom - top > 3 * (right - left) 
						: rot == Rotation.GRAD_POS ? leftY - rightY > 15 : rightY - leftY > 15;
				assertTrue(at, runs);
			}
		}
	}
}
