/*
 * Declares a node group's settings; Jackson maps it to ImmutableNodeGroup, whose builder requires
 * all six attributes.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableNodeGroup.class)
@JsonDeserialize(as = ImmutableNodeGroup.class)
public interface NodeGroup {
    String nodeGroupName();
    String instanceType();
    /**
     * These ints have no default: a JSON object lacking one leaves it unset, so fromJson's build
     * throws.
     */
    int desiredCapacity();
    int minSize();
    int maxSize();
    int volumeSize();
}
