/*
 * Contract for turning a caller's string property map into one with defaults filled in.
 */
package ca.talberia.concord.k8s.applications;

import java.util.Map;

public interface DefaultPropertiesProvider {
    Map<String, String> provide(Map<String, String> input);
}
