/*
 * Facade through which application code such as an Install class reaches APIImpl. Most calls test
 * the security manager captured at construction: with none they delegate straight to impl,
 * otherwise they run inside doPrivileged so impl's permissions apply rather than the caller's. A
 * PrivilegedActionException in those calls is swallowed, so they return null, or true for the
 * callback methods. getResource, getExtension, getControllingPageBoxURL and the ActiveNaming
 * logon, logoff, getEntries, removeEntry and clearEntries calls always go to impl directly.
 */
package IxvaTo;

import java.io.Serializable;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;

/***************************************************************************
*                                PageBoxAPI                                *
***************************************************************************/
public class PageBoxAPI 
{
/**
 * Set once in the constructor from APIImpl.getAPI; InstallHelper also reads impl.dbName directly.
 */
APIImpl impl;
/**
 * Captured once, so a security manager installed later does not change how this instance
 * delegates.
 */
SecurityManager sm;

/* called to release connections to database */
public static void relConnections(String archName)
	{
	SecurityManager sm = System.getSecurityManager();	
	if (sm == null) 
		{
		APIImpl.relConnections(archName);
		return;
		}
	final String ad = archName;
	try
		{
		AccessController.doPrivileged(new PrivilegedExceptionAction()
			{
			public Object run() throws Exception 
				{
				APIImpl.relConnections(ad);
				return null; 
				}
			});
		}
	catch (PrivilegedActionException pae)
		{					
		}
	}
	
/**
 * Under a security manager a failure in getAPI reaches the caller wrapped in
 * PrivilegedActionException, which InstallHelper unwraps for its error status; without one it
 * propagates as is.
 */
public PageBoxAPI(String ad) throws PrivilegedActionException
	{
	sm = System.getSecurityManager();
	if (sm == null)
		{
		impl = APIImpl.getAPI(ad);
		return;
		}
	impl = (APIImpl) AccessController.doPrivileged(new PrivilegedExceptionAction()
		{
		public Object run() throws Exception 
			{
			return APIImpl.getAPI(ad); 
			}
		});
	}

public void relConnections()
	{
	if (sm == null)
		{
		impl.relConnections();
		return;
		}
	try
		{
		/* call APIImpl.relConnections method in privileged mode */
		AccessController.doPrivileged(new PrivilegedExceptionAction()
			{
			public Object run() throws Exception 
				{
				impl.relConnections();
				return null; 
				}
			});
		}
	catch (PrivilegedActionException pae)
		{					
		}
	}
	
/**
 * Null when the privileged call fails.
 */
public LogIF getLog()
	{
	if (sm == null)
		{
		return impl.getLog();
		}
	LogIF retval = null;
	try
		{
		retval = (LogIF) AccessController.doPrivileged(new PrivilegedExceptionAction()
			{
			public Object run() throws Exception
				{
				return impl.getLog();
				}
			});
		}
	catch (PrivilegedActionException pae)
		{					
		}
	return retval;
	}

public Connection getConnection()
	{
	if (sm == null)
		{
		return impl.getConnection();
		}
	Connection retval = null;
	try
		{
		retval = (Connection) AccessController.doPrivileged(new PrivilegedExceptionAction()
			{
			public Object run() throws Exception
				{
				return impl.getConnection();
				}
			});
		}
	catch (PrivilegedActionException pae)
		{					
		}
	return retval;
	}
	
public ResourceInfo getResource(String name)
	{
	return impl.getResource(name);
	}

public ExtensionIF getExtension(String className, String context, 
	Object obj)
	{
	return impl.getExtension(className, context, obj);
	}

public String[] getClones()
	{
	if (sm == null) return impl.getClones();
	String[] retval = null;
	try 
		{
		retval = (String[]) AccessController.doPrivileged(new PrivilegedExceptionAction()
			{
			public Object run() throws Exception 
				{
				return impl.getClones();
				}
			});
		}
	catch (PrivilegedActionException pae)
		{					
		} 
	return retval;
	}

/**
 * Returns false only when impl has no token callback object or cbi is null; otherwise true, even
 * if the privileged registration threw.
 */
public boolean registerCallback(TokenCallbackIF cbi)
	{
	if (impl.tcbi == null)
		{
		impl.getLog().error("PageBoxAPI.registerCallback null TokenCallbackImpl");
		return false;
		}
	if (cbi == null)
		{
		impl.getLog().error("PageBoxAPI.registerCallback null TokenCallbackIF");
		return false;
		}
	if (sm == null) 
		{
		impl.tcbi.registerCallback(impl.archName, cbi);
		return true;
		}
	final TokenCallbackIF ftci = cbi;
	try 
		{
		AccessController.doPrivileged(new PrivilegedExceptionAction()
			{
			public Object run() throws Exception 
				{
				impl.tcbi.registerCallback(impl.archName, ftci);
				return null;
				}
			});
		}
	catch (PrivilegedActionException pae)
		{					
		} 
	return true;
	}

/**
 * Returns false only when impl has no token callback object; true once the call is attempted.
 */
public boolean unregisterCallback()
	{
	if (impl.tcbi == null)
		{
		impl.getLog().error("PageBoxAPI.unregisterCallback null TokenCallbackImpl");
		return false;
		}
	if (sm == null) 
		{
		impl.tcbi.unregisterCallback(impl.archName);
		return true;
		}
	try 
		{
		AccessController.doPrivileged(new PrivilegedExceptionAction()
			{
			public Object run() throws Exception 
				{
				impl.tcbi.unregisterCallback(impl.archName);
				return null;
				}
			});
		}
	catch (PrivilegedActionException pae)
		{					
		} 
	return true;
	}

public String getControllingPageBoxURL()
	{
	return impl.subUrl;
	}
	
public void ActiveNamingLogon()
	{
	impl.activeNaming.logon();
	}

public void ActiveNamingLogoff()
	{
	impl.activeNaming.logoff();
	}

public String[] getEntries()
	{
	return impl.activeNaming.getEntries();
	}

/**
 * Null when no candidate is returned or the privileged call fails.
 */
public String getCandidate(String enrolledName, Serializable must, 
	ActiveComparable nice)
	{
	if (sm == null)
		{
		return impl.activeNaming.getCandidate(enrolledName, must, nice);
		}
	final String fname = enrolledName;
	final Serializable fmust = must;
	final ActiveComparable fniceif = nice;
	String retval = null;
	try 
		{
		retval = (String)AccessController.doPrivileged(new PrivilegedExceptionAction()
			{
			public Object run() throws Exception 
				{
				return impl.activeNaming.getCandidate(fname, fmust, fniceif);
				}
			});
		}
	catch (PrivilegedActionException pae)
		{					
		}
	return retval;
	}

public void addEntry(String enrolledName, Serializable descr, 
	ActiveComparable compare, String instanceName)
	{
	if (sm == null)
		{
		impl.activeNaming.addEntry(enrolledName, descr, compare, instanceName);
		return;
		}
	final String fname = enrolledName;
	final Serializable fdescr = descr;
	final ActiveComparable fcompare = compare;
	final String finstanceName = instanceName;
	try 
		{
		AccessController.doPrivileged(new PrivilegedExceptionAction()
			{
			public Object run() throws Exception 
				{
				impl.activeNaming.addEntry(fname, fdescr, fcompare, finstanceName);
				return null;
				}
			});
		}
	catch (PrivilegedActionException pae)
		{					
		}
	}

/**
 * Unlike addEntry, removeEntry and clearEntries call impl without doPrivileged.
 */
public void removeEntry(String enrolledName)
	{
	impl.activeNaming.removeEntry(enrolledName);
	}
public void clearEntries()
	{
	impl.activeNaming.clearEntries();
	}
	
/**
 * Null when the privileged call fails.
 */
public ResourceUsage getResourceUsage()
	{
	if (sm == null)
		{
		return impl.getResourceUsage();
		}
	ResourceUsage retval = null;
	try 
		{
		retval = (ResourceUsage)AccessController.doPrivileged(new PrivilegedExceptionAction()
			{
			public Object run() throws Exception 
				{
				return impl.getResourceUsage();
				}
			});
		}
	catch (PrivilegedActionException pae)
		{					
		}
	return retval;
	}
	

}
