/*
 * Writes the builder's text to the file, replacing any existing contents; on IOException it prints
 * a message and returns without rethrowing.
 */
package io;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class TextIO {
	
	public static void saveString(StringBuilder sb, File file){
		try(FileWriter fr = new FileWriter(file); BufferedWriter out = new BufferedWriter(fr)){
			out.write(sb.toString());
		}catch(IOException e){
			System.err.println("There was an error saving: TextIO.saveString(StringBuffer, File)");
		}
		
	}
	
}
