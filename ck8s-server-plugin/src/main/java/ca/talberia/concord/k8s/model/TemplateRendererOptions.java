package ca.talberia.concord.k8s.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableTemplateRendererOptions.class)
@JsonDeserialize(as = ImmutableTemplateRendererOptions.class)
public interface TemplateRendererOptions {

    /**
     * Reads the template anew on each render instead of using the compiled one.
     */
    @Value.Default
    default boolean devMode() {
        return false;
    }

    /**
     * The template's name: "standard", "test" or "error".
     */
    String template();

    static ImmutableTemplateRendererOptions.Builder builder() {
        return ImmutableTemplateRendererOptions.builder();
    }
}
