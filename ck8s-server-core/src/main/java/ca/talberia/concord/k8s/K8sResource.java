/*
 * Serves the REST API under /api/v1/k8s for onboarding organizations, keeping cluster deployments
 * and cluster records, and starting Concord processes that build, destroy or run one flow on a
 * cluster. Every process-starting endpoint ends in perform, which asks an Operation to check and
 * update stored state, merges credentials and provider defaults, swaps AWS keys for a secretRef,
 * and sends a payload with rendered concord.yml and _main.json through the process pipeline.
 * Operations require a recorded cluster to be READY; build and destroy then set UPDATING or
 * DESTROYING, using optimistic locking on metadata.updatedAt.
 */
package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.helpers.OrganizationHelper;
import ca.talberia.concord.k8s.helpers.ProjectHelper;
import ca.talberia.concord.k8s.model.AvailabilityZonesRequest;
import ca.talberia.concord.k8s.model.AvailabilityZonesResponse;
import ca.talberia.concord.k8s.model.ImmutableK8sClusterDeployment;
import ca.talberia.concord.k8s.model.InfrastructureRequest;
import ca.talberia.concord.k8s.model.InstanceTypesRequest;
import ca.talberia.concord.k8s.model.InstanceTypesResponse;
import ca.talberia.concord.k8s.model.K8sApplication;
import ca.talberia.concord.k8s.model.K8sApplicationStatus;
import ca.talberia.concord.k8s.model.K8sCluster;
import ca.talberia.concord.k8s.model.K8sClusterDeployment;
import ca.talberia.concord.k8s.model.K8sClusterDeploymentList;
import ca.talberia.concord.k8s.model.K8sClusterList;
import ca.talberia.concord.k8s.model.K8sClusterStatus;
import ca.talberia.concord.k8s.model.K8sOperationResponse;
import ca.talberia.concord.k8s.model.K8sSystemMetadata;
import ca.talberia.concord.k8s.model.Metadata;
import ca.talberia.concord.k8s.model.OnboardingRequest;
import ca.talberia.concord.k8s.model.TemplateRenderer;
import ca.talberia.concord.k8s.model.TemplateRendererOptions;
import ca.talberia.concord.k8s.model.applications.K8sApplicationDeployment;
import ca.talberia.concord.k8s.model.aws.Aws;
import ca.talberia.concord.k8s.model.events.K8sEvent;
import ca.talberia.concord.k8s.org.K8sOrganizationDao;
import ca.talberia.concord.k8s.org.K8sOrganizationEntry;
import ca.talberia.concord.k8s.provider.DefaultsProvider;
import ca.talberia.concord.k8s.secret.K8sSecretHelper;

import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.securitytoken.AWSSecurityTokenService;
import com.amazonaws.services.securitytoken.AWSSecurityTokenServiceClientBuilder;
import com.amazonaws.services.securitytoken.model.AssumeRoleRequest;
import com.amazonaws.services.securitytoken.model.AssumeRoleResult;
import com.amazonaws.services.securitytoken.model.Credentials;
import com.google.common.collect.Maps;
import com.walmartlabs.concord.sdk.MapUtils;
import com.walmartlabs.concord.server.org.OrganizationEntry;
import com.walmartlabs.concord.server.org.OrganizationManager;
import com.walmartlabs.concord.server.org.project.ProjectEntry;
import com.walmartlabs.concord.server.org.project.ProjectManager;
import com.walmartlabs.concord.server.process.Payload;
import com.walmartlabs.concord.server.process.PayloadBuilder;
import com.walmartlabs.concord.server.process.ProcessSecurityContext;
import com.walmartlabs.concord.server.process.logs.ProcessLogManager;
import com.walmartlabs.concord.server.process.pipelines.NewProcessPipeline;
import com.walmartlabs.concord.server.sdk.ConcordApplicationException;
import com.walmartlabs.concord.server.sdk.ProcessKey;
import com.walmartlabs.concord.server.security.UserPrincipal;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;
import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import org.jooq.DSLContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sonatype.siesta.Resource;
import org.sonatype.siesta.Validate;

@Named
@Singleton
@Path("/api/v1/k8s")
public class K8sResource
        implements Resource {
    private static final Logger logger = LoggerFactory.getLogger(K8sResource.class);
    /**
     * Used only to run onboarding as the server user.
     */
    private final ProcessSecurityContext securityContext;
    private final OrganizationManager orgManager;
    private final OrganizationHelper organizationHelper;
    private final ProjectManager projectManager;
    private final ProjectHelper projectHelper;
    /**
     * Two K8sSecretHelper instances are injected: secretHelper only writes the onboarding default
     * secret, while k8sSecretHelper serves every secret read and the namespaced secret creation.
     */
    private final K8sSecretHelper k8sSecretHelper;
    private final K8sEventManager k8sEventManager;
    private final K8sHelper k8sHelper;
    private final K8sOrganizationDao k8sOrganizationDao;
    private final K8sSecretHelper secretHelper;
    private final TemplateRenderer templateRenderer;
    private final NewProcessPipeline processPipeline;
    private final ProcessLogManager processLogManager;
    /**
     * Keyed by the value of provider(), which defaults to aws; both the infrastructure endpoints
     * and perform pick their provider from this map.
     */
    private final Map<String, DefaultsProvider> defaultProviders;
    private final ImmutablesJsonMapper jsonMapper;

    @Inject
    public K8sResource(ProcessSecurityContext securityContext, OrganizationManager orgManager, OrganizationHelper organizationHelper, ProjectManager projectManager,
            ProjectHelper projectHelper, K8sSecretHelper k8sSecretHelper, K8sEventManager k8sEventManager, K8sHelper k8sHelper, K8sOrganizationDao k8sOrganizationDao,
            K8sSecretHelper secretHelper, TemplateRenderer templateRenderer, NewProcessPipeline processPipeline, ProcessLogManager processLogManager,
            Map<String, DefaultsProvider> defaultsProviders) {
        this.securityContext = securityContext;
        this.orgManager = orgManager;
        this.organizationHelper = organizationHelper;
        this.projectManager = projectManager;
        this.projectHelper = projectHelper;
        this.k8sSecretHelper = k8sSecretHelper;
        this.k8sEventManager = k8sEventManager;
        this.k8sHelper = k8sHelper;
        this.k8sOrganizationDao = k8sOrganizationDao;
        this.secretHelper = secretHelper;
        this.templateRenderer = templateRenderer;
        this.processPipeline = processPipeline;
        this.processLogManager = processLogManager;
        this.defaultProviders = defaultsProviders;

        // Built here rather than injected; renderConfiguration uses it to write _main.json.
        this.jsonMapper = new ImmutablesJsonMapper();
    }

    /**
     * True only for READY, the one status the switch does not list; the restart endpoint answers
     * 409 for every other status.
     */
    private static boolean canPerformOperations(K8sApplicationStatus s) {
        return switch (s) {
            case UPDATING, DELETING, DELETED -> false;
            default -> true;
        };
    }

    /**
     * Copies the request and replaces only metadata.profile with the stored cluster's profile, so
     * an existing cluster keeps its profile whatever the request says. perform applies this after
     * the provider defaults, so the stored profile wins over both.
     */
    private static K8sClusterDeployment enrich(K8sClusterDeployment request, K8sCluster cluster) {
        return K8sClusterDeployment.builder()
                .from(request)
                .metadata(Metadata.builder().from(request.metadata())
                        .profile(cluster.metadata().profile())
                        .build())
                .build();
    }

    /**
     * Copies accessKeyId and secretAccessKey from the request's aws onto the deployment the
     * operation chose, keeping that deployment's other AWS settings. Example: request keys A and
     * S, stored aws with region us-east-2, gives region us-east-2 with A and S. When the request
     * has an aws block, both keys are copied even if null, replacing the stored ones; without the
     * block the deployment is returned as is.
     */
    private static K8sClusterDeployment mergeCredentials(K8sClusterDeployment deployment, K8sClusterDeployment request) {
        Aws requestAws = request.aws();
        if (requestAws == null) {
            // no credentials are provided in the request
            return deployment;
        }

        Aws deploymentAws = deployment.aws();
        if (deploymentAws == null) {
            // An empty Aws lets the keys be merged when the chosen deployment has no AWS settings
            // at all.
            deploymentAws = Aws.builder().build();
        }

        // update deploymentConfiguration.aws with the credentials from the request
        Aws effectiveAws = Aws.builder()
                .from(deploymentAws)
                .accessKeyId(requestAws.accessKeyId())
                .secretAccessKey(requestAws.secretAccessKey())
                .build();
        return K8sClusterDeployment.builder()
                .from(deployment)
                .aws(effectiveAws)
                .build();
    }

    /**
     * Builds the record to persist on an application update: the request's aws replaces the stored
     * one whole when given, and request applications are laid over the stored ones by key.
     * Example: stored {a, b} plus request {b', c} gives {a, b', c}. The caller has already
     * rejected a null or empty request map, which putAll needs.
     */
    private static K8sClusterDeployment mergeForUpdate(K8sClusterDeployment deployment, K8sClusterDeployment request) {
        ImmutableK8sClusterDeployment.Builder updatedDeployment = K8sClusterDeployment.builder().from(deployment);

        Aws requestAws = request.aws();
        if (requestAws != null) {
            updatedDeployment.aws(requestAws);
        }

        Map<String, K8sApplicationDeployment> currentApps = deployment.applications();
        Map<String, K8sApplicationDeployment> updatedApps = new HashMap<>(currentApps != null ? currentApps : Collections.emptyMap());
        updatedApps.putAll(request.applications());

        return updatedDeployment.applications(updatedApps).build();
    }

    /**
     * Throws 409 when a named application that exists in the cluster record has a status outside
     * the allowed set. Names with no record pass, and a null or empty application map or name list
     * passes everything. Example: allowed READY and DELETED, app x UPDATING, gives 409 naming x.
     */
    private static void assertApplicationStatus(K8sCluster cluster, Collection<String> appNames, K8sApplicationStatus... allowedStatuses) {
        Map<String, K8sApplication> applications = cluster.applications();
        if (applications == null || applications.isEmpty() || appNames == null || appNames.isEmpty()) {
            return;
        }

        Set<K8sApplicationStatus> statuses = new HashSet<>(Arrays.asList(allowedStatuses));
        for (String appName : appNames) {
            K8sApplication app = applications.get(appName);
            if (app == null) {
                continue;
            }

            K8sApplicationStatus currentStatus = app.status();
            if (!statuses.contains(currentStatus)) {
                throw new ConcordApplicationException(String.format("Application '%s' is %s (expected %s)", appName, currentStatus, Arrays.toString(allowedStatuses)), Status.CONFLICT);
            }
        }
    }

    /**
     * Copies the onboarding request with the access key id and secret key set to null before it is
     * stored in the k8s organization entry; the other AWS fields are kept.
     */
    private static OnboardingRequest filterOutSensitiveData(OnboardingRequest request) {
        // remove AWS secrets
        Aws aws = request.aws();
        if (aws != null) {
            aws = Aws.builder()
                    .from(aws)
                    .accessKeyId(null)
                    .secretAccessKey(null)
                    .build();
        }

        return OnboardingRequest.builder()
                .from(request)
                .aws(aws)
                .build();
    }

    /**
     * Returns a fixed account id; nothing here reads configuration or the caller.
     */
    @GET
    @Path("/system/meta")
    @Produces(MediaType.APPLICATION_JSON)
    public K8sSystemMetadata getSystemMetadata() {
        return K8sSystemMetadata.builder()
                .awsAccountId("1234567890")
                .build();
    }

    @POST
    @Path("/instances/zones")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public AvailabilityZonesResponse availabilityZones(AvailabilityZonesRequest request) {
        // The handler receives the credentials chosen by handleInfrastructureRequest and passes
        // only their access key id and secret key on to the provider.
        return handleInfrastructureRequest(request, aws -> defaultProviders.get(request.provider()).availabilityZones(request, aws.accessKeyId(), aws.secretAccessKey()));
    }

    @POST
    @Path("/instances/types")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public InstanceTypesResponse instanceTypes(InstanceTypesRequest request) {
        // Same path as availabilityZones, ending in the provider's instanceTypes lookup.
        return handleInfrastructureRequest(request, aws -> defaultProviders.get(request.provider()).instanceTypes(request, aws.accessKeyId(), aws.secretAccessKey()));
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Validate
    @Path("/org")
    public Response createOrganization(@Valid OnboardingRequest request) {
        try {
            // Registration runs as the server user, and register receives the DSLContext from
            // k8sOrganizationDao.tx for each of its writes. Any exception from it is rethrown as
            // 500 with its message appended.
            securityContext.runAs(Assumptions.SERVER_USER_ID, () -> {
                k8sOrganizationDao.tx(tx -> register(tx, request));
                return null;
            });
        } catch (Exception e) {
            throw new ConcordApplicationException("Organization registration error: " + e.getMessage(), Status.INTERNAL_SERVER_ERROR);
        }

        return Response.ok(Collections.singletonMap("ok", true)).build();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/clusterDeployment")
    @Validate
    public K8sOperationResponse createOrUpdateDeployment(@Valid K8sClusterDeployment request) {
        // BuildOperation stores or replaces the deployment and marks an existing cluster UPDATING
        // before the process starts.
        return perform(request, new BuildOperation());
    }

    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/clusterDeployment")
    public K8sOperationResponse deleteDeployment(K8sClusterDeployment request) {
        // The request's organization, project and name locate the stored deployment;
        // DestroyOperation returns that stored deployment, and perform then merges the request's
        // AWS keys into it.
        return perform(request, new DestroyOperation());
    }

    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/clusterDeployment/{deploymentId}")
    public K8sOperationResponse deleteDeployment(@PathParam("deploymentId") UUID deploymentId) {
        // Loads the stored deployment so perform gets its organization, project and name, then
        // destroys it the same way as the body-based delete.
        K8sClusterDeployment deployment = k8sHelper.getClusterDeployment(deploymentId)
                .orElseThrow(() -> new ConcordApplicationException(String.format("Cluster deployment not found: %s", deploymentId), Status.NOT_FOUND));

        return perform(deployment, new DestroyOperation());
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/clusterDeployment")
    public K8sClusterDeploymentList listClusterDeployments(@QueryParam("orgName") String orgName, @QueryParam("clusterId") String clusterId) {
        // orgName must be present; clusterId is passed to the lookup as given, possibly null.
        orgName = Objects.requireNonNull(orgName, "'orgName' is required");

        OrganizationEntry orgEntry = orgManager.assertAccess(orgName, false);
        return k8sHelper.listClusterDeployments(orgEntry.getId(), clusterId);
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/clusterDeployment/{deploymentId}")
    public K8sClusterDeployment getClusterDeployment(@PathParam("deploymentId") UUID deploymentId) {
        K8sClusterDeployment deployment = k8sHelper.getClusterDeployment(deploymentId)
                .orElseThrow(() -> new ConcordApplicationException(String.format("Cluster deployment not found: %s", deploymentId), Status.NOT_FOUND));
        // Access is checked against the organization stored in the deployment, after the lookup,
        // so an unknown id answers 404 first. The application, cluster-record and update endpoints
        // call this method to get both the lookup and the check.
        orgManager.assertAccess(deployment.metadata().organization(), true);
        return deployment;
    }

    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/clusterDeployment/{deploymentId}/applications/{applicationKey}")
    public K8sOperationResponse deleteApplicationDeployment(@PathParam("deploymentId") UUID deploymentId, @PathParam("applicationKey") String applicationKey) {
        K8sClusterDeployment deployment = getClusterDeployment(deploymentId);
        K8sApplicationDeployment appDeployment = deployment.applications().get(applicationKey);
        // The application must exist in the stored deployment; its type names the delete flow
        // below.
        if (appDeployment == null) {
            String orgName = deployment.metadata().organization();
            String projectName = deployment.metadata().project();
            throw new ConcordApplicationException("Application not found: '" + applicationKey + "' (in " + orgName + "/" + projectName + ")", Status.NOT_FOUND);
        }

        // prepare the cluster state for the operation
        k8sHelper.updateCluster(deployment.deploymentId(), cluster -> {
            Map<String, K8sApplication> apps = cluster.applications();

            K8sApplication app = apps.get(applicationKey);
            if (app == null) {
                // No replacement cluster is returned when the record has no entry for this key;
                // otherwise the copy below marks that application DELETING.
                return Optional.empty();
            }

            // The record's map comes from an Immutables value and is unmodifiable, so the change
            // goes into a copy.
            apps = new HashMap<>(apps);
            apps.put(applicationKey, K8sApplication.builder().from(app).status(K8sApplicationStatus.DELETING).build());

            return Optional.of(K8sCluster.builder().from(cluster).applications(apps).build());
        });

        String applicationType = appDeployment.type();

        Map<String, Object> extraArguments = Collections.singletonMap("applicationKey", applicationKey);
        // The flow name is the application type plus Delete, e.g. type starburstPresto gives
        // starburstPrestoDelete, and applicationKey goes to the process as an extra argument. The
        // application is marked DELETING before perform checks that the cluster is READY.
        return perform(deployment, new IndividualFlowOperation(applicationType + "Delete", extraArguments));
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/clusterDeployment/{deploymentId}/applications")
    public K8sOperationResponse updateApplicationDeployment(@PathParam("deploymentId") UUID deploymentId, K8sClusterDeployment request) {
        K8sClusterDeployment deployment = getClusterDeployment(deploymentId);
        Map<String, K8sApplicationDeployment> newApplications = request.applications();
        // A null or empty map is rejected here, which also keeps putAll in mergeForUpdate from
        // receiving null.
        if (newApplications == null || newApplications.isEmpty()) {
            throw new ConcordApplicationException("No applications specified", Status.BAD_REQUEST);
        }

        // check the current cluster status
        K8sCluster cluster = k8sHelper.getCluster(deploymentId)
                .orElseThrow(() -> new ConcordApplicationException("Cluster not found (deploymentId=" + deploymentId + ")", Status.NOT_FOUND));
        // Each named application that already has a record must be READY or DELETED, so one being
        // updated or deleted blocks this update with 409; new names pass.
        assertApplicationStatus(cluster, newApplications.keySet(), K8sApplicationStatus.READY, K8sApplicationStatus.DELETED);

        // merge the current and new applications configurations
        deployment = mergeForUpdate(deployment, request);

        // persist the merged configuration
        k8sHelper.updateClusterDeployment(deployment.deploymentId(), deployment);

        // start a new process using the merged configuration
        deployment = K8sClusterDeployment.builder().from(deployment).applications(newApplications).build();
        // The stored record keeps every application, but the process receives only the ones in
        // this request, so only those are provisioned. Example: stored {a, b}, request {b', c}:
        // the record becomes {a, b', c} and the flow gets {b', c}.
        return perform(deployment, new IndividualFlowOperation("k8sClusterApplicationProvisioning"));
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/operation")
    public K8sOperationResponse performOperation(K8sClusterDeployment request) {
        // Runs any named flow against the request as given; IndividualFlowOperation only needs the
        // deployment to be found and a recorded cluster to be READY.
        String flow = request.flow();
        if (flow == null) {
            throw new ConcordApplicationException("'flow' is required", Status.BAD_REQUEST);
        }
        return perform(request, new IndividualFlowOperation(flow));
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/org/{orgName}/cluster")
    public K8sClusterList listClusters(@PathParam("orgName") String orgName) {
        OrganizationEntry orgEntry = orgManager.assertAccess(orgName, false);
        // The id from the access check scopes the listing to that organization.
        return k8sHelper.listClusters(orgEntry.getId());
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/org/{orgName}/cluster/{clusterId}")
    public K8sCluster getCluster(@PathParam("orgName") String orgName, @PathParam("clusterId") String clusterId) {
        OrganizationEntry orgEntry = orgManager.assertAccess(orgName, false);
        return k8sHelper.getCluster(orgEntry.getId(), clusterId)
                .orElseThrow(() -> new ConcordApplicationException(String.format("Cluster not found: %s/%s", orgName, clusterId), Status.NOT_FOUND));
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/org/{orgName}/cluster")
    public K8sCluster createCluster(K8sCluster cluster) {
        // The organization and cluster id in the path are not read; the body's deploymentId drives
        // both the access check and the stored record.
        getClusterDeployment(cluster.deploymentId()); // asserts access to the deployment's organization
        return k8sHelper.insertCluster(cluster.deploymentId(), cluster);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/org/{orgName}/cluster/{clusterId}")
    public K8sCluster updateCluster(K8sCluster cluster) {
        getClusterDeployment(cluster.deploymentId()); // asserts access to the deployment's organization
        // The cluster's own metadata.updatedAt is passed as the optimistic-locking version; an
        // empty result answers 409 and asks the caller to retry.
        return k8sHelper.updateCluster(cluster, cluster.metadata().updatedAt())
                .orElseThrow(() -> new ConcordApplicationException("Optimistic locking failed, please retry", Status.CONFLICT));
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/org/{orgName}/cluster/{clusterId}/applications/{applicationKey}/operation/{operation}")
    public K8sOperationResponse performOperation(@PathParam("orgName") String orgName,
                                                 @PathParam("clusterId") String clusterId,
                                                 @PathParam("applicationKey") String applicationKey,
                                                 @PathParam("operation") String operation,
                                                 Map<String, Object> request) {
        // Only restart, in any letter case, is accepted.
        if (!"restart".equalsIgnoreCase(operation)) {
            throw new ConcordApplicationException("Unknown operation: " + operation, Status.BAD_REQUEST);
        }

        OrganizationEntry orgEntry = orgManager.assertAccess(orgName, false);
        // Finds the deployment by organization id and cluster id, then the cluster record by
        // deploymentId; each must exist or the call answers 404.
        K8sClusterDeployment deployment = k8sHelper.getClusterDeployment(orgEntry.getId(), clusterId)
                .orElseThrow(() -> new ConcordApplicationException(String.format("Cluster deployment not found: %s/%s", orgName, clusterId), Status.NOT_FOUND));

        K8sCluster cluster = k8sHelper.getCluster(deployment.deploymentId())
                .orElseThrow(() -> new ConcordApplicationException(String.format("Cluster not found: %s/%s", orgName, clusterId), Status.NOT_FOUND));

        Map<String, K8sApplication> applications = cluster.applications();

        K8sApplication app = applications.get(applicationKey);
        if (app == null) {
            throw new ConcordApplicationException(String.format("Application not found: %s/%s/%s", orgName, clusterId, applicationKey), Status.NOT_FOUND);
        }

        K8sApplicationStatus applicationStatus = app.status();
        if (!canPerformOperations(applicationStatus)) {
            throw new ConcordApplicationException(String.format("Application '%s' is '%s', can't proceed", applicationKey, applicationStatus), Status.CONFLICT);
        }

        // The flow is the application type plus Restart, e.g. starburstPresto gives
        // starburstPrestoRestart; perform then also needs the cluster itself to be READY.
        String flowName = app.type() + "Restart";
        Map<String, Object> extraArguments = Collections.singletonMap("applicationKey", applicationKey);
        return perform(deployment, new IndividualFlowOperation(flowName, extraArguments));
    }

    /**
     * Checks the request, finds the organization, picks credentials and hands them to the handler.
     * Namespaced credentials are used only when both account and user are given; with either one
     * missing the organization's default secret is used, and if there is none the call answers
     * 404.
     */
    private <REQ extends InfrastructureRequest, RES> RES handleInfrastructureRequest(REQ request, Function<Aws, RES> handler) {
        validateInfrastructureRequest(request);
        String orgName = request.organization();
        Optional<OrganizationEntry> orgEntry = organizationHelper.getIfExists(orgName);
        if (orgEntry.isEmpty()) {
            throw new ConcordApplicationException("Organization not found: " + orgName, Status.NOT_FOUND);
        }

        Aws secret;
        if (request.account() != null && request.user() != null) {
            secret = k8sSecretHelper.getNamespacedSecret(orgEntry.get().getId(), request.account(), request.user());
        } else {
            Optional<Aws> orgSecret = k8sSecretHelper.getOrganizationDefaultSecret(orgEntry.get().getId());
            if (orgSecret.isEmpty()) {
                throw new ConcordApplicationException("Organization credentials not found: " + orgName, Status.NOT_FOUND);
            }

            secret = orgSecret.get();
        }
        return handler.apply(secret);
    }

    private void validateInfrastructureRequest(InfrastructureRequest request) {
        // Organization and region must be set; account and user are optional and only choose the
        // secret source.
        if (Objects.isNull(request.organization())) {
            throw new ConcordApplicationException("Request does not contain organization.");
        }

        if (Objects.isNull(request.region())) {
            throw new ConcordApplicationException("Request does not contain AWS region.");
        }
    }

    /**
     * Rejects the code Default by exact, case-sensitive match after trimming, so ' Default ' is
     * rejected but default is not. It then creates or reuses the organization and its
     * concord-k8s-builder project, stores the default AWS secret only when both keys are given,
     * and upserts the k8s entry with the keys removed.
     */
    private void register(DSLContext tx, OnboardingRequest request) {
        String code = request.code().trim();
        if ("Default".equals(code)) {
            throw new ConcordApplicationException(String.format("Invalid organization code: %s", code), Status.BAD_REQUEST);
        }

        // create the organization and its default project
        UUID orgId = orgManager.createOrGet(tx, code).orgId();
        // The project name matches Metadata's default project, so requests that name no project
        // run here.
        UUID projectId = projectManager.createOrGet(tx, orgId, ProjectHelper.defaultProject(orgId, "concord-k8s-builder")).projectId();

        // create the default org credentials entry
        Aws aws = request.aws();
        // With one key or none, no default secret is written, and processCredentials later turns
        // to the fallback secret.
        if (aws != null && aws.accessKeyId() != null && aws.secretAccessKey() != null) {
            try {
                secretHelper.createOrReplaceOrganizationDefaultSecret(tx, orgId, projectId, aws);
            } catch (IOException e) {
                // A secret import failure leaves register before the entry upsert below.
                throw new ConcordApplicationException("Credentials import error: " + e.getMessage(), Status.INTERNAL_SERVER_ERROR);
            }
        }

        // Keeping the onboarding request lets shouldAssumeRole and assumeRole read its externalId
        // and accountNumber later.
        k8sOrganizationDao.upsert(tx, K8sOrganizationEntry.builder()
                .code(code)
                .orgId(orgId)
                .onboardingRequest(filterOutSensitiveData(request))
                .build());
    }

    /**
     * Starts a new Concord k8s processing.
     */
    private K8sOperationResponse perform(K8sClusterDeployment request, Operation operation) {
        // TODO logging

        String orgName = Objects.requireNonNull(request.metadata().organization());
        String projectName = Objects.requireNonNull(request.metadata().project());

        // TODO check the orgName existence, prohibit using the "Default" org and project names

        OrganizationEntry orgEntry = organizationHelper.createIfNotPresent(orgName);
        // The organization and project are created when missing, before the operation checks
        // anything.
        ProjectEntry projectEntry = projectHelper.createIfNotPresent(orgEntry.getId(), projectName);
        UUID orgId = orgEntry.getId();
        // metadata.name is the cluster id that every operation uses to find stored records.
        String clusterId = request.metadata().name();

        // TODO validate the orgName, the entire organization object and all applications
        OperationResult operationResult = operation.processDeploymentRequest(orgEntry, clusterId, request);

        // Order matters: keys are merged first, then provider defaults fill in the deployment,
        // then the stored profile overrides, and only then are organization and region checked.
        K8sClusterDeployment deployment = mergeCredentials(operationResult.deployment, request);
        // The provider comes from the merged deployment's provider(), which for DestroyOperation
        // is the stored deployment's.
        deployment = defaultProviders.get(deployment.provider()).provide(deployment);

        // TODO move to the profile provider/resolver?
        Optional<K8sCluster> clusterEntry = operationResult.clusterEntry;
        if (clusterEntry.isPresent()) {
            deployment = enrich(deployment, clusterEntry.get());
        }

        validateClusterDeploymentRequest(deployment);

        // A new random instance id; it keys the event and the log lines and is returned to the
        // caller as processId.
        ProcessKey processKey = new ProcessKey(UUID.randomUUID(), OffsetDateTime.now());

        // TODO "profileCreated"
        k8sEventManager.publishEvent(processKey, orgId, clusterId, K8sEvent.Type.PROCESSING_PROVISIONING_REQUEST);

        try {
            // Afterwards the deployment carries a secretRef and no access key, secret key or
            // session token.
            deployment = processCredentials(orgId, projectEntry.getId(), processKey, deployment);
        } catch (IOException e) {
            throw new ConcordApplicationException("Error while processing credentials.", e);
        }

        // The current user is recorded as the process initiator.
        UserPrincipal userPrincipal = UserPrincipal.assertCurrent();

        Payload payload;
        try {
            PayloadBuilder b = PayloadBuilder.start(processKey)
                    .initiator(userPrincipal.getId(), userPrincipal.getUsername())
                    .organization(orgId)
                    .project(projectEntry.getId());
            // The operation sets the entry point: buildK8sCluster, destroyK8sCluster or
            // individualFlow.
            b = operation.processPayload(b);

            b = withRemoteDebuggingSupport(b);
            b = withRenderedTemplates(b, operation, deployment, operationResult.extraArgs);

            payload = b.build();
        } catch (IOException e) {
            throw new ConcordApplicationException("Error while creating the payload", e);
        }

        payload = processPipeline.process(payload);

        // The processId returned is the instance id of the key the pipeline's payload carries.
        return K8sOperationResponse.builder()
                .processId(payload.getProcessKey().getInstanceId())
                .build();
    }

    /**
     * Organization is required; region is required only when AWS settings exist, and a missing aws
     * block fails next in processCredentials with 400.
     */
    private void validateClusterDeploymentRequest(K8sClusterDeployment request) {
        if (Objects.isNull(request.metadata().organization())) {
            throw new ConcordApplicationException("Cluster requests does not contain organization.");
        }

        Aws aws = request.aws();
        if (Objects.nonNull(aws) && Objects.isNull(aws.region())) {
            throw new ConcordApplicationException("Cluster requests does not contain AWS region.");
        }
    }

    private PayloadBuilder withRemoteDebuggingSupport(PayloadBuilder b) throws IOException {
        // Turned on by the JVM system property ck8s.remoteDebug=true; the agent file makes the
        // process JVM listen for a debugger on port 5005 without waiting for one to attach.
        if (Boolean.parseBoolean(System.getProperty("ck8s.remoteDebug"))) {
            b.file("_agent.json", "{\"jvmArgs\": [\"-Xdebug\", \"-Xrunjdwp:transport=dt_socket,address=5005,server=y,suspend=n\"]}");
            logger.info("Enabling remote debugging on 5005 for instanceId={}...", b.processKey().getInstanceId());
        }

        return b;
    }

    /**
     * Works out the AWS credentials the process uses and returns the deployment with keys swapped
     * for a secretRef. With no keys and no role assumption it reuses the organization's default
     * secretRef, else the fallback one, and returns at once. With no keys and role assumption it
     * takes the default or fallback keys and assumes the role. With keys in the request they are
     * used as given. The last two paths require account and user and create or get a namespaced
     * secret.
     */
    private K8sClusterDeployment processCredentials(UUID orgId, UUID projectId, ProcessKey processKey, K8sClusterDeployment request) throws IOException {
        Aws aws = request.aws();
        if (aws == null) {
            throw new ConcordApplicationException("No AWS parameters, can't proceed.", Status.BAD_REQUEST);
        }

        // Both keys must be absent for this branch; a request with only one key takes the else
        // branch and then fails the null check below with 400.
        if (aws.accessKeyId() == null && aws.secretAccessKey() == null) {
            // no credentials in the request, try the organization's default credentials
            if (!shouldAssumeRole(orgId)) {
                Optional<String> secretRef = k8sSecretHelper.getOrganizationDefaultSecretRef(orgId);
                if (secretRef.isEmpty()) {
                    secretRef = k8sSecretHelper.getFallbackSecretRef();
                    if (secretRef.isEmpty()) {
                        throw new ConcordApplicationException("Missing AWS credentials, can't proceed. The credentials must be configured for the environment, provided during the onboarding or directly in the request (when applicable).");
                    }
                }

                String ref = secretRef.get();
                processLogManager.info(processKey, "processCredentials: using a pre-existing secretRef={}", ref);

                // This early return skips the account, user and authentication steps below.
                return K8sClusterDeployment.builder()
                        .from(request)
                        .aws(Aws.builder()
                                .from(aws)
                                .accessKeyId(null)
                                .secretAccessKey(null)
                                .sessionToken(null)
                                .secretRef(ref)
                                .build())
                        .build();
            }

            // The default or fallback secret must hold both keys: they sign the STS call.
            Optional<Aws> defaultCredentials = k8sSecretHelper.getOrganizationDefaultSecret(orgId);
            if (defaultCredentials.isEmpty()) {
                defaultCredentials = k8sSecretHelper.getFallbackSecret();
                if (defaultCredentials.isEmpty()) {
                    throw new ConcordApplicationException("Missing AWS credentials, can't proceed. The credentials must be configured for the environment, provided during the onboarding or directly in the request (when applicable).");
                }
            }
            Aws defaultAws = defaultCredentials.get();

            // try to assume a role and use the temporary credentials
            aws = assumeRole(orgId, processKey, aws, Objects.requireNonNull(defaultAws.accessKeyId()), Objects.requireNonNull(defaultAws.secretAccessKey()));
        } else {
            // the user provided credentials in the request
            processLogManager.info(processKey, "processCredentials: using credentials provided in the request");
        }

        // Reached on the role and request-key paths; both keys must now be set.
        if (Objects.isNull(aws.accessKeyId())) {
            throw new ConcordApplicationException("Cluster requests does not contain AWS accessKeyId.", Status.BAD_REQUEST);
        }

        if (Objects.isNull(aws.secretAccessKey())) {
            throw new ConcordApplicationException("Cluster requests does not contain AWS secretAccessKey.", Status.BAD_REQUEST);
        }

        if (Objects.isNull(request.account())) {
            throw new ConcordApplicationException("Cluster requests does not contain account.");
        }

        if (Objects.isNull(request.user())) {
            throw new ConcordApplicationException("Cluster requests does not contain user.");
        }

        String authentication = aws.authentication();
        // Unset authentication becomes credentials; the role path has already set assume-role.
        if (authentication == null) {
            authentication = "credentials";
        }

        // account and user name the namespaced secret, the same pair the infrastructure endpoints
        // read back through getNamespacedSecret.
        String ref = k8sSecretHelper.createOrGetNamespacedSecretRef(orgId, projectId, request.account(), request.user(), aws);
        processLogManager.info(processKey, "processCredentials: using a new secretRef={}", ref);

        return K8sClusterDeployment.builder()
                .from(request)
                .aws(Aws.builder()
                        .from(aws)
                        .authentication(authentication)
                        .accessKeyId(null)
                        .secretAccessKey(null)
                        .sessionToken(null)
                        .secretRef(ref)
                        .build())
                .build();
    }

    /**
     * True only when the organization has a k8s entry whose stored onboarding request has both
     * externalId and accountNumber.
     */
    private boolean shouldAssumeRole(UUID orgId) {
        Optional<K8sOrganizationEntry> k8sOrganizationEntry = k8sOrganizationDao.getByOrgId(orgId);
        if (k8sOrganizationEntry.isEmpty()) {
            return false;
        }

        OnboardingRequest onboardingRequest = k8sOrganizationEntry.get().onboardingRequest();
        if (onboardingRequest == null) {
            return false;
        }

        String externalId = onboardingRequest.externalId();
        String accountNumber = onboardingRequest.accountNumber();
        if (externalId == null || accountNumber == null) {
            // not configured to use role assumption
            return false;
        }

        return true;
    }

    /**
     * Repeats shouldAssumeRole's checks and returns aws unchanged when any fails. Otherwise it
     * calls STS with the given long-lived keys in the request's region and returns aws with the
     * temporary keys, session token, role ARN, external id and authentication assume-role.
     */
    private Aws assumeRole(UUID orgId, ProcessKey processKey, Aws aws, String originalAccessKeyId, String originalSecretKey) {
        if (aws == null) {
            return null;
        }

        Optional<K8sOrganizationEntry> k8sOrganizationEntry = k8sOrganizationDao.getByOrgId(orgId);
        if (k8sOrganizationEntry.isEmpty()) {
            return aws;
        }

        OnboardingRequest onboardingRequest = k8sOrganizationEntry.get().onboardingRequest();
        if (onboardingRequest == null) {
            return aws;
        }

        String externalId = onboardingRequest.externalId();
        String accountNumber = onboardingRequest.accountNumber();
        if (externalId == null || accountNumber == null) {
            // not configured to use role assumption
            return aws;
        }

        // The region is required here; it selects the STS endpoint.
        String region = Objects.requireNonNull(aws.region());

        AWSSecurityTokenService stsClient = AWSSecurityTokenServiceClientBuilder.standard()
                .withCredentials(new AWSStaticCredentialsProvider(new BasicAWSCredentials(originalAccessKeyId, originalSecretKey)))
                .withRegion(region)
                .build();

        // The role name is fixed; only the account number from onboarding varies.
        String roleArn = String.format("arn:aws:iam::%s:role/external-provisioning-role", accountNumber);

        AssumeRoleRequest arReq = new AssumeRoleRequest();
        arReq.setExternalId(externalId);
        arReq.setRoleArn(roleArn);
        arReq.setRoleSessionName("ck8s");
        // The temporary credentials are asked for 3600 seconds, one hour.
        arReq.setDurationSeconds(3600);

        // TODO configurable roleArn
        AssumeRoleResult arRes;
        try {
            arRes = stsClient.assumeRole(arReq);
        } finally {
            // The client is shut down whether or not the call throws; an STS failure goes on to
            // the caller.
            stsClient.shutdown();
        }

        Credentials creds = arRes.getCredentials();

        // TODO count and limit new role creations?

        processLogManager.info(processKey, "assumeRole: success, roleArn={}", roleArn);

        return Aws.builder()
                .from(aws)
                .authentication("assume-role")
                .roleArn(roleArn)
                .externalId(externalId)
                .accessKeyId(creds.getAccessKeyId())
                .secretAccessKey(creds.getSecretAccessKey())
                .sessionToken(creds.getSessionToken())
                .build();
    }

    /**
     * Picks the template by account: test or error selects the template of that name, and any
     * other value, null included, selects standard. Example: account test renders template test,
     * account prod renders standard.
     */
    private PayloadBuilder withRenderedTemplates(PayloadBuilder b, Operation operation, K8sClusterDeployment request, Map<String, Object> extraArgs) throws IOException {
        String template = "standard";
        String account = request.account();
        if ("test".equals(account) || "error".equals(account)) {
            template = account;
        }

        // ck8s.devMode is read from the JVM system properties on every call.
        TemplateRendererOptions options = TemplateRendererOptions.builder()
                .devMode(Boolean.parseBoolean(System.getProperty("ck8s.devMode")))
                .template(template)
                .build();

        String renderedTemplate = templateRenderer.render(request, options);

        if (request.metadata().debug()) {
            logger.info("renderedTemplate: \n{}", renderedTemplate);
        }

        String renderedConfiguration = renderConfiguration(operation, request, extraArgs);

        // The process receives concord.yml with the rendered template and _main.json with the
        // arguments.
        return b.file("concord.yml", renderedTemplate)
                .file("_main.json", renderedConfiguration);
    }

    /**
     * Builds the _main.json map: arguments start from the operation's extraArgs, gain the
     * applications with each type's defaults filled in, and then the operation may add its own
     * arguments. Example: deleting presto of type starburstPresto gives
     * flow=starburstPrestoDelete, applicationKey=presto and applications.
     */
    private String renderConfiguration(Operation operation, K8sClusterDeployment request, Map<String, Object> extraArgs) {
        Map<String, Object> configuration = new HashMap<>();

        Map<String, Object> arguments = new HashMap<>(extraArgs);
        Map<String, K8sApplicationDeployment> requestApps = request.applications();
        if (requestApps != null) {
            Map<String, K8sApplicationDeployment> applications = Maps.newHashMap();
            // Defaults reach only the process copy; the stored deployment keeps the request's
            // properties.
            requestApps.forEach((k, v) -> applications.put(k, v.withDefaultValues()));
            arguments.put("applications", applications);
        }
        configuration.put("arguments", arguments);

        configuration = operation.processConfiguration(configuration);

        try {
            return jsonMapper.write(configuration);
        } catch (IOException e) {
            throw new ConcordApplicationException("Error while rendering the configuration: " + e.getMessage(), e);
        }
    }

    /**
     * The steps that differ between build, destroy and single-flow processes; perform calls
     * processDeploymentRequest first, then processPayload, then processConfiguration while
     * rendering.
     */
    private interface Operation {

        PayloadBuilder processPayload(PayloadBuilder b);

        /**
         * Checks and updates stored state, and returns the deployment to run, the cluster record
         * if any, and extra arguments for _main.json.
         */
        OperationResult processDeploymentRequest(OrganizationEntry orgEntry, String clusterId, K8sClusterDeployment request);

        default Map<String, Object> processConfiguration(Map<String, Object> cfg) {
            return cfg;
        }
    }

    /**
     * The deployment to run, the cluster record as read before any status change, and extra
     * process arguments.
     */
    private static final class OperationResult {

        private final K8sClusterDeployment deployment;
        private final Optional<K8sCluster> clusterEntry;
        private final Map<String, Object> extraArgs;

        private OperationResult(K8sClusterDeployment deployment, Optional<K8sCluster> clusterEntry, Map<String, Object> extraArgs) {
            this.deployment = deployment;
            this.clusterEntry = clusterEntry;
            this.extraArgs = extraArgs;
        }
    }

    /**
     * Destroys a stored cluster: the deployment and a READY cluster record must both exist. The
     * record is set to DESTROYING with optimistic locking before the process starts, and the
     * stored deployment, not the request, is the one run.
     */
    private final class DestroyOperation
            implements Operation {

        @Override
        public PayloadBuilder processPayload(PayloadBuilder b) {
            return b.entryPoint("destroyK8sCluster");
        }

        @Override
        public OperationResult processDeploymentRequest(OrganizationEntry orgEntry, String clusterId, K8sClusterDeployment request) {
            UUID orgId = orgEntry.getId();
            String orgName = orgEntry.getName();

            K8sClusterDeployment deployment = k8sHelper.getClusterDeployment(orgId, clusterId)
                    .orElseThrow(() -> new ConcordApplicationException(String.format("Cluster deployment not found: %s/%s", orgName, clusterId), Status.NOT_FOUND));

            // prepare the cluster state for the operation
            Optional<K8sCluster> clusterEntry = k8sHelper.getCluster(deployment.deploymentId());
            if (clusterEntry.isPresent()) {
                K8sCluster cluster = clusterEntry.get();
                if (cluster.status() != K8sClusterStatus.READY) {
                    throw new ConcordApplicationException(String.format("Cluster %s/%s, invalid status: %s", orgName, clusterId, cluster.status()), Status.CONFLICT);
                }

                cluster = K8sCluster.builder().from(cluster).status(K8sClusterStatus.DESTROYING).build();
                k8sHelper.updateCluster(cluster, cluster.metadata().updatedAt())
                        .orElseThrow(() -> new ConcordApplicationException("Optimistic locking failed, please retry", Status.CONFLICT));
            } else {
                throw new ConcordApplicationException(String.format("Cluster not found: %s/%s", orgName, clusterId), Status.NOT_FOUND);
            }

            return new OperationResult(deployment, clusterEntry, Collections.emptyMap());
        }
    }

    /**
     * Creates or replaces the stored deployment from the request, then, if a cluster record
     * exists, requires READY and sets UPDATING with optimistic locking. A missing cluster record
     * is allowed.
     */
    private final class BuildOperation
            implements Operation {

        @Override
        public PayloadBuilder processPayload(PayloadBuilder b) {
            return b.entryPoint("buildK8sCluster");
        }

        @Override
        public OperationResult processDeploymentRequest(OrganizationEntry orgEntry, String clusterId, K8sClusterDeployment request) {
            UUID orgId = orgEntry.getId();
            String orgName = orgEntry.getName();

            K8sClusterDeployment deployment;

            // check the "deployment" storage
            Optional<K8sClusterDeployment> currentDeploymentEntry = k8sHelper.getClusterDeployment(orgId, clusterId);
            // A new deployment takes the organization name from the resolved entry in place of the
            // request's, and is then inserted.
            if (currentDeploymentEntry.isEmpty()) { // TODO deduplicate?
                // initialize the current deployment if it was not present

                deployment = K8sClusterDeployment.builder()
                        .from(request)
                        .metadata(Metadata.builder().from(request.metadata())
                                .organization(orgName)
                                .build())
                        .build();
                deployment = k8sHelper.insertClusterDeployment(orgId, deployment);
            } else {
                // update the deployment record if it was present

                deployment = currentDeploymentEntry.get();
                // The stored record is replaced by the request, keeping only the stored
                // deploymentId; the request's metadata is taken as given.
                deployment = K8sClusterDeployment.builder()
                        .from(request)
                        .deploymentId(deployment.deploymentId())
                        .build();
                k8sHelper.updateClusterDeployment(Objects.requireNonNull(deployment.deploymentId()), deployment);
            }

            // check the current state of the cluster
            Optional<K8sCluster> clusterEntry = k8sHelper.getCluster(deployment.deploymentId());
            if (clusterEntry.isPresent()) {
                K8sCluster cluster = clusterEntry.get();
                if (cluster.status() != K8sClusterStatus.READY) {
                    throw new ConcordApplicationException(String.format("Cluster %s/%s, invalid status: %s", orgName, clusterId, cluster.status()), Status.CONFLICT);
                }

                // update the cluster status
                cluster = K8sCluster.builder().from(cluster).status(K8sClusterStatus.UPDATING).build();
                k8sHelper.updateCluster(cluster, cluster.metadata().updatedAt())
                        .orElseThrow(() -> new ConcordApplicationException("Optimistic locking failed, please retry", Status.CONFLICT));
            }

            // The cluster entry returned is the one read before its status changed; perform uses
            // it only for the profile.
            return new OperationResult(deployment, clusterEntry, Collections.emptyMap());
        }
    }

    /**
     * Runs one named flow through the individualFlow entry point; the flow name goes to the
     * process as the flow argument, and any extra arguments are added in processConfiguration.
     */
    private final class IndividualFlowOperation
            implements Operation {

        private final String flowName;
        private final Map<String, Object> extraArguments;

        private IndividualFlowOperation(String flowName) {
            this(flowName, Collections.emptyMap());
        }

        private IndividualFlowOperation(String flowName, Map<String, Object> extraArguments) {
            this.flowName = flowName;
            this.extraArguments = extraArguments;
        }

        @Override
        public PayloadBuilder processPayload(PayloadBuilder b) {
            return b.entryPoint("individualFlow");
        }

        @Override
        public OperationResult processDeploymentRequest(OrganizationEntry orgEntry, String clusterId, K8sClusterDeployment request) {
            UUID orgId = orgEntry.getId();
            String orgName = orgEntry.getName();

            // A request without deploymentId is resolved by organization and cluster name; with
            // one, no deployment lookup is made.
            UUID deploymentId = request.deploymentId();
            if (deploymentId == null) {
                K8sClusterDeployment deployment = k8sHelper.getClusterDeployment(orgId, clusterId)
                        .orElseThrow(() -> new ConcordApplicationException(String.format("Cluster deployment not found: %s/%s", orgName, clusterId), Status.NOT_FOUND));

                deploymentId = Objects.requireNonNull(deployment.deploymentId());
            }

            // check the current state of the cluster
            Optional<K8sCluster> clusterEntry = k8sHelper.getCluster(deploymentId);
            // A recorded cluster must be READY, but its status is left unchanged; a missing record
            // is allowed.
            if (clusterEntry.isPresent()) {
                K8sCluster cluster = clusterEntry.get();
                if (cluster.status() != K8sClusterStatus.READY) {
                    throw new ConcordApplicationException(String.format("Cluster %s/%s, invalid status: %s", orgName, clusterId, cluster.status()), Status.CONFLICT);
                }
            }

            // The request itself is run, not the stored deployment.
            return new OperationResult(request, clusterEntry, Collections.singletonMap("flow", flowName));
        }

        @Override
        public Map<String, Object> processConfiguration(Map<String, Object> cfg) {
            // Both maps are copied so the caller's configuration and arguments stay unchanged;
            // extraArguments overwrite any argument of the same name.
            Map<String, Object> arguments = MapUtils.getMap(cfg, "arguments", Collections.emptyMap());
            arguments = new HashMap<>(arguments);
            arguments.putAll(extraArguments);

            cfg = new HashMap<>(cfg);
            cfg.put("arguments", arguments);

            return cfg;
        }
    }
}
