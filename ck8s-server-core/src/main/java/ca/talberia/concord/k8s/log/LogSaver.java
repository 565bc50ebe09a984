/*
 * Appends the bytes of each process log entry to a per-instance file in a directory that a system
 * property names. Output streams stay open in a cache keyed by instance id. Each stream opens on
 * first use in create-and-append mode, and the cache's removal listener closes it once that id
 * goes 30 seconds without access. Write errors are logged and dropped, so a failing file never
 * stops log delivery.
 */
package ca.talberia.concord.k8s.log;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.walmartlabs.concord.server.sdk.log.ProcessLogEntry;
import com.walmartlabs.concord.server.sdk.log.ProcessLogListener;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
@Singleton
public class LogSaver implements ProcessLogListener {

    private static final Logger logger = LoggerFactory.getLogger(LogSaver.class);

    private final boolean enabled;
    private final Path baseDir;
    /**
     * Cached open streams, one per process instance. After expiry closes a stream, a later entry
     * for the same id reopens the file in append mode, so earlier content is kept.
     */
    private final LoadingCache<UUID, OutputStream> streams;

    public LogSaver() throws Exception {
        // With the property unset, the saver is disabled, the other fields stay null and onAppend
        // returns before touching them.
        String path = System.getProperty("ck8s.logSaver.path");
        if (path == null) {
            this.enabled = false;
            this.baseDir = null;
            this.streams = null;
            return;
        }

        this.enabled = true;
        this.baseDir = Paths.get(path);
        // Any failure here is thrown from the constructor, so a bad path stops creation of the
        // listener rather than disabling it.
        if (!Files.exists(baseDir)) {
            Files.createDirectories(baseDir);
        }

        logger.info("Saving process logs into {}", baseDir.toAbsolutePath());

        // Guava checks expiry during cache activity, so an idle stream can stay open past 30
        // seconds until the cache is next used.
        streams = CacheBuilder.newBuilder()
                .expireAfterAccess(30, TimeUnit.SECONDS)
                .removalListener(notification -> {
                    try {
                        // The cast is needed because the listener sees the builder's Object-typed
                        // values.
                        OutputStream s = (OutputStream) notification.getValue();
                        s.close();
                    } catch (IOException e) {
                        logger.warn("onRemoval -> error while closing {}: {}", notification.getKey(), e.getMessage());
                    }
                })
                .build(new CacheLoader<UUID, OutputStream>() {
                    @Override
                    public OutputStream load(UUID key) throws Exception {
                        // The file name is the instance UUID plus ".log", resolved against
                        // baseDir.
                        return Files.newOutputStream(baseDir.resolve(key.toString() + ".log"), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                    }
                });
    }

    @Override
    public void onAppend(ProcessLogEntry e) {
        if (!enabled) {
            return;
        }

        UUID instanceId = e.processKey().getInstanceId();

        try {
            // A miss runs the loader. An IOException from opening the file comes back wrapped and
            // is caught below.
            OutputStream out = streams.get(instanceId);
            out.write(e.msg());
            // Flushing after every entry keeps the file current even though the stream stays open
            // in the cache.
            out.flush();
        } catch (Exception ex) {
            logger.warn("onAppend -> error while writing to a log file (instanceId={}): {}", instanceId, ex.getMessage());
        }
    }
}
