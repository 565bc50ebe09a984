/*
 * jOOQ table model for k8s_cluster_deployments. It has six columns, all declared non-null:
 * deployment and organization UUIDs, a string cluster id, creation and update timestamps with time
 * zone, and the deployment body as JSONB. Queries reference the shared K8S_CLUSTER_DEPLOYMENTS
 * instance. as(alias) builds a second instance that points back at this one, so the same table can
 * be referenced under another name in one query.
 */
package ca.talberia.concord.k8s.jooq.tables;

import ca.talberia.concord.k8s.jooq.tables.records.K8sClusterDeploymentsRecord;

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
 * The table <code>public.k8s_cluster_deployments</code>.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class K8sClusterDeployments extends TableImpl<K8sClusterDeploymentsRecord> {

    private static final long serialVersionUID = 1L;

    public static final K8sClusterDeployments K8S_CLUSTER_DEPLOYMENTS = new K8sClusterDeployments();

    public final TableField<K8sClusterDeploymentsRecord, UUID> DEPLOYMENT_ID = createField(DSL.name("deployment_id"), SQLDataType.UUID.nullable(false), this, "");

    public final TableField<K8sClusterDeploymentsRecord, UUID> ORG_ID = createField(DSL.name("org_id"), SQLDataType.UUID.nullable(false), this, "");

    // Unlike the two id columns, cluster_id is VARCHAR rather than UUID.
    public final TableField<K8sClusterDeploymentsRecord, String> CLUSTER_ID = createField(DSL.name("cluster_id"), SQLDataType.VARCHAR.nullable(false), this, "");

    public final TableField<K8sClusterDeploymentsRecord, OffsetDateTime> CREATED_AT = createField(DSL.name("created_at"), SQLDataType.TIMESTAMPWITHTIMEZONE.nullable(false), this, "");

    public final TableField<K8sClusterDeploymentsRecord, OffsetDateTime> UPDATED_AT = createField(DSL.name("updated_at"), SQLDataType.TIMESTAMPWITHTIMEZONE.nullable(false), this, "");

    // Holds the serialized deployment. It is declared non-null in the table metadata, so the null
    // that DBUtils.toJSONB returns for a null object does not fit this column.
    public final TableField<K8sClusterDeploymentsRecord, JSONB> VALUE = createField(DSL.name("value"), SQLDataType.JSONB.nullable(false), this, "");

    public K8sClusterDeployments() {
        this(DSL.name("k8s_cluster_deployments"), null);
    }

    // Shared by the public constructor, which passes no aliased table, and by as(). Passing null
    // for the schema leaves the table name unqualified.
    private K8sClusterDeployments(Name alias, Table<K8sClusterDeploymentsRecord> aliased) {
        super(alias, null, aliased);
    }

    @Override
    public Class<K8sClusterDeploymentsRecord> getRecordType() {
        return K8sClusterDeploymentsRecord.class;
    }

    @Override
    public K8sClusterDeployments as(String alias) {
        return new K8sClusterDeployments(DSL.name(alias), this);
    }
}
