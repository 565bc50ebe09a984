/*
 * Exposes the K8s event stream as a WebSocket endpoint at /api/v1/k8s/events. The factory creates
 * a fresh Listener per connection, and every listener shares the one injected subscriber manager.
 * A listener registers its session when the connection opens and removes it on close. It answers
 * client pings with a pong and ignores any text or binary frames the client sends.
 */
package ca.talberia.concord.k8s.websocket;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;
import javax.servlet.annotation.WebServlet;

import org.eclipse.jetty.websocket.api.RemoteEndpoint;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketListener;
import org.eclipse.jetty.websocket.api.WebSocketPingPongListener;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
@Singleton
@WebServlet("/api/v1/k8s/events")
public class K8sEventsWebSocket extends WebSocketServlet {

    private static final Logger logger = LoggerFactory.getLogger(K8sEventsWebSocket.class);

    private final K8sEventSubscriberManager subscriberManager;

    @Inject
    public K8sEventsWebSocket(K8sEventSubscriberManager subscriberManager) {
        this.subscriberManager = subscriberManager;
    }

    @Override
    public void configure(WebSocketServletFactory factory) {
        // A new Listener per upgrade request, since each one holds per-connection state in its
        // subscriber field.
        factory.setCreator((req, resp) -> new Listener(subscriberManager));
        logger.info("The /events socket is configured");
    }

    public static class Listener implements WebSocketListener, WebSocketPingPongListener {

        private final K8sEventSubscriberManager subscriberManager;
        /**
         * Set only in onWebSocketConnect; stays null if a close or ping arrives before a
         * connection was established.
         */
        private K8sEventSubscriber subscriber;

        public Listener(K8sEventSubscriberManager subscriberManager) {
            this.subscriberManager = subscriberManager;
        }

        @Override
        public void onWebSocketBinary(byte[] payload, int offset, int len) {
            // do nothing
        }

        @Override
        public void onWebSocketText(String message) {
            // do nothing
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason) {
            // No subscriber means the manager never saw this connection, so there is nothing to
            // remove.
            if (subscriber == null) {
                return;
            }

            subscriberManager.unsubscribe(subscriber);
        }

        @Override
        public void onWebSocketConnect(Session session) {
            logger.info("Websocket connecting from " + session.getRemoteAddress().getHostString());
            // Created once and reused on close, so unsubscribe removes the very object that was
            // added.
            subscriber = new K8sEventSubscriber(session);
            subscriberManager.subscribe(subscriber);
        }

        @Override
        public void onWebSocketError(Throwable cause) {
            // do nothing
        }

        @Override
        public void onWebSocketPing(ByteBuffer payload) {
            if (subscriber == null) {
                return;
            }

            // Replies on the same session the ping arrived on; a send failure is only logged, and
            // the connection stays registered.
            RemoteEndpoint endpoint = subscriber.getSession().getRemote();
            try {
                endpoint.sendPong(ByteBuffer.wrap("pong".getBytes()));
            } catch (IOException e) {
                logger.warn("onWebSocketPing -> error while sending a pong message: {}", e.getMessage());
            }
        }

        @Override
        public void onWebSocketPong(ByteBuffer payload) {
            // do nothing
        }
    }
}
