package main;

import enums.Stage;

import global.Global;

import gui.Interface;

import io.MMPCountHandler;
import io.TaskReader;

import javax.swing.UIManager;

public class GraphTransition {
	
	/**
	 *
	 * @param args parameters passed in at execution
	 */
	public static void main(String[] args) {
		// Starts from the least tested MMP value; any -0, -50 or -100 argument below overrides it,
		// and the last such argument wins (for example "-0 -50" leaves 50).
		TaskReader.MMP = MMPCountHandler.getLeastTestedMMPValue();
		
		//Allows parameters to be passed in from execution
		for (String arg : args) {
			// Unrecognised arguments match no case and are ignored.
			switch (arg) {
			case "-t": {//Test mode: shows answers and map id
				Global.showMapNum = true;
				Global.showAnswer = true;
				Global.skipValid = true; //Disables verification
				Global.DURATION = 500;
				break;
			}
			case "-m": {
				Global.showMapNum = true; //Shows map id
				break;
			}
			case "-a": {
				Global.showAnswer = true; //Shows the correct answer
				break;
			}
			case "-s": {
				Global.skipValid = true; //Disables verification
				break;
			}
			case "-0": {
				TaskReader.MMP = 0; //Sets mmp to 0
				break;
			}
			case "-50": {
				TaskReader.MMP = 50; //Sets mmp to 50
				break;
			}
			case "-100": {
				TaskReader.MMP = 100; //Sets mmp to 100
				break;
			}
			case "help": { //Show a list of keywords and their effects
				System.out.println("Parameters:\n" + "-t = Show map number, Show correct answer, Disable verification, Short animation duration, No question wait.\n" +
						"-s = Disable verification\n" + "-m = Show map number\n" + "-a = Show correct answer\n" + "-0 = Set MMP mode to 0\n" + "-50 = Set MMP mode to 50\n" + "-100 = Set MMP mode to 100");
				// Exits before settings load or any window opens, so "help" only prints the list.
				System.exit(0);
			}
			}
		}
		
		//Use system look and feel
		try {
			// If the system look and feel cannot be set, the exception is ignored and Swing keeps
			// its default.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {}

		//Start a daemon thread that sleeps indefinitely
		new Thread() {
			{
				// Being a daemon, this thread never keeps the JVM alive once the interface threads
				// end.
				setDaemon(true);
				start();
			}

			public void run() {
				while (true) {
					try {
						// Interrupts are caught and the loop sleeps again, so the thread stays
						// asleep for the whole run.
						Thread.sleep(Long.MAX_VALUE);
					} catch (Exception e) {}
				}
			}
		};
		
		//Load saved settings
		TaskReader.loadSettings();
		
		//Launch the example interface
		Global.INTERFACE = new Interface(Stage.EXAMPLE);
	}
	
}
