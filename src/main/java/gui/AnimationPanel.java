/*
 * Side panel for the questionnaire stage, which steps through maps A, B and C in order. Each map
 * sets Global.TASK to the matching entry of TASK_LIST and loads its base through StageAutomator.
 * The three redraw buttons point the task at a reop file and run the animation on a worker thread,
 * with all buttons disabled until it ends. After map C, the proceed button shows the background
 * frame and disposes the interface. TASK_LIST must therefore hold at least three tasks before the
 * panel is built.
 */
package gui;

import automation.StageAutomator;

import global.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import misc.VerticalFlowLayout;

public class AnimationPanel extends JPanel
{
	/**
	 * AnimationStageStart passes these numbers to TaskReader.loadMaps.
	 */
	public static final int[] maps = new int[] {0, 1, 7}; // maps loaded for this stage
	
	/**
	 * Current step. It drives which reop names the buttons use and what proceed does next.
	 */
	private MAP map;
	
	private JLabel question = new JLabel("");
	
	private JButton anim0 = new JButton("Redraw 1"),
					anim1 = new JButton("Redraw 2"),
					anim2 = new JButton("Redraw 3"),
					proceed = new JButton("Next Map");
	
	public AnimationPanel()
	{
		build();
		addListeners();
		
		loadA();
	}
	
	private void build()
	{
		setPreferredSize(new Dimension(300, -1));
		setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Color.BLACK));
		setLayout(new BorderLayout());
		
		JPanel questionPanel = new JPanel(new VerticalFlowLayout());
		questionPanel.setPreferredSize(new Dimension(288, 200));
		questionPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		questionPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		
		JPanel questionP = new JPanel();
		questionP.setPreferredSize(new Dimension(288, 60));
		questionP.add(question);
		question.setMaximumSize(new Dimension(288, 60));
		questionPanel.add(questionP);
		
		JPanel buttonPanel = new JPanel(new GridLayout(3, 1));
		buttonPanel.setPreferredSize(new Dimension(288, 200));
		
		buttonPanel.add(anim0);
		buttonPanel.add(anim1);
		buttonPanel.add(anim2);
		questionPanel.add(buttonPanel);
		
		add(questionPanel, BorderLayout.CENTER);
		add(proceed, BorderLayout.SOUTH);
	}
	
	private void addListeners()
	{
		anim0.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Swaps "base.graph" in the base path for the reop name. On map A, for example,
				// "x/base.graph" becomes "x/reop_100.graph".
				Global.TASK.setReopPath(Global.TASK.getBase().replace("base.graph", "reop_" + map.getOp0() + ".graph"));
				
				animate();
			}
		});
		
		anim1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Global.TASK.setReopPath(Global.TASK.getBase().replace("base.graph", "reop_" + map.getOp1() + ".graph"));
				
				animate();
			}
		});
		
		anim2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Global.TASK.setReopPath(Global.TASK.getBase().replace("base.graph", "reop_" + map.getOp2() + ".graph"));
				
				animate();
			}
		});
		
		proceed.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				switch (map)
				{
				case A: loadB(); break;
				case B: loadC(); break;
				case C: 
					Global.BACKGROUND.setVisible(true);
					Global.INTERFACE.dispose();
					break;
				}
				
			}
		});
	}
	
	/**
	 * Disabling the buttons first keeps a second click from starting another animation or changing
	 * the map while this one runs.
	 */
	private void animate()
	{
		anim0.setEnabled(false);
		anim1.setEnabled(false);
		anim2.setEnabled(false);
		proceed.setEnabled(false);
		
		new Thread()
		{
			public void run()
			{
				// The base is loaded again before each transition, so every redraw starts from the
				// same layout.
				StageAutomator.loadBase();
				StageAutomator.transition();
				StageAutomator.animateToFinal();
				
				anim0.setEnabled(true);
				anim1.setEnabled(true);
				anim2.setEnabled(true);
				proceed.setEnabled(true);
			}
		}.start();
	}
	
	private void loadA()
	{
		map = MAP.A;
		question.setText("Map A");
		Global.TASK = Global.TASK_LIST.get(0);
		StageAutomator.loadBase();
	}
	
	private void loadB()
	{
		map = MAP.B;
		question.setText("Map B");
		Global.TASK = Global.TASK_LIST.get(1);
		StageAutomator.loadBase();
	}
	
	private void loadC()
	{
		map = MAP.C;
		question.setText("Map C");
		Global.TASK = Global.TASK_LIST.get(2);
		StageAutomator.loadBase();
		
		// From here on, the next proceed click takes the C branch and closes the interface.
		proceed.setText("Finish.");
	}
	
	/**
	 * The three values a map's buttons use are a rotation of 100, 0 and 50, so each button gives a
	 * different value on each map.
	 */
	private enum MAP 
	{
		A("100", "0", "50"),
		B("50", "100", "0"), 
		C("0", "50", "100");
		
		private String op0, op1, op2;
		
		MAP(String op0, String op1, String op2)
		{
			this.op0 = op0;
			this.op1 = op1;
			this.op2 = op2;
		}
		
		public String getOp0() { return op0; }
		public String getOp1() { return op1; }
		public String getOp2() { return op2; }
	}
}
