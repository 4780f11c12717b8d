package localhost.axis.Deploy_jws;

/**
 * Java view of the Deploy web service operations
 */
public interface Deploy extends java.rmi.Remote {

    /**
     * Parameter names are positional only. Each method is one SOAP operation, and transport
     * failures surface as RemoteException.
     * The source, the signature and the result travel as raw byte arrays; this interface puts no
     * rule on their content.
     */
    public byte[] add(java.lang.String kit, java.lang.String name, java.lang.String srcType, byte[] src, java.lang.String version, java.lang.String defQueue, java.lang.String engineName, java.lang.String engineVersion, boolean replace, boolean test, byte[] signature) throws java.rmi.RemoteException;

    public byte[] delete(java.lang.String kitId, java.lang.String versionStart, java.lang.String versionEnd, java.lang.String userName, boolean startArchPlugIn, boolean overwrite) throws java.rmi.RemoteException;

    public java.lang.String rename(java.lang.String kitId, java.lang.String kitType, java.lang.String kitVersion) throws java.rmi.RemoteException;

    public java.lang.String getAudit(java.lang.String kitId, java.lang.String kitType, java.lang.String engineName, java.lang.String engineLevel) throws java.rmi.RemoteException;

    public java.lang.String getArchPath(java.lang.String whoCares) throws java.rmi.RemoteException;

    /**
     * Takes one byte array and returns one, passed through without interpretation here.
     */
    public byte[] frameSend(byte[] frame) throws java.rmi.RemoteException;
}
