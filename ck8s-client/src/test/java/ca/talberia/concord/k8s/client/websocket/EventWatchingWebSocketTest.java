/*
 * Checks EventWatchingWebSocket by feeding it JSON events through onMessage and reading its
 * completion and error flags. A further test starts a watch against a plain local socket and
 * checks that the client opens with TLS. Each test gets a fresh socket field, because JUnit 4
 * creates a new instance for each test method.
 */
package ca.talberia.concord.k8s.client.websocket;

import ca.talberia.concord.k8s.ImmutablesJsonMapper;
import ca.talberia.concord.k8s.K8sSystemClient;
import ca.talberia.concord.k8s.model.events.K8sEvent;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.UUID;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class EventWatchingWebSocketTest {

    private final EventWatchingWebSocket socket = new EventWatchingWebSocket();

    @Test
    public void completedEventCompletesProvisioning() throws IOException {
        socket.onMessage(event(K8sEvent.Type.PROVISIONING_COMPLETED));
        // A later event of another type doesn't clear the completion that was already seen.
        socket.onMessage(event(K8sEvent.Type.PROCESSING_PROVISIONING_REQUEST));

        assertTrue(socket.provisioningComplete());
        // With true and no error seen, the method returns false instead of throwing.
        assertFalse(socket.provisioningError(true));
    }

    @Test
    public void errorEventIsReportedAndThrownOnRequest() throws IOException {
        socket.onMessage(event(K8sEvent.Type.PROVISIONING_ERROR));

        assertFalse(socket.provisioningComplete());
        // False only reports the error, while true turns the same state into a RuntimeException.
        assertTrue(socket.provisioningError(false));
        assertThrows(RuntimeException.class, () -> socket.provisioningError(true));
    }

    @Test
    public void anHttpsServerIsWatchedOverTls() throws Exception {
        // Port 0 lets the system pick a free port, which the client URL then takes from
        // getLocalPort.
        try (ServerSocket server = new ServerSocket(0)) {
            // The watch runs on its own thread because accept blocks the test thread. It is a
            // daemon so that a stalled handshake can't keep the JVM alive.
            Thread watch = new Thread(() -> {
                try {
                    K8sSystemClient.withApiToken("https://localhost:" + server.getLocalPort(), "token").watchProcess(socket);
                } catch (Exception e) {
                    // the handshake fails against this plain socket
                }
            });
            watch.setDaemon(true);
            watch.start();

            try (Socket connection = server.accept()) {
                // A TLS client's first record starts with content type 0x16, whereas a plain
                // connection would begin with HTTP text.
                assertEquals("a TLS handshake record", 0x16, connection.getInputStream().read());
            }
        }
    }

    /**
     * Serializes a K8sEvent of the given type, with random ids, into the JSON text that onMessage
     * takes.
     */
    private static String event(K8sEvent.Type type) throws IOException {
        return new ImmutablesJsonMapper().write(K8sEvent.builder()
                .type(type)
                .organizationId(UUID.randomUUID())
                .processId(UUID.randomUUID())
                .clusterId("demo")
                .build());
    }
}
