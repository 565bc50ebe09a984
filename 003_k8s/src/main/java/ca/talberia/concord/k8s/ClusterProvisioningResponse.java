package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.UUID;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableClusterProvisioningResponse.class)
@JsonDeserialize(as = ImmutableClusterProvisioningResponse.class)
public interface ClusterProvisioningResponse {

    UUID processId();

    /**
     * 200 applies whenever status is not set on the builder or is absent from the JSON.
     */
    @Value.Default
    default int status() {
        return 200;
    }
}
