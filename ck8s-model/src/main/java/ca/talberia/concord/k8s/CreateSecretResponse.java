/*
 * Immutable reply to a secret creation that carries only the new secret's UUID; Jackson reads and
 * writes it through ImmutableCreateSecretResponse, and builder() creates instances.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.UUID;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableCreateSecretResponse.class)
@JsonDeserialize(as = ImmutableCreateSecretResponse.class)
public interface CreateSecretResponse {

    UUID id();

    static ImmutableCreateSecretResponse.Builder builder() {
        return ImmutableCreateSecretResponse.builder();
    }
}
