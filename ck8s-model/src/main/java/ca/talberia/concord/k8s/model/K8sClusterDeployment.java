/*
 * Carries a cluster deployment request through the server: endpoints receive it as JSON, merge it
 * with the stored record, fill defaults from the provider named by provider(), and swap the AWS
 * keys for a secretRef before rendering. The Immutables style makes build() return this interface
 * type rather than the generated class.
 */
package ca.talberia.concord.k8s.model;

import ca.talberia.concord.k8s.model.applications.K8sApplicationDeployment;
import ca.talberia.concord.k8s.model.aws.Aws;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import org.immutables.value.Value;

/**
 * A cluster deployment request; {@code metadata().name()} is the cluster id.
 */
@Value.Immutable
@Value.Style(overshadowImplementation = true)
@JsonSerialize(as = ImmutableK8sClusterDeployment.class)
@JsonDeserialize(as = ImmutableK8sClusterDeployment.class)
public interface K8sClusterDeployment {

    /**
     * Null until the deployment is stored; IndividualFlowOperation looks the record up by
     * organization and cluster name when it is null.
     */
    @Nullable
    UUID deploymentId();

    Metadata metadata();

    @Nullable
    Aws aws();

    @Nullable
    Map<String, K8sApplicationDeployment> applications();

    @Nullable
    String flow();

    /**
     * The key of the defaults provider that completes the request.
     */
    @Value.Default
    default String provider() {
        return "aws";
    }

    /**
     * account and user name the namespaced secret; processCredentials requires both whenever it
     * creates one.
     */
    @Nullable
    String account();

    @Nullable
    String user();

    static ImmutableK8sClusterDeployment.Builder builder() {
        return ImmutableK8sClusterDeployment.builder();
    }
}
