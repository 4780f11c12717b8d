package localhost.axis.Deploy_jws;

public class DeployServiceLocator extends org.apache.axis.client.Service implements DeployService {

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

    /**
     * The fixed address is parsed on every call; a MalformedURLException comes back wrapped in
     * ServiceException.
     */
    public Deploy getDeploy() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(Deploy_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getDeploy(endpoint);
    }

    /**
     * An AxisFault while building the stub yields null rather than an exception, so callers must
     * check the result before use.
     */
    public Deploy getDeploy(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            DeploySoapBindingStub _stub = new DeploySoapBindingStub(portAddress, this);
            // The port name is read at creation time, so setDeployWSDDServiceName only affects
            // stubs made afterwards.
            _stub.setPortName(getDeployWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
    * For the given interface, get the stub implementation.
    * If this service has no port for the given interface,
    * then ServiceException is thrown.
    */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Deploy itself or any subinterface matches. A null argument makes isAssignableFrom
            // throw NullPointerException, which the catch below wraps.
            if (Deploy.class.isAssignableFrom(serviceEndpointInterface)) {
                DeploySoapBindingStub _stub = new DeploySoapBindingStub(new java.net.URL(Deploy_address), this);
                _stub.setPortName(getDeployWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            // Any Throwable, errors included, leaves this method only as ServiceException.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
    * For the given interface, get the stub implementation.
    * If this service has no port for the given interface,
    * then ServiceException is thrown.
    */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // With no port name, the lookup is by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the namespace is ignored; this path may return null,
        // as getDeploy(URL) does.
        if ("Deploy".equals(inputPortName)) {
            return getDeploy();
        }
        else  {
            // Other names get an interface-based stub renamed to the full QName given.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        // The namespace of the service name is the endpoint address string itself.
        return new javax.xml.namespace.QName("http://localhost:8080/axis/Deploy.jws", "DeployService");
    }

    /**
     * Built lazily on the first getPorts() call and holds only the single "Deploy" port name.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("Deploy"));
        }
        return ports.iterator();
    }

}
