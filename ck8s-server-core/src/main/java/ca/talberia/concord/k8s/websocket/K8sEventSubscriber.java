/*
 * Holds the Jetty WebSocket session of one connected client so events and pings can reach it.
 */
package ca.talberia.concord.k8s.websocket;

import org.eclipse.jetty.websocket.api.Session;

public class K8sEventSubscriber {

    private final Session session;

    public K8sEventSubscriber(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }
}
