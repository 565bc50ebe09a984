/*
 * jOOQ definition of the k8s_inventory_cluster table: clusters held by an inventory, addressed by
 * inventory id and cluster id, with an optional string value and creation and update timestamps.
 * InventoryDao deletes from it through the shared K8S_INVENTORY_CLUSTER instance.
 */
package ca.talberia.concord.k8s.jooq.tables;

import ca.talberia.concord.k8s.jooq.tables.records.K8sInventoryClusterRecord;

import java.sql.Timestamp;
import java.util.UUID;

import org.jooq.TableField;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

/**
 * The table <code>public.k8s_inventory_cluster</code>: the clusters of an inventory.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class K8sInventoryCluster extends TableImpl<K8sInventoryClusterRecord> {

    private static final long serialVersionUID = 1L;

    public static final K8sInventoryCluster K8S_INVENTORY_CLUSTER = new K8sInventoryCluster();

    // Same column name as the id in K8sInventory. deleteCluster matches on it together with
    // CLUSTER_ID.
    public final TableField<K8sInventoryClusterRecord, UUID> K8S_INVENTORY_ID = createField(DSL.name("k8s_inventory_id"), SQLDataType.UUID.nullable(false), this, "");

    public final TableField<K8sInventoryClusterRecord, String> CLUSTER_ID = createField(DSL.name("cluster_id"), SQLDataType.VARCHAR.nullable(false), this, "");

    // The only nullable column here, since it alone lacks nullable(false).
    public final TableField<K8sInventoryClusterRecord, String> VALUE = createField(DSL.name("value"), SQLDataType.VARCHAR, this, "");

    public final TableField<K8sInventoryClusterRecord, Timestamp> CREATED_AT = createField(DSL.name("created_at"), SQLDataType.TIMESTAMP.nullable(false), this, "");

    public final TableField<K8sInventoryClusterRecord, Timestamp> UPDATED_AT = createField(DSL.name("updated_at"), SQLDataType.TIMESTAMP.nullable(false), this, "");

    public K8sInventoryCluster() {
        super(DSL.name("k8s_inventory_cluster"));
    }

    @Override
    public Class<K8sInventoryClusterRecord> getRecordType() {
        return K8sInventoryClusterRecord.class;
    }
}
