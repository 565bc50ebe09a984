/*
 * Names and describes a cluster deployment: name is the cluster id, organization and project
 * choose where the Concord process runs, and debug makes the server log the rendered template.
 */
package ca.talberia.concord.k8s.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.OffsetDateTime;

import javax.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableMetadata.class)
@JsonDeserialize(as = ImmutableMetadata.class)
public interface Metadata {

    @Nullable
    String organization();

    /**
     * The organization's project the processes run in; by default the one that the onboarding creates.
     */
    @Value.Default
    default String project() {
        // The same project name that organization registration creates.
        return "concord-k8s-builder";
    }

    String name();

    String profile();

    @Value.Default
    default boolean debug() {
        return false;
    }

    @Nullable
    OffsetDateTime createdAt();

    /**
     * The cluster update calls pass this value as the optimistic-locking version.
     */
    @Nullable
    OffsetDateTime updatedAt();

    static ImmutableMetadata.Builder builder() {
        return ImmutableMetadata.builder();
    }
}
