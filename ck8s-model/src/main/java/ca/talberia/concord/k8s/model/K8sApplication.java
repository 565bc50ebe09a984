/*
 * The stored record of one application in a cluster record, kept in K8sCluster.applications()
 * under the application's key; its status decides which operations the resource endpoints accept
 * for it.
 */
package ca.talberia.concord.k8s.model;

import ca.talberia.concord.k8s.model.applications.K8sApplicationDeployment;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

import org.immutables.value.Value;

/**
 * An application of a cluster record.
 */
@Value.Immutable
@JsonSerialize(as = ImmutableK8sApplication.class)
@JsonDeserialize(as = ImmutableK8sApplication.class)
public interface K8sApplication {

    /**
     * The restart endpoint goes ahead only when this is READY, and application updates only when
     * it is READY or DELETED.
     */
    K8sApplicationStatus status();

    String type();

    @Nullable
    K8sApplicationDeployment deployment();

    static ImmutableK8sApplication.Builder builder() {
        return ImmutableK8sApplication.builder();
    }
}
