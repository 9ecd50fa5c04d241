/*
 * Checks that TestData writes, on save, a header plus one row per saved question to a CSV named
 * after the username in the UserActions.home directory.
 */
package misc;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import main.UserActions;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TestDataTest {
	
	@Test
	public void saveWritesTheHeaderThenEveryAnswerWithTheUserInOrder() throws Exception {
		File results = UserActions.home();
		TestData.saveUserData("cai", "19", "-", "Law");
		TestData.saveQuestionData("t1", "base", "3_base", "1", "2", "0", "1500");
		TestData.saveQuestionData("t1", "reop_0", "0_reop", "3", "3", "1", "800");
		TestData.save();
		
		List<String> rows = Files.readAllLines(new File(results, "cai.csv").toPath());
		assertEquals(3, rows.size());
		assertEquals("userID,username,age,gender,course,map,variant,questionID,answer,correctAnswer,correct,time(ms)", rows.get(0));
		// The user ID varies, so only its twelve-digit shape is matched.
		assertTrue(rows.get(1).matches("\\d{12},cai,19,-,Law,t1,base,3_base,1,2,0,1500"));
		assertTrue(rows.get(2).endsWith(",cai,19,-,Law,t1,reop_0,0_reop,3,3,1,800"));
	}
}
