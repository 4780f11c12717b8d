package localhost.axis.RepoQuery_jws;

/**
 * Hands out RepoQuery proxies, either for the fixed default address or for a URL chosen by the
 * caller.
 */
public interface RepoQueryService extends javax.xml.rpc.Service {
    public java.lang.String getRepoQueryAddress();

    public RepoQuery getRepoQuery() throws javax.xml.rpc.ServiceException;

    public RepoQuery getRepoQuery(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
