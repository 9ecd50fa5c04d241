package main;

import automation.StageAutomator;

import bravilio.Node;

import enums.Stage;

import global.Global;
import global.Schematic;

import gui.ProgressBar;

import io.GraphIO;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the tests do as a user would: press the buttons on screen, wait for the stage threads, and
 * look at what is drawn.
 */
public abstract class UserActions {
	
	/**
	 * Points user.home at a new folder holding Desktop/Results, before anything reads it.
	 */
	public static File home() throws Exception {
		File home = Files.createTempDirectory("home").toFile();
		new File(home, "Desktop/Results").mkdirs();
		System.setProperty("user.home", home.getPath());
		return new File(home, "Desktop/Results");
	}
	
	public static <T extends Component> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && child.isShowing()) found.add(type.cast(child));
			if (child instanceof Container) found.addAll(all((Container) child, type));
		}
		return found;
	}
	
	/**
	 * The showing button with this text, or null.
	 */
	public static AbstractButton button(String text) {
		for (Window w : Window.getWindows()) {
			for (AbstractButton b : all(w, AbstractButton.class)) if (b.getText().equals(text)) return b;
		}
		return null;
	}
	
	public static void click(String text) throws Exception {
		waitFor(() -> button(text) != null && button(text).isEnabled());
		AbstractButton b = button(text);
		SwingUtilities.invokeAndWait(b::doClick);
	}
	
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long stop = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < stop);
			Thread.sleep(10);
		}
	}
	
	public static void waitFor(Stage stage) throws InterruptedException {
		waitFor(() -> StageAutomator.STAGE == stage);
	}
	
	/**
	 * Fills the login form and presses Start; returns its username, age and course fields.
	 */
	public static List<JTextField> logIn(String username, String age, String gender, String course) throws Exception {
		waitFor(() -> button("Start") != null);
		Window login = SwingUtilities.getWindowAncestor(button("Start"));
		List<JTextField> fields = all(login, JTextField.class);
		SwingUtilities.invokeAndWait(() -> {
			fields.get(0).setText(username);
			fields.get(1).setText(age);
			fields.get(2).setText(course);
			all(login, JComboBox.class).get(0).setSelectedItem(gender);
		});
		click("Start");
		return fields;
	}
	
	/**
	 * Answers the task on screen with the first option each time, from its first question to
	 * its end.
	 */
	public static void answerTask() throws Exception {
		for (int i = 0; i < 6; i++) {
			if (i == 5) {
				waitFor(Stage.BEFORE_ANIM);
				click("Proceed");
				waitFor(Stage.AFTER_ANIM);
				click("Proceed");
			}
			waitFor(Stage.valueOf("Q" + i));
			click(Global.QUESTION_PANEL.getCurrentQuestion().getA0());
			if (i < 4) waitFor(Stage.valueOf("Q" + (i + 1)));
		}
		waitFor(Stage.TASK_END);
	}
	
	/**
	 * Whether the bar shows current/max: setting them again draws the same bar.
	 */
	public static boolean progressIs(int current, int max) {
		BufferedImage before = new BufferedImage(300, 60, BufferedImage.TYPE_INT_RGB);
		BufferedImage after = new BufferedImage(300, 60, BufferedImage.TYPE_INT_RGB);
		ProgressBar.draw(before.getGraphics());
		ProgressBar.setCurrent(current);
		ProgressBar.setMax(max);
		ProgressBar.draw(after.getGraphics());
		for (int x = 0; x < 300; x++) {
			for (int y = 0; y < 60; y++) if (before.getRGB(x, y) != after.getRGB(x, y)) return false;
		}
		return true;
	}
	
	/**
	 * Whether the node's label is drawn on yellow.
	 */
	public static boolean highlighted(Node n) {
		BufferedImage img = new BufferedImage(1440, 880, BufferedImage.TYPE_INT_RGB);
		n.draw(img.createGraphics());
		for (int x = 0; x < 1440; x++) {
			for (int y = 0; y < 880; y++) if (img.getRGB(x, y) == Color.YELLOW.getRGB()) return true;
		}
		return false;
	}
	
	/**
	 * Checks that exactly these labels are highlighted on the map.
	 */
	public static void assertHighlighted(String... labels) {
		for (Node n : Schematic.getNodes()) assertEquals(n.getLabelText(), Arrays.asList(labels).contains(n.getLabelText()), highlighted(n));
	}
	
	/**
	 * Checks that the map's stations stand where this graph file puts them, with its labels.
	 */
	public static void assertNodesAt(String graph) {
		ArrayList<Node> expected = new ArrayList<Node>();
		GraphIO.load(new File(graph), expected, null, false);
		assertEquals(expected.size(), Schematic.getNodes().size());
		for (Node e : expected) {
			Node n = Schematic.getNodeByID(e.getID());
			assertEquals(e.getCentre().x, n.getCentre().x, 1);
			assertEquals(e.getCentre().y, n.getCentre().y, 1);
			assertEquals(e.getLabelPos(), n.getLabelPos());
			assertEquals(e.getLabelRot(), n.getLabelRot());
		}
	}
}
