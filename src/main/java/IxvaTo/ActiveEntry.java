/*
 * One enrolment in ActiveNaming's shared registry: the archive that made it, the name it is
 * enrolled under, its description and comparable, which getCandidate uses to test it against a
 * requirement, and the instanceName returned for the winning entry.
 */
package IxvaTo;

import java.io.Serializable;

/***************************************************************************
*                               ActiveEntry                                *
***************************************************************************/
/* an instance enrolled under a name by an archive, see ActiveNaming */
public class ActiveEntry
{
public String archName;
public String enrolledName;
public Serializable descr;
public ActiveComparable compare;
public String instanceName;

ActiveEntry(String archName, String enrolledName, Serializable descr,
	ActiveComparable compare, String instanceName)
	{
	this.archName = archName;
	this.enrolledName = enrolledName;
	this.descr = descr;
	this.compare = compare;
	this.instanceName = instanceName;
	}
}
