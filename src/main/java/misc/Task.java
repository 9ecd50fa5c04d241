package misc;

import java.util.ArrayList;

/**
 * Stores a single task
 */
public class Task {
	
	private ArrayList<Question> questions;
	private String map, variant, base, mod, reop;
	
	/**
	 * The questions list is stored as given, so later changes by the caller show through here.
	 */
	public Task(String map, String variant, String base, String mod, String reop, ArrayList<Question> questions) {
		this.map = map;
		this.variant = variant;
		this.base = base;
		this.mod = mod;
		this.reop = reop;
		this.questions = questions;
	}
	
	/*-- GET/SET METHODS --*/
	
	public String getMap() {
		return map;
	}
	
	public String getVariant() {
		return variant;
	}
	
	public String getBase() {
		return base;
	}
	
	public String getMod() {
		return mod;
	}
	
	public String getReop() {
		return reop;
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<Question> getQuestions() {
		return questions;
	}
	
	/**
	 * Sets the path to the reoptimised file
	 * @param reop path to the file
	 */
	public void setReopPath(String reop) {
		// Replaces the reoptimised path set in the constructor.
		this.reop = reop;
	}
}
