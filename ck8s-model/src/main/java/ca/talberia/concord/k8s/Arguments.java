/*
 * Immutable value holding one cluster request, bound to JSON through the generated
 * ImmutableArguments class.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableArguments.class)
@JsonDeserialize(as = ImmutableArguments.class)
public interface Arguments {
    /**
     * Required: a missing key makes build throw IllegalStateException.
     */
    @JsonProperty("clusterRequest")
    InternalClusterRequest clusterRequest();
}
