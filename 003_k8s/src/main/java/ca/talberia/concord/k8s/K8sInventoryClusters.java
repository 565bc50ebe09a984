package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableK8sInventoryClusters.class)
@JsonDeserialize(as = ImmutableK8sInventoryClusters.class)
public interface K8sInventoryClusters {
    /**
     * If clusterIds is absent or null in JSON, it reads as an empty list, never null.
     */
    List<String> clusterIds();
}
