/*
 * Immutable list of cluster id strings, bound to JSON as ImmutableK8sClusterList, whose builder
 * the static builder method returns.
 */
package ca.talberia.concord.k8s.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableK8sClusterList.class)
@JsonDeserialize(as = ImmutableK8sClusterList.class)
public interface K8sClusterList {
    /**
     * JSON with a missing or null clusterIds field deserializes to an empty list.
     */
    List<String> clusterIds();

    static ImmutableK8sClusterList.Builder builder() {
        return ImmutableK8sClusterList.builder();
    }
}
