package IxvaTo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/***************************************************************************
*                               InstallHelper                              *
***************************************************************************/
public class InstallHelper 
{
private Log log;
private HashMap resources;
private String dbCreateScript;

/**
 * Keeps the log, resources and script path, then writes one info line listing every resource key
 * with its reference.
 */
public InstallHelper(Log log, HashMap resources, String dbCreateScript)
	{
	this.log = log;
	this.resources = resources;
	this.dbCreateScript = dbCreateScript;
	// A null map skips only the logging; it is still stored and handed to Install.install as null.
	if (resources == null) return;
	/* log resources passed */
	StringBuffer sb = new StringBuffer();
	Set s = resources.entrySet();
	Iterator i = s.iterator();
	while(i.hasNext())
		{
		Map.Entry me = (Map.Entry)i.next();
		Object key = me.getKey();
		Object value = me.getValue();
		if (key instanceof String && value instanceof ResourceInfo)
			{
			String keyStr = (String)key;
			ResourceInfo ri = (ResourceInfo)value;
			sb.append(keyStr);
			sb.append(' ');
			sb.append(ri.reference);
			sb.append(" ");
			}
		else 
			{
			// An entry whose key is not a String or whose value is not a ResourceInfo is logged by
			// class names only.
			sb.append("Invalid resource key class=");
			sb.append(key.getClass().getName());
			sb.append(" Invalid resource value class=");
			sb.append(value.getClass().getName());
			}
		}
		log.info("PageBox",
			new StringBuffer()
				.append("InstallHelper.InstallHelper resources:")
				.append(sb)
				.toString());
	}

/**********************************************************************
*                               install                               *
**********************************************************************/
public DeployIF.Status install(
	String d, String id, boolean update, String appDir)
	{
	/* build PageBoxAPI to pass to install method */
	PageBoxAPI api = null;
	/* keep track of error message */
	String error = null;
	/* instantiate the PageBoxAPI */
	try
		{
		// Returns null on success, Status 3 when loading or running Install threw, and Status 4
		// with the message Install.install returned. If PageBoxAPI creation fails, api stays null,
		// which skips the script and the Install call, and error is set: Status 3.
		api = new PageBoxAPI(appDir);
		}
	catch (PrivilegedActionException pae)
		{
		log.error(d, new StringBuffer()
			.append("InstallHelper.install(")
			.append(d)
			.append(", ")
			.append(appDir)
			.append(") PageBoxAPI creation exception ")
			.append(pae.getCause().toString())
			.toString());
		error = pae.getCause().toString();
		}
	catch (Throwable t)
		{
		log.error(d, new StringBuffer()
			.append("InstallHelper.install(")
			.append(d)
			.append(", ")
			.append(appDir)
			.append(") unable to instantiate PageBoxAPI ")
			.append(t.toString())
			.toString());
		error = t.toString();
		}
	/* run database creation script if install operation, database name and creation script available */
	if (! update && api != null && api.impl.dbName != null && 
			dbCreateScript != null)
		{
		  /* check that the creation script exists */
		  File createFile = new File(dbCreateScript);
		  // The script runs only on a fresh install, not an update, and only when the API reports
		  // a database name.
		  if (! createFile.exists()) log.error(d,
		    new StringBuffer()
		      .append("InstallHelper.install(")
		      .append(d)
		      .append(", create) ")
		      .append(dbCreateScript)
		      .append(" doesn't exist")
		      .toString());
		  else try
		    {
		    Runtime rt = Runtime.getRuntime();
		    // The script gets two arguments, database name then application directory, each kept
		    // whole even when it holds a space.
		    Process pc = rt.exec(new String[] {dbCreateScript, api.impl.dbName, appDir});
		    // Standard output is not kept; a thread empties it so that the script never blocks on a
		    // full pipe.
		    final InputStream stdout = pc.getInputStream();
		    new Thread()
		      {
		      public void run()
		        {
		        try
		          {
		          while (stdout.read() != -1);
		          stdout.close();
		          }
		        catch (java.io.IOException ioe)
		          {
		          }
		        }
		      }.start();
		    // Reads the process's error stream, not its standard output.
		    BufferedReader stderrReader = new BufferedReader(
		      new InputStreamReader(pc.getErrorStream()));
		    // The script's error lines are read while it runs, and logged after it finishes only
		    // when its exit code is non-zero.
		    String output = null;
		    ArrayList lines = new ArrayList();
		    while ((output=stderrReader.readLine()) != null) lines.add(output);
		    stderrReader.close();
		    pc.waitFor();
		    if (pc.exitValue() != 0)
		      {
		      for (int l = 0; l < lines.size(); l++)
		        {
		        output = (String)lines.get(l);
		        log.error(d,
			  new StringBuffer()
			    .append("InstallHelper.install(")
			    .append(d)
			    .append(", ")
			    .append(", create) ")
			    .append(dbCreateScript)
			    .append(" ")
			    .append(output)
			    .toString());
		        }
		      }
		    }
		  catch(java.io.IOException ioe)
		    {
		    log.error(d,
		      new StringBuffer()
			.append("InstallHelper.install(")
			.append(d)
			.append(", create) ")
			.append(dbCreateScript)
			.append(" ")
			.append(ioe.toString())
			.toString());
		    }
		  catch(java.lang.InterruptedException ie)
		    {
		    log.error(d,
		      new StringBuffer()
			.append("InstallHelper.install(")
			.append(d)
			.append(", create) ")
			.append(dbCreateScript)
			.append(" ")
			.append(ie.toString())
			.toString());
		    Thread.currentThread().interrupt();
		    }
		}

	/* load Install class */
	String installDir = new StringBuffer()
		.append(appDir)
		.append(File.separator)
		.append("WEB-INF")
		.append(File.separator)
		.append("classes")
		.toString();
	// Install.class is looked up under WEB-INF/classes first, then directly in appDir.
	File file = new File(new StringBuffer()
		.append(installDir)
		.append(File.separator)
		.append("Install.class")
		.toString());
	/* if not found then look in document root */
	if (! file.exists())
		{
		installDir = appDir;
		file = new File(new StringBuffer()
			.append(installDir)
			.append(File.separator)
			.append("Install.class")
			.toString());
		}
	/* make sure Install.class exists */	
	if (! file.exists())	
			{
			// A missing Install.class is only logged as info; install still returns null.
			log.info(d, new StringBuffer()
				.append("InstallHelper.install(")
				.append(d)
				.append(", create)")
				.append(" Install.class not found in ")
				.append(installDir)
				.toString());
			}
	else
		{
		// InstallIF's own loader is the parent, so the loaded class implements the same InstallIF
		// type and the cast below works.
		InstallClassLoader installClassLoader = 
			new InstallClassLoader(
				installDir, 
				InstallIF.class.getClassLoader(),
				id,
				log,
				appDir,
				d);
		InstallIF install = null;
			
		try
			{	
			// The class must be named Install, in the default package.
			Class cls = installClassLoader.loadClass("Install");
			// Needs a public no-argument constructor.
			install = (InstallIF) cls.newInstance();
			}
		catch (Throwable t)
			{
			log.error(d, new StringBuffer()
				.append("InstallHelper.install(")
				.append(d)
				.append(update ? ", update)" : ", create)")
				.append(" Install instantiate ")
				.append(t.toString())
				.toString());
			error = t.toString();
			}
		/* invoke the Install class */
		log.info(d, new StringBuffer()
				.append("InstallHelper.install(")
				.append(d)
				.append(update ? ", update)" : ", create)")
				.append(" about to call Install class in ")
				.append(installDir)
				.toString());
		// Install.install runs only when both the instance and the API exist; a failed
		// instantiation already set error.
		if (install != null && api != null)
			{	
			/* call Install method */
			try
				{
				String result = install.install(appDir, api, resources,
					update);
				// A non-null result is a failure message and ends the install at once with status
				// 4.
				if (result != null)
					{
					log.error(d, new StringBuffer()
						.append("InstallHelper.install(")
						.append(d)
						.append(update ? ", update)" : ", create)")
						.append(" Install.install returned ")
						.append(result)
						.toString());
					return new DeployIF.Status(4, result);
					}
				}
			catch (PrivilegedActionException pae)
				{
				log.error(d, new StringBuffer()
					.append("InstallHelper.install(")
					.append(d)
					.append(update ? ", update)" : ", create)")
					.append(" Install.install ")
					.append(pae.getMessage())
					.append(" ")
					.append(pae.getCause().toString())
					.toString());
				// The cause carries the exception thrown inside the privileged call.
				error = pae.getCause().toString();
				}
			catch (Throwable t)
				{
				log.error(d, new StringBuffer()
					.append("InstallHelper.install(")
					.append(d)
					.append(update ? ", update)" : ", create)")
					.append(" Install.install ")
					.append(t.toString())
					.toString());
				error = t.toString();
				}
			}
		}			
			
	if (error != null)
			return new DeployIF.Status(3, error);

	/* if you get to here then all is well */
	return null;
	}


}
