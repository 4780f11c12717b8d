package localhost.axis.RepoQuery_jws;

/**
 * Java view of the RepoQuery web service operations
 */
public interface RepoQuery extends java.rmi.Remote {

    /**
     * Each method is one SOAP operation. The byte-array arguments and results are passed through
     * without interpretation here.
     */
    public void notifyFix(java.lang.String param0, byte[] param1) throws java.rmi.RemoteException;

    public byte[] getSubscribers(java.lang.String param0) throws java.rmi.RemoteException;

    public byte[] frameSend(byte[] param0) throws java.rmi.RemoteException;

    public void notify(java.lang.String param0, byte[] param1) throws java.rmi.RemoteException;

    public void tokenRegister(java.lang.String param0) throws java.rmi.RemoteException;

    public void tokenUnregister(java.lang.String param0) throws java.rmi.RemoteException;
}
