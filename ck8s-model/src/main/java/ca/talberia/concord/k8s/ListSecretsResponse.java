/*
 * Immutable response listing secrets, each a nested value with a UUID and name; both static
 * builder methods return the generated classes' builders.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;
import java.util.UUID;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableListSecretsResponse.class)
@JsonDeserialize(as = ImmutableListSecretsResponse.class)
public interface ListSecretsResponse {

    @Value.Immutable
    @JsonSerialize(as = ImmutableSecret.class)
    @JsonDeserialize(as = ImmutableSecret.class)
    interface Secret {

        UUID id();
        String name();

        static ImmutableSecret.Builder builder() {
            return ImmutableSecret.builder();
        }

    }

    static ImmutableListSecretsResponse.Builder builder() {
        return ImmutableListSecretsResponse.builder();
    }

    /**
     * The generated class stores this as an ImmutableList, and JSON with a missing or null secrets
     * field yields an empty list.
     */
    List<Secret> secrets();
}
