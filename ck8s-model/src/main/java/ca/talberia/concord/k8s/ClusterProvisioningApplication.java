/*
 * Immutable named application with string-to-string values, read by Jackson as
 * ImmutableClusterProvisioningApplication and created through builder.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableClusterProvisioningApplication.class)
@JsonDeserialize(as = ImmutableClusterProvisioningApplication.class)
public interface ClusterProvisioningApplication {
    String name();

    Map<String, String> values();

    /**
     * Lets callers start building from the interface without naming the generated class.
     */
    static ImmutableClusterProvisioningApplication.Builder builder() {
        return ImmutableClusterProvisioningApplication.builder();
    }
}
