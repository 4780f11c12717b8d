package IxvaTo;

/***************************************************************************
*                             ActiveComparable                             *
***************************************************************************/
public interface ActiveComparable
{
/**
 * Two uses. The comparable of an entry gets (descr, must): a negative result means that descr does
 * not meet must, else it is the distance between them. The nice of getCandidate gets two
 * MatchingEntry: a negative result puts the first one first.
 */
public int compare(Object o1, Object o2);
}
