package io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Keeps per-MMP run counts in a properties file so the least-used value can be picked.
 */
public abstract class MMPCountHandler {
	
	private static final File fileLoc = new File(System.getProperty("user.home") + "/Desktop/Results/testRuns");
	private static Properties p = new Properties();
	private static int c0 = 0, c50 = 0, c100 = 0;
	
	//this will return the MMP value that has been tested the least, so given only
	//these values will be tested. in the case of a tie, 0 MMP is given number priority
	//then 50MMP, then 100MMP.
	public static int getLeastTestedMMPValue(){
		try{
			FileInputStream fis = new FileInputStream(fileLoc);
			p.load(fis);
			fis.close();
			c0 = Integer.parseInt(p.getProperty("0"));
			c50 = Integer.parseInt(p.getProperty("50"));
			c100 = Integer.parseInt(p.getProperty("100"));
			
			// Ties go to 0, then 50, then 100; any read or parse failure also gives 0.
			if(c0 <= c50 && c0 <= c100){
				return 0;
			}else if(c50 <= c0 && c50 <= c100){
				return 50;
			}else if(c100 <= c0 && c100 <= c50){
				return 100;
			}else{
				return 0;
			}
		}catch(Exception e){
			return 0;
		}
	}
	
	//this will increment the count for a given MMP value
	public static void incrementMMPVal(int MMP){
		try{
			// A newly created file starts all three counts at "0".
			if(fileLoc.createNewFile()){
				p.setProperty("0", "0");
				p.setProperty("50", "0");
				p.setProperty("100", "0");
			}else{
				// Reads the saved counts first, so that none of them is lost:
				getLeastTestedMMPValue();
			}
			
			// Values other than 0, 50 and 100 change no count, but the file is still rewritten.
			switch(MMP){
				case 0:		p.setProperty("0", ++c0 + "");
							break;
				case 50:	p.setProperty("50", ++c50 + "");
							break;
				case 100:	p.setProperty("100", ++c100 + "");
							break;
			}
			
			FileOutputStream fos = new FileOutputStream(fileLoc);
			p.store(fos, "Running totals of the number of times the application has been run in each MMP mode.");
			fos.close();
		}catch(Exception e){
			//do nothing, as count won't be incremented
		}
		
	}
	
}
