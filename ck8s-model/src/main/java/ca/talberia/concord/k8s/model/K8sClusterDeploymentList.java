/*
 * The response of the deployment listing endpoint: the ids of an organization's stored cluster
 * deployments, optionally narrowed to one cluster id; each id is accepted by the single-deployment
 * endpoints.
 */
package ca.talberia.concord.k8s.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;
import java.util.UUID;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableK8sClusterDeploymentList.class)
@JsonDeserialize(as = ImmutableK8sClusterDeploymentList.class)
public interface K8sClusterDeploymentList {

    List<UUID> deploymentIds();

    static ImmutableK8sClusterDeploymentList.Builder builder() {
        return ImmutableK8sClusterDeploymentList.builder();
    }
}
