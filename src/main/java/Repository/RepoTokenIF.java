package Repository;

import IxvaTo.TokenIF;

/** Axis webservice interface to register tokens */
public interface RepoTokenIF extends TokenIF{

	/** Registers a token. */
	public void tokenRegister(String token) throws java.rmi.RemoteException;

	/** Unregisters a token. */
	public void tokenUnregister(String token) throws java.rmi.RemoteException;
}
