/*
 * jOOQ table model for k8s_clusters. Each row ties a cluster's JSONB document to a deployment UUID
 * and carries non-null creation and update timestamps. There is no organization column, so a
 * cluster reaches its organization only through deployment_id. as(alias) returns an aliased
 * instance that refers back to this one.
 */
package ca.talberia.concord.k8s.jooq.tables;

import ca.talberia.concord.k8s.jooq.tables.records.K8sClustersRecord;

import java.time.OffsetDateTime;
import java.util.UUID;

import org.jooq.JSONB;
import org.jooq.Name;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

/**
 * The table <code>public.k8s_clusters</code>.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class K8sClusters extends TableImpl<K8sClustersRecord> {

    private static final long serialVersionUID = 1L;

    public static final K8sClusters K8S_CLUSTERS = new K8sClusters();

    // The only key column here. It has the same name and type as DEPLOYMENT_ID in
    // k8s_cluster_deployments.
    public final TableField<K8sClustersRecord, UUID> DEPLOYMENT_ID = createField(DSL.name("deployment_id"), SQLDataType.UUID.nullable(false), this, "");

    public final TableField<K8sClustersRecord, OffsetDateTime> CREATED_AT = createField(DSL.name("created_at"), SQLDataType.TIMESTAMPWITHTIMEZONE.nullable(false), this, "");

    public final TableField<K8sClustersRecord, OffsetDateTime> UPDATED_AT = createField(DSL.name("updated_at"), SQLDataType.TIMESTAMPWITHTIMEZONE.nullable(false), this, "");

    public final TableField<K8sClustersRecord, JSONB> VALUE = createField(DSL.name("value"), SQLDataType.JSONB.nullable(false), this, "");

    public K8sClusters() {
        this(DSL.name("k8s_clusters"), null);
    }

    private K8sClusters(Name alias, Table<K8sClustersRecord> aliased) {
        super(alias, null, aliased);
    }

    @Override
    public Class<K8sClustersRecord> getRecordType() {
        return K8sClustersRecord.class;
    }

    @Override
    public K8sClusters as(String alias) {
        return new K8sClusters(DSL.name(alias), this);
    }
}
