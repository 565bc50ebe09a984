/*
 * Maps one row of the K8S_INVENTORY_CLUSTER table to a jOOQ updatable record with five typed
 * columns: an inventory UUID, a cluster id string, a value string and two timestamps. Each named
 * getter and setter reads or writes a fixed position in the record. The Record5 methods
 * (componentN, valueN, valueN(x), values) delegate to those accessors, so positional and named
 * access stay in step. The positions must follow the column order of the table definition that the
 * constructors pass to the superclass.
 */
package ca.talberia.concord.k8s.jooq.tables.records;

import ca.talberia.concord.k8s.jooq.tables.K8sInventoryCluster;

import java.sql.Timestamp;
import java.util.UUID;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Record5;
import org.jooq.Row5;
import org.jooq.impl.UpdatableRecordImpl;

public class K8sInventoryClusterRecord extends UpdatableRecordImpl<K8sInventoryClusterRecord> implements Record5<UUID, String, String, Timestamp, Timestamp> {

    /**
     * Fixed identifier for Java serialization; changing it makes previously serialized instances
     * of this record unreadable.
     */
    private static final long serialVersionUID = 1893844810;

    /**
     * Position 0 is the first column of K8S_INVENTORY_CLUSTER. Every accessor here addresses its
     * column by index rather than by field reference, so reordering the table's columns means
     * renumbering all of them together.
     */
    public void setK8sInventoryId(UUID value) {
        set(0, value);
    }

    public UUID getK8sInventoryId() {
        return (UUID) get(0);
    }

    public void setClusterId(String value) {
        set(1, value);
    }

    public String getClusterId() {
        return (String) get(1);
    }

    public void setValue(String value) {
        set(2, value);
    }

    public String getValue() {
        return (String) get(2);
    }

    public void setCreatedAt(Timestamp value) {
        set(3, value);
    }

    public Timestamp getCreatedAt() {
        return (Timestamp) get(3);
    }

    public void setUpdatedAt(Timestamp value) {
        set(4, value);
    }

    public Timestamp getUpdatedAt() {
        return (Timestamp) get(4);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------
    @Override
    public Record2<UUID, String> key() {
        // The key has two components, typed UUID and String. The raw cast narrows the superclass's
        // untyped key to that shape; the generic types are not checked at runtime.
        return (Record2) super.key();
    }

    // -------------------------------------------------------------------------
    // Record5 type implementation
    // -------------------------------------------------------------------------
    @Override
    public Row5<UUID, String, String, Timestamp, Timestamp> fieldsRow() {
        return (Row5) super.fieldsRow();
    }

    @Override
    public Row5<UUID, String, String, Timestamp, Timestamp> valuesRow() {
        return (Row5) super.valuesRow();
    }

    /**
     * Field descriptors come from the shared table instance, so field1 through field5 line up with
     * positions 0 through 4 used by set and get.
     */
    public Field<UUID> field1() {
        return K8sInventoryCluster.K8S_INVENTORY_CLUSTER.K8S_INVENTORY_ID;
    }

    public Field<String> field2() {
        return K8sInventoryCluster.K8S_INVENTORY_CLUSTER.CLUSTER_ID;
    }

    public Field<String> field3() {
        return K8sInventoryCluster.K8S_INVENTORY_CLUSTER.VALUE;
    }

    public Field<Timestamp> field4() {
        return K8sInventoryCluster.K8S_INVENTORY_CLUSTER.CREATED_AT;
    }

    public Field<Timestamp> field5() {
        return K8sInventoryCluster.K8S_INVENTORY_CLUSTER.UPDATED_AT;
    }

    @Override
    public UUID component1() {
        return getK8sInventoryId();
    }

    @Override
    public String component2() {
        return getClusterId();
    }

    @Override
    public String component3() {
        return getValue();
    }

    @Override
    public Timestamp component4() {
        return getCreatedAt();
    }

    @Override
    public Timestamp component5() {
        return getUpdatedAt();
    }

    @Override
    public UUID value1() {
        return getK8sInventoryId();
    }

    @Override
    public String value2() {
        return getClusterId();
    }

    @Override
    public String value3() {
        return getValue();
    }

    @Override
    public Timestamp value4() {
        return getCreatedAt();
    }

    @Override
    public Timestamp value5() {
        return getUpdatedAt();
    }

    /**
     * Each single-value setter returns this so calls can be chained, as values does below.
     */
    @Override
    public K8sInventoryClusterRecord value1(UUID value) {
        setK8sInventoryId(value);
        return this;
    }

    @Override
    public K8sInventoryClusterRecord value2(String value) {
        setClusterId(value);
        return this;
    }

    @Override
    public K8sInventoryClusterRecord value3(String value) {
        setValue(value);
        return this;
    }

    @Override
    public K8sInventoryClusterRecord value4(Timestamp value) {
        setCreatedAt(value);
        return this;
    }

    @Override
    public K8sInventoryClusterRecord value5(Timestamp value) {
        setUpdatedAt(value);
        return this;
    }

    @Override
    public K8sInventoryClusterRecord values(UUID value1, String value2, String value3, Timestamp value4, Timestamp value5) {
        // Applies all five values in column order through the single-value setters. For example,
        // values(id, "c1", "v", t, t) leaves the record equal to one built by the five-argument
        // constructor with the same arguments.
        value1(value1);
        value2(value2);
        value3(value3);
        value4(value4);
        value5(value5);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------
    /**
     * Create a detached K8sInventoryClusterRecord
     */
    public K8sInventoryClusterRecord() {
        // Binding the record to the table gives it its field list. No values are set, so every
        // column reads null until assigned.
        super(K8sInventoryCluster.K8S_INVENTORY_CLUSTER);
    }

    /**
     * Create a detached, initialised K8sInventoryClusterRecord
     */
    public K8sInventoryClusterRecord(UUID k8sInventoryId, String clusterId, String value, Timestamp createdAt, Timestamp updatedAt) {
        // Writes the arguments straight to positions 0 to 4, the same slots the named setters use.
        super(K8sInventoryCluster.K8S_INVENTORY_CLUSTER);

        set(0, k8sInventoryId);
        set(1, clusterId);
        set(2, value);
        set(3, createdAt);
        set(4, updatedAt);
    }
}
