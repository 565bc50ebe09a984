/*
 * Publishes process events of type "K8S". publishEvent builds a K8sEvent from the event type, the
 * organization, the process key's instance id and the cluster id. It converts the event to a plain
 * map with its own ImmutablesJsonMapper, then passes a one-element event list to the host's
 * ProcessEventManager.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.model.events.K8sEvent;

import com.walmartlabs.concord.server.process.event.NewProcessEvent;
import com.walmartlabs.concord.server.process.event.ProcessEventManager;
import com.walmartlabs.concord.server.sdk.ProcessKey;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Adds "K8S" process events; their data is a {@link K8sEvent}.
 */
@Named
public class K8sEventManager {

    private final ProcessEventManager processEventManager;
    private final ImmutablesJsonMapper jsonMapper;

    @Inject
    public K8sEventManager(ProcessEventManager processEventManager) {
        this.processEventManager = processEventManager;
        this.jsonMapper = new ImmutablesJsonMapper();
    }

    /**
     * Map.class yields a raw Map, so assigning it to Map<String, Object> needs the unchecked
     * suppression.
     */
    @SuppressWarnings("unchecked")
    public void publishEvent(ProcessKey processKey, UUID orgId, String clusterId, K8sEvent.Type type) {
        K8sEvent event = K8sEvent.builder()
                .type(type)
                .organizationId(orgId)
                .processId(processKey.getInstanceId())
                .clusterId(clusterId)
                .build();

        Map<String, Object> data;
        try {
            // Converting through the mapper gives the event data the same field names and shape as
            // the event's JSON form. A conversion IOException surfaces as UncheckedIOException
            // before any event is sent.
            data = jsonMapper.convert(event, Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        processEventManager.event(Collections.singletonList(NewProcessEvent.builder()
                .processKey(processKey)
                .eventType("K8S")
                .data(data)
                .build()));
    }
}
