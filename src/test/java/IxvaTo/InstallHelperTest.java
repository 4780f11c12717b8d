/*
 * Runs InstallHelper.install the way a deployment call does, with null meaning success and a
 * Status otherwise. setUp makes a log and a shell script that writes its two arguments into a
 * "created" file in the directory named by its second argument. archive() builds an application
 * directory with a settings file and compiles INSTALL into its WEB-INF/classes. install() hands
 * InstallHelper a resource map whose "outcome" entry steers the compiled Install class.
 */
package IxvaTo;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.HashMap;

import javax.tools.ToolProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/* The deployment server's call: an archive whose Install class is compiled into its
   WEB-INF/classes here, away from the test class path, so that InstallClassLoader loads it. */
public class InstallHelperTest
{
/**
 * The "outcome" resource picks the behaviour: "throw" raises an exception; any other value writes
 * the class name of Install's class loader to rootDir/installed, then returns null for "ok" or the
 * outcome text otherwise.
 */
static final String INSTALL =
	"import IxvaTo.*; import java.io.*; import java.util.Map;\n"
	+ "public class Install implements InstallIF {\n"
	+ "  public String install(String rootDir, PageBoxAPI api, Map resources, boolean update) throws Exception {\n"
	+ "    String outcome = ((ResourceInfo) resources.get(\"outcome\")).reference;\n"
	+ "    if (outcome.equals(\"throw\")) throw new IllegalStateException(\"broken\");\n"
	+ "    FileWriter w = new FileWriter(new File(rootDir, \"installed\"));\n"
	+ "    w.write(getClass().getClassLoader().getClass().getName());\n"
	+ "    w.close();\n"
	+ "    return outcome.equals(\"ok\") ? null : outcome;\n"
	+ "  }\n"
	+ "  public String uninstall(String r, PageBoxAPI a, Map m, boolean u) { return null; }\n"
	+ "}\n";

@Rule public TemporaryFolder tmp = new TemporaryFolder();
Log log;
String script;

@Before
public void setUp() throws Exception
	{
	log = Log.getLog(tmp.newFile("install.log").getPath(), true);
	File sh = tmp.newFile("create.sh");
	// The test expects "shopdb <appDir>" in the created file, so the script's first argument is
	// dbName from the settings and its second is the application directory.
	write(sh, "#!/bin/sh\necho \"$1 $2\" > \"$2/created\"\n");
	sh.setExecutable(true);
	script = sh.getPath();
	}

static void write(File f, String s) throws Exception
	{
	f.getParentFile().mkdirs();
	FileWriter w = new FileWriter(f);
	w.write(s);
	w.close();
	}

File archive(String name) throws Exception
	{
	File appDir = tmp.newFolder(name);
	write(new File(appDir, "WEB-INF/archive.properties"), "dbName=" + name + "db\n");
	File src = new File(tmp.newFolder(name + "-src"), "Install.java");
	write(src, INSTALL);
	File classes = new File(appDir, "WEB-INF/classes");
	// JavaCompiler.run returns 0 on success; the test class path lets the IxvaTo types in INSTALL
	// resolve, while the output stays outside it.
	assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d",
		classes.getPath(), "-cp", System.getProperty("java.class.path"), src.getPath()));
	return appDir;
	}

DeployIF.Status install(File appDir, String outcome, boolean update)
	{
	HashMap resources = new HashMap();
	resources.put("outcome", new ResourceInfo(outcome));
	// "session" is the audit source that scriptWithMoreOutputThanAPipeHoldsEnds reads back from
	// the log.
	return new InstallHelper(log, resources, script).install("session", "1", update,
		appDir.getPath());
	}

@Test
public void freshInstallRunsScriptAndInstallAndUpdateSkipsScript() throws Exception
	{
	File appDir = archive("shop");
	assertNull(install(appDir, "ok", false));
	assertEquals("shopdb " + appDir.getPath(),
		new String(Files.readAllBytes(new File(appDir, "created").toPath())).trim());
	// The recorded loader class shows that Install was loaded by InstallClassLoader and not by the
	// test's own loader.
	assertEquals("IxvaTo.InstallClassLoader",
		new String(Files.readAllBytes(new File(appDir, "installed").toPath())));

	new File(appDir, "created").delete();
	new File(appDir, "installed").delete();
	// With update true the script does not run, so no created file appears, but Install still runs
	// and writes installed.
	assertNull(install(appDir, "ok", true));
	assertFalse(new File(appDir, "created").exists());
	assertTrue(new File(appDir, "installed").exists());
	}

@Test
public void failuresGiveStatus() throws Exception
	{
	File appDir = archive("store");
	DeployIF.Status status = install(appDir, "no room", true);
	// A message returned by install gives code 4 with that text; an exception gives code 3 with
	// its message inside msg.
	assertEquals(4, status.code);
	assertEquals("no room", status.msg);

	status = install(appDir, "throw", true);
	assertEquals(3, status.code);
	assertTrue(status.msg, status.msg.contains("broken"));

	// settings that cannot be read: no PageBoxAPI
	File broken = tmp.newFolder("broken");
	// The settings path is a directory, so it cannot be read as a file and no PageBoxAPI is built,
	// which gives code 3.
	new File(broken, "WEB-INF/archive.properties").mkdirs();
	status = install(broken, "ok", false);
	assertEquals(3, status.code);
	}

@Test(timeout = 20000)
public void scriptWithMoreOutputThanAPipeHoldsEnds() throws Exception
	{
	File appDir = archive("loud");
	// The script writes 200000 bytes to stdout and 100000 to stderr, then exits with 1; the
	// 20-second timeout fails the test if reading the output hangs. A failing script still yields
	// a null status, and its stderr lines reach the audit for "session".
	write(new File(script), "#!/bin/sh\nyes out | head -c 200000\nyes err | head -c 100000 >&2\nexit 1\n");
	assertNull(install(appDir, "ok", false));
	assertTrue(log.getAudit("session").contains(" err"));
	}
}
