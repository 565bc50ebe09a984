/*
 * Stores one inventory row per organization and the cluster rows under it, using jOOQ queries
 * inside transactions on the host's main database. createOrSelect makes sure the organization's
 * inventory exists and returns its id. deleteCluster removes one cluster row of an inventory.
 */
package ca.talberia.concord.k8s.db;

import ca.talberia.concord.k8s.jooq.tables.K8sInventory;
import ca.talberia.concord.k8s.jooq.tables.K8sInventoryCluster;

import com.walmartlabs.concord.db.AbstractDao;
import com.walmartlabs.concord.db.MainDB;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import org.jooq.Configuration;

import static ca.talberia.concord.k8s.jooq.tables.K8sInventory.K8S_INVENTORY;
import static ca.talberia.concord.k8s.jooq.tables.K8sInventoryCluster.K8S_INVENTORY_CLUSTER;

@Named
public class InventoryDao extends AbstractDao {

    @Inject
    public InventoryDao(@MainDB Configuration cfg) {
        super(cfg);
    }

    /**
     * The id of the organization's inventory, created on first use.
     */
    public UUID createOrSelect(UUID organizationId) {
        K8sInventory t = K8S_INVENTORY;
        // The insert and the select share one transaction. onConflictDoNothing skips the insert,
        // instead of failing, when it clashes with an existing row. The select then reads the
        // organization's id. k8s_inventory_id is not supplied, so its value comes from the
        // database. fetchOne yields null when no row matches.
        return txResult(tx -> {
            tx.insertInto(t)
                    .columns(t.ORGANIZATION_ID)
                    .values(organizationId)
                    .onConflictDoNothing()
                    .execute();

            return tx.select(t.K8S_INVENTORY_ID)
                    .from(t)
                    .where(t.ORGANIZATION_ID.eq(organizationId))
                    .fetchOne(t.K8S_INVENTORY_ID);
        });
    }

    /**
     * Returns whether the cluster was in the inventory.
     */
    public boolean deleteCluster(UUID inventoryId, String clusterId) {
        K8sInventoryCluster t = K8S_INVENTORY_CLUSTER;
        // The result is true only when exactly one row was deleted. A cluster id that is not in
        // this inventory deletes zero rows and gives false.
        return txResult(tx -> tx.deleteFrom(t)
                .where(t.K8S_INVENTORY_ID.eq(inventoryId)
                        .and(t.CLUSTER_ID.eq(clusterId)))
                .execute() == 1);
    }
}
