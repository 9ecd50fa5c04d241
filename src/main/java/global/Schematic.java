/*
 * Stores the nodes and edges of the current drawing in two static lists. Lookups scan them in
 * order and return the first match, or null. The getters hand out the live lists, which
 * RenderThread and Legend read while other code may be editing them.
 */
package global;

import java.util.ArrayList;

import bravilio.Edge;
import bravilio.Node;

// method for retrieval of nodes and edges
public abstract class Schematic
{
	private static ArrayList<Node> NODES = new ArrayList<Node>();
	private static ArrayList<Edge> EDGES = new ArrayList<Edge>();
	
	public static void clearAll()
	{
		EDGES.clear();
		NODES.clear();
	}
	
	public static Node getNodeByID(String ID)
	{
		for (Node n : NODES) if (n.getID().equals(ID)) return n;
		return null;
	}
	
	public static Node getNodeByLabel(String label)
	{
		for (Node n : NODES) if (n.getLabelText().equals(label)) return n;
		return null;
	}
	
	public static ArrayList<Node> getNodes() { return NODES; }
	public static ArrayList<Edge> getEdges() { return EDGES; }
}
