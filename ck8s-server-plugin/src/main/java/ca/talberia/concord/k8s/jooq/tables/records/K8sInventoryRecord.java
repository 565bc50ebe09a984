/*
 * Maps one row of K8S_INVENTORY to a jOOQ updatable record holding an organization UUID, an
 * inventory UUID and a creation timestamp. Named accessors read and write positions 0 to 2, and
 * the Record3 methods delegate to them, so positional and named access agree. The constructors
 * bind the record to the table, which supplies the column order those positions rely on.
 */
package ca.talberia.concord.k8s.jooq.tables.records;

import ca.talberia.concord.k8s.jooq.tables.K8sInventory;

import java.sql.Timestamp;
import java.util.UUID;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.UpdatableRecordImpl;

public class K8sInventoryRecord extends UpdatableRecordImpl<K8sInventoryRecord> implements Record3<UUID, UUID, Timestamp> {

    /**
     * Serialization identifier; altering it invalidates previously serialized instances.
     */
    private static final long serialVersionUID = 357891066;

    public void setOrganizationId(UUID value) {
        set(0, value);
    }

    public UUID getOrganizationId() {
        return (UUID) get(0);
    }

    /**
     * Positions 0 and 1 are both UUID, so swapping the organization and inventory ids in a call
     * compiles without complaint; only the index decides which column is written.
     */
    public void setK8sInventoryId(UUID value) {
        set(1, value);
    }

    public UUID getK8sInventoryId() {
        return (UUID) get(1);
    }

    public void setCreatedAt(Timestamp value) {
        set(2, value);
    }

    public Timestamp getCreatedAt() {
        return (Timestamp) get(2);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------
    @Override
    public Record1<UUID> key() {
        // The primary key is a single UUID column; the raw cast narrows the superclass key to
        // Record1.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record3 type implementation
    // -------------------------------------------------------------------------
    @Override
    public Row3<UUID, UUID, Timestamp> fieldsRow() {
        return (Row3) super.fieldsRow();
    }

    @Override
    public Row3<UUID, UUID, Timestamp> valuesRow() {
        return (Row3) super.valuesRow();
    }

    /**
     * field1 and field2 are both Field<UUID>, so callers can tell the organization column from the
     * inventory column only by position, which matches the order of the getters.
     */
    public Field<UUID> field1() {
        return K8sInventory.K8S_INVENTORY.ORGANIZATION_ID;
    }

    public Field<UUID> field2() {
        return K8sInventory.K8S_INVENTORY.K8S_INVENTORY_ID;
    }

    public Field<Timestamp> field3() {
        return K8sInventory.K8S_INVENTORY.CREATED_AT;
    }

    @Override
    public UUID component1() {
        return getOrganizationId();
    }

    @Override
    public UUID component2() {
        return getK8sInventoryId();
    }

    @Override
    public Timestamp component3() {
        return getCreatedAt();
    }

    @Override
    public UUID value1() {
        return getOrganizationId();
    }

    @Override
    public UUID value2() {
        return getK8sInventoryId();
    }

    @Override
    public Timestamp value3() {
        return getCreatedAt();
    }

    @Override
    public K8sInventoryRecord value1(UUID value) {
        setOrganizationId(value);
        return this;
    }

    @Override
    public K8sInventoryRecord value2(UUID value) {
        setK8sInventoryId(value);
        return this;
    }

    @Override
    public K8sInventoryRecord value3(Timestamp value) {
        setCreatedAt(value);
        return this;
    }

    @Override
    public K8sInventoryRecord values(UUID value1, UUID value2, Timestamp value3) {
        // Sets the three columns in order, so values(org, inv, ts) gives the same record as the
        // three-argument constructor.
        value1(value1);
        value2(value2);
        value3(value3);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------
    /**
     * Create a detached K8sInventoryRecord
     */
    public K8sInventoryRecord() {
        // Unassigned columns read null until set.
        super(K8sInventory.K8S_INVENTORY);
    }

    /**
     * Create a detached, initialised K8sInventoryRecord
     */
    public K8sInventoryRecord(UUID organizationId, UUID k8sInventoryId, Timestamp createdAt) {
        super(K8sInventory.K8S_INVENTORY);

        set(0, organizationId);
        set(1, k8sInventoryId);
        set(2, createdAt);
    }
}
