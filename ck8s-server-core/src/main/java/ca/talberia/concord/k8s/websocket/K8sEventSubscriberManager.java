/*
 * Sends K8S-type process events to every registered WebSocket session and keeps those connections
 * alive with periodic pings. Sessions are added and removed through subscribe and unsubscribe,
 * which share one list guarded by its own monitor. Both the event path and the ping task copy that
 * list under the lock and then send outside it, so a slow client never blocks registration. Pings
 * begin only after start() schedules them on a background thread, and stop() shuts that thread
 * down.
 */
package ca.talberia.concord.k8s.websocket;

import ca.talberia.concord.k8s.ImmutablesJsonMapper;

import com.walmartlabs.concord.server.sdk.BackgroundTask;
import com.walmartlabs.concord.server.sdk.events.ProcessEvent;
import com.walmartlabs.concord.server.sdk.events.ProcessEventListener;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Named;
import javax.inject.Singleton;

import org.eclipse.jetty.websocket.api.RemoteEndpoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
@Singleton
public class K8sEventSubscriberManager implements ProcessEventListener, BackgroundTask {

    private static final Logger logger = LoggerFactory.getLogger(K8sEventSubscriberManager.class);

    /**
     * Milliseconds; used both as the first delay and as the gap between the end of one ping round
     * and the start of the next.
     */
    private static final long PING_DELAY = 5000;

    private final List<K8sEventSubscriber> subscribers = new ArrayList<>();
    private final ImmutablesJsonMapper objectMapper;
    /**
     * A single thread, so ping rounds never overlap each other.
     */
    private final ScheduledExecutorService executor;

    public K8sEventSubscriberManager() {
        this.objectMapper = new ImmutablesJsonMapper();
        this.executor = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public void start() {
        executor.scheduleWithFixedDelay(() -> {
            List<K8sEventSubscriber> subscribers;
            synchronized (this.subscribers) {
                // copy the list to avoid synchronized send() calls below
                subscribers = new ArrayList<>(this.subscribers);
            }

            subscribers.parallelStream()
                    .forEach(s -> {
                        // Each send is caught on its own: an exception escaping the task would
                        // cancel all later scheduled runs, and one dead client would stop pings to
                        // the rest.
                        try {
                            RemoteEndpoint remote = s.getSession().getRemote();
                            remote.sendPing(ByteBuffer.wrap("ping".getBytes()));
                        } catch (Exception e) {
                            logger.warn("Error while pinging a subscriber ({}): {}", s.getSession().getRemoteAddress(), e.getMessage());
                        }
                    });
        }, PING_DELAY, PING_DELAY, TimeUnit.MILLISECONDS);
    }

    @Override
    public void stop() {
        executor.shutdown();
    }

    public void subscribe(K8sEventSubscriber s) {
        synchronized (subscribers) {
            subscribers.add(s);
        }
    }

    public void unsubscribe(K8sEventSubscriber s) {
        synchronized (subscribers) {
            subscribers.remove(s);
        }
    }

    @Override
    public void onEvents(List<ProcessEvent> events) {

        List<K8sEventSubscriber> subscribers;
        synchronized (this.subscribers) {
            // copy the list to avoid synchronized send() calls below
            subscribers = new ArrayList<>(this.subscribers);
        }

        // convert events in the current batch to strings once
        List<String> dataToSend = events.stream()
                // ignore events other than K8S
                .filter(e -> e.eventType().equals("K8S"))
                // serialize event data
                .map(e -> toString(e.data()))
                .collect(Collectors.toList());

        // Every subscriber gets every serialized message in batch order; two subscribers and three
        // K8S events give six sendString calls. Subscribers are served in parallel, so the order
        // across sessions is not fixed.
        subscribers.parallelStream()
                .forEach(subscriber -> dataToSend.forEach(msg -> sendMessage(subscriber, msg)));
    }

    /**
     * Failures are logged and swallowed so the remaining messages and subscribers still get
     * delivered.
     */
    private void sendMessage(K8sEventSubscriber subscriber, String msg) {
        try {
            RemoteEndpoint remote = subscriber.getSession().getRemote();
            remote.sendString(msg);
            logger.info("Sending K8s event from server: {}", msg);
        } catch (IOException | RuntimeException e) {
            logger.error("Error while sending a message: {}", e.getMessage(), e);
        }
    }

    /**
     * Wraps any mapper failure in a RuntimeException; because all events are serialized before any
     * send, one bad event stops the whole batch from reaching anyone.
     */
    private String toString(Map<String, Object> m) {
        try {
            return objectMapper.write(m);
        } catch (Exception e) {
            throw new RuntimeException("Error while serializing an event: " + e.getMessage(), e);
        }
    }
}
