package IxvaTo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/***************************************************************************
*                               ActiveNaming                               *
***************************************************************************/
/* one archive's view of the registry of active names, which every archive */
/* of the process shares; an archive's entries are visible while it is     */
/* logged on                                                                */
class ActiveNaming
{
/**
 * Every ActiveEntry enrolled in this process, in enrolment order.
 */
private static ArrayList entries = new ArrayList();
/**
 * The names of the archives logged on.
 */
private static HashSet loggedOn = new HashSet();
private APIImpl api;

ActiveNaming(APIImpl api)
	{
	this.api = api;
	}

void logon()
	{
	synchronized (entries)
		{
		loggedOn.add(api.archName);
		}
	}

/**
 * The entries stay enrolled for the next logon.
 */
void logoff()
	{
	synchronized (entries)
		{
		loggedOn.remove(api.archName);
		}
	}

/**
 * Replaces this archive's entry of the same enrolledName and instanceName.
 */
void addEntry(String enrolledName, Serializable descr,
	ActiveComparable compare, String instanceName)
	{
	synchronized (entries)
		{
		remove(enrolledName, instanceName);
		entries.add(new ActiveEntry(api.archName, enrolledName, descr, compare,
			instanceName));
		}
	}

void removeEntry(String enrolledName)
	{
	remove(enrolledName, null);
	}

void clearEntries()
	{
	remove(null, null);
	}

/* drops this archive's entries of that name and instance; null stands for any */
private void remove(String enrolledName, String instanceName)
	{
	synchronized (entries)
		{
		Iterator i = entries.iterator();
		while (i.hasNext())
			{
			ActiveEntry ae = (ActiveEntry)i.next();
			if (ae.archName.equals(api.archName)
					&& (enrolledName == null || ae.enrolledName.equals(enrolledName))
					&& (instanceName == null || ae.instanceName.equals(instanceName)))
				i.remove();
			}
		}
	}

/**
 * The enrolled names of the visible entries, each once.
 */
String[] getEntries()
	{
	ArrayList names = new ArrayList();
	synchronized (entries)
		{
		Iterator i = entries.iterator();
		while (i.hasNext())
			{
			ActiveEntry ae = (ActiveEntry)i.next();
			if (loggedOn.contains(ae.archName) && ! names.contains(ae.enrolledName))
				names.add(ae.enrolledName);
			}
		}
	return (String[])names.toArray(new String[names.size()]);
	}

/**
 * The instanceName of the visible entry of that name that meets must and that nice prefers (with no
 * nice, the one at the smallest distance), or null when none meets must.
 */
String getCandidate(String enrolledName, Serializable must,
	ActiveComparable nice)
	{
	ResourceUsage ru = api.getResourceUsage();
	MatchingEntry best = null;
	synchronized (entries)
		{
		Iterator i = entries.iterator();
		while (i.hasNext())
			{
			ActiveEntry ae = (ActiveEntry)i.next();
			if (! loggedOn.contains(ae.archName) || ! ae.enrolledName.equals(enrolledName))
				continue;
			int distance = ae.compare.compare(ae.descr, must);
			if (distance < 0) continue;
			MatchingEntry me = new MatchingEntry(ae, ru);
			me.distance = distance;
			if (best == null || (nice == null ? me.distance < best.distance
					: nice.compare(me, best) < 0))
				best = me;
			}
		}
	return best == null ? null : best.ae.instanceName;
	}
}
