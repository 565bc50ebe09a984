/*
 * Reuses ImmutablesJsonMapper's configuration on a YAML-backed ObjectMapper, so the same value
 * types read and write as YAML, and adds reading straight from a file.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;

import java.io.File;
import java.io.IOException;

/**
 * The YAML form of {@link ImmutablesJsonMapper}: cluster request files.
 */
public class ImmutablesYamlMapper extends ImmutablesJsonMapper {

    public ImmutablesYamlMapper() {
        super(new ObjectMapper(new YAMLFactory()));
    }

    public <T> T read(File file, Class<T> type) throws IOException {
        return mapper().readValue(file, type);
    }
}
