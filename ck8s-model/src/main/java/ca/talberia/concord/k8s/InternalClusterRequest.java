package ca.talberia.concord.k8s;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;

/**
 * Jackson reads and writes this type through its generated immutable class. Every attribute
 * without a default must be present, or building throws IllegalStateException.
 */
@Value.Immutable
@JsonSerialize(
        as = ImmutableInternalClusterRequest.class
)
@JsonDeserialize(
        as = ImmutableInternalClusterRequest.class
)
public interface InternalClusterRequest {
    /**
     * Make debug on
     *
     * @return debugging is set to on when true, off when false
     */
    @Value.Default
    default boolean debug() { return false; }

    String profile();

    String account();

    String domain();

    String user();

    /**
     * Allows calling code to set k8s version, default
     * is 1.14
     *
     * @return version of k8s to build
     */
    @Value.Default
    default String k8sVersion() {
        // Used only when k8sVersion is missing from the input or never set on the builder.
        return "1.14";
    }

    String clusterName();

    String clusterId();

    String environment();

    String credentialsNamespace();

    /**
     * Region to deploy to
     *
     * @return region to deploy to
     */
    String region();

    String provider();

    /**
     * The aws specific configuration
     *
     * @return the aws specific configuration
     */
    Aws aws();

    /**
     * Cluster builder settings, bound to the {@code builder} property
     *
     * @return the cluster builder settings
     */
    @JsonProperty("builder")
    ClusterBuilder clusterBuilder();

    static ImmutableInternalClusterRequest.Builder builder() {
        return ImmutableInternalClusterRequest.builder();
    }
}
