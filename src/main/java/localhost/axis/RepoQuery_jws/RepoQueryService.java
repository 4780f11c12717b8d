package localhost.axis.RepoQuery_jws;

/**
 * Implemented by RepoQueryServiceLocator, whose no-argument getRepoQuery uses getRepoQueryAddress.
 * Hands out RepoQuery proxies, either for the fixed default address or for a URL chosen by the
 * caller.
 */
public interface RepoQueryService extends javax.xml.rpc.Service {
    public java.lang.String getRepoQueryAddress();

    public localhost.axis.RepoQuery_jws.RepoQuery getRepoQuery() throws javax.xml.rpc.ServiceException;

    public localhost.axis.RepoQuery_jws.RepoQuery getRepoQuery(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
