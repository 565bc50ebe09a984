/*
 * Handles batches of process events from the server: it keeps only events whose type is "K8S",
 * converts each one's data into a K8sEvent, and deletes the named cluster from the organization's
 * inventory for every DESTROY_COMPLETED event. The inventory id is looked up first, then used for
 * the delete. A conversion failure is rethrown unchecked and ends processing of the remaining
 * events in that batch.
 */
package ca.talberia.concord.k8s.watcher;

import ca.talberia.concord.k8s.ImmutablesJsonMapper;
import ca.talberia.concord.k8s.db.InventoryDao;
import ca.talberia.concord.k8s.model.events.K8sEvent;

import com.walmartlabs.concord.server.sdk.events.ProcessEvent;
import com.walmartlabs.concord.server.sdk.events.ProcessEventListener;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ClusterEventListener implements ProcessEventListener {

    private static final Logger logger = LoggerFactory.getLogger(ClusterEventListener.class);

    private final ImmutablesJsonMapper jsonMapper;
    private final InventoryDao inventoryDao;

    @Inject
    public ClusterEventListener(ImmutablesJsonMapper jsonMapper,
                                InventoryDao inventoryDao) {

        this.jsonMapper = jsonMapper;
        this.inventoryDao = inventoryDao;
    }

    @Override
    public void onEvents(List<ProcessEvent> events) {
        // The "K8S" filter runs before conversion, so other event payloads are never parsed as
        // K8sEvent.
        events.stream()
                .filter(ev -> "K8S".equals(ev.eventType()))
                .map(this::toK8sEvent)
                .filter(ev -> ev.type() == K8sEvent.Type.DESTROY_COMPLETED)
                .forEach(ev -> deleteCluster(ev.organizationId(), ev.clusterId()));
    }

    private void deleteCluster(UUID organizationId, String clusterId) {
        // createOrSelect resolves the organization's inventory id that the delete below needs.
        UUID inventoryId = inventoryDao.createOrSelect(organizationId);

        // A false result (no matching entry) is only logged, not treated as an error.
        boolean existed = inventoryDao.deleteCluster(inventoryId, clusterId);

        logger.info("Removed entry for clusterId={} (organizationId={}, existed={})", clusterId, organizationId, existed);
    }

    private K8sEvent toK8sEvent(ProcessEvent ev) {
        try {
            return jsonMapper.convert(ev.data(), K8sEvent.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
