/*
 * Immutable, JSON-bound response to an operation, made of a required process UUID and a status
 * code; builder() creates instances.
 */
package ca.talberia.concord.k8s.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.UUID;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableK8sOperationResponse.class)
@JsonDeserialize(as = ImmutableK8sOperationResponse.class)
public interface K8sOperationResponse {

    UUID processId();

    @Value.Default
    default int status() {
        // The generated class falls back to 200 whenever neither the builder nor the incoming JSON
        // set a status.
        return 200;
    }

    static ImmutableK8sOperationResponse.Builder builder() {
        return ImmutableK8sOperationResponse.builder();
    }
}
