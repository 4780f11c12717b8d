/*
 * Calls every Deploy operation through the client from DeployServiceLocator, against a SOAP server
 * from StandInServer.start on a free port. Each answer is checked against the call's arguments and
 * against the server's store of archives, which add fills and delete empties. A second test points
 * the client at a closed port and expects a RemoteException.
 */
package localhost.axis.Deploy_jws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.Test;

import standin.StandInServer;

public class DeployClientTest {

    @Test
    public void everyOperationAgainstTheStandIn() throws Exception {
        // Port 0 makes the server pick a free port, which is read back through
        // getServerSocket().getLocalPort().
        SimpleAxisServer server = StandInServer.start(0);
        try {
            Deploy deploy = new DeployServiceLocator().getDeploy(
                new URL("http://localhost:" + server.getServerSocket().getLocalPort() + "/axis/Deploy.jws"));
            // The bytes 0 and -1 show that edge values survive the SOAP round trip.
            byte[] src = {1, 2, 3, 0, -1};

            String added = new String(deploy.add("kit1", "shop", "war", src, "1.0", "q1", "engine", "2.1", true, false, new byte[] {9}),
                StandardCharsets.UTF_8);
            assertTrue(added, added.contains("shop 1.0 of kit kit1") && added.contains("5 bytes") && added.contains("replace true, test false"));
            // getArchPath joins the kept archive names with ';', so one archive gives just "shop".
            assertEquals("shop", deploy.getArchPath("anyone"));
            assertEquals("shop (war) on engine 2.1: 5 bytes kept", deploy.getAudit("shop", "war", "engine", "2.1"));
            assertEquals("shop-1.1.war", deploy.rename("shop", "war", "1.1"));
            assertArrayEquals(new byte[] {7, 8}, deploy.frameSend(new byte[] {7, 8}));
            // delete removes the archive named "shop" and returns its bytes, which leaves
            // getArchPath empty.
            assertArrayEquals(src, deploy.delete("shop", "1.0", "1.0", "admin", false, true));
            assertEquals("", deploy.getArchPath("anyone"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void nothingListeningEndsInRemoteException() throws Exception {
        // Binding and then closing a socket yields a port that is most likely free, so the call is
        // refused.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        Deploy deploy = new DeployServiceLocator().getDeploy(new URL("http://localhost:" + port + "/axis/Deploy.jws"));
        try {
            deploy.getArchPath("anyone");
            fail("no RemoteException");
        } catch (RemoteException expected) {
        }
    }
}
