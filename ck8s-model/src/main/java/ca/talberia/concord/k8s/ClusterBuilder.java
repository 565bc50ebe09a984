/*
 * Immutable description of a cluster by id, version and node groups, which Jackson reads and
 * writes through ImmutableClusterBuilder.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableClusterBuilder.class)
@JsonDeserialize(as = ImmutableClusterBuilder.class)
public interface ClusterBuilder {
    String id();

    String version();

    List<NodeGroup> nodeGroups();
}
