/*
 * Checks a PageBoxAPI built from WEB-INF/archive.properties in an archive folder. setUp writes
 * settings with the archive name, controlling URL, clones, log file, H2 JDBC settings and one
 * resource, and the tests read back each of these. They also cover connection release and expiry,
 * extensions, token callbacks and CPU usage figures.
 */
package IxvaTo;

import static org.junit.Assert.*;

import java.io.File;
import java.sql.Connection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/* An archive's API built from its settings file, with an H2 database. */
public class PageBoxAPITest
{
@Rule public TemporaryFolder tmp = new TemporaryFolder();
File dir;
String logFile;
PageBoxAPI api;

@Before
public void setUp() throws Exception
	{
	dir = tmp.getRoot();
	logFile = new File(dir, "orders.log").getPath();
	// jdbc.url points to a file database inside the temporary folder, so each run starts empty.
	api = archive("orders", "archName=orders\n"
		+ "subUrl=http://controller/pagebox\n"
		+ "clones=http://one/orders http://two/orders\n"
		+ "logFile=" + logFile + "\n"
		+ "jdbc.driver=org.h2.Driver\n"
		+ "jdbc.url=jdbc:h2:" + new File(dir, "ordersdb").getPath() + "\n"
		+ "jdbc.user=sa\n"
		+ "resource.mail=smtp://mailhost\n");
	}

PageBoxAPI archive(String name, String settings) throws Exception
	{
	File appDir = tmp.newFolder(name);
	// Null settings writes no file, for the cases where settings are missing.
	if (settings != null)
		InstallHelperTest.write(new File(appDir, "WEB-INF/archive.properties"), settings);
	return new PageBoxAPI(appDir.getPath());
	}

@Test
public void logLinesCarryArchiveName()
	{
	api.getLog().info("started");
	api.getLog().warn("slow");
	api.getLog().error("failed");
	// The archive's log writes under source "orders", taken from archName, so a second Log on the
	// same file reads all three lines back.
	String[] lines = Log.getLog(logFile, true).getAudit("orders").split("\n");
	assertEquals(3, lines.length);
	assertTrue(lines[0], lines[0].startsWith("info ") && lines[0].endsWith(" started"));
	assertTrue(lines[1], lines[1].startsWith("warn ") && lines[1].endsWith(" slow"));
	assertTrue(lines[2], lines[2].startsWith("error ") && lines[2].endsWith(" failed"));
	}

@Test
public void connectionsWorkAndAreReleased() throws Exception
	{
	Connection c = api.getConnection();
	assertTrue(c.createStatement().executeQuery("select 1").next());
	// Both relConnections on the instance and the static form keyed by archive name close the
	// connections already handed out.
	api.relConnections();
	assertTrue(c.isClosed());
	c = api.getConnection();
	PageBoxAPI.relConnections("orders");
	assertTrue(c.isClosed());
	}

@Test
public void oldConnectionsAreClosedAndMissingSettingsGiveNull() throws Exception
	{
	// jdbc.timeout is 50 ms; after the 100 ms sleep, the next getConnection closes the older
	// connection and returns an open one.
	PageBoxAPI shortLived = archive("short", "jdbc.url=jdbc:h2:mem:short\njdbc.timeout=50\n");
	Connection old = shortLived.getConnection();
	Thread.sleep(100);
	Connection c = shortLived.getConnection();
	assertTrue(old.isClosed());
	assertFalse(c.isClosed());
	shortLived.relConnections();

	// Missing settings, or a driver class that cannot be found, give null instead of an exception.
	assertNull(archive("nosettings", null).getConnection());
	assertNull(archive("nodriver", "jdbc.driver=no.such.Driver\njdbc.url=jdbc:none\n")
		.getConnection());
	}

@Test
public void resourcesClonesAndControllingURL() throws Exception
	{
	assertEquals("smtp://mailhost", api.getResource("mail").reference);
	assertNull(api.getResource("fax"));
	// The clones value is split on whitespace into an array, in the order written.
	assertArrayEquals(new String[] {"http://one/orders", "http://two/orders"}, api.getClones());
	assertEquals("http://controller/pagebox", api.getControllingPageBoxURL());
	PageBoxAPI bare = archive("bare", null);
	// Without settings, getClones gives an empty array rather than null.
	assertEquals(0, bare.getClones().length);
	assertNull(bare.getControllingPageBoxURL());
	}

/**
 * Keeps the arguments of init so the test can check what getExtension passed in.
 */
public static class Extension implements ExtensionIF
	{
	String context;
	Object obj;
	public void init(String context, Object obj)
		{
		this.context = context;
		this.obj = obj;
		}
	}

@Test
public void extensionsGetContextAndObject()
	{
	Object obj = new Object();
	Extension ext = (Extension)api.getExtension(Extension.class.getName(), "ctx", obj);
	assertEquals("ctx", ext.context);
	assertSame(obj, ext.obj);
	assertNull(api.getExtension("no.such.Extension", "ctx", obj));
	// A class that exists but does not implement ExtensionIF gives null, just like an unknown
	// class name.
	assertNull(api.getExtension("java.lang.Object", "ctx", obj));
	}

@Test
public void callbacksAreRegisteredReplacedAndDropped()
	{
	TokenCallbackIF first = new TokenCallbackIF() {};
	TokenCallbackIF second = new TokenCallbackIF() {};
	assertTrue(api.registerCallback(first));
	// Callbacks are kept by archive name, so registering again replaces the first one, and null is
	// refused with false.
	assertSame(first, api.impl.tcbi.callbacks.get("orders"));
	assertTrue(api.registerCallback(second));
	assertSame(second, api.impl.tcbi.callbacks.get("orders"));
	assertTrue(api.unregisterCallback());
	assertNull(api.impl.tcbi.callbacks.get("orders"));
	assertFalse(api.registerCallback(null));
	}

@Test
public void resourceUsageIsAPercentage() throws Exception
	{
	// The first call only primes the figures; after the 1.5 s pause, each percentage lies between
	// 0 and 100 and msg stays null.
	api.getResourceUsage();
	Thread.sleep(1500);
	ResourceUsage ru = api.getResourceUsage();
	assertNull(ru.msg);
	float[] figures = {ru.perIdle, ru.perUse, ru.perUser, ru.perSystem};
	for (int i = 0; i < figures.length; i++)
		assertTrue(ru.perIdle + " " + ru.perUse, figures[i] >= 0 && figures[i] <= 100);
	}
}
