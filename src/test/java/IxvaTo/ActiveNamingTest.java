/*
 * Checks that an entry added with addEntry can be found through getEntries and getCandidate of any
 * archive in the process, but only while its owner is logged on. A comparator passed to
 * getCandidate chooses among several matches; with null, the closest match wins. Each archive
 * comes from archive() in its own temporary folder, and the tests then call addEntry,
 * ActiveNamingLogon or ActiveNamingLogoff and getCandidate in the order each case needs.
 */
package IxvaTo;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/* Active naming between archives of one process; each test enrolls its own names, since the
   registry is shared by the whole process. */
public class ActiveNamingTest
{
/* descr and must are sizes: descr meets must when it is at least must, at that distance */
static final ActiveComparable BY_SIZE = (descr, must) ->
	((Integer)descr).intValue() >= ((Integer)must).intValue()
		? ((Integer)descr).intValue() - ((Integer)must).intValue() : -1;
/**
 * Returns m2.distance minus m1.distance, which reverses distance order, so in
 * distanceOrNiceChooses this makes getCandidate pick the entry at distance 15 over the one at 5.
 */
static final ActiveComparable FARTHEST = (m1, m2) ->
	((MatchingEntry)m2).distance - ((MatchingEntry)m1).distance;

@Rule public TemporaryFolder tmp = new TemporaryFolder();

/**
 * TemporaryFolder.newFolder fails on a name that already exists, so the archives in one test must
 * have different names.
 */
PageBoxAPI archive(String name) throws Exception
	{
	return new PageBoxAPI(tmp.newFolder(name).getPath());
	}

@Test
public void anotherArchiveFindsTheCandidate() throws Exception
	{
	PageBoxAPI seller = archive("seller");
	PageBoxAPI buyer = archive("buyer");
	seller.addEntry("printer", Integer.valueOf(10), BY_SIZE, "seller/printer1");
	seller.ActiveNamingLogon();
	assertTrue(Arrays.asList(buyer.getEntries()).contains("printer"));
	// A demand of 5 against size 10 gives BY_SIZE distance 5, which is not -1, so the seller's
	// instance string comes back to the buyer.
	assertEquals("seller/printer1", buyer.getCandidate("printer", Integer.valueOf(5), null));
	}

@Test
public void entriesAreVisibleOnlyWhileLoggedOn() throws Exception
	{
	PageBoxAPI owner = archive("owner");
	PageBoxAPI other = archive("other");
	owner.addEntry("scanner", Integer.valueOf(3), BY_SIZE, "owner/scanner");
	// Before logon, the owner's entry is absent from another archive's names and candidates.
	assertFalse(Arrays.asList(other.getEntries()).contains("scanner"));
	assertNull(other.getCandidate("scanner", Integer.valueOf(1), null));
	owner.ActiveNamingLogon();
	assertEquals("owner/scanner", other.getCandidate("scanner", Integer.valueOf(1), null));
	owner.ActiveNamingLogoff();
	assertNull(other.getCandidate("scanner", Integer.valueOf(1), null));
	owner.ActiveNamingLogon();
	assertEquals("owner/scanner", other.getCandidate("scanner", Integer.valueOf(1), null));
	// A demand of 4 against size 3 makes BY_SIZE return -1, so no candidate is found even while
	// the owner is logged on.
	assertNull(other.getCandidate("scanner", Integer.valueOf(4), null));
	}

@Test
public void distanceOrNiceChooses() throws Exception
	{
	PageBoxAPI farm = archive("farm");
	// Logon comes before addEntry here, so entries added after logon are also found.
	farm.ActiveNamingLogon();
	farm.addEntry("disk", Integer.valueOf(10), BY_SIZE, "farm/small");
	farm.addEntry("disk", Integer.valueOf(20), BY_SIZE, "farm/large");
	// With no comparator, sizes 10 and 20 against demand 5 give distances 5 and 15, and the closer
	// farm/small is chosen.
	assertEquals("farm/small", farm.getCandidate("disk", Integer.valueOf(5), null));
	assertEquals("farm/large", farm.getCandidate("disk", Integer.valueOf(5), FARTHEST));
	// the same name and instance replace the entry
	farm.addEntry("disk", Integer.valueOf(30), BY_SIZE, "farm/small");
	// farm/small now has size 30, a distance of 25, so farm/large at 15 is closest and FARTHEST
	// picks farm/small.
	assertEquals("farm/large", farm.getCandidate("disk", Integer.valueOf(5), null));
	assertEquals("farm/small", farm.getCandidate("disk", Integer.valueOf(5), FARTHEST));
	}

@Test
public void entriesAreRemovedAndCleared() throws Exception
	{
	PageBoxAPI shop = archive("shop");
	shop.ActiveNamingLogon();
	shop.addEntry("till", Integer.valueOf(1), BY_SIZE, "shop/till");
	shop.addEntry("safe", Integer.valueOf(1), BY_SIZE, "shop/safe");
	shop.removeEntry("till");
	assertNull(shop.getCandidate("till", Integer.valueOf(1), null));
	assertEquals("shop/safe", shop.getCandidate("safe", Integer.valueOf(1), null));
	shop.clearEntries();
	assertNull(shop.getCandidate("safe", Integer.valueOf(1), null));
	assertFalse(Arrays.asList(shop.getEntries()).contains("safe"));
	}
}
