/*
 * The answer of the instance-types endpoint: one list of instance type names, built by the
 * selected defaults provider and sent as JSON under instanceTypes.
 */
package ca.talberia.concord.k8s.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableInstanceTypesResponse.class)
@JsonDeserialize(as = ImmutableInstanceTypesResponse.class)
public interface InstanceTypesResponse {

    List<String> instanceTypes();

    static ImmutableInstanceTypesResponse.Builder builder() {
        return ImmutableInstanceTypesResponse.builder();
    }
}
