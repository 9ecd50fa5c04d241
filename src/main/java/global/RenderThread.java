/*
 * Runs the drawing loop on its own thread, controlled by two static flags that other classes set.
 * Each pass draws edges, then nodes, optional map and answer text, and the legend into the back
 * buffer, then shows the buffer and sleeps 10 ms. While paused it sleeps 100 ms and draws nothing.
 * Setting STOP, which Interface.dispose does, ends the loop after the current pass.
 */
package global;

import gui.Interface;
import gui.Legend;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferStrategy;
import java.util.ArrayList;

import misc.Question;

import bravilio.Edge;
import bravilio.Node;

public abstract class RenderThread
{
	public static boolean PAUSE_RENDERING = false;
	public static boolean STOP = false;
	
	/**
	 * Returns at once. Each call starts a separate thread, and all of them read the same STOP and
	 * PAUSE_RENDERING flags.
	 */
	public static void render(Interface gui, Canvas canvas, BufferStrategy bs)
	{
		new Thread()
		{
			public void run() 
			{
				Graphics2D g2d = null;
				
				try
				{
					while(!RenderThread.STOP)
					{
						if (!PAUSE_RENDERING)
						{
							g2d = (Graphics2D) bs.getDrawGraphics();
							
				            g2d.setRenderingHint(
				            	    RenderingHints.KEY_ANTIALIASING,
				            	    RenderingHints.VALUE_ANTIALIAS_ON);
							
							g2d.setBackground(Color.WHITE);
							g2d.clearRect(0, 0, canvas.getWidth(), canvas.getHeight());
							
							// Iterates over a shallow copy, so edges added or removed on other
							// threads during the pass do not break this loop.
							for (Edge e : ((ArrayList<Edge>) Schematic.getEdges().clone())) e.draw(g2d);
							
							g2d.setFont(
									new Font(
											"Dialog",
											Font.PLAIN,
											(int) Global.LABEL_SIZE));
							
							// Nodes are copied for the same reason as the edges.
							ArrayList<Node> clone_n = new ArrayList<Node>();
							clone_n.addAll(Schematic.getNodes());
							
							for (Node n : clone_n) n.draw(g2d);
			
							if (Global.showMapNum && Global.TASK != null)
							{
								g2d.setColor(Color.black);
								g2d.drawString("Map: " + Global.TASK.getMap() + " - MMP: " + Global.TASK.getVariant(), 500, 19);
							}
							
							if (Global.showAnswer)
							{
								Question cur_q = Global.QUESTION_PANEL.getCurrentQuestion();
								
								if (cur_q != null)
								{
									g2d.setColor(Color.black);
									g2d.drawString("Answer = " + cur_q.getAnswerText(), 500, 35);
								}
							}
							
							g2d.setFont(Legend.FONT);
							Legend.draw(g2d);
							g2d.dispose();
							
							// If the buffer's contents were lost, the frame is not shown, and the
							// next pass redraws it.
							if(!bs.contentsLost()) bs.show();
							
							gui.validate();
							
							sleep(10);
						}
						else sleep(100);
					}
				}
				catch (Exception e)
				{
					// A frame that fails because the interface was disposed under it ends the
					// loop as STOP does.
					if (!RenderThread.STOP) e.printStackTrace();
				}
				finally
				{
					// Reset on every exit, so that a later render call does not stop at once.
					RenderThread.STOP = false;
					if (g2d != null) g2d.dispose();
				}
			}
		}.start();
		
	}
}
