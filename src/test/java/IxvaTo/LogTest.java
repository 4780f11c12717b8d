/*
 * Checks that getAudit returns the entries of one source only, in order, each line starting with
 * its level and ending with the message, and that setMode, erase and an unopenable file change
 * what is kept.
 */
package IxvaTo;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/* The XML log and the audit of one source. */
public class LogTest
{
@Rule public TemporaryFolder tmp = new TemporaryFolder();

@Test
public void auditHoldsOneSourceAsWritten()
	{
	Log log = Log.getLog(new File(tmp.getRoot(), "pagebox.log").getPath(), true);
	log.info("s1", "a <&> b");
	log.warn("s2", "other");
	log.error("s1", "bad");
	String[] lines = log.getAudit("s1").split("\n");
	assertEquals(2, lines.length);
	// The message comes back as written, with its XML special characters intact.
	assertTrue(lines[0], lines[0].startsWith("info ") && lines[0].endsWith(" a <&> b"));
	assertTrue(lines[1], lines[1].startsWith("error ") && lines[1].endsWith(" bad"));

	// With mode false, info entries are dropped while warn entries are still kept.
	log.setMode(false);
	assertFalse(log.getMode());
	log.info("s1", "hidden");
	log.warn("s1", "shown");
	String audit = log.getAudit("s1");
	assertFalse(audit.contains("hidden"));
	assertTrue(audit.contains("shown"));

	log.erase();
	assertEquals("", log.getAudit("s1"));
	}

@Test
public void logThatCannotBeOpenedDropsEntries()
	{
	// The parent directory is missing, so the file cannot be opened; the calls do not throw and
	// the audit stays empty.
	Log log = Log.getLog(new File(tmp.getRoot(), "missing/pagebox.log").getPath(), true);
	log.info("s1", "lost");
	log.warn("s1", "lost");
	log.error("s1", "lost");
	log.erase();
	assertEquals("", log.getAudit("s1"));
	}
}
