/*
 * Wraps a Jetty WebSocketClient that starts in the constructor and connects K8sWebSocket handlers
 * to the fixed events path on a host. It stops through stop or close, so it fits
 * try-with-resources. Checked startup and shutdown failures are rethrown as RuntimeException.
 */
package ca.talberia.concord.k8s.client.websocket;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.eclipse.jetty.websocket.client.ClientUpgradeRequest;
import org.eclipse.jetty.websocket.client.WebSocketClient;

public class K8sWebSocketClient implements AutoCloseable {

    private final WebSocketClient webSocketClient = new WebSocketClient();

    public K8sWebSocketClient() {
        try {
            webSocketClient.start();
        } catch (Exception e) {
            throw new RuntimeException("Failed to initialize web socket client.", e);
        }
    }

    /**
     * Over TLS (wss) when secure, so that the API token is not sent in the clear; a port of -1
     * means the scheme's default.
     */
    public void connect(K8sWebSocket k8sWebSocket, boolean secure, String host, int port, String apiToken) throws IOException {
        try {
            URI uri = new URI((secure ? "wss://" : "ws://") + host + (port == -1 ? "" : ":" + port) + "/api/v1/k8s/events");
            ClientUpgradeRequest upgradeRequest = new ClientUpgradeRequest();
            // The token is sent unchanged as the Authorization header value, with no scheme prefix
            // added.
            upgradeRequest.setHeader("Authorization", apiToken);
            webSocketClient.connect(k8sWebSocket, uri, upgradeRequest);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Invalid web socket uri provided.", e);
        }
    }

    public void stop() {
        try {
            webSocketClient.stop();
        } catch (Exception e) {
            throw new RuntimeException("Failed to stop web socket client.", e);
        }
    }

    @Override
    public void close() {
        stop();
    }
}
