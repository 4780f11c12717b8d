package localhost.axis.RepoQuery_jws;

/**
 * Implemented by RepoQueryServiceLocator, whose no-argument getRepoQuery uses getRepoQueryAddress.
 */
public interface RepoQueryService extends javax.xml.rpc.Service {
    public java.lang.String getRepoQueryAddress();

    public localhost.axis.RepoQuery_jws.RepoQuery getRepoQuery() throws javax.xml.rpc.ServiceException;

    public localhost.axis.RepoQuery_jws.RepoQuery getRepoQuery(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
