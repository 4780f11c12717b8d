/*
 * Calls each RepoQuery operation through the client from RepoQueryServiceLocator, against a server
 * from StandInServer.start. A token is registered, notify and notifyFix append bytes that
 * getSubscribers returns in order, and after tokenUnregister the call fails.
 */
package localhost.axis.RepoQuery_jws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URL;
import java.rmi.RemoteException;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.Test;

import standin.StandInServer;

public class RepoQueryClientTest {

    @Test
    public void everyOperationAgainstTheStandIn() throws Exception {
        SimpleAxisServer server = StandInServer.start(0);
        try {
            RepoQuery repo = new RepoQueryServiceLocator().getRepoQuery(
                new URL("http://localhost:" + server.getServerSocket().getLocalPort() + "/axis/RepoQuery.jws"));

            repo.tokenRegister("kit7");
            repo.notify("kit7", new byte[] {1, 2});
            repo.notifyFix("kit7", new byte[] {3});
            // notify sent 1 and 2 and notifyFix sent 3, so the result is their concatenation in
            // call order.
            assertArrayEquals(new byte[] {1, 2, 3}, repo.getSubscribers("kit7"));
            // The bytes 0, -128 and 127 check that edge values round-trip unchanged.
            assertArrayEquals(new byte[] {0, -128, 127}, repo.frameSend(new byte[] {0, -128, 127}));
            repo.tokenUnregister("kit7");
            try {
                repo.getSubscribers("kit7");
                fail("no RemoteException for an unregistered token");
            } catch (RemoteException expected) {
                // The IllegalArgumentException message thrown by the server reaches the client
                // inside the RemoteException.
                assertTrue(expected.getMessage(), expected.getMessage().contains("token not registered: kit7"));
            }
        } finally {
            server.stop();
        }
    }
}
