/*
 * Immutable container status pairing a state with a message, bound to JSON through the generated
 * ImmutableK8sContainerStatus.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableK8sContainerStatus.class)
@JsonDeserialize(as = ImmutableK8sContainerStatus.class)
public interface K8sContainerStatus {

    enum State {
        UNKNOWN, RUNNING, WAITING, TERMINATED
    }

    State state();

    /**
     * Not Optional, so the generated builder refuses to build until a message is set.
     */
    String message();

}
