/*
 * Immutable request holding a debug flag, profile, account and domain, which Jackson reads as
 * ImmutableClusterRequest.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(as = ImmutableClusterRequest.class)
public abstract class ClusterRequest {

    public abstract boolean debug();

    public abstract String profile();

    public abstract String account();

    public abstract String domain();
}
