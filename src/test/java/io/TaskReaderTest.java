/*
 * Loads map 3 and a missing map 99 with MMP 50 and checks the single task built: its variant, its
 * three graph paths and its six question IDs.
 */
package io;

import global.Global;

import misc.Question;
import misc.Task;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TaskReaderTest {
	
	@Test
	public void aMapGivesOneTaskOfSixQuestionsWithPathsForTheMmpValueAndAMissingMapNone() {
		TaskReader.MMP = 50;
		// Map 99 has no files, so it adds no task.
		TaskReader.loadMaps(new int[] {3, 99});
		
		assertEquals(1, Global.TASK_LIST.size());
		Task t = Global.TASK_LIST.get(0);
		assertEquals("3", t.getMap());
		assertEquals("50", t.getVariant());
		assertEquals("/m3/base.graph", t.getBase());
		assertEquals("/m3/mod.graph", t.getMod());
		assertEquals("/m3/reop_50.graph", t.getReop());
		String ids = "";
		for (Question q : t.getQuestions()) ids += q.getQuestionID() + ":" + q.getMapID() + " ";
		// Five base questions, then one reop question whose map ID carries the MMP value.
		assertEquals("0_base:base 1_base:base 2_base:base 3_base:base 4_base:base 0_reop:reop_50 ", ids);
	}
}
