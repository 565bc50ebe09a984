/*
 * Immutable value pairing an organization id with a cluster id. Immutables generates the
 * implementation and builder, and Jackson reads and writes it through that generated class.
 */
package ca.talberia.concord.k8s.inventory;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.UUID;

import org.immutables.value.Value;

/**
 * A cluster of an organization, as K8sHelper polls them.
 */
@Value.Immutable
@JsonSerialize(as = ImmutableK8sInventoryClusterEntry.class)
@JsonDeserialize(as = ImmutableK8sInventoryClusterEntry.class)
public interface K8sInventoryClusterEntry {

    UUID orgId();

    String clusterId();

    static ImmutableK8sInventoryClusterEntry.Builder builder() {
        return ImmutableK8sInventoryClusterEntry.builder();
    }
}
