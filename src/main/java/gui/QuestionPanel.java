package gui;

import automation.StageAutomator;

import enums.Stage;

import global.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import misc.Question;
import misc.TestData;
import misc.VerticalFlowLayout;

/**
 * Side panel that shows the current question, its four options and the proceed button, with the
 * progress bar drawn above them.
 */
public class QuestionPanel extends JPanel{
	
	private JPanel btnPanel;
	private JLabel question = new JLabel("");
	private JButton 	b0 = new JButton(""), 
								b1 = new JButton(""), 
								b2 = new JButton(""), 
								b3 = new JButton("");
	private JButton proceed = new JButton("Begin Test");
	
	private Question currentQuestion = null;
	private long startTime;

	public QuestionPanel(){
		build();
		addListeners();
	}
	
	private void build(){
		b0.setFocusable(false);
		b1.setFocusable(false);
		b2.setFocusable(false);
		b3.setFocusable(false);
		
		setPreferredSize(new Dimension(300, -1));
		setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Color.BLACK));
		
		setLayout(new BorderLayout());
		
		JPanel questionPanel = new JPanel(new VerticalFlowLayout()){
			public void paintComponent(Graphics g){
				super.paintComponent(g);
				ProgressBar.draw(g);
			}
		};
		questionPanel.setPreferredSize(new Dimension(288, 200));
		questionPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		questionPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
		JPanel questionP = new JPanel();
			questionP.setPreferredSize(new Dimension(288, 80));
			questionP.add(question);
			question.setMaximumSize(new Dimension(288, 80));
		questionPanel.add(questionP);
		
		// Five rows: the four options and then the proceed button.
		btnPanel = new JPanel(new GridLayout(5, 1));
		btnPanel.setPreferredSize(new Dimension(288, 250));
		btnPanel.add(b0);
		btnPanel.add(b1);
		btnPanel.add(b2);
		btnPanel.add(b3);
		btnPanel.add(proceed);
		b0.setVisible(false);
		b1.setVisible(false);
		b2.setVisible(false);
		b3.setVisible(false);
		
		questionPanel.add(btnPanel);

		add(questionPanel, BorderLayout.CENTER);
	}
	
	private void addListeners(){
		
		//if the proceed button is clicked, get the next question (if asked one and not in example)
		proceed.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				proceed(null);
			}
		});
		
		
		//if an option button is clicked, get the next question (if asked one and not in example)
		//and save whether the answer was correct
		b0.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				proceed("0");
			}
		});
		b1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				proceed("1");
			}
		});
		b2.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				proceed("2");
			}
		});
		b3.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				proceed("3");
			}
		});
	}
	
	//save the question data and do an action
	private void proceed(String answer){
		if(currentQuestion != null && Global.INTERFACE.STAGE != Stage.EXAMPLE && Global.INTERFACE.STAGE != Stage.PAUSE){
			
			//timeTaken
			String timeTaken = System.currentTimeMillis() - startTime + "";
			
			//map
			String map = Global.TASK.getMap();
			
			//variant
			String variant = currentQuestion.getMapID();
			
			//question id
			String questionID = currentQuestion.getQuestionID();
			
			//correct
			String correct = answer.equals(currentQuestion.getAnswerNum()) ? "1" : "0";
			
			TestData.saveQuestionData(map, variant, questionID, answer, currentQuestion.getAnswerNum(), correct, timeTaken);
		}
		
		// Read before the step starts, which may already have moved on to BEFORE_ANIM: only a press
		// made at BEFORE_ANIM starts the animation and hides Proceed.
		boolean startsAnimation = StageAutomator.STAGE == Stage.BEFORE_ANIM;
		
		// The stage always advances, whether or not an answer was saved.
		StageAutomator.progress();
		
		if(startsAnimation){
			proceed.setVisible(false);
		}
	}
	
	//sets the current question to be shown
	public void setQuestion(Question q){
		question.setText(String.format("<html><div WIDTH=%d>%s</div><html>", 288, q.getQuestion()));
		b0.setText(q.getA0());
		b1.setText(q.getA1());
		b2.setText(q.getA2());
		b3.setText(q.getA3());
		
		currentQuestion = q;
		
		//highlight or hide nodes based on the settings
		q.highlightNodes();
		
		b0.setVisible(true);
		b1.setVisible(true);
		b2.setVisible(true);
		b3.setVisible(true);
		proceed.setVisible(false);
		
		// Set after the nodes are highlighted and the buttons shown, so the time taken counts from
		// when the question is on screen.
		startTime = System.currentTimeMillis();
		
		Global.INTERFACE.repaint();
	}
	
	public Question getCurrentQuestion(){
		return currentQuestion;
	}

	//clears the question down, so that no question is showing
	public void clear(){
		b0.setVisible(false);
		b1.setVisible(false);
		b2.setVisible(false);
		b3.setVisible(false);
		
		question.setText("");
		b0.setText("");
		b1.setText("");
		b2.setText("");
		b3.setText("");
		
		currentQuestion = null;
	}
	
	//starts decrementing timer, after which a new question is automatically shown
	public void proceedAfterT(final int t){
		proceed.setVisible(false);
		
		// With skipValid set, the countdown is skipped and the stage moves on at once.
		if(Global.skipValid) proceed(null);
		else{
			new Thread(){
				public void run(){
					long stopTime = System.currentTimeMillis() + t;
					long currentTime;
					
					while((currentTime = System.currentTimeMillis()) < stopTime){
						// Rounds up to whole seconds: 4500 ms left shows 5, and 200 ms left shows
						// 1.
						int timeLeftInSec = (int)((stopTime-currentTime)/1000l) + 1;
						
						try{
							question.setText(String.format("<html><div WIDTH=%d>%s</div><html>", 288, "The first question will show in " + timeLeftInSec + " seconds."));
							// The label refreshes every 200 ms until the stop time, then proceed
							// runs on this thread.
							Thread.sleep(200);
						}catch(Exception e){}
					}
					proceed(null);
				}
			}.start();
		}
	}
	
	public void setQuestionText(String text){
		question.setText(String.format("<html><div WIDTH=%d>%s</div><html>", 288, text));
	}
	
	public void setProceedText(String text){
		proceed.setText(text);
	}
	
	public void showProceed(){ proceed.setVisible(true); }
	
}
