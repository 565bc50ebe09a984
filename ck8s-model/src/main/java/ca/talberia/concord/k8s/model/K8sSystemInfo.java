/*
 * Exposes the build version, loaded from version.properties the first time get() is called. The
 * nested holder class puts off loading until then, and JVM class initialization makes that load
 * run once even with concurrent callers; a read failure surfaces as UncheckedIOException.
 */
package ca.talberia.concord.k8s.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.immutables.value.Value;

/**
 * The build's version, read once from the resource that the build fills.
 */
@Value.Immutable
@JsonSerialize(as = ImmutableK8sSystemInfo.class)
@JsonDeserialize(as = ImmutableK8sSystemInfo.class)
public abstract class K8sSystemInfo {

    public abstract String version();

    public static K8sSystemInfo get() {
        return Holder.INSTANCE;
    }

    private static final class Holder {

        private static final K8sSystemInfo INSTANCE = load();

        private static K8sSystemInfo load() {
            Properties props = new Properties();
            // The resource name is resolved relative to this class's package.
            try (InputStream in = K8sSystemInfo.class.getResourceAsStream("version.properties")) {
                props.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return ImmutableK8sSystemInfo.builder()
                    .version(props.getProperty("version"))
                    .build();
        }
    }
}
