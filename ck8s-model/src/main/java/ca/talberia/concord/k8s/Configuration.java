/*
 * Immutable top-level configuration whose only content is the Arguments value, bound to JSON
 * through ImmutableConfiguration.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableConfiguration.class)
@JsonDeserialize(as = ImmutableConfiguration.class)
public interface Configuration {

    Arguments arguments();

}
