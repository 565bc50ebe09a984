package ca.talberia.concord.k8s.model.applications;

import ca.talberia.concord.k8s.applications.DefaultPropertiesProvider;
import ca.talberia.concord.k8s.applications.starburst.StarburstPrestoPropertiesProvider;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import org.immutables.value.Value;

/**
 * An application to deploy on a cluster: its type and its properties.
 */
@Value.Immutable
@JsonSerialize(as = ImmutableK8sApplicationDeployment.class)
@JsonDeserialize(as = ImmutableK8sApplicationDeployment.class)
public interface K8sApplicationDeployment {

    /**
     * The providers of default properties, by application type.
     */
    Map<String, DefaultPropertiesProvider> DEFAULT_PROPERTIES_PROVIDERS = Map.of("starburstPresto", new StarburstPrestoPropertiesProvider());

    String type();

    Map<String, String> properties();

    /**
     * This deployment with the default properties of its type filled in where they are missing.
     */
    default K8sApplicationDeployment withDefaultValues() {
        DefaultPropertiesProvider provider = DEFAULT_PROPERTIES_PROVIDERS.get(type());
        if (provider == null) {
            return this;
        }
        return builder().from(this)
                .properties(provider.provide(properties()))
                .build();
    }

    static ImmutableK8sApplicationDeployment.Builder builder() {
        return ImmutableK8sApplicationDeployment.builder();
    }
}
