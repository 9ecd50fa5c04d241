/*
 * Loads small graph files into fresh node and edge lists and checks stations, sections and
 * colours. A true final argument lets a file change the global colour table, so every test
 * restores Red's name, the background and the colour list afterwards.
 */
package io;

import bravilio.Edge;
import bravilio.Node;

import enums.Position;
import enums.Rotation;

import global.Colours;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import misc.Colour;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class GraphIOTest {
	
	private ArrayList<Node> nodes = new ArrayList<Node>();
	private ArrayList<Edge> edges = new ArrayList<Edge>();
	
	@After
	public void restoreColours() {
		Colours.RED.setName("Red");
		Colours.BACKGROUND.setRGB(new int[] {255, 255, 255});
		Colours.resetColours();
	}
	
	@Test
	public void loadsAMapWithItsOwnColourAndSharedLines() {
		GraphIO.load(new File("/tm2/base.graph"), nodes, edges, true);
		
		Colour purple = Colours.getColourByName("Purple");
		assertArrayEquals(new int[] {128, 0, 128}, purple.getRGB());
		assertEquals(6, nodes.size());
		Node copper = nodes.get(0);
		assertEquals("Copper", copper.getLabelText());
		// stored at 140, 10 from the canvas centre, 720, 420; the centre is half a node further
		assertEquals(720 + 140 + 10, copper.getCentre().x, 0);
		assertEquals(420 + 10 + 10, copper.getCentre().y, 0);
		assertEquals(5, edges.size());
		// A section shared by two lines holds both colours.
		assertTrue(edges.stream().anyMatch(e -> e.getColours().contains(purple) && e.getColours().size() == 2));
	}
	
	@Test
	public void colourBlocksOverwriteRenameOrAddAndUnknownColoursDropTheLine() {
		GraphIO.load(new File("/graphs/colours.graph"), nodes, edges, true);
		
		// Colour blocks can overwrite the background, rename Red to Scarlet, and add Night as a
		// new colour even though it has Black's RGB.
		assertArrayEquals(new int[] {250, 250, 250}, Colours.BACKGROUND.getRGB());
		assertEquals("Scarlet", Colours.RED.getName());
		Colour night = Colours.getColourByName("Night");
		assertNotSame(Colours.BLACK, night);
		assertArrayEquals(new int[] {0, 0, 0}, night.getRGB());
		
		Node ash = nodes.get(0);
		assertEquals(710, ash.getCentre().x, 0);
		assertEquals(460, ash.getCentre().y, 0);
		assertEquals(Position.EAST, ash.getLabelPos());
		assertEquals(Rotation.VERT, ash.getLabelRot());
		// Only one section remains, because a line naming an unknown colour is dropped.
		assertEquals(1, edges.size());
		assertSame(ash, edges.get(0).getStart());
		assertEquals(Arrays.asList(Colours.RED, night), edges.get(0).getColours());
	}
	
	@Test
	public void coloursAreLeftAloneUnlessAskedForAndOtherVersionsStopTheLoad() {
		// With false, the colour blocks are ignored, yet both stations still load.
		GraphIO.load(new File("/graphs/colours.graph"), nodes, edges, false);
		assertNull(Colours.getColourByName("Night"));
		assertEquals("Red", Colours.RED.getName());
		assertEquals(2, nodes.size());
		
		nodes.clear();
		GraphIO.load(new File("/graphs/version2.graph"), nodes, edges, true);
		// A file of another version loads nothing.
		assertTrue(nodes.isEmpty());
	}
}
