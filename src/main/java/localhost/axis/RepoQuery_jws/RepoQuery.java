/*
 * Client-side Java view of the RepoQuery web service, with one SOAP operation per method and
 * transport failures reported as RemoteException. Subscriber replies, frames and notification
 * payloads travel as raw byte arrays whose layout this interface leaves open.
 */
package localhost.axis.RepoQuery_jws;

/**
 * Java view of the RepoQuery web service operations
 */
public interface RepoQuery extends java.rmi.Remote {

    public void notifyFix(java.lang.String kitid, byte[] fix) throws java.rmi.RemoteException;

    public byte[] getSubscribers(java.lang.String token) throws java.rmi.RemoteException;

    public byte[] frameSend(byte[] frame) throws java.rmi.RemoteException;

    public void notify(java.lang.String token, byte[] fot) throws java.rmi.RemoteException;

    public void tokenRegister(java.lang.String token) throws java.rmi.RemoteException;

    public void tokenUnregister(java.lang.String token) throws java.rmi.RemoteException;
}
