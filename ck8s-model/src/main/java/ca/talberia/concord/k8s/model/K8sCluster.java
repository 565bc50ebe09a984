package ca.talberia.concord.k8s.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;
import java.util.UUID;

import org.immutables.value.Value;

/**
 * The cluster record of a deployment: its status and the status of its applications.
 */
@Value.Immutable
@JsonSerialize(as = ImmutableK8sCluster.class)
@JsonDeserialize(as = ImmutableK8sCluster.class)
public interface K8sCluster {

    UUID deploymentId();

    Metadata metadata();

    K8sClusterStatus status();

    Map<String, K8sApplication> applications();

    static ImmutableK8sCluster.Builder builder() {
        return ImmutableK8sCluster.builder();
    }
}
