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

    public void connect(K8sWebSocket k8sWebSocket, String host, int port, String apiToken) throws IOException {
        try {
            URI uri = new URI("ws://" + host + ":" + port + "/api/v1/k8s/events");
            ClientUpgradeRequest upgradeRequest = new ClientUpgradeRequest();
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
