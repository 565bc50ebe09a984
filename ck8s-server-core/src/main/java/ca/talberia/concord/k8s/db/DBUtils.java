/*
 * Converts objects to and from jOOQ JSONB column values through one shared ImmutablesJsonMapper.
 * Null maps to null in both directions, and a mapper IOException is rethrown as
 * UncheckedIOException, so callers inside query lambdas need no checked-exception handling.
 */
package ca.talberia.concord.k8s.db;

import ca.talberia.concord.k8s.ImmutablesJsonMapper;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.jooq.JSONB;

/**
 * Values stored in JSONB columns, (de)serialized with the value types' JSON mapping.
 */
public final class DBUtils {

    private static final ImmutablesJsonMapper jsonMapper = new ImmutablesJsonMapper();

    public static JSONB toJSONB(Object value) {
        try {
            return value == null ? null : JSONB.valueOf(jsonMapper.write(value));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static <T> T fromJSONB(JSONB value, Class<T> type) {
        try {
            // value.data() is the raw JSON text of the column, which the mapper reads into the
            // requested class.
            return value == null ? null : jsonMapper.read(value.data(), type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private DBUtils() {
    }
}
