// A stand-in for the real Deploy.jws and RepoQuery.jws web services, for the tests and the example:
// a small SOAP server that answers from the arguments of each call and from what earlier calls stored.
package standin;

import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * Serves the Deploy and RepoQuery stand-ins over HTTP with Axis's SimpleAxisServer. A request goes
 * to the service whose namespace is that of its body element, whatever the URL path.
 */
public class StandInServer {

    private static final String WSDD =
        "<deployment xmlns='http://xml.apache.org/axis/wsdd/' xmlns:java='http://xml.apache.org/axis/wsdd/providers/java'>"
        + service("Deploy", "http://localhost:8080/axis/Deploy.jws", Deploy.class)
        + service("RepoQuery", "http://localhost:8080/axis/RepoQuery.jws", RepoQuery.class)
        + "</deployment>";

    // Application scope: one service object, and so one store, for each started server.
    private static String service(String name, String namespace, Class<?> cls) {
        return "<service name='" + name + "' provider='java:RPC'><namespace>" + namespace + "</namespace>"
            + "<parameter name='className' value='" + cls.getName() + "'/>"
            + "<parameter name='allowedMethods' value='*'/><parameter name='scope' value='Application'/></service>";
    }

    /** Starts both services on the given port (0 picks a free one; see getServerSocket().getLocalPort()). */
    public static SimpleAxisServer start(int port) throws Exception {
        SimpleAxisServer server = new SimpleAxisServer();
        server.setMyConfig(new XMLStringProvider(WSDD));
        server.setServerSocket(new ServerSocket(port));
        server.start(true);
        return server;
    }

    /** Stand-in Deploy service: keeps the archives that add sends, by name. */
    public static class Deploy {
        private final Map<String, byte[]> archives = new TreeMap<String, byte[]>();

        public synchronized byte[] add(String kit, String name, String srcType, byte[] src, String version, String defQueue,
                String engineName, String engineVersion, boolean replace, boolean test, byte[] signature) {
            archives.put(name, src);
            return ("added " + name + " " + version + " of kit " + kit + " (" + srcType + ", " + src.length + " bytes, signature "
                + signature.length + " bytes) to " + defQueue + " on " + engineName + " " + engineVersion
                + ", replace " + replace + ", test " + test).getBytes(StandardCharsets.UTF_8);
        }

        /** Drops the archive named kitId and gives back its bytes (none when it was not kept). */
        public synchronized byte[] delete(String kitId, String versionStart, String versionEnd, String userName,
                boolean startArchPlugIn, boolean overwrite) {
            byte[] src = archives.remove(kitId);
            return src == null ? new byte[0] : src;
        }

        public String rename(String kitId, String kitType, String kitVersion) {
            return kitId + "-" + kitVersion + "." + kitType;
        }

        public synchronized String getAudit(String kitId, String kitType, String engineName, String engineLevel) {
            byte[] src = archives.get(kitId);
            return kitId + " (" + kitType + ") on " + engineName + " " + engineLevel + ": "
                + (src == null ? "not kept" : src.length + " bytes kept");
        }

        /** The names of the kept archives, separated by ';'. */
        public synchronized String getArchPath(String whoCares) {
            return String.join(";", archives.keySet());
        }

        public byte[] frameSend(byte[] frame) {
            return frame;
        }
    }

    /** Stand-in RepoQuery service: keeps registered tokens and what notify and notifyFix sent. */
    public static class RepoQuery {
        private final Set<String> tokens = new HashSet<String>();
        private final Map<String, ByteArrayOutputStream> sent = new HashMap<String, ByteArrayOutputStream>();

        public synchronized void notifyFix(String kitid, byte[] fix) {
            keep(kitid, fix);
        }

        /** What notify and notifyFix sent for the token, in order; a fault when the token is not registered. */
        public synchronized byte[] getSubscribers(String token) {
            if (!tokens.contains(token)) {
                throw new IllegalArgumentException("token not registered: " + token);
            }
            ByteArrayOutputStream bytes = sent.get(token);
            return bytes == null ? new byte[0] : bytes.toByteArray();
        }

        public byte[] frameSend(byte[] frame) {
            return frame;
        }

        public synchronized void notify(String token, byte[] fot) {
            keep(token, fot);
        }

        public synchronized void tokenRegister(String token) {
            tokens.add(token);
        }

        public synchronized void tokenUnregister(String token) {
            tokens.remove(token);
            sent.remove(token);
        }

        private void keep(String name, byte[] data) {
            if (!sent.containsKey(name)) {
                sent.put(name, new ByteArrayOutputStream());
            }
            sent.get(name).write(data, 0, data.length);
        }
    }
}
