/*
 * The data of a K8S process event for one organization, process and cluster. When unset, message
 * is empty and timestamp is taken when build() runs, so an event built without a timestamp carries
 * the moment it was built.
 */
package ca.talberia.concord.k8s.model.events;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.UUID;

import org.immutables.value.Value;

/**
 * The data of a "K8S" process event.
 */
@Value.Immutable
@JsonSerialize(as = ImmutableK8sEvent.class)
@JsonDeserialize(as = ImmutableK8sEvent.class)
public interface K8sEvent {

    enum Type {
        PROCESSING_PROVISIONING_REQUEST,
        PROVISIONING_COMPLETED,
        PROVISIONING_ERROR,
        DESTROY_COMPLETED
    }

    Type type();

    @Value.Default
    default String message() {
        return "";
    }

    @Value.Default
    default Instant timestamp() {
        return Instant.now();
    }

    UUID organizationId();

    UUID processId();

    String clusterId();

    static ImmutableK8sEvent.Builder builder() {
        return ImmutableK8sEvent.builder();
    }
}
