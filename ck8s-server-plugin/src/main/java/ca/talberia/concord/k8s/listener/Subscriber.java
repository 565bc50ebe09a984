/*
 * Immutable holder that pairs a websocket session with a process id and a starting offset. All
 * three are fixed at construction and exposed only through getters.
 */
package ca.talberia.concord.k8s.listener;

import java.util.UUID;

import org.eclipse.jetty.websocket.api.Session;

/**
 * A subscriber is a logical item we want to send process events to.
 */
public class Subscriber {

    private final Session session;
    private final UUID processId;
    /**
     * Boxed Long, so a null passed to the constructor is stored and returned as is.
     */
    private final Long offset;

    public Subscriber(Session session, UUID processId, Long offset) {
        this.session = session;
        this.processId = processId;
        this.offset = offset;
    }

    public Session getSession() {
        return session;
    }

    public UUID getProcessId() {
        return processId;
    }

    public Long getOffset() {
        return offset;
    }

    @Override
    public String toString() {
        return "Subscriber{" +
                "session=" + session +
                ", processId=" + processId +
                ", offset=" + offset +
                '}';
    }
}
