/*
 * Contract for an application's Install class; InstallHelper loads it, calls install, and treats a
 * non-null returned string as the failure message.
 */
package IxvaTo;

import java.util.Map;

/***************************************************************************
*                                 InstallIF                                 *
***************************************************************************/
public interface InstallIF
{
public String install(String rootDir, PageBoxAPI api, Map resources,
	boolean update) throws Exception;
public String uninstall(String rootDir, PageBoxAPI api, Map resources,
	boolean update) throws Exception;
}
