package misc;

import io.TextIO;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Contains methods for storing and saving test data
 */
public abstract class TestData {
	
	private static String userID, username, age, gender, course; //Parameters of the user
	private static ArrayList<String[]> questionData = new ArrayList<>(); //Data about questions answered, stored in the format {Map, Variant, Question ID, Answer given by user, Correct answer, Correct, Time taken (ms)}
	
	/**
	 * Stores data about the user taking the test
	 * @param username
	 * @param age
	 * @param gender
	 * @param course
	 */
	public static void saveUserData(String username, String age, String gender, String course) {
		TestData.username = username;
		TestData.age = age;
		TestData.gender = gender;
		TestData.course = course;
		
		//Create a user ID based on the current time and date
		DateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss");
		Date date = new Date();
		// The twelve-digit ID has one-second resolution, so two users saved within the same second
		// share an ID.
		userID = dateFormat.format(date);
	}
	
	/**
	 * Adds data about a question to the store
	 * @param map
	 * @param variant
	 * @param questionID
	 * @param answer
	 * @param correctAnswer
	 * @param correct
	 * @param time
	 */
	public static void saveQuestionData(String map, String variant, String questionID, String answer, String correctAnswer, String correct, String time) {
		// Entries only accumulate; save writes every entry stored so far, in the order added.
		questionData.add(new String[] {map, variant, questionID, answer, correctAnswer, correct, time});
	}
	
	/**
	 * Saves the data to a file
	 */
	public static void save() {
		StringBuilder sb = new StringBuilder();
		sb.append("userID,username,age,gender,course,map,variant,questionID,answer,correctAnswer,correct,time(ms)\n");
		
		// Each row repeats the user fields, which print as "null" if saveUserData was never
		// called.
		for (String[] result : questionData) { //For each question answered...
			// Values are joined without quoting, so a comma inside any value shifts the later
			// columns.
			sb.append(
					userID + "," + //User ID number
					username + "," + //Username
					age + "," + //Age
					gender + "," + //Gender
					course + "," + //Course
					result[0] + "," + //Map
					result[1] + "," + //Variant
					result[2] + "," + //Question ID
					result[3] + "," + //Answer given by user
					result[4] + "," + //Correct answer
					result[5] + "," + //Correct
					result[6] + //Time taken (ms)
					"\n");
		}
		
		TextIO.saveString(sb, new File(System.getProperty("user.home") + "/Desktop/Results/" + username + ".csv"));
	}
}
