package localhost.axis.Deploy_jws;

/**
 * Implemented by DeployServiceLocator, whose no-argument getDeploy uses getDeployAddress.
 * Hands out Deploy proxies, either for the fixed default address or for a URL chosen by the
 * caller.
 */
public interface DeployService extends javax.xml.rpc.Service {
    public java.lang.String getDeployAddress();

    public localhost.axis.Deploy_jws.Deploy getDeploy() throws javax.xml.rpc.ServiceException;

    public localhost.axis.Deploy_jws.Deploy getDeploy(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
