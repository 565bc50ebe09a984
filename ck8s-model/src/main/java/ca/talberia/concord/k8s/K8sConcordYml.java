/*
 * Declares the top-level model; Jackson both reads and writes it through the
 * ImmutableK8sConcordYml value class.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableK8sConcordYml.class)
@JsonDeserialize(as = ImmutableK8sConcordYml.class)
public interface K8sConcordYml {
    /**
     * Required: without it, the builder's build throws IllegalStateException.
     */
    Configuration configuration();
}
