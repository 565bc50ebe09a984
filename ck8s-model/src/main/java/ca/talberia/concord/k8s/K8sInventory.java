/*
 * Immutable value carrying a single UUID, bound to JSON through the generated
 * ImmutableK8sInventory implementation.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.UUID;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableK8sInventory.class)
@JsonDeserialize(as = ImmutableK8sInventory.class)
public interface K8sInventory {

    /**
     * Required attribute with no default.
     */
    UUID id();
}
