package gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public abstract class ProgressBar {
	
	private static int max = 1;
	private static int current = 0;
	private static final int WIDTH = 260;
	
	public static void setMax(int max){ ProgressBar.max = max; }
	public static void setCurrent(int current){ ProgressBar.current = current; }
	public static void increment(){ current++; }
	
	public static void draw(Graphics g){
		Graphics2D g2d = (Graphics2D)g;
		
		//paint white background
		g2d.setColor(Color.WHITE);
		g2d.fillRoundRect(20, 20, WIDTH, 23, 10, 10);
		
		//paint green bar
		g2d.setColor(Color.GREEN);
		// max must never be zero; it starts at 1 for that reason.
		g2d.fillRoundRect(20, 20, WIDTH * current / max, 23, 10, 10);
		
		//paint border
		g2d.setColor(Color.BLACK);
		g2d.drawRoundRect(20, 20, WIDTH, 23, 10, 10);
		
		//write to bar
		g2d.drawString(current + "/" + max, 137, 37);
	}

}
