package localhost.axis.Deploy_jws;

/**
 * Client view of the Deploy web service; every call crosses the network, so each may fail with
 * RemoteException whatever its arguments.
 */
public interface Deploy extends java.rmi.Remote {

    /**
     * The source, the signature and the result travel as raw byte arrays; this interface puts no
     * rule on their content.
     */
    public byte[] add(java.lang.String kit, java.lang.String name, java.lang.String srcType, byte[] src, java.lang.String version, java.lang.String defQueue, java.lang.String engineName, java.lang.String engineVersion, boolean replace, boolean test, byte[] signature) throws java.rmi.RemoteException;

    public byte[] delete(java.lang.String kitId, java.lang.String versionStart, java.lang.String versionEnd, java.lang.String userName, boolean startArchPlugIn, boolean overwrite) throws java.rmi.RemoteException;

    public java.lang.String rename(java.lang.String kitId, java.lang.String kitType, java.lang.String kitVersion) throws java.rmi.RemoteException;

    public java.lang.String getAudit(java.lang.String kitId, java.lang.String kitType, java.lang.String engineName, java.lang.String engineLevel) throws java.rmi.RemoteException;

    public java.lang.String getArchPath(java.lang.String whoCares) throws java.rmi.RemoteException;

    public byte[] frameSend(byte[] frame) throws java.rmi.RemoteException;
}
