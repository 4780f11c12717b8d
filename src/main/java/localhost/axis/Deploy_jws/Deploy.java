package localhost.axis.Deploy_jws;

/**
 * Java view of the Deploy web service operations
 */
public interface Deploy extends java.rmi.Remote {

    /**
     * Parameter names are positional only. Each method is one SOAP operation, and transport
     * failures surface as RemoteException.
     */
    public byte[] add(java.lang.String param0, java.lang.String param1, java.lang.String param2, byte[] param3, java.lang.String param4, java.lang.String param5, java.lang.String param6, java.lang.String param7, boolean param8, boolean param9, byte[] param10) throws java.rmi.RemoteException;

    public byte[] delete(java.lang.String param0, java.lang.String param1, java.lang.String param2, java.lang.String param3, boolean param4, boolean param5) throws java.rmi.RemoteException;

    public java.lang.String rename(java.lang.String param0, java.lang.String param1, java.lang.String param2) throws java.rmi.RemoteException;

    public java.lang.String getAudit(java.lang.String param0, java.lang.String param1, java.lang.String param2, java.lang.String param3) throws java.rmi.RemoteException;

    public java.lang.String getArchPath(java.lang.String param0) throws java.rmi.RemoteException;

    /**
     * Takes one byte array and returns one, passed through without interpretation here.
     */
    public byte[] frameSend(byte[] param0) throws java.rmi.RemoteException;
}
