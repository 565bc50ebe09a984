/*
 * jOOQ table model for k8s_organizations: one row per organization, keyed by org_id as the primary
 * key k8s_organizations_pkey. Each row has a non-null org code and an optional JSONB onboarding
 * request. Unlike the two cluster tables, it defines no alias method.
 */
package ca.talberia.concord.k8s.jooq.tables;

import ca.talberia.concord.k8s.jooq.tables.records.K8sOrganizationsRecord;

import java.util.UUID;

import org.jooq.JSONB;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

/**
 * The table <code>public.k8s_organizations</code>.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class K8sOrganizations extends TableImpl<K8sOrganizationsRecord> {

    private static final long serialVersionUID = 1L;

    public static final K8sOrganizations K8S_ORGANIZATIONS = new K8sOrganizations();

    public final TableField<K8sOrganizationsRecord, UUID> ORG_ID = createField(DSL.name("org_id"), SQLDataType.UUID.nullable(false), this, "");

    public final TableField<K8sOrganizationsRecord, String> ORG_CODE = createField(DSL.name("org_code"), SQLDataType.VARCHAR.nullable(false), this, "");

    // The only nullable column in this table, so a row can exist with no stored onboarding
    // request.
    public final TableField<K8sOrganizationsRecord, JSONB> ONBOARDING_REQUEST = createField(DSL.name("onboarding_request"), SQLDataType.JSONB, this, "");

    public K8sOrganizations() {
        super(DSL.name("k8s_organizations"));
    }

    @Override
    public Class<K8sOrganizationsRecord> getRecordType() {
        return K8sOrganizationsRecord.class;
    }

    @Override
    public UniqueKey<K8sOrganizationsRecord> getPrimaryKey() {
        // The key object is built anew on each call, and ORG_ID is its single column.
        return Internal.createUniqueKey(this, DSL.name("k8s_organizations_pkey"), ORG_ID);
    }
}
