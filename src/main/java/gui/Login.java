/*
 * Shows an undecorated, always-on-top details form over a black backdrop frame that it keeps in
 * Global.BACKGROUND. On Start, the handler trims the fields, turns the gender choice into "m" or
 * "f", and marks an empty name or course, or an age that is not an integer, in yellow. If every
 * check passes, or Global.skipValid is set, it creates the MAP-stage Interface, hides both frames
 * and saves the details through TestData.
 */
package gui;

import enums.Stage;

import global.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import misc.TestData;

public class Login extends JFrame {
	
	private JTextField username = new JTextField();
	private JTextField age = new JTextField();
	/**
	 * The "-" entry is selected first and is never checked, so it is saved unchanged as "-".
	 */
	private JComboBox<String> gender = new JComboBox<String>(new String[]{"-", "Male", "Female"});
	private JTextField course = new JTextField();
	private JButton start = new JButton("Start");
	
	/**
	 * makeBackground must run first because it sets Global.BACKGROUND, which the Start handler
	 * hides; setVisible comes last so the window appears fully laid out.
	 */
	public Login(){
		makeBackground();
		initialise();
		build();
		addListeners();
		setVisible(true);
	}
	
	private void initialise(){
		setSize(370, 250);
		setUndecorated(true);
		setAlwaysOnTop(true);
		// Centring uses the current size, so this must follow setSize.
		setLocationRelativeTo(null);
	}
	
	private void build(){
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(10,10,10,10));
		add(panel);
		
		// Four rows of two cells, each holding a label followed by its field.
		JPanel formPanel = new JPanel(new GridLayout(4, 2));
		formPanel.setBorder(new EmptyBorder(20,10,20,10));
		
		formPanel.add(new JLabel("Username :"));
		formPanel.add(username);
		formPanel.add(new JLabel("Age :"));
		formPanel.add(age);
		formPanel.add(new JLabel("Gender :"));
		formPanel.add(gender);
		formPanel.add(new JLabel("Course :"));
		formPanel.add(course);
		
		panel.add(new JLabel("<html>Please enter the required information and press 'Start' to begin.</html>"), BorderLayout.NORTH);
		panel.add(formPanel, BorderLayout.CENTER);
		panel.add(start, BorderLayout.SOUTH);
	}
	
	private void addListeners(){
		start.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				
				//reset colours
				username.setBackground(Color.WHITE);
				age.setBackground(Color.WHITE);
				course.setBackground(Color.WHITE);
				
				String userName = username.getText().trim();
				String userAge = age.getText().trim();
				String userGender = gender.getSelectedItem().toString();
				String userCourse = course.getText().trim();
				
				// "Male" becomes "m" and "Female" becomes "f"; "-" passes through as "-".
				userGender = userGender.equals("Male") ? "m" :
								userGender.equals("Female") ? "f" : userGender;
				
				boolean dataOk = true;
				
				//if any fields are incorrect, turn them yellow
				if(userName.equals("")){ username.setBackground(Color.YELLOW); dataOk = false;}
				// The age must parse as an int: "21" and "-3" pass, while "21.5", "abc" and
				// "99999999999" (beyond int range) fail.
				if(userAge.equals("")){ age.setBackground(Color.YELLOW); dataOk = false;
				}else try{
					Integer.parseInt(userAge);
				}catch (NumberFormatException ex){ age.setBackground(Color.YELLOW); dataOk = false; }
				if(userCourse.equals("")){ course.setBackground(Color.YELLOW); dataOk = false;}
				
				//if data is okay (or ignored), save the data in a file and start testing
				if(Global.skipValid || dataOk){
					Global.INTERFACE = new Interface(Stage.MAP);
					Login.this.setVisible(false);
					Global.BACKGROUND.setVisible(false);
					
					TestData.saveUserData(userName, userAge, userGender, userCourse);
				}
			}
		});
	}
	
	//creates a black background that obscures anything behind the window
	private void makeBackground(){
		JFrame bg = new JFrame();
		// Covers a centred 1440×880 area, so any screen larger than that shows its edges around
		// the backdrop.
		bg.setSize(1440, 880);
		bg.setUndecorated(true);
		bg.setLocationRelativeTo(null);
		bg.getContentPane().setBackground(Color.BLACK);
		bg.setVisible(true);
		Global.BACKGROUND = bg;
	}

}
