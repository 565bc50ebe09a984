/*
 * Wraps one Jackson ObjectMapper, which the constructor configures for the Immutables value types.
 * Because the constructor applies the modules and settings to whatever mapper it is given, a
 * subclass that passes in a mapper for another format gets the same behaviour. Every read, write
 * and convert call delegates to that mapper.
 */
package ca.talberia.concord.k8s;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.guava.GuavaModule;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.IOException;
import java.io.InputStream;

/**
 * JSON (de)serialization of the Immutables value types: Optional, java.time and Guava collections
 * included, dates as ISO-8601 text, null attributes left out.
 */
public class ImmutablesJsonMapper {

    private final ObjectMapper mapper;

    public ImmutablesJsonMapper() {
        this(new ObjectMapper());
    }

    protected ImmutablesJsonMapper(ObjectMapper mapper) {
        // registerModule, disable and setSerializationInclusion each return the same mapper, so
        // this chain configures the passed object itself and stores it.
        this.mapper = mapper
                .registerModule(new Jdk8Module())
                .registerModule(new JavaTimeModule())
                .registerModule(new GuavaModule())
                .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    public String write(Object value) throws IOException {
        return mapper.writeValueAsString(value);
    }

    public <T> T read(InputStream in, Class<T> type) throws IOException {
        return mapper.readValue(in, type);
    }

    public <T> T read(String content, Class<T> type) throws IOException {
        return mapper.readValue(content, type);
    }

    public <T> T convert(Object value, Class<T> type) throws IOException {
        // convertValue reports a failed conversion as IllegalArgumentException. It is rethrown as
        // IOException so that every method here fails the same way.
        try {
            return mapper.convertValue(value, type);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Lets subclasses reach mapper calls that aren't wrapped here, such as reading from a File.
     */
    protected ObjectMapper mapper() {
        return mapper;
    }
}
