/*
 * Fills Global.TASK_LIST from per-map classpath folders. Each folder's _questions properties give
 * five base questions and one reordering question, and these are stored with the folder's graph
 * paths as a Task. loadSettings adds the example map, then five test maps, then nine regular maps,
 * in that order, and sizes the progress bar to the list. MMP must be set before loading, because
 * it picks the reordering graph and is stored in each Task.
 */
package io;

import global.Global;

import gui.ProgressBar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import misc.Question;
import misc.Task;

public abstract class TaskReader {

	private static final int EXAMPLE_MAP = 0;
	private static final int[] TEST_MAPS = new int[]{0,1,2,3,4};
	private static final int[] MAPS = new int[]{0,1,2,3,4,5,6,7,8};
	/**
	 * For example, 50 selects "reop_50.graph" and the question map ID "reop_50".
	 */
	public static int MMP = 0;
	
	private enum MapType{
		/**
		 * The prefix builds folder and task names: the example map gives "/em0", test map 2 gives
		 * "/tm2", and regular map 7 gives "/m7".
		 */
		EXAMPLE("e"), TEST("t"), MAP("");
		
		private String prefix;
		
		private MapType(String prefix){
			this.prefix = prefix;
		}
	}
	
	//loads the settings for the user-chosen MMP setting
	public static void loadSettings(){
		//read example map
		readMap(EXAMPLE_MAP, MapType.EXAMPLE);
		
		//read test map
		for(int mapNum : TEST_MAPS) readMap(mapNum, MapType.TEST);
		
		//read maps
		for(int mapNum : MAPS) readMap(mapNum, MapType.MAP);
		
		// The count includes the example and test tasks, and any tasks already in the list.
		ProgressBar.setMax(Global.TASK_LIST.size());
	}
	
	//reads the given maps as regular maps
	public static void loadMaps(int[] maps){
		// Unlike loadSettings, this leaves the progress bar maximum unchanged.
		for(int mapNum : maps) readMap(mapNum, MapType.MAP);
	}
	
	//this is an eclectic mix of:
	//- reading the question data from the _questions file
	//- reading the paths to the graph files
	private static void readMap(int mapNum, MapType mt){
		String loc =  "/" + mt.prefix + "m" + mapNum;
		
		Properties p = new Properties();
		
		try{
			String questions = loc + "/_questions";
			InputStream in = TaskReader.class.getResourceAsStream(questions);
			p.load(in);
			in.close();
		}catch(Exception e){
			System.out.println("Cannot load task " + mt.prefix + mapNum);
			e.printStackTrace();
			System.out.println();
			// A map without a readable _questions file adds no task and is skipped.
			return;
		}
		
		String base = loc + "/base.graph";
		String mod = loc + "/mod.graph";
		String reop = loc + "/reop_" + MMP + ".graph";
		
		ArrayList<Question> questions = new ArrayList<Question>();
		
		//base questions
		for(int i=0; i<5; i++){
			// Missing keys give null values in the Question.
			String q = p.getProperty("q" + i + "_base");
			String hi = p.getProperty("q" + i + "_base_hi");
			String a0 = p.getProperty("q" + i + "_base_0");
			String a1 = p.getProperty("q" + i + "_base_1");
			String a2 = p.getProperty("q" + i + "_base_2");
			String a3 = p.getProperty("q" + i + "_base_3");
			String answer = p.getProperty("q" + i + "_base_a");
			questions.add(new Question(i+"_base", "base", q, hi, a0, a1, a2, a3, answer));
		}
		
		//reordering questions
		String q = p.getProperty("q0_reop");
		String hi = p.getProperty("q0_reop_hi");
		String a0 = p.getProperty("q0_reop_0");
		String a1 = p.getProperty("q0_reop_1");
		String a2 = p.getProperty("q0_reop_2");
		String a3 = p.getProperty("q0_reop_3");
		String answer = p.getProperty("q0_reop_a");
		questions.add(new Question("0_reop", "reop_"+MMP, q, hi, a0, a1, a2, a3, answer));
		
		// The task name drops the "m", so test map 2 becomes "t2".
		Global.TASK_LIST.add(new Task(mt.prefix + mapNum, MMP + "", base, mod, reop, questions));
	}
	
}
