/*
 * Runs the base-to-mod transition of map 4 on its own thread and snapshots the map while both old
 * and new items are present. It then checks which items faded in or out and that the map ends as
 * the mod. Finally it moves the map to the reop layout. Nodes are told apart by ID, and edges by a
 * key that ignores their direction.
 */
package automation;

import bravilio.Edge;
import bravilio.Node;

import global.Global;
import global.Schematic;

import io.GraphIO;
import io.TaskReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import main.UserActions;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StageAutomatorTest {
	
	/**
	 * The alpha that a node or an edge is drawn with.
	 */
	private int alpha(Object item) {
		// Draws the one item on a canvas-sized transparent image and returns the highest alpha
		// found on every other pixel, so 255 means fully drawn and 0 means nothing drawn.
		BufferedImage img = new BufferedImage(1440, 880, BufferedImage.TYPE_INT_ARGB);
		if (item instanceof Node) ((Node) item).draw(img.createGraphics());
		else ((Edge) item).draw(img.createGraphics());
		int max = 0;
		for (int x = 0; x < 1440; x += 2) {
			for (int y = 0; y < 880; y += 2) max = Math.max(max, img.getRGB(x, y) >>> 24);
		}
		return max;
	}
	
	private String key(Edge e) {
		String a = e.getStart().getID(), b = e.getEnd().getID();
		// The smaller end ID goes first, so an edge from A to B and one from B to A get the same
		// key, with the colours appended.
		return (a.compareTo(b) < 0 ? a + b : b + a) + e.getColours();
	}
	
	@Test
	public void transitionFadesOnlyTheChangesLeavesTheModAndAnimateToFinalMovesToTheReop() throws Exception {
		TaskReader.loadMaps(new int[] {4});
		Global.TASK = Global.TASK_LIST.get(0);
		// Sets a short duration so the transition and animation finish quickly.
		Global.DURATION = 20;
		StageAutomator.loadBase();
		ArrayList<Node> base = new ArrayList<Node>(Schematic.getNodes());
		ArrayList<Edge> baseEdges = new ArrayList<Edge>(Schematic.getEdges());
		ArrayList<Node> mod = new ArrayList<Node>();
		ArrayList<Edge> modEdges = new ArrayList<Edge>();
		GraphIO.load(new File(Global.TASK.getMod()), mod, modEdges, true);
		ArrayList<String> modIDs = new ArrayList<String>(), modKeys = new ArrayList<String>();
		for (Node n : mod) modIDs.add(n.getID());
		for (Edge e : modEdges) modKeys.add(key(e));
		
		Thread transition = new Thread(StageAutomator::transition);
		transition.start();
		// Both counts exceed the base only while the added items sit alongside the dropped ones,
		// so the snapshot is taken then, before the join.
		UserActions.waitFor(() -> Schematic.getNodes().size() > base.size() && Schematic.getEdges().size() > baseEdges.size());
		ArrayList<Node> fading = new ArrayList<Node>(Schematic.getNodes());
		ArrayList<Edge> fadingEdges = new ArrayList<Edge>(Schematic.getEdges());
		transition.join();
		
		// the new station and section fade in, the dropped ones out, and the rest stay
		assertEquals(base.size() + 1, fading.size());
		assertEquals(baseEdges.size() + 1, fadingEdges.size());
		// The snapshots hold the same node and edge objects, so their alpha is read after the
		// join, in its final state: mod items fully drawn and dropped items fully gone.
		for (Node n : fading) assertEquals(n.getLabelText(), modIDs.contains(n.getID()) ? 255 : 0, alpha(n));
		for (Edge e : fadingEdges) assertEquals(key(e), modKeys.contains(key(e)) ? 255 : 0, alpha(e));
		// At least one snapshot node is absent from the mod, which shows a dropped station was
		// still there during the fade.
		assertTrue(fading.stream().anyMatch(n -> !modIDs.contains(n.getID())));
		// then the map is the mod
		ArrayList<String> ids = new ArrayList<String>(), keys = new ArrayList<String>();
		for (Node n : Schematic.getNodes()) ids.add(n.getID());
		for (Edge e : Schematic.getEdges()) keys.add(key(e));
		// List equality checks order as well, so the final map must list stations and sections in
		// the mod file's order.
		assertEquals(modIDs, ids);
		assertEquals(modKeys, keys);
		
		StageAutomator.animateToFinal();
		UserActions.assertNodesAt(Global.TASK.getReop());
	}
}
