/*
 * Contract for websocket handlers that K8sWebSocketClient connects: message and error callbacks,
 * plus polled provisioning status.
 */
package ca.talberia.concord.k8s.client.websocket;

import java.io.IOException;

import org.eclipse.jetty.websocket.api.Session;

public interface K8sWebSocket {

    void onMessage(String msg) throws IOException;

    void onError(Session session, Throwable t) throws IOException;

    boolean provisioningComplete();

    boolean provisioningError(boolean throwException);
}
