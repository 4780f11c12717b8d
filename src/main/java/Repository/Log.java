/*
 * Writes timestamped HTML table rows to files opened in append mode, with one shared Log per file
 * name kept in a static map. Callers get instances through getLog. Info rows are written only
 * while mode is true, but warnings and errors are always written. Each row is flushed at once,
 * erase empties the file and reopens it, and getReader rereads the file from the start.
 */
package Repository;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class Log{
	private final SimpleDateFormat sdf=new SimpleDateFormat("HH:mm:ss:SSS");
	boolean mode;
	PrintWriter log=null;
	private String logFile;

	/**
	 * Keyed by the exact file name string and never pruned, so two spellings of one path give two
	 * writers appending to the same file.
	 */
	private static HashMap logs=new HashMap();

	/**
	 * The same name always returns the same Log. mode only applies on first creation and is
	 * ignored afterwards.
	 */
	static synchronized Log getLog(String logFileName, boolean mode){
		Log l;
		// The method is synchronized on the class, so concurrent first calls for one name still
		// create a single Log.
		if(!logs.containsKey(logFileName)){
			l=new Log(logFileName, mode);
			logs.put(logFileName,l);
		}else
			l=(Log)logs.get(logFileName);
		return l;
	}

	private Log(String logFile, boolean mode){
		this.mode=mode;
		this.logFile=logFile;
		try{
			// If opening fails, the exception is dropped and log stays null, which turns info,
			// warn and error into silent no-ops.
			log=new PrintWriter(new BufferedWriter(new FileWriter(logFile,true)));
		}catch(IOException ioe){
		}
	}

	synchronized BufferedReader getReader(){
		try{
			// Opens an independent reader on each call, which the caller owns and closes. It
			// returns null when the file cannot be opened.
			return new BufferedReader(new FileReader(logFile));
		}catch(IOException ioe){
			return null;
		}
	}

	final synchronized void setMode(boolean mode){
		this.mode=mode;
	}

	final synchronized boolean getMode(){
		return mode;
	}

	/**
	 * Closes the writer before deleting so the file is released, then reopens an empty file in
	 * append mode.
	 */
	synchronized void erase(){
		if(log!=null) log.close();
		new File(logFile).delete();
		try{
			log=new PrintWriter(new BufferedWriter(new FileWriter(logFile,true)));
		}catch(IOException ioe){
		}
	}

	public final synchronized void info(String component, String operation, String msg){
		if(log==null) return;
		// Only info honours mode; warn and error ignore it.
		if(!mode) return;

		StringBuffer sb=new StringBuffer();
		sb.append("<tr>");
		sb.append("<td valign=\"top\">INFO</td>");
		// The timestamp holds time of day down to milliseconds but no date, for example
		// 14:03:07:042.
		sb.append("<td valign=\"top\">").append(sdf.format(new Date())).append("</td>");
		sb.append("<td valign=\"top\">").append(component).append("</td>");
		sb.append("<td valign=\"top\">").append(operation).append("</td>");
		sb.append("<td valign=\"top\">").append(msg).append("</td>");
		sb.append("</tr>");

		log.println(sb.toString());
		// Flushing each row keeps the file current for getReader while the writer stays open.
		log.flush();
	}

	final synchronized void warn(String component, String operation, String msg){
		if(log==null) return;

		StringBuffer sb=new StringBuffer();
		sb.append("<tr bgcolor=\"yellow\">");
		sb.append("<td valign=\"top\">WARN</td>");
		sb.append("<td valign=\"top\">").append(sdf.format(new Date())).append("</td>");
		sb.append("<td valign=\"top\">").append(component).append("</td>");
		sb.append("<td valign=\"top\">").append(operation).append("</td>");
		sb.append("<td valign=\"top\">").append(msg).append("</td>");
		sb.append("</tr>");

		log.println(sb.toString());
		log.flush();
	}

	public final synchronized void error(String component, String operation, String msg){
		if(log==null) return;

		StringBuffer sb=new StringBuffer();
		sb.append("<tr bgcolor=\"red\">");
		sb.append("<td valign=\"top\">ERROR</td>");
		sb.append("<td valign=\"top\">").append(sdf.format(new Date())).append("</td>");
		sb.append("<td valign=\"top\">").append(component).append("</td>");
		sb.append("<td valign=\"top\">").append(operation).append("</td>");
		sb.append("<td valign=\"top\">").append(msg).append("</td>");
		sb.append("</tr>");

		log.println(sb.toString());
		log.flush();
	}
}
