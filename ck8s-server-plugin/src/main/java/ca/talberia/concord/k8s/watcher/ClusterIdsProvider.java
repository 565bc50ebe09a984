/*
 * Contract for listing an organization's cluster ids and applying an update function to one
 * cluster, reporting the outcome as a boolean.
 */
package ca.talberia.concord.k8s.watcher;

import ca.talberia.concord.k8s.K8sCluster;

import java.util.List;
import java.util.function.UnaryOperator;

public interface ClusterIdsProvider {

    List<String> getClusterIds(String organizationId);

    boolean optimisticUpdateCluster(String organizationId, String clusterId, UnaryOperator<K8sCluster> updater);
}
