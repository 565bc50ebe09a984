package ca.talberia.concord.k8s.client.websocket;

import ca.talberia.concord.k8s.ImmutablesJsonMapper;
import ca.talberia.concord.k8s.model.events.K8sEvent;

import java.io.IOException;
import java.util.UUID;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class EventWatchingWebSocketTest {

    private final EventWatchingWebSocket socket = new EventWatchingWebSocket();

    @Test
    public void completedEventCompletesProvisioning() throws IOException {
        socket.onMessage(event(K8sEvent.Type.PROVISIONING_COMPLETED));

        assertTrue(socket.provisioningComplete());
        assertFalse(socket.provisioningError(true));
    }

    @Test
    public void errorEventIsReportedAndThrownOnRequest() throws IOException {
        socket.onMessage(event(K8sEvent.Type.PROVISIONING_ERROR));

        assertFalse(socket.provisioningComplete());
        assertTrue(socket.provisioningError(false));
        assertThrows(RuntimeException.class, () -> socket.provisioningError(true));
    }

    private static String event(K8sEvent.Type type) throws IOException {
        return new ImmutablesJsonMapper().write(K8sEvent.builder()
                .type(type)
                .organizationId(UUID.randomUUID())
                .processId(UUID.randomUUID())
                .clusterId("demo")
                .build());
    }
}
