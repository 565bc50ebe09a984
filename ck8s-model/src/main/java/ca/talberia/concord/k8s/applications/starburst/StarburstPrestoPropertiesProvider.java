/*
 * Takes the caller's properties and fills in fallback values for version, worker count, and worker
 * and coordinator CPU and memory wherever a key is absent. Supplied values pass through unchanged.
 */
package ca.talberia.concord.k8s.applications.starburst;

import ca.talberia.concord.k8s.applications.DefaultPropertiesProvider;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

/*
 What should be the default resource allocations? What should be the default version? 
 */
@Singleton
@Named("starburstPresto")
public class StarburstPrestoPropertiesProvider implements DefaultPropertiesProvider {
    @Override
    public Map<String, String> provide(Map<String, String> input) {
        // Working on a copy leaves the caller's map unmodified and returns a separate mutable map.
        Map<String, String> defaults = Maps.newHashMap(input);

        // version
        if (!defaults.containsKey("version")) {
            // A default is applied only when the key is missing, so a key supplied with any value,
            // even empty, is kept.
            defaults.put("version", "336-e");
        }

        // workers
        if (!defaults.containsKey("workers")) {
            defaults.put("workers", "1");
        }
        if (!defaults.containsKey("workerCpu")) {
            defaults.put("workerCpu", "2");
        }
        if (!defaults.containsKey("workerMemory")) {
            // Memory values use Kubernetes quantity notation, as in 4Gi.
            defaults.put("workerMemory", "4Gi");
        }

        // coordinator
        if (!defaults.containsKey("coordinatorCpu")) {
            defaults.put("coordinatorCpu", "2");
        }
        if (!defaults.containsKey("coordinatorMemory")) {
            defaults.put("coordinatorMemory", "4Gi");
        }

        return defaults;
    }
}
