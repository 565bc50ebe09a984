/*
 * The request body of the instance-types endpoint: an infrastructure request with nothing added,
 * so the organization, region, credential choice and provider key all come from
 * InfrastructureRequest.
 */
package ca.talberia.concord.k8s.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableInstanceTypesRequest.class)
@JsonDeserialize(as = ImmutableInstanceTypesRequest.class)
public interface InstanceTypesRequest extends InfrastructureRequest {

    static ImmutableInstanceTypesRequest.Builder builder() {
        return ImmutableInstanceTypesRequest.builder();
    }
}
