/*
 * Shows a small undecorated, always-on-top gate before the questionnaire stage. The proceed button
 * is enabled only while the checkbox is ticked. Clicking it builds the questionnaire Interface,
 * hides the background frame and hides this frame.
 */
package gui;

import enums.Stage;

import global.Global;

import io.TaskReader;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class AnimationStageStart extends JFrame
{
	private JCheckBox proceedCheck = new JCheckBox("I am ready to proceed to the questionnaire stage");
	private JButton proceed = new JButton("Proceed to questionnaire stage");
	
	public AnimationStageStart()
	{
		initialise();
		build();
		addListeners();
		setVisible(true);
		
		// Runs after the frame is shown, and its results must be in place before proceed is
		// clicked, because the AnimationPanel inside the new Interface reads TASK_LIST at once.
		TaskReader.loadMaps(AnimationPanel.maps);
	}
	
	private void initialise()
	{
		setSize(370, 150);
		setUndecorated(true);
		setAlwaysOnTop(true);
		setLocationRelativeTo(null);
	}
	
	private void build()
	{
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		add(panel);
		
		proceed.setEnabled(false);
		
		panel.add(new JLabel("<html>STOP! Please read the questionnaire sheet handed to you before pressing proceed.</html>"), BorderLayout.NORTH);
		panel.add(proceedCheck, BorderLayout.CENTER);
		panel.add(proceed, BorderLayout.SOUTH);
	}

	private void addListeners()
	{
		proceedCheck.addActionListener(new ActionListener()
		{
			
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// Enabling the button from the checkbox state on every click means unticking the
				// box disables it again.
				if (proceedCheck.isSelected()) proceed.setEnabled(true);
				else proceed.setEnabled(false);
			}
		});
		
		proceed.addActionListener(new ActionListener()
		{
			
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// Constructing the Interface shows it and starts rendering, so Global.INTERFACE is
				// set before the background frame is hidden.
				Global.INTERFACE = new Interface(Stage.QUESTIONNAIRE);
				Global.BACKGROUND.setVisible(false);
				
				AnimationStageStart.this.setVisible(false);
			}
		});
	}
}
