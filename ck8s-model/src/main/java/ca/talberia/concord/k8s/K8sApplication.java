/*
 * Immutable value mapping string keys to application statuses; Jackson reads and writes it through
 * the generated ImmutableK8sApplication class.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableK8sApplication.class)
@JsonDeserialize(as = ImmutableK8sApplication.class)
public interface K8sApplication {

    Map<String, K8sApplicationStatus> statuses();
}
