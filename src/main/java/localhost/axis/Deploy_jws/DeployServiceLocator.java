/*
 * Axis client service that builds DeploySoapBindingStub proxies for the Deploy web service. The
 * no-argument getDeploy parses the fixed localhost endpoint and delegates to getDeploy(URL), which
 * sets the stub's port name from the changeable WSDD service name. The getPort methods route
 * JAX-RPC lookups, by interface or by port name, to the same stubs, and getPorts reports the
 * single known port.
 */
package localhost.axis.Deploy_jws;

import java.util.HashSet;

public class DeployServiceLocator extends org.apache.axis.client.Service implements localhost.axis.Deploy_jws.DeployService {

    public DeployServiceLocator() {
    }


    // Use to get a proxy class for Deploy
    private final java.lang.String Deploy_address = "http://localhost:8080/axis/Deploy.jws";

    public java.lang.String getDeployAddress() {
        return Deploy_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String DeployWSDDServiceName = "Deploy";

    public java.lang.String getDeployWSDDServiceName() {
        return DeployWSDDServiceName;
    }

    public void setDeployWSDDServiceName(java.lang.String name) {
        DeployWSDDServiceName = name;
    }

    public localhost.axis.Deploy_jws.Deploy getDeploy() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // The address is a constant, so the MalformedURLException path is reached only if that
            // constant becomes an invalid URL.
            endpoint = new java.net.URL(Deploy_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getDeploy(endpoint);
    }

    public localhost.axis.Deploy_jws.Deploy getDeploy(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
       try {
            // Each call builds a new stub; nothing is cached between calls.
            localhost.axis.Deploy_jws.DeploySoapBindingStub _stub = new localhost.axis.Deploy_jws.DeploySoapBindingStub(portAddress, this);
            _stub.setPortName(getDeployWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // A fault while building the stub reaches the caller as null, not as a
            // ServiceException as on the malformed-address path.
            return null;
        }
    }

    /**
     * Built on the first getPorts call and reused afterwards.
     */
    private HashSet ports = null;

    /**
     * Returns a stub for the Deploy interface
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Loads the Deploy class once into deployClass, then accepts a requested interface
            // only if it is Deploy or extends it.
            if ((deployClass == null ? (deployClass = classForName("localhost.axis.Deploy_jws.Deploy")) : deployClass).isAssignableFrom(serviceEndpointInterface)) {
                // Always targets the fixed default address, whatever URL other callers used.
                localhost.axis.Deploy_jws.DeploySoapBindingStub _stub = new localhost.axis.Deploy_jws.DeploySoapBindingStub(new java.net.URL(Deploy_address), this);
                _stub.setPortName(getDeployWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Wraps every failure in a ServiceException, including the NoClassDefFoundError from
            // classForName and the exception raised for a null interface argument.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Returns a stub for the given port name
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Without a port name, the lookup falls back to matching by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a Deploy port in any namespace returns the
        // default-address stub and the Class argument is ignored.
        if ("Deploy".equals(inputPortName)) {
            return getDeploy();
        }
        else  {
            // Other names still need an interface that matches; the stub's port name is then
            // replaced by the full requested QName.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        // A new QName on each call, with the endpoint URL as its namespace.
        return new javax.xml.namespace.QName("http://localhost:8080/axis/Deploy.jws", "DeployService");
    }

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            ports.add(new javax.xml.namespace.QName("http://localhost:8080/axis/Deploy.jws", "Deploy"));
        }
        return ports.iterator();
    }

    /**
     * Static cache shared by all locators, filled lazily by getPort without locking; concurrent
     * first calls may each load it, with the same result.
     */
    static Class deployClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so getPort
     * needs no separate catch for it.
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
