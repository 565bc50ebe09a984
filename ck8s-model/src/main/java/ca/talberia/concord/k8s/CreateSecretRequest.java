/*
 * Immutable request to create a secret, bound to JSON through the generated
 * ImmutableCreateSecretRequest. It holds a required name, the raw secret bytes and a visibility,
 * plus an optional organization, project, store type and store password that default to empty.
 * Instances are created with builder().
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Arrays;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableCreateSecretRequest.class)
@JsonDeserialize(as = ImmutableCreateSecretRequest.class)
public interface CreateSecretRequest {

    @Value.Default
    default Optional<String> organization() {
        return Optional.empty();
    }

    @Value.Default
    default Optional<String> project() {
        return Optional.empty();
    }

    String name();

    @Value.Default
    default Optional<String> storeType() {
        return Optional.empty();
    }

    @Value.Default
    default Optional<char[]> storePassword() {
        return Optional.empty();
    }

    byte[] secret();

    SecretVisibility visibility();

    /**
     * Fills the password chars, when present, and the secret bytes with zeros, working directly on
     * the arrays the accessors return; JsonIgnore keeps it out of JSON.
     */
    @JsonIgnore
    default void clean() {
        storePassword().ifPresent(password -> Arrays.fill(password, (char) 0));
        Arrays.fill(secret(), (byte) 0);
    }

    static ImmutableCreateSecretRequest.Builder builder() {
        return ImmutableCreateSecretRequest.builder();
    }
}
