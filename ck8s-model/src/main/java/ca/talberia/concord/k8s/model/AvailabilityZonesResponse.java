/*
 * A response holding the list of zone names. Jackson reads and writes it through the
 * Immutables-generated ImmutableAvailabilityZonesResponse, and builder() starts a new one.
 */
package ca.talberia.concord.k8s.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableAvailabilityZonesResponse.class)
@JsonDeserialize(as = ImmutableAvailabilityZonesResponse.class)
public interface AvailabilityZonesResponse {

    List<String> zones();

    static ImmutableAvailabilityZonesResponse.Builder builder() {
        return ImmutableAvailabilityZonesResponse.builder();
    }
}
