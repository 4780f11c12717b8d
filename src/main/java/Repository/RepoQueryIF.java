package Repository;

import java.io.Serializable;
import java.rmi.Remote;

/** 
	Remote interface of the repository query service */
public interface RepoQueryIF extends RepoTokenIF,Remote {

	/** Returns the subscribers for the given name */
	public AuthSub[] GetSubscribers(String name) throws java.rmi.RemoteException;

	/**	Notifies the deployment status of files in a directory. */
	public void Notify(String dirName, UrlStatus status[]) throws java.rmi.RemoteException;

	/**
	  Notifies the archives fixed or changed in a directory.
	  @param dirName is the directory path
	  @param archives is the list of FixArch (file name and status)
	 */
	public void NotifyFix(String dirName, FixArch archives[]) throws java.rmi.RemoteException;

	/** class reply by GetSubscribers method */
	class AuthSub implements Serializable{
		
		/** monitored url */
		public String url;

		/** user in the monitor list */ 
		public String user;

		/** user's password */
		public String password;
	};
	/**
	 * One entry per deployed file or directory in a Notify call. msg stays null unless a message
	 * is set.
	 */
	class UrlStatus implements Serializable{

		/** url of a deployed file or directory */
		public String url;

		/** http deploy code */
		public int code;

		/** response message */
		public String msg=null;
	}
}
