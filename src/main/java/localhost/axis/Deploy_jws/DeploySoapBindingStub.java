/*
 * Client of the Deploy SOAP service built on Axis: a static table describes the six operations,
 * and each public method packs its arguments into an Object array and passes the operation's index
 * to invoke. invoke builds a Call from the settings cached on the Stub, names the operation in
 * NAMESPACE, sends the request as SOAP 1.1 and returns the decoded reply, which the method casts
 * to its return type.
 */
package localhost.axis.Deploy_jws;

/**
 * SOAP binding of Deploy: each method is one RPC/encoded call to the endpoint given at creation.
 */
public class DeploySoapBindingStub extends org.apache.axis.client.Stub implements localhost.axis.Deploy_jws.Deploy {
    /**
     * The namespace of every request's operation name; it stays the same whatever endpoint URL the
     * stub was created with, so requests to another host still carry it.
     */
    static final java.lang.String NAMESPACE = "http://localhost:8080/axis/Deploy.jws";
    static final javax.xml.namespace.QName STRING = org.apache.axis.Constants.XSD_STRING;
    static final javax.xml.namespace.QName BASE64 = org.apache.axis.Constants.XSD_BASE64;
    static final javax.xml.namespace.QName BOOLEAN = org.apache.axis.Constants.XSD_BOOLEAN;

    /**
     * The index of each operation here is the number its public method passes to invoke, e.g.
     * rename uses 2; reordering the table without the calls sends the wrong operation.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        _operations = new org.apache.axis.description.OperationDesc[6];
        // add takes eleven parameters, so its array holds 33 elements in name, type, class
        // triples, in the order that add builds its arguments.
        _operations[0] = operation("add", BASE64, byte[].class,
            new java.lang.Object[] {"kit", STRING, java.lang.String.class, "name", STRING, java.lang.String.class,
                "srcType", STRING, java.lang.String.class, "src", BASE64, byte[].class,
                "version", STRING, java.lang.String.class, "defQueue", STRING, java.lang.String.class,
                "engineName", STRING, java.lang.String.class, "engineVersion", STRING, java.lang.String.class,
                "replace", BOOLEAN, boolean.class, "test", BOOLEAN, boolean.class, "signature", BASE64, byte[].class});
        _operations[1] = operation("delete", BASE64, byte[].class,
            new java.lang.Object[] {"kitId", STRING, java.lang.String.class, "versionStart", STRING, java.lang.String.class,
                "versionEnd", STRING, java.lang.String.class, "userName", STRING, java.lang.String.class,
                "startArchPlugIn", BOOLEAN, boolean.class, "overwrite", BOOLEAN, boolean.class});
        _operations[2] = operation("rename", STRING, java.lang.String.class,
            new java.lang.Object[] {"kitId", STRING, java.lang.String.class, "kitType", STRING, java.lang.String.class,
                "kitVersion", STRING, java.lang.String.class});
        _operations[3] = operation("getAudit", STRING, java.lang.String.class,
            new java.lang.Object[] {"kitId", STRING, java.lang.String.class, "kitType", STRING, java.lang.String.class,
                "engineName", STRING, java.lang.String.class, "engineLevel", STRING, java.lang.String.class});
        _operations[4] = operation("getArchPath", STRING, java.lang.String.class,
            new java.lang.Object[] {"whoCares", STRING, java.lang.String.class});
        _operations[5] = operation("frameSend", BASE64, byte[].class,
            new java.lang.Object[] {"frame", BASE64, byte[].class});
    }

    /**
     * An RPC/encoded operation; params holds name, XML type and Java class of each parameter in turn.
     */
    private static org.apache.axis.description.OperationDesc operation(java.lang.String name, javax.xml.namespace.QName returnType, java.lang.Class returnClass, java.lang.Object[] params) {
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(name);
        // Stepping by three reads one triple per parameter, so params.length must be a multiple of
        // three; getArchPath's three elements give one IN parameter, whoCares, with an unqualified
        // name.
        for (int i = 0; i < params.length; i += 3) {
            oper.addParameter(new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", (java.lang.String) params[i]), org.apache.axis.description.ParameterDesc.IN, (javax.xml.namespace.QName) params[i + 1], (java.lang.Class) params[i + 2], false, false));
        }
        oper.setReturnType(returnType);
        oper.setReturnClass(returnClass);
        // The reply element is expected as the operation name plus Return, e.g. addReturn.
        oper.setReturnQName(new javax.xml.namespace.QName("", name + "Return"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        return oper;
    }

    /**
     * Only the service and endpoint are stored; calls are built later, one per invocation, by
     * createCall.
     */
    public DeploySoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            // Each new Call copies the settings cached on the Stub (session, credentials,
            // endpoint, timeout, port name and properties), so a setting changed on the stub
            // applies to calls made after it.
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
            // Any failure while building the Call, checked or not, reaches the caller as an
            // AxisFault.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends operation number op with the given arguments; a fault is thrown as AxisFault.
     */
    private java.lang.Object invoke(int op, java.lang.Object[] args) throws java.rmi.RemoteException {
        // Without an endpoint no Call is created and the request is not sent.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[op]);
        _call.setUseSOAPAction(true);
        // A SOAPAction header is sent, with an empty value.
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName(NAMESPACE, _operations[op].getName()));
        setRequestHeaders(_call);
        setAttachments(_call);
        // args are sent in the order of the parameters of _operations[op].
        java.lang.Object _resp = _call.invoke(args);
        // A RemoteException handed back as the result, not thrown, is rethrown here so callers see
        // it as a failure.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        // Reply attachments are read only when the call returned normally.
        extractAttachments(_call);
        return _resp;
    }

    public byte[] add(java.lang.String kit, java.lang.String name, java.lang.String srcType, byte[] src, java.lang.String version, java.lang.String defQueue, java.lang.String engineName, java.lang.String engineVersion, boolean replace, boolean test, byte[] signature) throws java.rmi.RemoteException {
        // The two booleans are boxed since args is an Object array; the element order matches the
        // parameter order of _operations[0].
        return (byte[]) invoke(0, new java.lang.Object[] {kit, name, srcType, src, version, defQueue, engineName, engineVersion, java.lang.Boolean.valueOf(replace), java.lang.Boolean.valueOf(test), signature});
    }

    public byte[] delete(java.lang.String kitId, java.lang.String versionStart, java.lang.String versionEnd, java.lang.String userName, boolean startArchPlugIn, boolean overwrite) throws java.rmi.RemoteException {
        return (byte[]) invoke(1, new java.lang.Object[] {kitId, versionStart, versionEnd, userName, java.lang.Boolean.valueOf(startArchPlugIn), java.lang.Boolean.valueOf(overwrite)});
    }

    public java.lang.String rename(java.lang.String kitId, java.lang.String kitType, java.lang.String kitVersion) throws java.rmi.RemoteException {
        return (java.lang.String) invoke(2, new java.lang.Object[] {kitId, kitType, kitVersion});
    }

    public java.lang.String getAudit(java.lang.String kitId, java.lang.String kitType, java.lang.String engineName, java.lang.String engineLevel) throws java.rmi.RemoteException {
        return (java.lang.String) invoke(3, new java.lang.Object[] {kitId, kitType, engineName, engineLevel});
    }

    public java.lang.String getArchPath(java.lang.String whoCares) throws java.rmi.RemoteException {
        return (java.lang.String) invoke(4, new java.lang.Object[] {whoCares});
    }

    public byte[] frameSend(byte[] frame) throws java.rmi.RemoteException {
        return (byte[]) invoke(5, new java.lang.Object[] {frame});
    }
}
