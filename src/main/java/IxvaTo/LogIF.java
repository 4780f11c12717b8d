/*
 * Three-level message sink that PageBoxAPI.getLog hands out; unlike Log, calls carry only the
 * message, with no source.
 */
package IxvaTo;

/***************************************************************************
*                                  LogIF                                   *
***************************************************************************/
public interface LogIF
{
public void info(String msg);
public void warn(String msg);
public void error(String msg);
}
