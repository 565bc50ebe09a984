/*
 * Persists Kubernetes cluster deployments and clusters in two jOOQ tables, storing each model as
 * JSONB in a VALUE column next to timestamp columns. A deployment row holds the org id and cluster
 * id. A cluster row points to its deployment by DEPLOYMENT_ID, so lookups by org and cluster id
 * join the two tables. Cluster updates use optimistic locking: read the row, remember
 * metadata.updatedAt, apply the caller's updater, then write only if the UPDATED_AT column still
 * holds that value, for up to three tries. Deployment values have their AWS access key id and
 * secret nulled before being written.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.db.DBUtils;
import ca.talberia.concord.k8s.inventory.K8sInventoryClusterEntry;
import ca.talberia.concord.k8s.jooq.tables.K8sClusterDeployments;
import ca.talberia.concord.k8s.jooq.tables.K8sClusters;
import ca.talberia.concord.k8s.model.K8sCluster;
import ca.talberia.concord.k8s.model.K8sClusterDeployment;
import ca.talberia.concord.k8s.model.K8sClusterDeploymentList;
import ca.talberia.concord.k8s.model.K8sClusterList;
import ca.talberia.concord.k8s.model.Metadata;
import ca.talberia.concord.k8s.model.aws.Aws;

import com.walmartlabs.concord.db.AbstractDao;
import com.walmartlabs.concord.db.MainDB;
import com.walmartlabs.concord.server.sdk.ConcordApplicationException;

import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import javax.inject.Inject;
import javax.inject.Named;
import javax.ws.rs.core.Response;

import org.jooq.Configuration;
import org.jooq.Record1;
import org.jooq.impl.DSL;

import static ca.talberia.concord.k8s.jooq.Tables.K8S_CLUSTERS;
import static ca.talberia.concord.k8s.jooq.Tables.K8S_CLUSTER_DEPLOYMENTS;

@Named
public class K8sHelper extends AbstractDao {

    /**
     * Number of read-apply-write attempts each updateCluster retry loop makes before it throws
     * INTERNAL_SERVER_ERROR.
     */
    private static final int MAX_OPTIMISTIC_TRIES = 3;

    @Inject
    public K8sHelper(@MainDB Configuration cfg) {
        super(cfg);
    }

    public K8sClusterDeployment insertClusterDeployment(UUID orgId, K8sClusterDeployment deployment) {
        // One instant feeds the metadata createdAt and updatedAt and both timestamp columns.
        // Truncating to microseconds keeps the in-memory value equal to what the columns store.
        OffsetDateTime now = OffsetDateTime.now().truncatedTo(ChronoUnit.MICROS);
        K8sClusterDeployment effectiveDeployment = K8sClusterDeployment.builder()
                .from(deployment)
                .metadata(updateTimestamp(deployment.metadata(), now, now))
                .build();

        K8sClusterDeployments t = K8S_CLUSTER_DEPLOYMENTS;
        // The generated DEPLOYMENT_ID is copied onto the returned object. CLUSTER_ID comes from
        // metadata.name. Only the stored JSON has the credentials stripped; the returned copy
        // still carries the caller's AWS keys.
        return txResult(tx -> {
            Record1<UUID> r = tx.insertInto(t)
                    .columns(t.ORG_ID, t.CLUSTER_ID, t.VALUE, t.CREATED_AT, t.UPDATED_AT)
                    .values(orgId, effectiveDeployment.metadata().name(), DBUtils.toJSONB(filterOutSensitiveData(effectiveDeployment)), now, now)
                    .returningResult(t.DEPLOYMENT_ID)
                    .fetchOne();

            return K8sClusterDeployment.builder()
                    .from(effectiveDeployment)
                    .deploymentId(r.value1())
                    .build();
        });
    }

    public void updateClusterDeployment(UUID deploymentId, K8sClusterDeployment deployment) {
        K8sClusterDeployments t = K8S_CLUSTER_DEPLOYMENTS;
        // UPDATED_AT takes the database's current time, while the JSON metadata timestamps are
        // left as the caller passed them. An unknown deploymentId updates zero rows without any
        // error.
        tx(tx -> tx.update(t)
                    .set(t.UPDATED_AT, DSL.currentOffsetDateTime())
                    .set(t.VALUE, DBUtils.toJSONB(filterOutSensitiveData(deployment)))
                    .where(t.DEPLOYMENT_ID.eq(deploymentId))
                    .execute());
    }

    public K8sCluster insertCluster(UUID deploymentId, K8sCluster cluster) {
        OffsetDateTime now = OffsetDateTime.now().truncatedTo(ChronoUnit.MICROS);
        K8sCluster effectiveCluster = K8sCluster.builder()
                .from(cluster)
                .metadata(updateTimestamp(cluster.metadata(), now, now))
                .build();

        K8sClusters t = K8S_CLUSTERS;
        return txResult(tx -> {
            // The cluster's own deploymentId is not checked against this column. The
            // compare-and-set update later matches rows by cluster.deploymentId(), so the two
            // should agree.
            tx.insertInto(t)
                    .columns(t.DEPLOYMENT_ID, t.VALUE, t.CREATED_AT, t.UPDATED_AT)
                    .values(deploymentId, DBUtils.toJSONB(effectiveCluster), now, now)
                    .execute();

            return effectiveCluster;
        });
    }

    public Optional<K8sClusterDeployment> getClusterDeployment(UUID orgId, String clusterId) {
        K8sClusterDeployments t = K8S_CLUSTER_DEPLOYMENTS.as("kcd");
        // deploymentId is taken from the column, not the JSON. fetchOptional throws if more than
        // one row matches the org and cluster id.
        return dsl().select(t.DEPLOYMENT_ID, t.VALUE)
                .from(t)
                .where(t.ORG_ID.eq(orgId)
                        .and(t.CLUSTER_ID.eq(clusterId)))
                .fetchOptional(r -> K8sClusterDeployment.builder()
                        .from(DBUtils.fromJSONB(r.value2(), K8sClusterDeployment.class))
                        .deploymentId(r.value1())
                        .build());
    }

    public Optional<K8sClusterDeployment> getClusterDeployment(UUID deploymentId) {
        K8sClusterDeployments t = K8S_CLUSTER_DEPLOYMENTS.as("kcd");
        return dsl().select(t.DEPLOYMENT_ID, t.VALUE)
                .from(t)
                .where(t.DEPLOYMENT_ID.eq(deploymentId))
                .fetchOptional(r -> K8sClusterDeployment.builder()
                        .from(DBUtils.fromJSONB(r.value2(), K8sClusterDeployment.class))
                        .deploymentId(r.value1())
                        .build());
    }

    public K8sClusterDeploymentList listClusterDeployments(UUID orgId, String clusterId) {
        K8sClusterDeployments t = K8S_CLUSTER_DEPLOYMENTS.as("kcd");

        // A null clusterId makes the bound-value IS NULL test true, so every deployment of the org
        // is listed; otherwise only rows with that cluster id.
        List<UUID> deploymentIds = dsl().select(t.DEPLOYMENT_ID)
                .from(t)
                .where(t.ORG_ID.eq(orgId)
                        .and(DSL.value(clusterId).isNull().or(t.CLUSTER_ID.eq(clusterId))))
                .fetch(r -> r.get(t.DEPLOYMENT_ID));
        return K8sClusterDeploymentList.builder()
                .deploymentIds(deploymentIds)
                .build();
    }

    public K8sClusterList listClusters(UUID orgId) {
        K8sClusters kc = K8S_CLUSTERS.as("kc");
        K8sClusterDeployments kd = K8S_CLUSTER_DEPLOYMENTS.as("kcd");

        // Joins through the WHERE clause, so deployments without a cluster row are left out. One
        // id is returned per matching cluster row, so a cluster id shared by several deployments
        // appears more than once.
        List<String> clusterIds = dsl().select(kd.CLUSTER_ID)
                .from(kc, kd)
                .where(kc.DEPLOYMENT_ID.eq(kd.DEPLOYMENT_ID)
                        .and(kd.ORG_ID.eq(orgId)))
                .fetch(r -> r.get(kd.CLUSTER_ID));
        return K8sClusterList.builder()
                .clusterIds(clusterIds)
                .build();
    }

    public Optional<K8sCluster> getCluster(UUID deploymentId) {
        K8sClusters t = K8S_CLUSTERS.as("kc");
        // Looks up by deployment id alone, with no org check, and returns the stored JSON as-is.
        return dsl().select(t.VALUE)
                .from(t)
                .where(t.DEPLOYMENT_ID.eq(deploymentId))
                .fetchOptional(r -> DBUtils.fromJSONB(r.value1(), K8sCluster.class));
    }

    public Optional<K8sCluster> getCluster(UUID orgId, String clusterId) {
        K8sClusters kc = K8S_CLUSTERS.as("kc");
        K8sClusterDeployments kd = K8S_CLUSTER_DEPLOYMENTS.as("kd");

        return dsl().select(kc.VALUE)
                .from(kc, kd)
                .where(kc.DEPLOYMENT_ID.eq(kd.DEPLOYMENT_ID)
                        .and(kd.ORG_ID.eq(orgId))
                        .and(kd.CLUSTER_ID.eq(clusterId)))
                .fetchOptional(r -> DBUtils.fromJSONB(r.value1(), K8sCluster.class));
    }

    /**
     * The updater runs once per attempt against a fresh read, so it may be called up to three
     * times and must tolerate repeats. A missing cluster on any attempt ends with NOT_FOUND rather
     * than a retry.
     */
    public K8sCluster updateCluster(UUID orgId, String clusterId, UnaryOperator<K8sCluster> updater) {
        OffsetDateTime expectedUpdatedAt = null;
        Optional<K8sCluster> currentValue;
        // The post-increment test gives tryNumber values 1, 2 and 3, so there are three attempts.
        // A lost race sleeps 10, 20 and then 30 ms, including after the last attempt just before
        // the throw.
        for (int tryNumber = 0; tryNumber++ < MAX_OPTIMISTIC_TRIES;) {
            currentValue = getCluster(orgId, clusterId);
            if (currentValue.isEmpty()) {
                throw new ConcordApplicationException(String.format("Cluster not found: %s", clusterId), Response.Status.NOT_FOUND);
            }

            K8sCluster cluster = currentValue.get();
            // The lock token is captured before the updater runs, so changes the updater makes to
            // metadata do not affect the compare.
            expectedUpdatedAt = cluster.metadata().updatedAt();

            cluster = updater.apply(currentValue.get());
            currentValue = updateCluster(cluster, expectedUpdatedAt);
            if (currentValue.isPresent()) {
                return currentValue.get();
            }

            // back off a little longer after each lost race
            try {
                Thread.sleep(10 * tryNumber);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and moves on to the next attempt instead of
                // aborting.
                Thread.currentThread().interrupt();
            }
        }
        throw new ConcordApplicationException(String.format("Optimistic locking timeout while updating a cluster: %s (expected updatedAt=%s)", clusterId, expectedUpdatedAt),
                Response.Status.INTERNAL_SERVER_ERROR);
    }

    /**
     * An empty result from the updater means no change: the freshly read cluster is returned and
     * nothing is written. Unlike the org-based variant, this one retries without sleeping.
     */
    public K8sCluster updateCluster(UUID deploymentId, Function<K8sCluster, Optional<K8sCluster>> updater) {
        OffsetDateTime expectedUpdatedAt = null;
        Optional<K8sCluster> currentValue;
        for (int tryNumber = 0; tryNumber++ < MAX_OPTIMISTIC_TRIES;) {
            currentValue = getCluster(deploymentId);
            if (currentValue.isEmpty()) {
                throw new ConcordApplicationException(String.format("Cluster not found (deploymentId=%s)", deploymentId), Response.Status.NOT_FOUND);
            }

            K8sCluster cluster = currentValue.get();
            expectedUpdatedAt = cluster.metadata().updatedAt();

            Optional<K8sCluster> updatedCluster = updater.apply(currentValue.get());
            if (updatedCluster.isEmpty()) {
                return cluster;
            }
            cluster = updatedCluster.get();
            currentValue = updateCluster(cluster, expectedUpdatedAt);
            if (currentValue.isPresent()) {
                return currentValue.get();
            }
        }
        throw new ConcordApplicationException(String.format("Optimistic locking timeout while updating a cluster (deploymentId=%s, expected updatedAt=%s)", deploymentId, expectedUpdatedAt),
                Response.Status.INTERNAL_SERVER_ERROR);
    }

    /**
     * Updates the cluster only if its stored updatedAt still equals {@code expectedUpdatedAt};
     * returns empty when another writer got there first.
     */
    public Optional<K8sCluster> updateCluster(K8sCluster cluster, OffsetDateTime expectedUpdatedAt) {
        // createdAt is taken from the passed cluster's metadata, not from the row.
        OffsetDateTime now = OffsetDateTime.now().truncatedTo(ChronoUnit.MICROS);
        // Keeps the stored createdAt and stamps the same `now` into both the JSON metadata and the
        // UPDATED_AT column. The next read's metadata.updatedAt must equal the column for the
        // compare below to match, hence `now` in the column's precision (microseconds).
        K8sCluster effectiveCluster = K8sCluster.builder()
                .from(cluster)
                .metadata(updateTimestamp(cluster.metadata(), cluster.metadata().createdAt(), now))
                .build();

        K8sClusters kc = K8S_CLUSTERS.as("kc");
        return txResult(tx -> {
            // The count is 0 when another writer changed UPDATED_AT since the read, or when no row
            // has this deployment id.
            int i = tx.update(kc)
                    .set(kc.UPDATED_AT, now)
                    .set(kc.VALUE, DBUtils.toJSONB(effectiveCluster))
                    .where(kc.DEPLOYMENT_ID.eq(cluster.deploymentId())
                            .and(kc.UPDATED_AT.eq(expectedUpdatedAt)))
                    .execute();
            return i == 1? Optional.of(effectiveCluster) : Optional.empty();
        });
    }

    public boolean deleteCluster(UUID orgId, String clusterId) {
        K8sClusters kc = K8S_CLUSTERS.as("kc");
        K8sClusterDeployments kd = K8S_CLUSTER_DEPLOYMENTS.as("kd");
        // Removes only cluster rows whose deployment belongs to the org and cluster id. The
        // deployment rows stay. Returns true if at least one row was deleted.
        return txResult(tx -> tx.deleteFrom(kc)
                .where(kc.DEPLOYMENT_ID.in(
                                DSL.select(kd.DEPLOYMENT_ID)
                                        .from(kd)
                                        .where(kd.ORG_ID.eq(orgId).and(kd.CLUSTER_ID.eq(clusterId)))))
                .execute() > 0);
    }

    public Collection<K8sInventoryClusterEntry> pollClusterEntries() {
        K8sClusters kc = K8S_CLUSTERS.as("kc");
        K8sClusterDeployments kd = K8S_CLUSTER_DEPLOYMENTS.as("kd");
        // Spans every org and yields one entry per cluster row joined with its deployment.
        return dsl().select(kd.ORG_ID, kd.CLUSTER_ID)
                .from(kc, kd)
                .where(kc.DEPLOYMENT_ID.eq(kd.DEPLOYMENT_ID))
                .fetch(r -> K8sInventoryClusterEntry.builder()
                        .orgId(r.get(kd.ORG_ID))
                        .clusterId(r.get(kd.CLUSTER_ID))
                        .build());
    }

    private static Metadata updateTimestamp(Metadata metadata, OffsetDateTime createdAt, OffsetDateTime updatedAt) {
        // Every other metadata field is copied unchanged; only the two timestamps are replaced.
        return Metadata.builder().from(metadata)
                .createdAt(createdAt)
                .updatedAt(updatedAt)
                .build();
    }

    private static K8sClusterDeployment filterOutSensitiveData(K8sClusterDeployment deployment) {
        // Without AWS settings the same instance is returned. Otherwise a copy is built in which
        // only the access key id and secret are nulled and the other AWS fields are kept.
        Aws aws = deployment.aws();
        if (aws == null) {
            return deployment;
        }
        return K8sClusterDeployment.builder().from(deployment)
                .aws(Aws.builder().from(aws)
                        .accessKeyId(null)
                        .secretAccessKey(null)
                        .build())
                .build();
    }
}
