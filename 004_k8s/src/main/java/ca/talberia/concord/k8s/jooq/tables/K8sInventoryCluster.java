package ca.talberia.concord.k8s.jooq.tables;

import ca.talberia.concord.k8s.jooq.tables.records.K8sInventoryClusterRecord;

import java.sql.Timestamp;
import java.util.UUID;

import org.jooq.Name;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

/**
 * The table <code>public.k8s_inventory_cluster</code>: the clusters of an inventory.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class K8sInventoryCluster extends TableImpl<K8sInventoryClusterRecord> {

    private static final long serialVersionUID = 1L;

    public static final K8sInventoryCluster K8S_INVENTORY_CLUSTER = new K8sInventoryCluster();

    public final TableField<K8sInventoryClusterRecord, UUID> K8S_INVENTORY_ID = createField(DSL.name("k8s_inventory_id"), SQLDataType.UUID.nullable(false), this, "");

    public final TableField<K8sInventoryClusterRecord, String> CLUSTER_ID = createField(DSL.name("cluster_id"), SQLDataType.VARCHAR.nullable(false), this, "");

    public final TableField<K8sInventoryClusterRecord, String> VALUE = createField(DSL.name("value"), SQLDataType.VARCHAR, this, "");

    public final TableField<K8sInventoryClusterRecord, Timestamp> CREATED_AT = createField(DSL.name("created_at"), SQLDataType.TIMESTAMP.nullable(false), this, "");

    public final TableField<K8sInventoryClusterRecord, Timestamp> UPDATED_AT = createField(DSL.name("updated_at"), SQLDataType.TIMESTAMP.nullable(false), this, "");

    public K8sInventoryCluster() {
        this(DSL.name("k8s_inventory_cluster"), null);
    }

    private K8sInventoryCluster(Name alias, Table<K8sInventoryClusterRecord> aliased) {
        super(alias, null, aliased);
    }

    @Override
    public Class<K8sInventoryClusterRecord> getRecordType() {
        return K8sInventoryClusterRecord.class;
    }

    @Override
    public UniqueKey<K8sInventoryClusterRecord> getPrimaryKey() {
        return Internal.createUniqueKey(this, DSL.name("k8s_inventory_cluster_pkey"), K8S_INVENTORY_ID, CLUSTER_ID);
    }

    @Override
    public K8sInventoryCluster as(String alias) {
        return new K8sInventoryCluster(DSL.name(alias), this);
    }
}
