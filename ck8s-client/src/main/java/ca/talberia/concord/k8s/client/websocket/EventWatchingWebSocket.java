/*
 * Listens on a Jetty websocket for provisioning events. It prints each message, parses it as JSON
 * into a K8sEvent, and latches two flags recording whether a completed event or an error event has
 * arrived. Other threads poll those flags through the accessors.
 */
package ca.talberia.concord.k8s.client.websocket;

import ca.talberia.concord.k8s.ImmutablesJsonMapper;
import ca.talberia.concord.k8s.model.events.K8sEvent;

import java.io.IOException;

import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketError;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketMessage;
import org.eclipse.jetty.websocket.api.annotations.WebSocket;

@WebSocket
public class EventWatchingWebSocket implements K8sWebSocket {

    private final ImmutablesJsonMapper mapper = new ImmutablesJsonMapper();

    /**
     * Volatile so that a polling thread sees updates made on the websocket callback thread;
     * neither flag is ever reset to false.
     */
    private volatile boolean provisioningComplete;
    private volatile boolean provisioningError;

    @Override
    public boolean provisioningComplete() {
        return provisioningComplete;
    }

    @Override
    public boolean provisioningError(boolean throwException) {
        if (provisioningError && throwException) {
            throw new RuntimeException("Got PROVISIONING_ERROR event");
        }
        return provisioningError;
    }

    @Override
    @OnWebSocketMessage
    public void onMessage(String msg) throws IOException {
        System.out.println("Provisioning event received:\n" + msg);
        K8sEvent k8sEvent = mapper.read(msg, K8sEvent.class);
        // The |= keeps a flag set once it is true, so a later event of another type does not clear
        // it.
        provisioningComplete |= k8sEvent.type().equals(K8sEvent.Type.PROVISIONING_COMPLETED);
        provisioningError |= k8sEvent.type().equals(K8sEvent.Type.PROVISIONING_ERROR);
    }

    @Override
    @OnWebSocketError
    public void onError(Session session, Throwable t) throws IOException {
        t.printStackTrace(System.err);
        provisioningError = true;
    }
}
