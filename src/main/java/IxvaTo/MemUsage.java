/*
 * Serializable snapshot of JVM heap figures from Runtime, plus a caller-supplied netTime; -1 in a
 * field means it was never filled.
 */
package IxvaTo;

import java.io.Serializable;

/***************************************************************************
*                                 MemUsage                                 *
***************************************************************************/
public class MemUsage implements Serializable
{
public long free = -1;
public long total = -1;
public long max = -1;
public long netTime = -1;
public String msg = null;

void init(long netTime)
	{
	this.netTime = netTime;
	Runtime rt = Runtime.getRuntime();
	// Any Throwable is swallowed, so a failing query leaves that field and the later ones at -1.
	try
		{
		this.free = rt.freeMemory();
		this.total = rt.totalMemory();
		this.max = rt.maxMemory();
		}
	catch (Throwable t)
		{
		}
	}

}
