package misc;

import global.Schematic;

import bravilio.Node;

/**
 * Contains data about a question
 */
public class Question {
	
	private String id, mapID, question, a0, a1, a2, a3, answer;
	private String[] highlight;
	
	public Question(String id, String mapID, String question, String highlight, String a0, String a1, String a2, String a3, String answer) {
		this.id = id;
		this.mapID = mapID;
		this.question = question;
		// Split on bare commas with no trimming, so "A, B" gives the labels "A" and " B".
		this.highlight = (highlight == null) ? null : highlight.split(","); //If there is more than one highlight node, they will be separated by commas
		this.a0 = a0;
		this.a1 = a1;
		this.a2 = a2;
		this.a3 = a3;
		this.answer = answer;
	}
	
	/**
	 * Highlights nodes in the current schematic which are highlighted by this question
	 */
	public void highlightNodes() {
		// Every node is cleared first so highlights from an earlier question do not carry over.
		for (Node n : Schematic.getNodes()) n.setHighLight(false); //Unhighlight all nodes
		if (highlight != null) {
			for (String s : highlight) {
				Node n = Schematic.getNodeByLabel(s);
				// Labels with no matching node are skipped.
				if (n != null) n.setHighLight(true);
			}
		}
	}
	
	/**
	 * @return the text of the answer to the question
	 */
	public String getAnswerText() {
		// answer must not be null, because a string switch on null throws; any value other than
		// "0" to "3" returns null.
		switch (answer) {
			case ("0"): return a0;
			case ("1"): return a1;
			case ("2"): return a2;
			case ("3"): return a3;
		}
		return null;
	}
	
	public String getQuestionID() {
		return id;
	}
	
	public String getMapID() {
		return mapID;
	}
	
	public String getQuestion() {
		return question;
	}
	
	public String getA0() {
		return a0;
	}
	
	public String getA1() {
		return a1;
	}
	
	public String getA2() {
		return a2;
	}
	
	public String getA3() {
		return a3;
	}
	
	/**
	 * @return the answer number
	 */
	public String getAnswerNum() {
		return answer;
	}
	
}
