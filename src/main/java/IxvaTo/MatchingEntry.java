/*
 * Pairs an ActiveEntry with its ResourceUsage plus a public distance score, which both
 * constructors leave at zero.
 */
package IxvaTo;

/***************************************************************************
*                              MatchingEntry                               *
***************************************************************************/
public class MatchingEntry 
{
public ActiveEntry ae;
public ResourceUsage ru;
public int distance;

MatchingEntry(ActiveEntry ae, ResourceUsage ru)
	{
	this.ae = ae;
	this.ru = ru;
	}
	
MatchingEntry()
	{
	}
	
}
