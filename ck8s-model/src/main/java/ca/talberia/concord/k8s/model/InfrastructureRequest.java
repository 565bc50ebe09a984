package ca.talberia.concord.k8s.model;

import javax.annotation.Nullable;

import org.immutables.value.Value;

/**
 * A question about the cloud of an organization, answered with its credentials: the namespaced
 * ones when {@code account} and {@code user} are given, else the organization's default ones.
 */
public interface InfrastructureRequest {

    @Nullable
    String organization();

    @Nullable
    String region();

    @Nullable
    String account();

    @Nullable
    String user();

    /**
     * The key of the defaults provider that answers.
     */
    @Value.Default
    default String provider() {
        return "aws";
    }
}
