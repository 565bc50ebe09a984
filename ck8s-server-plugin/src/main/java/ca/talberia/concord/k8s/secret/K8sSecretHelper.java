/*
 * Reads and writes AWS keys as organization secrets for the cluster operations. Reads go through
 * find: it checks by id that the access-key secret exists before decrypting each part. Writes go
 * through store, which upserts each part in the given transaction. Both decryption and storing run
 * as the server user via runAs. secretRef turns an organization id and a prefix into the reference
 * handed to flows.
 */
package ca.talberia.concord.k8s.secret;

import ca.talberia.concord.k8s.Assumptions;
import ca.talberia.concord.k8s.model.aws.Aws;

import com.walmartlabs.concord.common.secret.BinaryDataSecret;
import com.walmartlabs.concord.server.org.OrganizationDao;
import com.walmartlabs.concord.server.org.OrganizationManager;
import com.walmartlabs.concord.server.org.secret.SecretDao;
import com.walmartlabs.concord.server.org.secret.SecretManager;
import com.walmartlabs.concord.server.org.secret.SecretType;
import com.walmartlabs.concord.server.org.secret.SecretVisibility;
import com.walmartlabs.concord.server.process.ProcessSecurityContext;
import com.walmartlabs.concord.server.sdk.ConcordApplicationException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;
import javax.ws.rs.core.Response;

import org.jooq.DSLContext;

/**
 * AWS credentials kept as Concord DATA secrets of an organization: for a prefix P, the secrets
 * "P-awsAccessKey", "P-awsSecretKey" and, when there is one, "P-awsSessionToken". A secretRef
 * names them for the flows as "orgName/P". The prefix is "account-user" for the namespaced
 * credentials and {@link #DEFAULT_PREFIX} for an organization's default ones; the fallback is
 * the default credentials of the host's own "Default" organization.
 */
@Named
public class K8sSecretHelper {

    private static final String DEFAULT_PREFIX = "default";
    /**
     * The suffixes are appended to a prefix. find, store and the ref lookups must use the same
     * ones to reach the same secrets.
     */
    private static final String ACCESS_KEY = "-awsAccessKey";
    private static final String SECRET_KEY = "-awsSecretKey";
    private static final String SESSION_TOKEN = "-awsSessionToken";

    private final ProcessSecurityContext securityContext;
    private final SecretManager secretManager;
    private final SecretDao secretDao;
    private final OrganizationDao orgDao;

    @Inject
    public K8sSecretHelper(ProcessSecurityContext securityContext,
                           SecretManager secretManager,
                           SecretDao secretDao,
                           OrganizationDao orgDao) {
        this.securityContext = securityContext;
        this.secretManager = secretManager;
        this.secretDao = secretDao;
        this.orgDao = orgDao;
    }

    /**
     * Unlike the default lookups, missing namespaced credentials are an error. The call answers
     * 404 naming the prefix, e.g. "acme-dev" for account acme and user dev.
     */
    public Aws getNamespacedSecret(UUID orgId, String account, String user) {
        String prefix = namespace(account, user);
        return find(orgId, prefix)
                .orElseThrow(() -> new ConcordApplicationException("AWS credentials not found: " + prefix, Response.Status.NOT_FOUND));
    }

    public Optional<Aws> getOrganizationDefaultSecret(UUID orgId) {
        return find(orgId, DEFAULT_PREFIX);
    }

    public Optional<Aws> getFallbackSecret() {
        return getOrganizationDefaultSecret(OrganizationManager.DEFAULT_ORG_ID);
    }

    public Optional<String> getOrganizationDefaultSecretRef(UUID orgId) {
        // a reference only: the secret is looked up, not decrypted
        if (secretDao.getId(orgId, DEFAULT_PREFIX + ACCESS_KEY) == null) {
            return Optional.empty();
        }
        return Optional.of(secretRef(orgId, DEFAULT_PREFIX));
    }

    public Optional<String> getFallbackSecretRef() {
        return getOrganizationDefaultSecretRef(OrganizationManager.DEFAULT_ORG_ID);
    }

    /**
     * Writes in the caller's transaction tx, so the secrets commit or roll back together with the
     * caller's other changes.
     */
    public void createOrReplaceOrganizationDefaultSecret(DSLContext tx, UUID orgId, UUID projectId, Aws aws) throws IOException {
        store(tx, orgId, projectId, DEFAULT_PREFIX, aws);
    }

    public String createOrGetNamespacedSecretRef(UUID orgId, UUID projectId, String account, String user, Aws aws) {
        String prefix = namespace(account, user);
        // Opens its own transaction through the secret DAO. The returned ref names the prefix
        // rather than one secret, e.g. "myorg/acme-dev".
        secretDao.tx(tx -> store(tx, orgId, projectId, prefix, aws));
        return secretRef(orgId, prefix);
    }

    private void store(DSLContext tx, UUID orgId, UUID projectId, String prefix, Aws aws) {
        // The writes run under Assumptions.SERVER_USER_ID rather than the calling user's identity.
        runAs(() -> {
            put(tx, orgId, projectId, prefix + ACCESS_KEY, aws.accessKeyId());
            put(tx, orgId, projectId, prefix + SECRET_KEY, aws.secretAccessKey());
            // The session token is optional. Without one, only the access key and secret key are
            // written.
            if (aws.sessionToken() != null) {
                put(tx, orgId, projectId, prefix + SESSION_TOKEN, aws.sessionToken());
            }
            return null;
        });
    }

    private void put(DSLContext tx, UUID orgId, UUID projectId, String name, String value) throws IOException {
        // InsertMode.UPSERT makes a repeated store replace the value under an existing name
        // instead of failing. The value goes in as private UTF-8 bytes in the default store type.
        secretManager.createBinaryData(tx, orgId, projectId, name, null,
                new ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8)),
                SecretVisibility.PRIVATE, secretManager.getDefaultSecretStoreType(), SecretDao.InsertMode.UPSERT);
    }

    private Optional<Aws> find(UUID orgId, String prefix) {
        // An absent access-key secret counts as absent credentials. Only the id is read here, so
        // nothing is decrypted on this path.
        if (secretDao.getId(orgId, prefix + ACCESS_KEY) == null) {
            return Optional.empty();
        }

        // The session token is decrypted only when its secret exists; otherwise it is set to null.
        return runAs(() -> Optional.of(Aws.builder()
                .accessKeyId(get(orgId, prefix + ACCESS_KEY))
                .secretAccessKey(get(orgId, prefix + SECRET_KEY))
                .sessionToken(secretDao.getId(orgId, prefix + SESSION_TOKEN) != null ? get(orgId, prefix + SESSION_TOKEN) : null)
                .build()));
    }

    private String get(UUID orgId, String name) {
        // Reads with the internal access scope and a null password. The cast expects the DATA
        // secret as BinaryDataSecret, and the bytes are decoded as UTF-8, matching put.
        BinaryDataSecret secret = (BinaryDataSecret) secretManager.getSecret(SecretManager.AccessScope.internal(), orgId, name, null, SecretType.DATA).getSecret();
        return new String(secret.getData(), StandardCharsets.UTF_8);
    }

    private String secretRef(UUID orgId, String prefix) {
        // The ref uses the organization's name, not its id, then the prefix, e.g. "myorg/default".
        return orgDao.get(orgId).getName() + "/" + prefix;
    }

    private static String namespace(String account, String user) {
        // Joins account and user with a hyphen: "acme" and "dev" give "acme-dev".
        return String.format("%s-%s", account, user);
    }

    private <T> T runAs(Callable<T> c) {
        // Unchecked exceptions from the callable pass through unchanged. Checked ones, such as an
        // IOException from put, are wrapped in a RuntimeException.
        try {
            return securityContext.runAs(Assumptions.SERVER_USER_ID, c);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
