/*
 * Axis client service that hands out RepoQuerySoapBindingStub proxies for the RepoQuery web
 * service. The no-argument getRepoQuery builds a URL from the fixed localhost endpoint and passes
 * it to getRepoQuery(URL). That method names the stub's port from RepoQueryWSDDServiceName, which
 * can be changed beforehand with the setter. The getPort lookups reach the same stub type by
 * interface or by port name, and getPorts lists the one supported port.
 */
package localhost.axis.RepoQuery_jws;

import java.util.HashSet;

public class RepoQueryServiceLocator extends org.apache.axis.client.Service implements localhost.axis.RepoQuery_jws.RepoQueryService {

    public RepoQueryServiceLocator() {
    }


    // Use to get a proxy class for RepoQuery
    private final java.lang.String RepoQuery_address = "http://localhost:8080/axis/RepoQuery.jws";

    public java.lang.String getRepoQueryAddress() {
        return RepoQuery_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String RepoQueryWSDDServiceName = "RepoQuery";

    public java.lang.String getRepoQueryWSDDServiceName() {
        return RepoQueryWSDDServiceName;
    }

    public void setRepoQueryWSDDServiceName(java.lang.String name) {
        RepoQueryWSDDServiceName = name;
    }

    public localhost.axis.RepoQuery_jws.RepoQuery getRepoQuery() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // Parsing a constant can only fail if the constant is edited; such a failure is
            // reported as a ServiceException.
            endpoint = new java.net.URL(RepoQuery_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getRepoQuery(endpoint);
    }

    public localhost.axis.RepoQuery_jws.RepoQuery getRepoQuery(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
       try {
            // A new stub for every call, bound to whatever URL the caller passes.
            localhost.axis.RepoQuery_jws.RepoQuerySoapBindingStub _stub = new localhost.axis.RepoQuery_jws.RepoQuerySoapBindingStub(portAddress, this);
            _stub.setPortName(getRepoQueryWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // When the stub constructor raises an AxisFault, the caller receives null instead of
            // an exception and must check for it.
            return null;
        }
    }

    /**
     * Filled with the single port QName the first time getPorts runs.
     */
    private HashSet ports = null;

    /**
     * Returns a stub for the RepoQuery interface
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Resolves the RepoQuery class on first use and caches it in repoQueryClass. A match
            // means the requested interface is RepoQuery or a subinterface of it.
            if ((repoQueryClass == null ? (repoQueryClass = classForName("localhost.axis.RepoQuery_jws.RepoQuery")) : repoQueryClass).isAssignableFrom(serviceEndpointInterface)) {
                // Interface-based lookups always use the default address.
                localhost.axis.RepoQuery_jws.RepoQuerySoapBindingStub _stub = new localhost.axis.RepoQuery_jws.RepoQuerySoapBindingStub(new java.net.URL(RepoQuery_address), this);
                _stub.setPortName(getRepoQueryWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Any Throwable becomes a ServiceException, so a null interface argument or a missing
            // RepoQuery class surfaces here rather than at the message below.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Returns a stub for the given port name
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // A null port name falls back to matching by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part counts, so a name like {urn:other}RepoQuery still returns the
        // default stub and the Class argument goes unused.
        if ("RepoQuery".equals(inputPortName)) {
            return getRepoQuery();
        }
        else  {
            // Any other port name needs a matching interface, and the resulting stub is renamed to
            // the requested QName.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        // The endpoint URL doubles as the namespace of the service name.
        return new javax.xml.namespace.QName("http://localhost:8080/axis/RepoQuery.jws", "RepoQueryService");
    }

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new javax.xml.namespace.QName("http://localhost:8080/axis/RepoQuery.jws", "RepoQuery"));
        }
        return ports.iterator();
    }

    /**
     * Shared by all instances and set lazily without locking; a race only loads the same class
     * twice.
     */
    static Class repoQueryClass;

    /**
     * Rethrows a missing class as the unchecked NoClassDefFoundError, so getPort declares no extra
     * checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
