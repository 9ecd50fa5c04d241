package global;

import automation.StageAutomator;

import bravilio.Edge;
import bravilio.Node;

import enums.Stage;

import gui.Interface;

import io.TaskReader;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.SwingUtilities;

import main.UserActions;

import misc.Colour;
import misc.Question;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RenderThreadTest {
	
	private BufferedImage shot;
	
	/**
	 * Counts the pixels of this colour within the square of this radius about p.
	 */
	private int count(Point2D.Double p, int radius, Color c) {
		int n = 0;
		for (int x = (int) p.x - radius; x <= p.x + radius; x++) {
			for (int y = (int) p.y - radius; y <= p.y + radius; y++) if (shot.getRGB(x, y) == c.getRGB()) n++;
		}
		return n;
	}
	
	private Color colour(Colour c) {
		return new Color(c.getRGB()[0], c.getRGB()[1], c.getRGB()[2]);
	}
	
	@Test
	public void canvasDrawsTheMapItsHighlightsOverlaysAndKey() throws Exception {
		Global.showMapNum = Global.showAnswer = true;
		TaskReader.loadMaps(new int[] {0});
		Global.INTERFACE = new Interface(Stage.MAP);
		Global.TASK = Global.TASK_LIST.get(0);
		StageAutomator.loadBase();
		Question q = Global.TASK.getQuestions().get(2);
		Properties questions = new Properties();
		questions.load(getClass().getResourceAsStream("/m0/_questions"));
		SwingUtilities.invokeAndWait(() -> Global.QUESTION_PANEL.setQuestion(q));
		Thread.sleep(1000);
		Canvas canvas = UserActions.all(Global.INTERFACE, Canvas.class).get(0);
		shot = new Robot().createScreenCapture(new Rectangle(canvas.getLocationOnScreen(), canvas.getSize()));
		
		// each line in all its colours, side by side where lines share a section
		boolean shared = false;
		for (Edge e : Schematic.getEdges()) {
			Point2D.Double a = e.getStart().getCentre(), b = e.getEnd().getCentre();
			Point2D.Double middle = new Point2D.Double((a.x + b.x) / 2, (a.y + b.y) / 2);
			for (Colour c : e.getColours()) assertTrue(count(middle, 10, colour(c)) > 5);
			shared |= e.getColours().size() > 1;
		}
		assertTrue(shared);
		// stations, and yellow behind the labels of the question's stations alone
		for (Node n : Schematic.getNodes()) {
			assertEquals(Color.WHITE.getRGB(), shot.getRGB((int) n.getCentre().x, (int) n.getCentre().y));
			boolean hi = Arrays.asList(questions.getProperty("q2_base_hi").split(",")).contains(n.getLabelText());
			assertEquals(n.getLabelText(), hi, count(n.getCentre(), 60, Color.YELLOW) > 20);
		}
		// map number and answer overlays
		assertTrue(count(new Point2D.Double(560, 14), 8, Color.BLACK) > 10);
		assertTrue(count(new Point2D.Double(560, 30), 8, Color.BLACK) > 10);
		// the key in the top-left corner: a sample of each line colour, in the order first met
		ArrayList<Colour> key = new ArrayList<Colour>();
		for (Edge e : Schematic.getEdges()) for (Colour c : e.getColours()) if (!key.contains(c)) key.add(c);
		for (int i = 0; i < key.size(); i++) assertEquals(colour(key.get(i)).getRGB(), shot.getRGB(25, 45 + 15 * i));
	}
}
