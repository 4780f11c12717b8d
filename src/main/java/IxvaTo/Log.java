/*
 * Append-only event log that writes each entry as one XML element line (info, warn or error,
 * holding source, time and escaped message) and reads them back as an audit. Static getLog keeps
 * one Log per file path, so every caller naming the same path shares one writer and one lock. The
 * mode flag only gates info entries; it is mirrored to mode.txt beside the log file. When a
 * security manager exists, writes run inside doPrivileged so that only this class's file
 * permissions are checked, not those of the code that called it. getAudit wraps the stored lines
 * in a root element and passes them to AuditHandler.
 */
package IxvaTo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/***************************************************************************
*                                  Log                                     *
***************************************************************************/
public class Log
{
  /**
   * SimpleDateFormat is not thread-safe; every use sits inside a synchronized method, so sharing
   * one per instance is serialized. It prints time of day only, such as 14:05:09:042.
   */
  private final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss:SSS");
  /**
   * When false, info entries are dropped; warn and error entries are written whatever the mode.
   */
  boolean mode;
  private String logFile;
  /**
   * Maps a log file path to its Log; only read or changed inside the static synchronized getLog.
   */
  private static HashMap logs = new HashMap();
  private PrintWriter log;
  /**
   * Read once at construction; it picks the direct or the privileged write path for the life of
   * this instance.
   */
  private SecurityManager sm;

/**
 * The mode argument only takes effect when the path is seen for the first time; a later call with
 * another mode returns the existing instance unchanged, so setMode is the way to switch.
 */
public static synchronized Log getLog(String logFile, boolean mode)
  {
  Log l;
  if (! logs.containsKey(logFile))
    {
    l = new Log(logFile, mode);
    logs.put(logFile, l);
    }
  else
    {
    l = (Log)logs.get(logFile);
    }
  return l;
  }

private Log(String logFile, boolean mode)
  {
  log = null;
  sm = System.getSecurityManager();
  this.mode = mode;
  this.logFile = logFile;
  /* save log mode in file */
  File file = new File(logFile);
  // With no parent directory in logFile, getParentFile is null and mode.txt resolves against the
  // working directory.
  File modeFile = new File(file.getParentFile(), "mode.txt");
  // Opening failures are swallowed; the writer stays null and entries are dropped until erase
  // opens the file.
  try
    {
    // mode.txt is written first inside the same try, so an IOException here also leaves the log
    // writer unopened.
    PrintWriter modeLog = new PrintWriter(new FileWriter(modeFile));
    modeLog.println(mode ? "true" : "false");
    modeLog.close();
    /* And open log file */
    log = new PrintWriter(new BufferedWriter(new FileWriter(logFile, true)));
    }
  catch (IOException ioe)
    {
    }
  }

/**
 * Returns a fresh reader on each call, which the caller must close; null when the file is missing
 * or cannot be opened.
 */
public synchronized BufferedReader getReader()
  {
  /* make sure file exists */
  File file = new File(logFile);
  if (! file.exists()) return null;
  try
    {
    return new BufferedReader(new FileReader(file));
    }
  catch (IOException ioe)
    {
    return null;
    }
  }

/**
 * mode.txt is rewritten only when the value changes, and the in-memory mode is updated even if
 * that write fails.
 */
public final synchronized void setMode(boolean newMode)
  {
  if (mode != newMode)
    {
    /* save log mode in file */
    File file = new File(logFile);
    File modeFile = new File(file.getParentFile(), "mode.txt");
    try
      {
      PrintWriter modeLog = new PrintWriter(new FileWriter(modeFile));
      modeLog.println(newMode ? "true" : "false");
      modeLog.close();
      }
    catch (IOException ioe)
      {
      }
    }
  mode = newMode;
  }

public final synchronized boolean getMode()
  {
  return mode;
  }

/**
 * The file is opened again in append mode on an empty, just-deleted file, so later entries start a
 * new log.
 */
public final synchronized void erase()
  {
  /* close log */
  if (log != null) log.close();
  /* then delete */
  File file = new File(logFile);
  file.delete();
  /* and re-open */
  try
    {
    log = new PrintWriter(new BufferedWriter(new FileWriter(logFile, true)));
    }
  catch (IOException ioe)
    {
    }
  }

public synchronized void info(String d, String m)
  {
  if (log == null) return;
  // The ampersand is replaced first so that the entities added for angle brackets are not escaped
  // again; "a<b" becomes "a&#60;b".
  String s = m.replaceAll("&", "&#38;").replaceAll("<", "&#60;").replaceAll(">", "&#62;");
  if (sm == null)
    {
    // The mode is tested under the lock, so a concurrent setMode takes effect between entries,
    // never within one.
    if (! mode) return;
    log.println(
      new StringBuffer()
        .append("<info><source>")
        .append(d)
        .append("</source><time>")
        .append(sdf.format(new Date()))
        .append("</time><msg>")
        .append(s)
        .append("</msg></info>")
        .toString());
    // Flushed per entry so that getReader and getAudit see every entry already written.
    log.flush();
    }
  else 
    {
    final String ad = d;
    final String as = s;
    try
      {
      AccessController.doPrivileged(new PrivilegedExceptionAction()
        {
        public Object run() throws Exception 
          {
          if (! mode) return null;
          log.println(
            new StringBuffer()
              .append("<info><source>")
              .append(ad)
              .append("</source><time>")
              .append(sdf.format(new Date()))
              .append("</time><msg>")
              .append(as)
              .append("</msg></info>")
              .toString());
          log.flush();
          return null; 
          }
        });
      }
    catch (PrivilegedActionException pae)
      {     
      }    
    }
  }

/**
 * Same format and privilege handling as info, under a warn element, and written regardless of
 * mode.
 */
public synchronized void warn(String d, String m)
  {
  if (log == null) return;
  String s = m.replaceAll("&", "&#38;").replaceAll("<", "&#60;").replaceAll(">", "&#62;");
  if (sm == null)
    {
    log.println(
      new StringBuffer()
        .append("<warn><source>")
        .append(d)
        .append("</source><time>")
        .append(sdf.format(new Date()))
        .append("</time><msg>")
        .append(s)
        .append("</msg></warn>")
        .toString());
    log.flush();
    }
  else 
    {
    final String ad = d;
    final String as = s;
    try
      {
      AccessController.doPrivileged(new PrivilegedExceptionAction()
        {
        public Object run() throws Exception 
          {
          log.println(
            new StringBuffer()
              .append("<warn><source>")
              .append(ad)
              .append("</source><time>")
              .append(sdf.format(new Date()))
              .append("</time><msg>")
              .append(as)
              .append("</msg></warn>")
              .toString());
          log.flush();
          return null; 
          }
        });
      }
    catch (PrivilegedActionException pae)
      {     
      }    
    }
  }

/**
 * Same as warn under an error element; getAudit also reports its own failures through it.
 */
public synchronized void error(String d, String m)
  {
  if (log == null) return;
  String s = m.replaceAll("&", "&#38;").replaceAll("<", "&#60;").replaceAll(">", "&#62;");
  if (sm == null)
    {
    log.println(
      new StringBuffer()
        .append("<error><source>")
        .append(d)
        .append("</source><time>")
        .append(sdf.format(new Date()))
        .append("</time><msg>")
        .append(s)
        .append("</msg></error>")
        .toString());
    log.flush();
    }
  else 
    {
    final String ad = d;
    final String as = s;
    try
      {
      AccessController.doPrivileged(new PrivilegedExceptionAction()
        {
        public Object run() throws Exception 
          {
          log.println(
            new StringBuffer()
              .append("<error><source>")
              .append(ad)
              .append("</source><time>")
              .append(sdf.format(new Date()))
              .append("</time><msg>")
              .append(as)
              .append("</msg></error>")
              .toString());
          log.flush();
          return null; 
          }
        });
      }
    catch (PrivilegedActionException pae)
      {     
      }    
    }
  }

/**
 * The file holds sibling elements with no root, so the lines are wrapped in an audit element with
 * a UTF-8 declaration, buffered in memory and SAX-parsed; AuditHandler, given sessionName, builds
 * the result, which is null on any read or parse failure. The nested getReader and error calls
 * take the same lock again, which Java monitors allow.
 */
public synchronized String getAudit(String sessionName)
  {
  String result;
  try 
    {
    BufferedReader br = getReader();
    /* put entries in byte array */
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // Encoded as UTF-8 to match the declaration written on the next line.
    PrintWriter xmlrf = new PrintWriter(new OutputStreamWriter(baos, "UTF-8"));
    xmlrf.println(
      "<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    xmlrf.println("<audit>");
    if (br != null)
      {
      String line;
      while ((line=br.readLine()) != null)
        {
        xmlrf.println(line);
        }
      br.close();
      }
    xmlrf.println("</audit>");
    // Closing flushes the writer into baos; without it toByteArray could miss the buffered tail.
    xmlrf.close();
    byte[] xml = baos.toByteArray();
    /* parse byte array */
    ByteArrayInputStream bais = new ByteArrayInputStream(xml);
    AuditHandler ah = new AuditHandler(sessionName);
    SAXParser sp = SAXParserFactory.newInstance().newSAXParser();
    sp.parse(bais, ah);
    result = ah.getAudit();
    }
  catch (IOException ioe)
    {
    error("PageBox",
      new StringBuffer()
        .append("Log.getAudit(")
        .append(sessionName)
        .append(") IOException ")
        .append(ioe.toString())
        .toString());
    result = null;
    }
  catch (ParserConfigurationException pce)
    {
    error("PageBox",
      new StringBuffer()
        .append("Log.getAudit(")
        .append(sessionName)
        .append(") ParserConfigurationException ")
        .append(pce.toString())
        .toString());
    result = null;
    }
  catch (SAXException se)
    {
    error("PageBox",
      new StringBuffer()
        .append("Log.getAudit(")
        .append(sessionName)
        .append(") SAXException ")
        .append(se.toString())
        .toString());
    result = null;
    }
  return result;
  }

/**
 * Closes the writer but leaves this instance in the shared map.
 */
synchronized void end()
  {
  if (log != null) log.close();
  }

}
