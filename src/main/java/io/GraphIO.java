/*
 * Reads a line-based, tag-marked graph file from the classpath and fills caller-supplied node and
 * edge lists, and also registers colours when asked. load collects every trimmed line, and build
 * then walks those lines. build joins the inner lines of each colour, node or edge block into one
 * string and passes it on. buildColour, buildNode and buildEdge each extract values by splitting
 * on tag pairs. Edges resolve their endpoints by ID against the node list, so node blocks must
 * appear earlier in the file.
 */
package io;

import enums.Position;
import enums.Rotation;

import global.Colours;

import java.awt.geom.Point2D;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import misc.Colour;

import bravilio.Edge;
import bravilio.Node;

public abstract class GraphIO {
	
	/**
	 * A line such as "<graph version=1>" is split on "=" and then ">", which yields "1" to compare
	 * with this value.
	 */
	private static final int SAVE_VERSION = 1;
	
	//loads a graph from file - colours are only loaded if specified
	public static void load(File file, ArrayList<Node> nodes, ArrayList<Edge> edges, boolean loadColours){
		ArrayList<String> lines = new ArrayList<String>();
		try{
			InputStreamReader isr = new InputStreamReader(GraphIO.class.getResourceAsStream(file.getAbsolutePath()));
			BufferedReader br = new BufferedReader(isr);
			String line;
			while((line = br.readLine()) != null){
				// Trimming lets tags be indented, since every test below uses startsWith.
				lines.add(line.trim());
			}
			br.close();
			isr.close();
			build(lines, nodes, edges, loadColours);
		}catch(IOException e){
			System.out.println("Error reading " + file.getAbsolutePath());
		}
	}
	
	//builds a graph from an array of lines from the graph file
	private static void build(ArrayList<String> lines, ArrayList<Node> nodes, ArrayList<Edge> edges, boolean loadColours){
		for(int i=0; i<lines.size(); i++){
			String line = lines.get(i);
			if(line.startsWith("<graph")){
				//check the file version is compatible
				int version = Integer.parseInt(line.split("=")[1].split(">")[0]);
				if(version != SAVE_VERSION){
					System.out.println("Incompatible file format.");
					// Stops building at once; blocks read before the graph line stay in the lists.
					return;
				}
			}else if(line.startsWith("<colour>")){
				// When colours are skipped, i is not advanced, so the block's inner lines fall
				// through every branch and are ignored.
				if(loadColours){
					StringBuffer colour = new StringBuffer();
					// The inner lines are joined with no separator, and i ends on the closing tag,
					// which the for loop then steps past. Each block needs its closing tag at the
					// start of a line.
					i++;
					line = lines.get(i);
					while(!line.startsWith("</colour>")){
						colour.append(line);
						i++;
						line = lines.get(i);
					}
					buildColour(colour.toString());
				}
			}else if(line.startsWith("<node>")){
				StringBuffer node = new StringBuffer();
				i++;
				line = lines.get(i);
				while(!line.startsWith("</node>")){
					node.append(line);
					i++;
					line = lines.get(i);
				}
				buildNode(node.toString(), nodes);
			}else if(line.startsWith("<edge>")){
				StringBuffer edge = new StringBuffer();
				i++;
				line = lines.get(i);
				while(!line.startsWith("</edge>")){
					edge.append(line);
					i++;
					line = lines.get(i);
				}
				buildEdge(edge.toString(), nodes, edges);
			}
		}
	}
	
	private static void buildColour(String xml){
		String name = xml.split("<name>")[1].split("</name>")[0];
		int r = Integer.parseInt(xml.split("<r>")[1].split("</r>")[0]);
		int g = Integer.parseInt(xml.split("<g>")[1].split("</g>")[0]);
		int b = Integer.parseInt(xml.split("<b>")[1].split("</b>")[0]);
		// A name starting with "#" refers to an existing colour, whose RGB is overwritten. Any
		// other name either renames a deletable colour that has the same RGB or is added as a new
		// colour.
		if(name.startsWith("#")){
			Colour c = Colours.getColourByName(name);
			c.setRGB(new int[]{r, g, b});
		}else{
			Colour c = Colours.getColourByRGB(new int[]{r, g, b});
			if(c != null && c.isDeletable()){
				c.setName(name);
			}else{
				c = new Colour(name, new int[]{r, g, b}, true, true);
				Colours.addColour(c);
			}
		}
	}
	
	private static void buildNode(String xml, ArrayList<Node> nodes){
		String id = xml.split("<id>")[1].split("</id>")[0];
		// The saved coordinates are offset, so an x_pos of 0 becomes 720 and a y_pos of 0 becomes
		// 420.
		float x_pos = Float.parseFloat(xml.split("<x_pos>")[1].split("</x_pos>")[0]) + 720.0F;
		float y_pos = Float.parseFloat(xml.split("<y_pos>")[1].split("</y_pos>")[0]) + 420.0F;
		String label = xml.split("<label>")[1].split("</label>")[0];
		Position labelPos = Position.getPositionByID(Integer.parseInt(xml.split("<labelPos>")[1].split("</labelPos>")[0]));
		Rotation labelRot = Rotation.getRotationByID(Integer.parseInt(xml.split("<labelRot>")[1].split("</labelRot>")[0]));
		Node n = new Node(id, new Point2D.Double(x_pos, y_pos), label, labelPos, labelRot);
		if(nodes != null) nodes.add(n);
	}
	
	private static void buildEdge(String xml, ArrayList<Node> nodes, ArrayList<Edge> edges){
		String fromID = xml.split("<from>")[1].split("</from>")[0];
		String toID = xml.split("<to>")[1].split("</to>")[0];
		Node from = null, to = null;
		// nodes must already hold both endpoints, so node blocks have to come before edge blocks.
		for(Node n : nodes){
			// If no node has the ID, that endpoint stays null.
			if(n.getID().equals(fromID)) from = n;
			if(n.getID().equals(toID)) to = n;
		}
		// The colour list is comma-separated; the first entry creates the edge and the rest are
		// added to it. For "a,b" with b unknown, the whole edge is dropped and not added.
		String[] colours = xml.split("<colour>")[1].split("</colour>")[0].split(",");
		Colour c = Colours.getColourByName(colours[0]);
		if(c == null) return;
		Edge e = new Edge(from, to, c);
		for(int i=1; i<colours.length; i++){
			c = Colours.getColourByName(colours[i]);
			if(c == null) return;
			e.addColour(c);
		}
		if(edges != null) edges.add(e);
	}
}
