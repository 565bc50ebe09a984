/*
 * jOOQ definition of the k8s_inventory table, with typed fields for its three non-null columns and
 * the record type rows map to. InventoryDao builds its insert and select from the shared
 * K8S_INVENTORY instance.
 */
package ca.talberia.concord.k8s.jooq.tables;

import ca.talberia.concord.k8s.jooq.tables.records.K8sInventoryRecord;

import java.sql.Timestamp;
import java.util.UUID;

import org.jooq.TableField;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

/**
 * The table <code>public.k8s_inventory</code>: one inventory per organization.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class K8sInventory extends TableImpl<K8sInventoryRecord> {

    private static final long serialVersionUID = 1L;

    public static final K8sInventory K8S_INVENTORY = new K8sInventory();

    // createOrSelect inserts by this column and finds the row's id again by it, so each
    // organization is looked up through it.
    public final TableField<K8sInventoryRecord, UUID> ORGANIZATION_ID = createField(DSL.name("organization_id"), SQLDataType.UUID.nullable(false), this, "");

    public final TableField<K8sInventoryRecord, UUID> K8S_INVENTORY_ID = createField(DSL.name("k8s_inventory_id"), SQLDataType.UUID.nullable(false), this, "");

    public final TableField<K8sInventoryRecord, Timestamp> CREATED_AT = createField(DSL.name("created_at"), SQLDataType.TIMESTAMP.nullable(false), this, "");

    public K8sInventory() {
        super(DSL.name("k8s_inventory"));
    }

    @Override
    public Class<K8sInventoryRecord> getRecordType() {
        return K8sInventoryRecord.class;
    }
}
