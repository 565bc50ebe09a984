/*
 * Reads and writes rows of the k8s organizations table, which links an organization code and id to
 * an onboarding request stored as JSONB. upsert and getByCode run on a DSLContext the caller
 * supplies, so they join the caller's transaction. getByOrgName and getByOrgId use the DAO's own
 * dsl(). Every lookup maps the matching row through the entry builder and turns the JSONB back
 * into an OnboardingRequest.
 */
package ca.talberia.concord.k8s.org;

import ca.talberia.concord.k8s.jooq.tables.K8sOrganizations;
import ca.talberia.concord.k8s.model.OnboardingRequest;

import com.walmartlabs.concord.db.AbstractDao;
import com.walmartlabs.concord.db.MainDB;

import java.util.Optional;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import org.jooq.Configuration;
import org.jooq.DSLContext;
import org.jooq.JSONB;

import static ca.talberia.concord.k8s.db.DBUtils.fromJSONB;
import static ca.talberia.concord.k8s.db.DBUtils.toJSONB;
import static ca.talberia.concord.k8s.jooq.Tables.K8S_ORGANIZATIONS;
import static com.walmartlabs.concord.server.jooq.Tables.ORGANIZATIONS;

@Named
public class K8sOrganizationDao extends AbstractDao {

    @Inject
    public K8sOrganizationDao(@MainDB Configuration cfg) {
        super(cfg);
    }

    /**
     * Delegates unchanged to AbstractDao.tx. It is declared public here, so other classes can run
     * their work through it.
     */
    @Override
    public void tx(Tx t) {
        super.tx(t);
    }

    /**
     * The JSONB value is built once and used for both the insert and the update. When the insert
     * hits a duplicate key, the existing row gets the new code and onboarding request, and its org
     * id stays as it was.
     */
    public void upsert(DSLContext tx, K8sOrganizationEntry entry) {
        JSONB data = toJSONB(entry.onboardingRequest());

        K8sOrganizations t = K8S_ORGANIZATIONS;

        tx.insertInto(t)
                .columns(t.ORG_CODE, t.ORG_ID, t.ONBOARDING_REQUEST)
                .values(entry.code(), entry.orgId(), data)
                .onDuplicateKeyUpdate()
                .set(t.ORG_CODE, entry.code())
                .set(t.ONBOARDING_REQUEST, data)
                .execute();
    }

    /**
     * Exact match on the code, with an empty Optional when no row has it. jOOQ's fetchOptional
     * throws if more than one row matches.
     */
    public Optional<K8sOrganizationEntry> getByCode(DSLContext tx, String code) {
        K8sOrganizations t = K8S_ORGANIZATIONS;

        return tx.select(t.ORG_CODE, t.ORG_ID, t.ONBOARDING_REQUEST)
                .from(t)
                .where(t.ORG_CODE.eq(code))
                .fetchOptional(r -> K8sOrganizationEntry.builder()
                        .code(r.get(t.ORG_CODE))
                        .orgId(r.get(t.ORG_ID))
                        .onboardingRequest(fromJSONB(r.get(t.ONBOARDING_REQUEST), OnboardingRequest.class))
                        .build()
                );
    }

    /**
     * Joins the k8s row to the core organizations table on org id and filters by organization
     * name. The result is empty both for an unknown name and for an organization that has no k8s
     * row.
     */
    public Optional<K8sOrganizationEntry> getByOrgName(String orgName) {
        K8sOrganizations t = K8S_ORGANIZATIONS;
        return dsl().select(t.ORG_CODE, t.ORG_ID, t.ONBOARDING_REQUEST)
                .from(t, ORGANIZATIONS)
                .where(t.ORG_ID.eq(ORGANIZATIONS.ORG_ID)
                        .and(ORGANIZATIONS.ORG_NAME.eq(orgName)))
                .fetchOptional(r -> K8sOrganizationEntry.builder()
                        .code(r.get(t.ORG_CODE))
                        .orgId(r.get(t.ORG_ID))
                        .onboardingRequest(fromJSONB(r.get(t.ONBOARDING_REQUEST), OnboardingRequest.class))
                        .build());
    }

    /**
     * Same mapping as the other lookups, keyed only by organization id.
     */
    public Optional<K8sOrganizationEntry> getByOrgId(UUID orgId) {
        K8sOrganizations t = K8S_ORGANIZATIONS;
        return dsl().select(t.ORG_CODE, t.ORG_ID, t.ONBOARDING_REQUEST)
                .from(t)
                .where(t.ORG_ID.eq(orgId))
                .fetchOptional(r -> K8sOrganizationEntry.builder()
                        .code(r.get(t.ORG_CODE))
                        .orgId(r.get(t.ORG_ID))
                        .onboardingRequest(fromJSONB(r.get(t.ONBOARDING_REQUEST), OnboardingRequest.class))
                        .build());
    }
}
