/*
 * Client of the RepoQuery SOAP service, built the same way as the Deploy stub: six operations
 * described in a static table, each public method sending its arguments under the operation's
 * index through invoke. Four operations return nothing; their methods drop the result of invoke,
 * and getSubscribers and frameSend cast theirs to byte[].
 */
package localhost.axis.RepoQuery_jws;

/**
 * SOAP binding of RepoQuery: each method is one RPC/encoded call to the endpoint given at creation.
 */
public class RepoQuerySoapBindingStub extends org.apache.axis.client.Stub implements localhost.axis.RepoQuery_jws.RepoQuery {
    /**
     * Every request names its operation in this namespace, whatever host and port the endpoint URL
     * given at creation has.
     */
    static final java.lang.String NAMESPACE = "http://localhost:8080/axis/RepoQuery.jws";
    static final javax.xml.namespace.QName STRING = org.apache.axis.Constants.XSD_STRING;
    static final javax.xml.namespace.QName BASE64 = org.apache.axis.Constants.XSD_BASE64;
    /**
     * The return type declared for operations with no result, which get a null return class.
     */
    static final javax.xml.namespace.QName VOID = org.apache.axis.encoding.XMLType.AXIS_VOID;

    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // The order differs from the order of the public methods: notifyFix is operation 0 and
        // tokenUnregister 5, and each method must pass its own index.
        _operations = new org.apache.axis.description.OperationDesc[6];
        _operations[0] = operation("notifyFix", VOID, null,
            new java.lang.Object[] {"kitid", STRING, java.lang.String.class, "fix", BASE64, byte[].class});
        _operations[1] = operation("getSubscribers", BASE64, byte[].class,
            new java.lang.Object[] {"token", STRING, java.lang.String.class});
        _operations[2] = operation("frameSend", BASE64, byte[].class,
            new java.lang.Object[] {"frame", BASE64, byte[].class});
        // notify's second parameter is named fot; the name goes into the request as it stands.
        _operations[3] = operation("notify", VOID, null,
            new java.lang.Object[] {"token", STRING, java.lang.String.class, "fot", BASE64, byte[].class});
        _operations[4] = operation("tokenRegister", VOID, null,
            new java.lang.Object[] {"token", STRING, java.lang.String.class});
        _operations[5] = operation("tokenUnregister", VOID, null,
            new java.lang.Object[] {"token", STRING, java.lang.String.class});
    }

    /**
     * An RPC/encoded operation; params holds name, XML type and Java class of each parameter in turn.
     */
    private static org.apache.axis.description.OperationDesc operation(java.lang.String name, javax.xml.namespace.QName returnType, java.lang.Class returnClass, java.lang.Object[] params) {
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(name);
        // One IN parameter per name, type and class triple; a params length that is not a multiple
        // of three fails with ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 3) {
            oper.addParameter(new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", (java.lang.String) params[i]), org.apache.axis.description.ParameterDesc.IN, (javax.xml.namespace.QName) params[i + 1], (java.lang.Class) params[i + 2], false, false));
        }
        oper.setReturnType(returnType);
        oper.setReturnClass(returnClass);
        // The reply element is named after the operation plus Return, e.g. getSubscribersReturn.
        oper.setReturnQName(new javax.xml.namespace.QName("", name + "Return"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        return oper;
    }

    public RepoQuerySoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Each call receives the stub's cached session flag, credentials, endpoint, timeout, port name
     * and properties.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Any failure in building the call comes out as an AxisFault carrying the cause.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends operation number op with the given arguments; a fault is thrown as AxisFault.
     */
    private java.lang.Object invoke(int op, java.lang.Object[] args) throws java.rmi.RemoteException {
        // A stub without an endpoint throws NoEndPointException before any call is built.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[op]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        // Requests go as SOAP 1.1 with an empty SOAPAction header.
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName(NAMESPACE, _operations[op].getName()));
        setRequestHeaders(_call);
        setAttachments(_call);
        java.lang.Object _resp = _call.invoke(args);
        // A RemoteException returned by invoke rather than thrown is rethrown, so it cannot reach
        // the casts in the public methods.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        extractAttachments(_call);
        return _resp;
    }

    public void notifyFix(java.lang.String kitid, byte[] fix) throws java.rmi.RemoteException {
        // The result of a void operation is ignored.
        invoke(0, new java.lang.Object[] {kitid, fix});
    }

    public byte[] getSubscribers(java.lang.String token) throws java.rmi.RemoteException {
        // A null reply gives null, since the cast lets null through.
        return (byte[]) invoke(1, new java.lang.Object[] {token});
    }

    public byte[] frameSend(byte[] frame) throws java.rmi.RemoteException {
        return (byte[]) invoke(2, new java.lang.Object[] {frame});
    }

    public void notify(java.lang.String token, byte[] fot) throws java.rmi.RemoteException {
        invoke(3, new java.lang.Object[] {token, fot});
    }

    public void tokenRegister(java.lang.String token) throws java.rmi.RemoteException {
        invoke(4, new java.lang.Object[] {token});
    }

    public void tokenUnregister(java.lang.String token) throws java.rmi.RemoteException {
        invoke(5, new java.lang.Object[] {token});
    }
}
