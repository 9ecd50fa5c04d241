/*
 * Holds static state shared by the GUI, rendering and task code: display flags, the task list and
 * the current task, drawing sizes, and references to the open frames and panels, which the GUI
 * classes assign.
 */
package global;

import gui.AnimationPanel;
import gui.Interface;
import gui.QuestionPanel;

import java.util.ArrayList;

import javax.swing.JFrame;

import misc.Task;

public abstract class Global
{
	public static boolean showMapNum = false, 
						showAnswer = false,
						skipValid = false;
	
	public static ArrayList<Task> TASK_LIST = new ArrayList<Task>();
	/**
	 * Set by AnimationPanel to one entry of TASK_LIST as each map loads.
	 */
	public static Task TASK;
	
	public static int DURATION = 2500;
	
	public static double LABEL_SIZE = 11;
	public static double NODE_SIZE = 20;
	public static double NODE_OUTLINE_THICKNESS = 1.5;
	public static double LINE_THICKNESS = 10;
	
	public static Interface INTERFACE;
	public static QuestionPanel QUESTION_PANEL;
	public static AnimationPanel ANIM_PANEL;
	public static JFrame BACKGROUND;
	
	public static int HIGH_MARGIN = 3;
}
