/*
 * Builds the main full-size frame: a shared drawing canvas in the centre and a stage-specific side
 * panel on the right. After the frame is shown, it creates a double-buffer strategy on the canvas
 * and starts RenderThread with it. Disposing the frame sets RenderThread.STOP so the drawing loop
 * ends.
 */
package gui;

import enums.Stage;

import global.Global;
import global.RenderThread;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferStrategy;

import javax.swing.JFrame;

public class Interface extends JFrame
{
	public Stage STAGE;
	/**
	 * Static, so getCanvasDimension works without an instance, and every Interface reuses the same
	 * canvas.
	 */
	private static Canvas canvas = new Canvas();
	private BufferStrategy bs;
	
	public Interface(Stage stage)
	{
		this.STAGE = stage;
		
		setSize(1440, 880);
		setUndecorated(true);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		canvas.setIgnoreRepaint(true);
		canvas.setBackground(Color.WHITE);
		setBackground(Color.WHITE);
		
		add(canvas, BorderLayout.CENTER);

		switch(STAGE)
		{
			case EXAMPLE:
				Global.QUESTION_PANEL = new QuestionPanel();
				add(Global.QUESTION_PANEL, BorderLayout.EAST); 
				break;
			
			case MAP: 
				Global.QUESTION_PANEL = new QuestionPanel(); 
				add(Global.QUESTION_PANEL, BorderLayout.EAST); 
				break;
			
			case QUESTIONNAIRE: 
				Global.ANIM_PANEL = new AnimationPanel(); 
				add(Global.ANIM_PANEL, BorderLayout.EAST); 
				break;
				
			// A stage with no panel returns before the frame is shown and before any rendering
			// starts.
			default: return;
		}
		
		setVisible(true);
		
		// Canvas.createBufferStrategy needs a displayable component, so this must follow
		// setVisible.
		canvas.createBufferStrategy(2);
		bs = canvas.getBufferStrategy();
		
		RenderThread.render(this, canvas, bs);
		
		if (STAGE == Stage.EXAMPLE) Global.QUESTION_PANEL.setQuestionText("Press 'Begin Test' to proceed to the example question.<p>You will be given 5 seconds to observe the map before the first question.");
		else if (STAGE == Stage.MAP) Global.QUESTION_PANEL.setQuestionText("Press 'Begin Test' to proceed to the first question.<p>You will be given 5 seconds to observe the map before the first question.");
	}
	
	public static Dimension getCanvasDimension()
	{
		return new Dimension(canvas.getWidth(), canvas.getHeight());
	}

	@Override
	public void dispose() 
	{
		// STOP is set before the frame goes away. A render pass that then fails is ended quietly
		// by RenderThread's catch.
		RenderThread.STOP = true;
		super.dispose();
	}
}
