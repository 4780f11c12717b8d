package IxvaTo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/***************************************************************************
*                                 APIImpl                                  *
***************************************************************************/
/* what PageBoxAPI does for an archive, built from the archive's settings  */
/* file <appDir>/WEB-INF/archive.properties                                */
class APIImpl
{
/**
 * One APIImpl per application directory, shared by all callers of getAPI.
 */
private static HashMap apis = new HashMap();
/**
 * The token callbacks of every archive.
 */
static final TokenCallbackImpl tcbi = new TokenCallbackImpl();

String archName;
String dbName;
String subUrl;
private String[] clones;
private Log log;
private JDBCinfo jdbcInfo = new JDBCinfo();
private HashMap resources = new HashMap();
/**
 * Connections handed out, with the time they were, oldest first.
 */
private LinkedHashMap connections = new LinkedHashMap();
ActiveNaming activeNaming;

private LogIF logIF = new LogIF()
	{
	public void info(String msg)
		{
		log.info(archName, msg);
		}
	public void warn(String msg)
		{
		log.warn(archName, msg);
		}
	public void error(String msg)
		{
		log.error(archName, msg);
		}
	};

/**
 * A missing settings file means no settings; one that cannot be read is an error.
 */
static synchronized APIImpl getAPI(String ad)
	{
	APIImpl api = (APIImpl)apis.get(ad);
	if (api != null) return api;
	Properties p = new Properties();
	File file = new File(new StringBuffer()
		.append(ad)
		.append(File.separator)
		.append("WEB-INF")
		.append(File.separator)
		.append("archive.properties")
		.toString());
	if (file.exists())
		{
		try
			{
			FileInputStream in = new FileInputStream(file);
			p.load(in);
			in.close();
			}
		catch (IOException ioe)
			{
			throw new IllegalStateException("APIImpl.getAPI(" + ad + ") " + ioe.toString());
			}
		}
	api = new APIImpl(ad, p);
	apis.put(ad, api);
	return api;
	}

private APIImpl(String ad, Properties p)
	{
	archName = p.getProperty("archName", new File(ad).getName());
	dbName = p.getProperty("dbName");
	subUrl = p.getProperty("subUrl");
	StringTokenizer st = new StringTokenizer(p.getProperty("clones", ""));
	clones = new String[st.countTokens()];
	for (int i = 0; i < clones.length; i++) clones[i] = st.nextToken();
	log = Log.getLog(p.getProperty("logFile", new File(ad, "archive.log").getPath()),
		Boolean.valueOf(p.getProperty("logMode", "true")).booleanValue());
	Iterator i = p.keySet().iterator();
	while (i.hasNext())
		{
		String key = (String)i.next();
		String value = p.getProperty(key);
		if (key.equals("jdbc.driver")) jdbcInfo.driver = value;
		else if (key.equals("jdbc.url")) jdbcInfo.url = value;
		else if (key.equals("jdbc.timeout")) jdbcInfo.timeout = Long.parseLong(value);
		else if (key.startsWith("jdbc.")) jdbcInfo.props.setProperty(key.substring(5), value);
		else if (key.startsWith("resource."))
			resources.put(key.substring(9), new ResourceInfo(value));
		}
	activeNaming = new ActiveNaming(this);
	}

/* releases the connections of every APIImpl of archive archName */
static void relConnections(String archName)
	{
	ArrayList list;
	synchronized (APIImpl.class)
		{
		list = new ArrayList(apis.values());
		}
	for (int i = 0; i < list.size(); i++)
		{
		APIImpl api = (APIImpl)list.get(i);
		if (api.archName.equals(archName)) api.relConnections();
		}
	}

synchronized void relConnections()
	{
	Iterator i = connections.keySet().iterator();
	while (i.hasNext()) close((Connection)i.next());
	connections.clear();
	}

LogIF getLog()
	{
	return logIF;
	}

/**
 * Closes first the connections handed out longer ago than the timeout. Returns null, with a log
 * entry, without JDBC settings or when the driver fails.
 */
synchronized Connection getConnection()
	{
	long now = System.currentTimeMillis();
	Iterator i = connections.entrySet().iterator();
	while (i.hasNext())
		{
		Map.Entry me = (Map.Entry)i.next();
		if (now - ((Long)me.getValue()).longValue() <= jdbcInfo.timeout) break;
		close((Connection)me.getKey());
		i.remove();
		}
	if (jdbcInfo.url == null)
		{
		logIF.error("APIImpl.getConnection no JDBC settings");
		return null;
		}
	try
		{
		if (jdbcInfo.driver != null) Class.forName(jdbcInfo.driver);
		Connection c = DriverManager.getConnection(jdbcInfo.url, jdbcInfo.props);
		connections.put(c, Long.valueOf(now));
		return c;
		}
	catch (Exception e)
		{
		logIF.error("APIImpl.getConnection " + e.toString());
		return null;
		}
	}

private void close(Connection c)
	{
	try
		{
		c.close();
		}
	catch (SQLException sqle)
		{
		logIF.warn("APIImpl.relConnections " + sqle.toString());
		}
	}

ResourceInfo getResource(String name)
	{
	return (ResourceInfo)resources.get(name);
	}

/**
 * A class that cannot be loaded, made or cast to ExtensionIF is logged and gives null.
 */
ExtensionIF getExtension(String className, String context, Object obj)
	{
	try
		{
		Class cls = Class.forName(className, true, APIImpl.class.getClassLoader());
		ExtensionIF ext = (ExtensionIF)cls.newInstance();
		ext.init(context, obj);
		return ext;
		}
	catch (Throwable t)
		{
		logIF.error("APIImpl.getExtension(" + className + ") " + t.toString());
		return null;
		}
	}

String[] getClones()
	{
	return clones;
	}

/**
 * Null where UsageFactory has no probe for this operating system.
 */
ResourceUsage getResourceUsage()
	{
	UsageIF ui = UsageFactory.getUsageProbe(log);
	return ui == null ? null : ui.collect();
	}
}
