/*
 * Jetty WebSocket endpoint that parses each incoming text message into a K8sEvent and prints it to
 * standard output, and prints the stack trace of any socket error. Both provisioning checks return
 * false, so a caller polling them never sees completion or failure.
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
public class EventLoggingWebSocket implements K8sWebSocket {

    private final ImmutablesJsonMapper mapper;


    public EventLoggingWebSocket() {
        this.mapper = new ImmutablesJsonMapper();
    }

    @OnWebSocketMessage
    public void onMessage(String msg) throws IOException {
        // A message that fails to parse throws IOException out of the handler, so nothing is
        // printed for it.
        K8sEvent k8sEvent = mapper.read(msg, K8sEvent.class);
        System.out.println(k8sEvent);
    }

    @OnWebSocketError
    public void onError(Session session, Throwable t) throws IOException {
        t.printStackTrace();
    }

    /**
     * Only logs, so it never reports completion.
     */
    @Override
    public boolean provisioningComplete() {
        return false;
    }

    @Override
    public boolean provisioningError(boolean throwException) {
        // Ignores throwException and never throws, reporting no error.
        return false;
    }
}
