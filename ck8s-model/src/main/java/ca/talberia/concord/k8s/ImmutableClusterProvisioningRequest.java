package ca.talberia.concord.k8s;

import ca.talberia.concord.k8s.applications.ClusterProvisioningApplication;
import ca.talberia.concord.k8s.aws.Aws;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ClusterProvisioningRequest}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableClusterProvisioningRequest.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableClusterProvisioningRequest.copyOf(instance)}.
 * Use the instance <em>with-style</em> mutator methods to create modified instances: {@code newInstance = existingInstance.withDebug()}.
 */
@Generated(from = "ClusterProvisioningRequest", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableClusterProvisioningRequest implements ClusterProvisioningRequest {
  private final boolean debug;
  private final String organization;
  private final String project;
  private final String id;
  private final String name;
  private final String profile;
  private final String domain;
  private final String environment;
  private final @Nullable File payload;
  private final String flow;
  private final @Nullable List<? extends ClusterProvisioningApplication> applications;
  private final String provider;
  private final String account;
  private final String user;
  private final @Nullable Aws aws;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  private ImmutableClusterProvisioningRequest(Builder builder) {
    this.name = builder.name;
    this.profile = builder.profile;
    this.domain = builder.domain;
    this.payload = builder.payload;
    this.applications = builder.applications;
    this.aws = builder.aws;
    if (builder.debugIsSet()) {
      initShim.debug(builder.debug);
    }
    if (builder.organization != null) {
      initShim.organization(builder.organization);
    }
    if (builder.project != null) {
      initShim.project(builder.project);
    }
    if (builder.id != null) {
      initShim.id(builder.id);
    }
    if (builder.environment != null) {
      initShim.environment(builder.environment);
    }
    if (builder.flow != null) {
      initShim.flow(builder.flow);
    }
    if (builder.provider != null) {
      initShim.provider(builder.provider);
    }
    if (builder.account != null) {
      initShim.account(builder.account);
    }
    if (builder.user != null) {
      initShim.user(builder.user);
    }
    this.debug = initShim.debug();
    this.organization = initShim.organization();
    this.project = initShim.project();
    this.id = initShim.id();
    this.environment = initShim.environment();
    this.flow = initShim.flow();
    this.provider = initShim.provider();
    this.account = initShim.account();
    this.user = initShim.user();
    this.initShim = null;
  }

  private ImmutableClusterProvisioningRequest(
      boolean debug,
      String organization,
      String project,
      String id,
      String name,
      String profile,
      String domain,
      String environment,
      @Nullable File payload,
      String flow,
      @Nullable List<? extends ClusterProvisioningApplication> applications,
      String provider,
      String account,
      String user,
      @Nullable Aws aws) {
    this.debug = debug;
    this.organization = organization;
    this.project = project;
    this.id = id;
    this.name = name;
    this.profile = profile;
    this.domain = domain;
    this.environment = environment;
    this.payload = payload;
    this.flow = flow;
    this.applications = applications;
    this.provider = provider;
    this.account = account;
    this.user = user;
    this.aws = aws;
    this.initShim = null;
  }

  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "ClusterProvisioningRequest", generator = "Immutables")
  private final class InitShim {
    private byte debugBuildStage = STAGE_UNINITIALIZED;
    private boolean debug;

    boolean debug() {
      if (debugBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (debugBuildStage == STAGE_UNINITIALIZED) {
        debugBuildStage = STAGE_INITIALIZING;
        this.debug = debugInitialize();
        debugBuildStage = STAGE_INITIALIZED;
      }
      return this.debug;
    }

    void debug(boolean debug) {
      this.debug = debug;
      debugBuildStage = STAGE_INITIALIZED;
    }

    private byte organizationBuildStage = STAGE_UNINITIALIZED;
    private String organization;

    String organization() {
      if (organizationBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (organizationBuildStage == STAGE_UNINITIALIZED) {
        organizationBuildStage = STAGE_INITIALIZING;
        this.organization = Objects.requireNonNull(organizationInitialize(), "organization");
        organizationBuildStage = STAGE_INITIALIZED;
      }
      return this.organization;
    }

    void organization(String organization) {
      this.organization = organization;
      organizationBuildStage = STAGE_INITIALIZED;
    }

    private byte projectBuildStage = STAGE_UNINITIALIZED;
    private String project;

    String project() {
      if (projectBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (projectBuildStage == STAGE_UNINITIALIZED) {
        projectBuildStage = STAGE_INITIALIZING;
        this.project = Objects.requireNonNull(projectInitialize(), "project");
        projectBuildStage = STAGE_INITIALIZED;
      }
      return this.project;
    }

    void project(String project) {
      this.project = project;
      projectBuildStage = STAGE_INITIALIZED;
    }

    private byte idBuildStage = STAGE_UNINITIALIZED;
    private String id;

    String id() {
      if (idBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (idBuildStage == STAGE_UNINITIALIZED) {
        idBuildStage = STAGE_INITIALIZING;
        this.id = Objects.requireNonNull(idInitialize(), "id");
        idBuildStage = STAGE_INITIALIZED;
      }
      return this.id;
    }

    void id(String id) {
      this.id = id;
      idBuildStage = STAGE_INITIALIZED;
    }

    private byte environmentBuildStage = STAGE_UNINITIALIZED;
    private String environment;

    String environment() {
      if (environmentBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (environmentBuildStage == STAGE_UNINITIALIZED) {
        environmentBuildStage = STAGE_INITIALIZING;
        this.environment = Objects.requireNonNull(environmentInitialize(), "environment");
        environmentBuildStage = STAGE_INITIALIZED;
      }
      return this.environment;
    }

    void environment(String environment) {
      this.environment = environment;
      environmentBuildStage = STAGE_INITIALIZED;
    }

    private byte flowBuildStage = STAGE_UNINITIALIZED;
    private String flow;

    String flow() {
      if (flowBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (flowBuildStage == STAGE_UNINITIALIZED) {
        flowBuildStage = STAGE_INITIALIZING;
        this.flow = Objects.requireNonNull(flowInitialize(), "flow");
        flowBuildStage = STAGE_INITIALIZED;
      }
      return this.flow;
    }

    void flow(String flow) {
      this.flow = flow;
      flowBuildStage = STAGE_INITIALIZED;
    }

    private byte providerBuildStage = STAGE_UNINITIALIZED;
    private String provider;

    String provider() {
      if (providerBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (providerBuildStage == STAGE_UNINITIALIZED) {
        providerBuildStage = STAGE_INITIALIZING;
        this.provider = Objects.requireNonNull(providerInitialize(), "provider");
        providerBuildStage = STAGE_INITIALIZED;
      }
      return this.provider;
    }

    void provider(String provider) {
      this.provider = provider;
      providerBuildStage = STAGE_INITIALIZED;
    }

    private byte accountBuildStage = STAGE_UNINITIALIZED;
    private String account;

    String account() {
      if (accountBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (accountBuildStage == STAGE_UNINITIALIZED) {
        accountBuildStage = STAGE_INITIALIZING;
        this.account = Objects.requireNonNull(accountInitialize(), "account");
        accountBuildStage = STAGE_INITIALIZED;
      }
      return this.account;
    }

    void account(String account) {
      this.account = account;
      accountBuildStage = STAGE_INITIALIZED;
    }

    private byte userBuildStage = STAGE_UNINITIALIZED;
    private String user;

    String user() {
      if (userBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (userBuildStage == STAGE_UNINITIALIZED) {
        userBuildStage = STAGE_INITIALIZING;
        this.user = Objects.requireNonNull(userInitialize(), "user");
        userBuildStage = STAGE_INITIALIZED;
      }
      return this.user;
    }

    void user(String user) {
      this.user = user;
      userBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (debugBuildStage == STAGE_INITIALIZING) attributes.add("debug");
      if (organizationBuildStage == STAGE_INITIALIZING) attributes.add("organization");
      if (projectBuildStage == STAGE_INITIALIZING) attributes.add("project");
      if (idBuildStage == STAGE_INITIALIZING) attributes.add("id");
      if (environmentBuildStage == STAGE_INITIALIZING) attributes.add("environment");
      if (flowBuildStage == STAGE_INITIALIZING) attributes.add("flow");
      if (providerBuildStage == STAGE_INITIALIZING) attributes.add("provider");
      if (accountBuildStage == STAGE_INITIALIZING) attributes.add("account");
      if (userBuildStage == STAGE_INITIALIZING) attributes.add("user");
      return "Cannot build ClusterProvisioningRequest, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return The computed value
   */
  private boolean debugInitialize() {
    return ClusterProvisioningRequest.super.debug();
  }

  /**
   * @return The computed value
   */
  private String organizationInitialize() {
    return ClusterProvisioningRequest.super.organization();
  }

  /**
   * @return The computed value
   */
  private String projectInitialize() {
    return ClusterProvisioningRequest.super.project();
  }

  /**
   * @return The computed value
   */
  private String idInitialize() {
    return ClusterProvisioningRequest.super.id();
  }

  /**
   * @return The computed value
   */
  private String environmentInitialize() {
    return ClusterProvisioningRequest.super.environment();
  }

  /**
   * @return The computed value
   */
  private String flowInitialize() {
    return ClusterProvisioningRequest.super.flow();
  }

  /**
   * @return The computed value
   */
  private String providerInitialize() {
    return ClusterProvisioningRequest.super.provider();
  }

  /**
   * @return The computed value
   */
  private String accountInitialize() {
    return ClusterProvisioningRequest.super.account();
  }

  /**
   * @return The computed value
   */
  private String userInitialize() {
    return ClusterProvisioningRequest.super.user();
  }

  /**
   * Returns the value of the {@code debug} attribute.
   * The debug value of the request
   * @return The value of the {@code debug} attribute
   */
  @JsonProperty("debug")
  @Override
  public boolean debug() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.debug()
        : this.debug;
  }

  /**
   * Returns the value of the {@code organization} attribute.
   * The organization in which the cluster resides
   * @return The value of the {@code organization} attribute
   */
  @JsonProperty("organization")
  @Override
  public String organization() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.organization()
        : this.organization;
  }

  /**
   * Returns the value of the {@code project} attribute.
   * The project in which the cluster resides
   * @return The value of the {@code project} attribute
   */
  @JsonProperty("project")
  @Override
  public String project() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.project()
        : this.project;
  }

  /**
   * Returns the value of the {@code id} attribute.
   * The id of the process instance associated with the request
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public String id() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.id()
        : this.id;
  }

  /**
   * Returns the value of the {@code name} attribute.
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * Returns the value of the {@code profile} attribute.
   * @return The value of the {@code profile} attribute
   */
  @JsonProperty("profile")
  @Override
  public String profile() {
    return profile;
  }

  /**
   * Returns the value of the {@code domain} attribute.
   * The domain of the cluster
   * @return The value of the {@code domain} attribute
   */
  @JsonProperty("domain")
  @Override
  public String domain() {
    return domain;
  }

  /**
   * Returns the value of the {@code environment} attribute.
   * The environment of the cluster (eg. dev, iad-staging, ord-production)
   * @return The value of the {@code environment} attribute
   */
  @JsonProperty("environment")
  @Override
  public String environment() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.environment()
        : this.environment;
  }

  /**
   * Returns the value of the {@code payload} attribute.
   * Path to the folder with the Helm chart and values
   * @return The value of the {@code payload} attribute
   */
  @JsonProperty("payload")
  @JsonIgnore
  @Override
  public @Nullable File payload() {
    return payload;
  }

  /**
   * Returns the value of the {@code flow} attribute.
   * @return The value of the {@code flow} attribute
   */
  @JsonProperty("flow")
  @Override
  public String flow() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.flow()
        : this.flow;
  }

  /**
   * Returns the value of the {@code applications} attribute.
   * @return The value of the {@code applications} attribute
   */
  @JsonProperty("applications")
  @Override
  public @Nullable List<? extends ClusterProvisioningApplication> applications() {
    return applications;
  }

  /**
   * Returns the value of the {@code provider} attribute.
   * @return The value of the {@code provider} attribute
   */
  @JsonProperty("provider")
  @Override
  public String provider() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.provider()
        : this.provider;
  }

  /**
   * Returns the value of the {@code account} attribute.
   * @return The value of the {@code account} attribute
   */
  @JsonProperty("account")
  @Override
  public String account() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.account()
        : this.account;
  }

  /**
   * Returns the value of the {@code user} attribute.
   * @return The value of the {@code user} attribute
   */
  @JsonProperty("user")
  @Override
  public String user() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.user()
        : this.user;
  }

  /**
   * Returns the value of the {@code aws} attribute.
   * AWS specific configuration
   * @return The value of the {@code aws} attribute
   */
  @JsonProperty("aws")
  @Override
  public @Nullable Aws aws() {
    return aws;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#debug() debug} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for debug
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withDebug(boolean value) {
    if (this.debug == value) return this;
    return new ImmutableClusterProvisioningRequest(
        value,
        this.organization,
        this.project,
        this.id,
        this.name,
        this.profile,
        this.domain,
        this.environment,
        this.payload,
        this.flow,
        this.applications,
        this.provider,
        this.account,
        this.user,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#organization() organization} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for organization
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withOrganization(String value) {
    String newValue = Objects.requireNonNull(value, "organization");
    if (this.organization.equals(newValue)) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        newValue,
        this.project,
        this.id,
        this.name,
        this.profile,
        this.domain,
        this.environment,
        this.payload,
        this.flow,
        this.applications,
        this.provider,
        this.account,
        this.user,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#project() project} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for project
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withProject(String value) {
    String newValue = Objects.requireNonNull(value, "project");
    if (this.project.equals(newValue)) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        this.organization,
        newValue,
        this.id,
        this.name,
        this.profile,
        this.domain,
        this.environment,
        this.payload,
        this.flow,
        this.applications,
        this.provider,
        this.account,
        this.user,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        this.organization,
        this.project,
        newValue,
        this.name,
        this.profile,
        this.domain,
        this.environment,
        this.payload,
        this.flow,
        this.applications,
        this.provider,
        this.account,
        this.user,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        this.organization,
        this.project,
        this.id,
        newValue,
        this.profile,
        this.domain,
        this.environment,
        this.payload,
        this.flow,
        this.applications,
        this.provider,
        this.account,
        this.user,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#profile() profile} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for profile
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withProfile(String value) {
    String newValue = Objects.requireNonNull(value, "profile");
    if (this.profile.equals(newValue)) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        this.organization,
        this.project,
        this.id,
        this.name,
        newValue,
        this.domain,
        this.environment,
        this.payload,
        this.flow,
        this.applications,
        this.provider,
        this.account,
        this.user,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#domain() domain} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for domain
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withDomain(String value) {
    String newValue = Objects.requireNonNull(value, "domain");
    if (this.domain.equals(newValue)) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        this.organization,
        this.project,
        this.id,
        this.name,
        this.profile,
        newValue,
        this.environment,
        this.payload,
        this.flow,
        this.applications,
        this.provider,
        this.account,
        this.user,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#environment() environment} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for environment
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withEnvironment(String value) {
    String newValue = Objects.requireNonNull(value, "environment");
    if (this.environment.equals(newValue)) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        this.organization,
        this.project,
        this.id,
        this.name,
        this.profile,
        this.domain,
        newValue,
        this.payload,
        this.flow,
        this.applications,
        this.provider,
        this.account,
        this.user,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#payload() payload} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for payload (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withPayload(@Nullable File value) {
    if (this.payload == value) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        this.organization,
        this.project,
        this.id,
        this.name,
        this.profile,
        this.domain,
        this.environment,
        value,
        this.flow,
        this.applications,
        this.provider,
        this.account,
        this.user,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#flow() flow} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for flow
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withFlow(String value) {
    String newValue = Objects.requireNonNull(value, "flow");
    if (this.flow.equals(newValue)) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        this.organization,
        this.project,
        this.id,
        this.name,
        this.profile,
        this.domain,
        this.environment,
        this.payload,
        newValue,
        this.applications,
        this.provider,
        this.account,
        this.user,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#applications() applications} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for applications (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withApplications(@Nullable List<? extends ClusterProvisioningApplication> value) {
    if (this.applications == value) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        this.organization,
        this.project,
        this.id,
        this.name,
        this.profile,
        this.domain,
        this.environment,
        this.payload,
        this.flow,
        value,
        this.provider,
        this.account,
        this.user,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#provider() provider} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for provider
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withProvider(String value) {
    String newValue = Objects.requireNonNull(value, "provider");
    if (this.provider.equals(newValue)) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        this.organization,
        this.project,
        this.id,
        this.name,
        this.profile,
        this.domain,
        this.environment,
        this.payload,
        this.flow,
        this.applications,
        newValue,
        this.account,
        this.user,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#account() account} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for account
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withAccount(String value) {
    String newValue = Objects.requireNonNull(value, "account");
    if (this.account.equals(newValue)) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        this.organization,
        this.project,
        this.id,
        this.name,
        this.profile,
        this.domain,
        this.environment,
        this.payload,
        this.flow,
        this.applications,
        this.provider,
        newValue,
        this.user,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#user() user} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for user
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withUser(String value) {
    String newValue = Objects.requireNonNull(value, "user");
    if (this.user.equals(newValue)) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        this.organization,
        this.project,
        this.id,
        this.name,
        this.profile,
        this.domain,
        this.environment,
        this.payload,
        this.flow,
        this.applications,
        this.provider,
        this.account,
        newValue,
        this.aws);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningRequest#aws() aws} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for aws (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningRequest withAws(@Nullable Aws value) {
    if (this.aws == value) return this;
    return new ImmutableClusterProvisioningRequest(
        this.debug,
        this.organization,
        this.project,
        this.id,
        this.name,
        this.profile,
        this.domain,
        this.environment,
        this.payload,
        this.flow,
        this.applications,
        this.provider,
        this.account,
        this.user,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableClusterProvisioningRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableClusterProvisioningRequest
        && equalTo((ImmutableClusterProvisioningRequest) another);
  }

  private boolean equalTo(ImmutableClusterProvisioningRequest another) {
    return debug == another.debug
        && organization.equals(another.organization)
        && project.equals(another.project)
        && id.equals(another.id)
        && name.equals(another.name)
        && profile.equals(another.profile)
        && domain.equals(another.domain)
        && environment.equals(another.environment)
        && Objects.equals(payload, another.payload)
        && flow.equals(another.flow)
        && Objects.equals(applications, another.applications)
        && provider.equals(another.provider)
        && account.equals(another.account)
        && user.equals(another.user)
        && Objects.equals(aws, another.aws);
  }

  /**
   * Computes a hash code from attributes: {@code debug}, {@code organization}, {@code project}, {@code id}, {@code name}, {@code profile}, {@code domain}, {@code environment}, {@code payload}, {@code flow}, {@code applications}, {@code provider}, {@code account}, {@code user}, {@code aws}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(debug);
    h += (h << 5) + organization.hashCode();
    h += (h << 5) + project.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + profile.hashCode();
    h += (h << 5) + domain.hashCode();
    h += (h << 5) + environment.hashCode();
    h += (h << 5) + Objects.hashCode(payload);
    h += (h << 5) + flow.hashCode();
    h += (h << 5) + Objects.hashCode(applications);
    h += (h << 5) + provider.hashCode();
    h += (h << 5) + account.hashCode();
    h += (h << 5) + user.hashCode();
    h += (h << 5) + Objects.hashCode(aws);
    return h;
  }

  /**
   * Prints the immutable value {@code ClusterProvisioningRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ClusterProvisioningRequest")
        .omitNullValues()
        .add("debug", debug)
        .add("organization", organization)
        .add("project", project)
        .add("id", id)
        .add("name", name)
        .add("profile", profile)
        .add("domain", domain)
        .add("environment", environment)
        .add("payload", payload)
        .add("flow", flow)
        .add("applications", applications)
        .add("provider", provider)
        .add("account", account)
        .add("user", user)
        .add("aws", aws)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "ClusterProvisioningRequest", generator = "Immutables")
  static final class Json implements ClusterProvisioningRequest {
    boolean debug;
    boolean debugIsSet;
    @Nullable String organization;
    @Nullable String project;
    @Nullable String id;
    @Nullable String name;
    @Nullable String profile;
    @Nullable String domain;
    @Nullable String environment;
    @Nullable File payload;
    @Nullable String flow;
    @Nullable List<? extends ClusterProvisioningApplication> applications;
    @Nullable String provider;
    @Nullable String account;
    @Nullable String user;
    @Nullable Aws aws;
    @JsonProperty("debug")
    public void setDebug(boolean debug) {
      this.debug = debug;
      this.debugIsSet = true;
    }
    @JsonProperty("organization")
    public void setOrganization(String organization) {
      this.organization = organization;
    }
    @JsonProperty("project")
    public void setProject(String project) {
      this.project = project;
    }
    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("profile")
    public void setProfile(String profile) {
      this.profile = profile;
    }
    @JsonProperty("domain")
    public void setDomain(String domain) {
      this.domain = domain;
    }
    @JsonProperty("environment")
    public void setEnvironment(String environment) {
      this.environment = environment;
    }
    @JsonProperty("payload")
    @JsonIgnore
    public void setPayload(@Nullable File payload) {
      this.payload = payload;
    }
    @JsonProperty("flow")
    public void setFlow(String flow) {
      this.flow = flow;
    }
    @JsonProperty("applications")
    public void setApplications(@Nullable List<? extends ClusterProvisioningApplication> applications) {
      this.applications = applications;
    }
    @JsonProperty("provider")
    public void setProvider(String provider) {
      this.provider = provider;
    }
    @JsonProperty("account")
    public void setAccount(String account) {
      this.account = account;
    }
    @JsonProperty("user")
    public void setUser(String user) {
      this.user = user;
    }
    @JsonProperty("aws")
    public void setAws(@Nullable Aws aws) {
      this.aws = aws;
    }
    @Override
    public boolean debug() { throw new UnsupportedOperationException(); }
    @Override
    public String organization() { throw new UnsupportedOperationException(); }
    @Override
    public String project() { throw new UnsupportedOperationException(); }
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public String profile() { throw new UnsupportedOperationException(); }
    @Override
    public String domain() { throw new UnsupportedOperationException(); }
    @Override
    public String environment() { throw new UnsupportedOperationException(); }
    @Override
    public File payload() { throw new UnsupportedOperationException(); }
    @Override
    public String flow() { throw new UnsupportedOperationException(); }
    @Override
    public List<? extends ClusterProvisioningApplication> applications() { throw new UnsupportedOperationException(); }
    @Override
    public String provider() { throw new UnsupportedOperationException(); }
    @Override
    public String account() { throw new UnsupportedOperationException(); }
    @Override
    public String user() { throw new UnsupportedOperationException(); }
    @Override
    public Aws aws() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableClusterProvisioningRequest fromJson(Json json) {
    Builder builder = ImmutableClusterProvisioningRequest.builder();
    if (json.debugIsSet) {
      builder.debug(json.debug);
    }
    if (json.organization != null) {
      builder.organization(json.organization);
    }
    if (json.project != null) {
      builder.project(json.project);
    }
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.profile != null) {
      builder.profile(json.profile);
    }
    if (json.domain != null) {
      builder.domain(json.domain);
    }
    if (json.environment != null) {
      builder.environment(json.environment);
    }
    if (json.payload != null) {
      builder.payload(json.payload);
    }
    if (json.flow != null) {
      builder.flow(json.flow);
    }
    if (json.applications != null) {
      builder.applications(json.applications);
    }
    if (json.provider != null) {
      builder.provider(json.provider);
    }
    if (json.account != null) {
      builder.account(json.account);
    }
    if (json.user != null) {
      builder.user(json.user);
    }
    if (json.aws != null) {
      builder.aws(json.aws);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ClusterProvisioningRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ClusterProvisioningRequest instance
   */
  public static ImmutableClusterProvisioningRequest copyOf(ClusterProvisioningRequest instance) {
    if (instance instanceof ImmutableClusterProvisioningRequest) {
      return (ImmutableClusterProvisioningRequest) instance;
    }
    return ImmutableClusterProvisioningRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableClusterProvisioningRequest ImmutableClusterProvisioningRequest}.
   * <pre>
   * ImmutableClusterProvisioningRequest.builder()
   *    .debug(boolean) // optional {@link ClusterProvisioningRequest#debug() debug}
   *    .organization(String) // optional {@link ClusterProvisioningRequest#organization() organization}
   *    .project(String) // optional {@link ClusterProvisioningRequest#project() project}
   *    .id(String) // optional {@link ClusterProvisioningRequest#id() id}
   *    .name(String) // required {@link ClusterProvisioningRequest#name() name}
   *    .profile(String) // required {@link ClusterProvisioningRequest#profile() profile}
   *    .domain(String) // required {@link ClusterProvisioningRequest#domain() domain}
   *    .environment(String) // optional {@link ClusterProvisioningRequest#environment() environment}
   *    .payload(java.io.File | null) // nullable {@link ClusterProvisioningRequest#payload() payload}
   *    .flow(String) // optional {@link ClusterProvisioningRequest#flow() flow}
   *    .applications(List&lt;? extends ca.talberia.concord.k8s.applications.ClusterProvisioningApplication&gt; | null) // nullable {@link ClusterProvisioningRequest#applications() applications}
   *    .provider(String) // optional {@link ClusterProvisioningRequest#provider() provider}
   *    .account(String) // optional {@link ClusterProvisioningRequest#account() account}
   *    .user(String) // optional {@link ClusterProvisioningRequest#user() user}
   *    .aws(ca.talberia.concord.k8s.aws.Aws | null) // nullable {@link ClusterProvisioningRequest#aws() aws}
   *    .build();
   * </pre>
   * @return A new ImmutableClusterProvisioningRequest builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableClusterProvisioningRequest ImmutableClusterProvisioningRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ClusterProvisioningRequest", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_PROFILE = 0x2L;
    private static final long INIT_BIT_DOMAIN = 0x4L;
    private static final long OPT_BIT_DEBUG = 0x1L;
    private long initBits = 0x7L;
    private long optBits;

    private boolean debug;
    private @Nullable String organization;
    private @Nullable String project;
    private @Nullable String id;
    private @Nullable String name;
    private @Nullable String profile;
    private @Nullable String domain;
    private @Nullable String environment;
    private @Nullable File payload;
    private @Nullable String flow;
    private @Nullable List<? extends ClusterProvisioningApplication> applications;
    private @Nullable String provider;
    private @Nullable String account;
    private @Nullable String user;
    private @Nullable Aws aws;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ClusterProvisioningRequest} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ClusterProvisioningRequest instance) {
      Objects.requireNonNull(instance, "instance");
      debug(instance.debug());
      organization(instance.organization());
      project(instance.project());
      id(instance.id());
      name(instance.name());
      profile(instance.profile());
      domain(instance.domain());
      environment(instance.environment());
      @Nullable File payloadValue = instance.payload();
      if (payloadValue != null) {
        payload(payloadValue);
      }
      flow(instance.flow());
      @Nullable List<? extends ClusterProvisioningApplication> applicationsValue = instance.applications();
      if (applicationsValue != null) {
        applications(applicationsValue);
      }
      provider(instance.provider());
      account(instance.account());
      user(instance.user());
      @Nullable Aws awsValue = instance.aws();
      if (awsValue != null) {
        aws(awsValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#debug() debug} attribute.
     * The debug value of the request
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link ClusterProvisioningRequest#debug() debug}.</em>
     * @param debug The value for debug 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("debug")
    @CanIgnoreReturnValue 
    public final Builder debug(boolean debug) {
      this.debug = debug;
      optBits |= OPT_BIT_DEBUG;
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#organization() organization} attribute.
     * The organization in which the cluster resides
     * @param organization The value for organization 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("organization")
    @CanIgnoreReturnValue 
    public final Builder organization(String organization) {
      this.organization = Objects.requireNonNull(organization, "organization");
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#project() project} attribute.
     * The project in which the cluster resides
     * @param project The value for project 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("project")
    @CanIgnoreReturnValue 
    public final Builder project(String project) {
      this.project = Objects.requireNonNull(project, "project");
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#id() id} attribute.
     * The id of the process instance associated with the request
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue 
    public final Builder id(String id) {
      this.id = Objects.requireNonNull(id, "id");
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    @CanIgnoreReturnValue 
    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#profile() profile} attribute.
     * @param profile The value for profile 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("profile")
    @CanIgnoreReturnValue 
    public final Builder profile(String profile) {
      this.profile = Objects.requireNonNull(profile, "profile");
      initBits &= ~INIT_BIT_PROFILE;
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#domain() domain} attribute.
     * The domain of the cluster
     * @param domain The value for domain 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("domain")
    @CanIgnoreReturnValue 
    public final Builder domain(String domain) {
      this.domain = Objects.requireNonNull(domain, "domain");
      initBits &= ~INIT_BIT_DOMAIN;
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#environment() environment} attribute.
     * The environment of the cluster (eg. dev, iad-staging, ord-production)
     * @param environment The value for environment 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("environment")
    @CanIgnoreReturnValue 
    public final Builder environment(String environment) {
      this.environment = Objects.requireNonNull(environment, "environment");
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#payload() payload} attribute.
     * Path to the folder with the Helm chart and values
     * If a value is given for {@code .payload(java.io.File)}, it is not replaced with the one given to this builder.
     * @param payload The value for payload (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("payload")
    @JsonIgnore
    @CanIgnoreReturnValue 
    public final Builder payload(@Nullable File payload) {
      this.payload = payload;
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#flow() flow} attribute.
     * @param flow The value for flow 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("flow")
    @CanIgnoreReturnValue 
    public final Builder flow(String flow) {
      this.flow = Objects.requireNonNull(flow, "flow");
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#applications() applications} attribute.
     * @param applications The value for applications (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("applications")
    @CanIgnoreReturnValue 
    public final Builder applications(@Nullable List<? extends ClusterProvisioningApplication> applications) {
      this.applications = applications;
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#provider() provider} attribute.
     * @param provider The value for provider 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("provider")
    @CanIgnoreReturnValue 
    public final Builder provider(String provider) {
      this.provider = Objects.requireNonNull(provider, "provider");
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#account() account} attribute.
     * @param account The value for account 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("account")
    @CanIgnoreReturnValue 
    public final Builder account(String account) {
      this.account = Objects.requireNonNull(account, "account");
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#user() user} attribute.
     * @param user The value for user 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("user")
    @CanIgnoreReturnValue 
    public final Builder user(String user) {
      this.user = Objects.requireNonNull(user, "user");
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningRequest#aws() aws} attribute.
     * AWS specific configuration
     * If a value is given for {@code .aws(ca.talberia.concord.k8s.aws.Aws)}, it is not replaced with the one given to this builder.
     * @param aws The value for aws (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("aws")
    @CanIgnoreReturnValue 
    public final Builder aws(@Nullable Aws aws) {
      this.aws = aws;
      return this;
    }

    /**
     * Builds a new {@link ImmutableClusterProvisioningRequest ImmutableClusterProvisioningRequest}.
     * @return An immutable instance of ClusterProvisioningRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableClusterProvisioningRequest build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableClusterProvisioningRequest(this);
    }

    private boolean debugIsSet() {
      return (optBits & OPT_BIT_DEBUG) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_PROFILE) != 0) attributes.add("profile");
      if ((initBits & INIT_BIT_DOMAIN) != 0) attributes.add("domain");
      return "Cannot build ClusterProvisioningRequest, some of required attributes are not set " + attributes;
    }
  }
}
