/*
 * Checks the login form's field checks, that a valid login opens the map stage, and that a saved
 * answer carries the login details. It also checks that skipValid lets any input through. Each
 * test ends by disposing the window, clearing skipValid and waiting for the render thread.
 */
package gui;

import enums.Stage;

import global.Global;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextField;

import main.UserActions;

import misc.TestData;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest {
	
	/**
	 * Global state is static, so it is reset here to keep one test's window and flags out of the
	 * next.
	 */
	@After
	public void close() throws Exception {
		Global.INTERFACE.dispose();
		Global.INTERFACE = null;
		Global.skipValid = false;
		UserActions.waitFor(() -> !global.RenderThread.STOP);
	}
	
	@Test
	public void badFieldsTurnYellowAndGoodInputOpensTheTest() throws Exception {
		File results = UserActions.home();
		new Login();
		// An empty username and an age of "3.5" are rejected, while "Art" is accepted.
		List<JTextField> fields = UserActions.logIn("", "3.5", "Female", "Art");
		assertEquals(Color.YELLOW, fields.get(0).getBackground());
		assertEquals(Color.YELLOW, fields.get(1).getBackground());
		assertEquals(Color.WHITE, fields.get(2).getBackground());
		UserActions.logIn("ann", "", "Female", "");
		assertEquals(Color.WHITE, fields.get(0).getBackground());
		assertEquals(Color.YELLOW, fields.get(1).getBackground());
		assertEquals(Color.YELLOW, fields.get(2).getBackground());
		// Invalid input never opens the test window.
		assertNull(Global.INTERFACE);
		
		// The surrounding spaces are trimmed, as the saved row shows "ann".
		UserActions.logIn(" ann ", "30", "Female", "Art");
		assertEquals(Stage.MAP, Global.INTERFACE.STAGE);
		assertFalse(fields.get(0).isShowing() || Global.BACKGROUND.isVisible());
		assertTrue(UserActions.button("Begin Test") != null);
		
		TestData.saveQuestionData("1", "base", "0_base", "2", "2", "1", "900");
		TestData.save();
		// "Female" is stored as "f" between the age and the course.
		assertTrue(Files.readAllLines(new File(results, "ann.csv").toPath()).get(1).matches("\\d{12},ann,30,f,Art,1,base,0_base,2,2,1,900"));
	}
	
	@Test
	public void skipValidLetsAnyInputPass() throws Exception {
		Global.skipValid = true;
		new Login();
		// With checks skipped, even empty and non-numeric fields open the map stage.
		UserActions.logIn("", "old", "-", "");
		assertEquals(Stage.MAP, Global.INTERFACE.STAGE);
	}
}
