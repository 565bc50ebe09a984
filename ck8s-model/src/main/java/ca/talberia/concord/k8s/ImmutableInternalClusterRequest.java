package ca.talberia.concord.k8s;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "InternalClusterRequest", generator = "Immutables")
@SuppressWarnings({"all"})
@Immutable
public final class ImmutableInternalClusterRequest
    implements InternalClusterRequest {
  private final boolean debug;
  private final String profile;
  private final String account;
  private final String domain;
  private final String user;
  private final String k8sVersion;
  private final String clusterName;
  private final String clusterId;
  private final String environment;
  private final String credentialsNamespace;
  private final String region;
  private final String provider;
  private final InternalClusterRequest.Aws aws;
  private final InternalClusterRequest.ClusterBuilder clusterBuilder;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  private ImmutableInternalClusterRequest(ImmutableInternalClusterRequest.Builder builder) {
    this.profile = builder.profile;
    this.account = builder.account;
    this.domain = builder.domain;
    this.user = builder.user;
    this.clusterName = builder.clusterName;
    this.clusterId = builder.clusterId;
    this.environment = builder.environment;
    this.credentialsNamespace = builder.credentialsNamespace;
    this.region = builder.region;
    this.provider = builder.provider;
    this.aws = builder.aws;
    this.clusterBuilder = builder.clusterBuilder;
    if (builder.debugIsSet()) {
      initShim.debug(builder.debug);
    }
    if (builder.k8sVersion != null) {
      initShim.k8sVersion(builder.k8sVersion);
    }
    this.debug = initShim.debug();
    this.k8sVersion = initShim.k8sVersion();
    this.initShim = null;
  }

  private ImmutableInternalClusterRequest(
      boolean debug,
      String profile,
      String account,
      String domain,
      String user,
      String k8sVersion,
      String clusterName,
      String clusterId,
      String environment,
      String credentialsNamespace,
      String region,
      String provider,
      InternalClusterRequest.Aws aws,
      InternalClusterRequest.ClusterBuilder clusterBuilder) {
    this.debug = debug;
    this.profile = profile;
    this.account = account;
    this.domain = domain;
    this.user = user;
    this.k8sVersion = k8sVersion;
    this.clusterName = clusterName;
    this.clusterId = clusterId;
    this.environment = environment;
    this.credentialsNamespace = credentialsNamespace;
    this.region = region;
    this.provider = provider;
    this.aws = aws;
    this.clusterBuilder = clusterBuilder;
    this.initShim = null;
  }

  private transient volatile ImmutableInternalClusterRequest.InitShim initShim =
      new ImmutableInternalClusterRequest.InitShim();

  @Generated(from = "InternalClusterRequest", generator = "Immutables")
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

    private byte k8sVersionBuildStage = STAGE_UNINITIALIZED;
    private String k8sVersion;

    String k8sVersion() {
      if (k8sVersionBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (k8sVersionBuildStage == STAGE_UNINITIALIZED) {
        k8sVersionBuildStage = STAGE_INITIALIZING;
        this.k8sVersion = Objects.requireNonNull(k8sVersionInitialize(), "k8sVersion");
        k8sVersionBuildStage = STAGE_INITIALIZED;
      }
      return this.k8sVersion;
    }

    void k8sVersion(String k8sVersion) {
      this.k8sVersion = k8sVersion;
      k8sVersionBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (debugBuildStage == STAGE_INITIALIZING) attributes.add("debug");
      if (k8sVersionBuildStage == STAGE_INITIALIZING) attributes.add("k8sVersion");
      return "Cannot build InternalClusterRequest, attribute initializers form cycle " + attributes;
    }
  }

  private boolean debugInitialize() {
    return InternalClusterRequest.super.debug();
  }

  private String k8sVersionInitialize() {
    return InternalClusterRequest.super.k8sVersion();
  }

  @Override
  @JsonProperty("profile")
  public String profile() {
    return profile;
  }

  @Override
  @JsonProperty("account")
  public String account() {
    return account;
  }

  @Override
  @JsonProperty("domain")
  public String domain() {
    return domain;
  }

  @Override
  @JsonProperty("user")
  public String user() {
    return user;
  }

  @Override
  @JsonProperty("clusterName")
  public String clusterName() {
    return clusterName;
  }

  @Override
  @JsonProperty("clusterId")
  public String clusterId() {
    return clusterId;
  }

  @Override
  @JsonProperty("environment")
  public String environment() {
    return environment;
  }

  @Override
  @JsonProperty("credentialsNamespace")
  public String credentialsNamespace() {
    return credentialsNamespace;
  }

  @Override
  @JsonProperty("region")
  public String region() {
    return region;
  }

  @Override
  @JsonProperty("provider")
  public String provider() {
    return provider;
  }

  @Override
  @JsonProperty("aws")
  public InternalClusterRequest.Aws aws() {
    return aws;
  }

  @Override
  @JsonProperty("builder")
  public InternalClusterRequest.ClusterBuilder clusterBuilder() {
    return clusterBuilder;
  }

  @JsonProperty("debug")
  @Override
  public boolean debug() {
    ImmutableInternalClusterRequest.InitShim shim = this.initShim;
    return shim != null
        ? shim.debug()
        : this.debug;
  }

  @JsonProperty("k8sVersion")
  @Override
  public String k8sVersion() {
    ImmutableInternalClusterRequest.InitShim shim = this.initShim;
    return shim != null
        ? shim.k8sVersion()
        : this.k8sVersion;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#debug() debug} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for debug
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withDebug(boolean value) {
    if (this.debug == value) return this;
    return new ImmutableInternalClusterRequest(
        value,
        this.profile,
        this.account,
        this.domain,
        this.user,
        this.k8sVersion,
        this.clusterName,
        this.clusterId,
        this.environment,
        this.credentialsNamespace,
        this.region,
        this.provider,
        this.aws,
        this.clusterBuilder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#profile() profile} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for profile
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withProfile(String value) {
    String newValue = Objects.requireNonNull(value, "profile");
    if (this.profile.equals(newValue)) return this;
    return new ImmutableInternalClusterRequest(
        this.debug,
        newValue,
        this.account,
        this.domain,
        this.user,
        this.k8sVersion,
        this.clusterName,
        this.clusterId,
        this.environment,
        this.credentialsNamespace,
        this.region,
        this.provider,
        this.aws,
        this.clusterBuilder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#account() account} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for account
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withAccount(String value) {
    String newValue = Objects.requireNonNull(value, "account");
    if (this.account.equals(newValue)) return this;
    return new ImmutableInternalClusterRequest(
        this.debug,
        this.profile,
        newValue,
        this.domain,
        this.user,
        this.k8sVersion,
        this.clusterName,
        this.clusterId,
        this.environment,
        this.credentialsNamespace,
        this.region,
        this.provider,
        this.aws,
        this.clusterBuilder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#domain() domain} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for domain
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withDomain(String value) {
    String newValue = Objects.requireNonNull(value, "domain");
    if (this.domain.equals(newValue)) return this;
    return new ImmutableInternalClusterRequest(
        this.debug,
        this.profile,
        this.account,
        newValue,
        this.user,
        this.k8sVersion,
        this.clusterName,
        this.clusterId,
        this.environment,
        this.credentialsNamespace,
        this.region,
        this.provider,
        this.aws,
        this.clusterBuilder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#user() user} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for user
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withUser(String value) {
    String newValue = Objects.requireNonNull(value, "user");
    if (this.user.equals(newValue)) return this;
    return new ImmutableInternalClusterRequest(
        this.debug,
        this.profile,
        this.account,
        this.domain,
        newValue,
        this.k8sVersion,
        this.clusterName,
        this.clusterId,
        this.environment,
        this.credentialsNamespace,
        this.region,
        this.provider,
        this.aws,
        this.clusterBuilder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#k8sVersion() k8sVersion} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for k8sVersion
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withK8sVersion(String value) {
    String newValue = Objects.requireNonNull(value, "k8sVersion");
    if (this.k8sVersion.equals(newValue)) return this;
    return new ImmutableInternalClusterRequest(
        this.debug,
        this.profile,
        this.account,
        this.domain,
        this.user,
        newValue,
        this.clusterName,
        this.clusterId,
        this.environment,
        this.credentialsNamespace,
        this.region,
        this.provider,
        this.aws,
        this.clusterBuilder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#clusterName() clusterName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clusterName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withClusterName(String value) {
    String newValue = Objects.requireNonNull(value, "clusterName");
    if (this.clusterName.equals(newValue)) return this;
    return new ImmutableInternalClusterRequest(
        this.debug,
        this.profile,
        this.account,
        this.domain,
        this.user,
        this.k8sVersion,
        newValue,
        this.clusterId,
        this.environment,
        this.credentialsNamespace,
        this.region,
        this.provider,
        this.aws,
        this.clusterBuilder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#clusterId() clusterId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clusterId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withClusterId(String value) {
    String newValue = Objects.requireNonNull(value, "clusterId");
    if (this.clusterId.equals(newValue)) return this;
    return new ImmutableInternalClusterRequest(
        this.debug,
        this.profile,
        this.account,
        this.domain,
        this.user,
        this.k8sVersion,
        this.clusterName,
        newValue,
        this.environment,
        this.credentialsNamespace,
        this.region,
        this.provider,
        this.aws,
        this.clusterBuilder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#environment() environment} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for environment
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withEnvironment(String value) {
    String newValue = Objects.requireNonNull(value, "environment");
    if (this.environment.equals(newValue)) return this;
    return new ImmutableInternalClusterRequest(
        this.debug,
        this.profile,
        this.account,
        this.domain,
        this.user,
        this.k8sVersion,
        this.clusterName,
        this.clusterId,
        newValue,
        this.credentialsNamespace,
        this.region,
        this.provider,
        this.aws,
        this.clusterBuilder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#credentialsNamespace() credentialsNamespace} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for credentialsNamespace
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withCredentialsNamespace(String value) {
    String newValue = Objects.requireNonNull(value, "credentialsNamespace");
    if (this.credentialsNamespace.equals(newValue)) return this;
    return new ImmutableInternalClusterRequest(
        this.debug,
        this.profile,
        this.account,
        this.domain,
        this.user,
        this.k8sVersion,
        this.clusterName,
        this.clusterId,
        this.environment,
        newValue,
        this.region,
        this.provider,
        this.aws,
        this.clusterBuilder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#region() region} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for region
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withRegion(String value) {
    String newValue = Objects.requireNonNull(value, "region");
    if (this.region.equals(newValue)) return this;
    return new ImmutableInternalClusterRequest(
        this.debug,
        this.profile,
        this.account,
        this.domain,
        this.user,
        this.k8sVersion,
        this.clusterName,
        this.clusterId,
        this.environment,
        this.credentialsNamespace,
        newValue,
        this.provider,
        this.aws,
        this.clusterBuilder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#provider() provider} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for provider
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withProvider(String value) {
    String newValue = Objects.requireNonNull(value, "provider");
    if (this.provider.equals(newValue)) return this;
    return new ImmutableInternalClusterRequest(
        this.debug,
        this.profile,
        this.account,
        this.domain,
        this.user,
        this.k8sVersion,
        this.clusterName,
        this.clusterId,
        this.environment,
        this.credentialsNamespace,
        this.region,
        newValue,
        this.aws,
        this.clusterBuilder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#aws() aws} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for aws
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withAws(InternalClusterRequest.Aws value) {
    if (this.aws == value) return this;
    InternalClusterRequest.Aws newValue = Objects.requireNonNull(value, "aws");
    return new ImmutableInternalClusterRequest(
        this.debug,
        this.profile,
        this.account,
        this.domain,
        this.user,
        this.k8sVersion,
        this.clusterName,
        this.clusterId,
        this.environment,
        this.credentialsNamespace,
        this.region,
        this.provider,
        newValue,
        this.clusterBuilder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InternalClusterRequest#clusterBuilder() clusterBuilder} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clusterBuilder
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInternalClusterRequest withClusterBuilder(InternalClusterRequest.ClusterBuilder value) {
    if (this.clusterBuilder == value) return this;
    InternalClusterRequest.ClusterBuilder newValue = Objects.requireNonNull(value, "clusterBuilder");
    return new ImmutableInternalClusterRequest(
        this.debug,
        this.profile,
        this.account,
        this.domain,
        this.user,
        this.k8sVersion,
        this.clusterName,
        this.clusterId,
        this.environment,
        this.credentialsNamespace,
        this.region,
        this.provider,
        this.aws,
        newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableInternalClusterRequest
        && equalTo((ImmutableInternalClusterRequest) another);
  }

  private boolean equalTo(ImmutableInternalClusterRequest another) {
    return debug == another.debug
        && profile.equals(another.profile)
        && account.equals(another.account)
        && domain.equals(another.domain)
        && user.equals(another.user)
        && k8sVersion.equals(another.k8sVersion)
        && clusterName.equals(another.clusterName)
        && clusterId.equals(another.clusterId)
        && environment.equals(another.environment)
        && credentialsNamespace.equals(another.credentialsNamespace)
        && region.equals(another.region)
        && provider.equals(another.provider)
        && aws.equals(another.aws)
        && clusterBuilder.equals(another.clusterBuilder);
  }

  /**
   * Computes a hash code from attributes: {@code debug}, {@code profile}, {@code account}, {@code domain}, {@code user}, {@code k8sVersion}, {@code clusterName}, {@code clusterId}, {@code environment}, {@code credentialsNamespace}, {@code region}, {@code provider}, {@code aws}, {@code clusterBuilder}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(debug);
    h += (h << 5) + profile.hashCode();
    h += (h << 5) + account.hashCode();
    h += (h << 5) + domain.hashCode();
    h += (h << 5) + user.hashCode();
    h += (h << 5) + k8sVersion.hashCode();
    h += (h << 5) + clusterName.hashCode();
    h += (h << 5) + clusterId.hashCode();
    h += (h << 5) + environment.hashCode();
    h += (h << 5) + credentialsNamespace.hashCode();
    h += (h << 5) + region.hashCode();
    h += (h << 5) + provider.hashCode();
    h += (h << 5) + aws.hashCode();
    h += (h << 5) + clusterBuilder.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code InternalClusterRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("InternalClusterRequest")
        .omitNullValues()
        .add("debug", debug)
        .add("profile", profile)
        .add("account", account)
        .add("domain", domain)
        .add("user", user)
        .add("k8sVersion", k8sVersion)
        .add("clusterName", clusterName)
        .add("clusterId", clusterId)
        .add("environment", environment)
        .add("credentialsNamespace", credentialsNamespace)
        .add("region", region)
        .add("provider", provider)
        .add("aws", aws)
        .add("clusterBuilder", clusterBuilder)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "InternalClusterRequest", generator = "Immutables")
  static final class Json implements InternalClusterRequest {
    boolean debug;
    boolean debugIsSet;
    @Nullable String profile;
    @Nullable String account;
    @Nullable String domain;
    @Nullable String user;
    @Nullable String k8sVersion;
    @Nullable String clusterName;
    @Nullable String clusterId;
    @Nullable String environment;
    @Nullable String credentialsNamespace;
    @Nullable String region;
    @Nullable String provider;
    @Nullable InternalClusterRequest.Aws aws;
    @Nullable InternalClusterRequest.ClusterBuilder clusterBuilder;
    @JsonProperty("debug")
    public void setDebug(boolean debug) {
      this.debug = debug;
      this.debugIsSet = true;
    }
    @JsonProperty("profile")
    public void setProfile(String profile) {
      this.profile = profile;
    }
    @JsonProperty("account")
    public void setAccount(String account) {
      this.account = account;
    }
    @JsonProperty("domain")
    public void setDomain(String domain) {
      this.domain = domain;
    }
    @JsonProperty("user")
    public void setUser(String user) {
      this.user = user;
    }
    @JsonProperty("k8sVersion")
    public void setK8sVersion(String k8sVersion) {
      this.k8sVersion = k8sVersion;
    }
    @JsonProperty("clusterName")
    public void setClusterName(String clusterName) {
      this.clusterName = clusterName;
    }
    @JsonProperty("clusterId")
    public void setClusterId(String clusterId) {
      this.clusterId = clusterId;
    }
    @JsonProperty("environment")
    public void setEnvironment(String environment) {
      this.environment = environment;
    }
    @JsonProperty("credentialsNamespace")
    public void setCredentialsNamespace(String credentialsNamespace) {
      this.credentialsNamespace = credentialsNamespace;
    }
    @JsonProperty("region")
    public void setRegion(String region) {
      this.region = region;
    }
    @JsonProperty("provider")
    public void setProvider(String provider) {
      this.provider = provider;
    }
    @JsonProperty("aws")
    public void setAws(InternalClusterRequest.Aws aws) {
      this.aws = aws;
    }
    @JsonProperty("builder")
    public void setClusterBuilder(InternalClusterRequest.ClusterBuilder clusterBuilder) {
      this.clusterBuilder = clusterBuilder;
    }
    @Override
    public boolean debug() { throw new UnsupportedOperationException(); }
    @Override
    public String profile() { throw new UnsupportedOperationException(); }
    @Override
    public String account() { throw new UnsupportedOperationException(); }
    @Override
    public String domain() { throw new UnsupportedOperationException(); }
    @Override
    public String user() { throw new UnsupportedOperationException(); }
    @Override
    public String k8sVersion() { throw new UnsupportedOperationException(); }
    @Override
    public String clusterName() { throw new UnsupportedOperationException(); }
    @Override
    public String clusterId() { throw new UnsupportedOperationException(); }
    @Override
    public String environment() { throw new UnsupportedOperationException(); }
    @Override
    public String credentialsNamespace() { throw new UnsupportedOperationException(); }
    @Override
    public String region() { throw new UnsupportedOperationException(); }
    @Override
    public String provider() { throw new UnsupportedOperationException(); }
    @Override
    public InternalClusterRequest.Aws aws() { throw new UnsupportedOperationException(); }
    @Override
    public InternalClusterRequest.ClusterBuilder clusterBuilder() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableInternalClusterRequest fromJson(Json json) {
    ImmutableInternalClusterRequest.Builder builder = ImmutableInternalClusterRequest.builder();
    if (json.debugIsSet) {
      builder.debug(json.debug);
    }
    if (json.profile != null) {
      builder.profile(json.profile);
    }
    if (json.account != null) {
      builder.account(json.account);
    }
    if (json.domain != null) {
      builder.domain(json.domain);
    }
    if (json.user != null) {
      builder.user(json.user);
    }
    if (json.k8sVersion != null) {
      builder.k8sVersion(json.k8sVersion);
    }
    if (json.clusterName != null) {
      builder.clusterName(json.clusterName);
    }
    if (json.clusterId != null) {
      builder.clusterId(json.clusterId);
    }
    if (json.environment != null) {
      builder.environment(json.environment);
    }
    if (json.credentialsNamespace != null) {
      builder.credentialsNamespace(json.credentialsNamespace);
    }
    if (json.region != null) {
      builder.region(json.region);
    }
    if (json.provider != null) {
      builder.provider(json.provider);
    }
    if (json.aws != null) {
      builder.aws(json.aws);
    }
    if (json.clusterBuilder != null) {
      builder.clusterBuilder(json.clusterBuilder);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link InternalClusterRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable InternalClusterRequest instance
   */
  public static ImmutableInternalClusterRequest copyOf(InternalClusterRequest instance) {
    if (instance instanceof ImmutableInternalClusterRequest) {
      return (ImmutableInternalClusterRequest) instance;
    }
    return ImmutableInternalClusterRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableInternalClusterRequest ImmutableInternalClusterRequest}.
   * <pre>
   * ImmutableInternalClusterRequest.builder()
   *    .debug(boolean) // optional {@link InternalClusterRequest#debug() debug}
   *    .profile(String) // required {@link InternalClusterRequest#profile() profile}
   *    .account(String) // required {@link InternalClusterRequest#account() account}
   *    .domain(String) // required {@link InternalClusterRequest#domain() domain}
   *    .user(String) // required {@link InternalClusterRequest#user() user}
   *    .k8sVersion(String) // optional {@link InternalClusterRequest#k8sVersion() k8sVersion}
   *    .clusterName(String) // required {@link InternalClusterRequest#clusterName() clusterName}
   *    .clusterId(String) // required {@link InternalClusterRequest#clusterId() clusterId}
   *    .environment(String) // required {@link InternalClusterRequest#environment() environment}
   *    .credentialsNamespace(String) // required {@link InternalClusterRequest#credentialsNamespace() credentialsNamespace}
   *    .region(String) // required {@link InternalClusterRequest#region() region}
   *    .provider(String) // required {@link InternalClusterRequest#provider() provider}
   *    .aws(InternalClusterRequest.Aws) // required {@link InternalClusterRequest#aws() aws}
   *    .clusterBuilder(InternalClusterRequest.ClusterBuilder) // required {@link InternalClusterRequest#clusterBuilder() clusterBuilder}
   *    .build();
   * </pre>
   * @return A new ImmutableInternalClusterRequest builder
   */
  public static ImmutableInternalClusterRequest.Builder builder() {
    return new ImmutableInternalClusterRequest.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableInternalClusterRequest ImmutableInternalClusterRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "InternalClusterRequest", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_PROFILE = 0x1L;
    private static final long INIT_BIT_ACCOUNT = 0x2L;
    private static final long INIT_BIT_DOMAIN = 0x4L;
    private static final long INIT_BIT_USER = 0x8L;
    private static final long INIT_BIT_CLUSTER_NAME = 0x10L;
    private static final long INIT_BIT_CLUSTER_ID = 0x20L;
    private static final long INIT_BIT_ENVIRONMENT = 0x40L;
    private static final long INIT_BIT_CREDENTIALS_NAMESPACE = 0x80L;
    private static final long INIT_BIT_REGION = 0x100L;
    private static final long INIT_BIT_PROVIDER = 0x200L;
    private static final long INIT_BIT_AWS = 0x400L;
    private static final long INIT_BIT_CLUSTER_BUILDER = 0x800L;
    private static final long OPT_BIT_DEBUG = 0x1L;
    private long initBits = 0xfffL;
    private long optBits;

    private boolean debug;
    private @Nullable String profile;
    private @Nullable String account;
    private @Nullable String domain;
    private @Nullable String user;
    private @Nullable String k8sVersion;
    private @Nullable String clusterName;
    private @Nullable String clusterId;
    private @Nullable String environment;
    private @Nullable String credentialsNamespace;
    private @Nullable String region;
    private @Nullable String provider;
    private @Nullable InternalClusterRequest.Aws aws;
    private @Nullable InternalClusterRequest.ClusterBuilder clusterBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code InternalClusterRequest} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder from(InternalClusterRequest instance) {
      Objects.requireNonNull(instance, "instance");
      debug(instance.debug());
      profile(instance.profile());
      account(instance.account());
      domain(instance.domain());
      user(instance.user());
      k8sVersion(instance.k8sVersion());
      clusterName(instance.clusterName());
      clusterId(instance.clusterId());
      environment(instance.environment());
      credentialsNamespace(instance.credentialsNamespace());
      region(instance.region());
      provider(instance.provider());
      aws(instance.aws());
      clusterBuilder(instance.clusterBuilder());
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#debug() debug} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link InternalClusterRequest#debug() debug}.</em>
     * @param debug The value for debug 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("debug")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder debug(boolean debug) {
      this.debug = debug;
      optBits |= OPT_BIT_DEBUG;
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#profile() profile} attribute.
     * @param profile The value for profile 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("profile")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder profile(String profile) {
      this.profile = Objects.requireNonNull(profile, "profile");
      initBits &= ~INIT_BIT_PROFILE;
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#account() account} attribute.
     * @param account The value for account 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("account")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder account(String account) {
      this.account = Objects.requireNonNull(account, "account");
      initBits &= ~INIT_BIT_ACCOUNT;
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#domain() domain} attribute.
     * @param domain The value for domain 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("domain")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder domain(String domain) {
      this.domain = Objects.requireNonNull(domain, "domain");
      initBits &= ~INIT_BIT_DOMAIN;
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#user() user} attribute.
     * @param user The value for user 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("user")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder user(String user) {
      this.user = Objects.requireNonNull(user, "user");
      initBits &= ~INIT_BIT_USER;
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#k8sVersion() k8sVersion} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link InternalClusterRequest#k8sVersion() k8sVersion}.</em>
     * @param k8sVersion The value for k8sVersion 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("k8sVersion")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder k8sVersion(String k8sVersion) {
      this.k8sVersion = Objects.requireNonNull(k8sVersion, "k8sVersion");
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#clusterName() clusterName} attribute.
     * @param clusterName The value for clusterName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("clusterName")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder clusterName(String clusterName) {
      this.clusterName = Objects.requireNonNull(clusterName, "clusterName");
      initBits &= ~INIT_BIT_CLUSTER_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#clusterId() clusterId} attribute.
     * @param clusterId The value for clusterId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("clusterId")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder clusterId(String clusterId) {
      this.clusterId = Objects.requireNonNull(clusterId, "clusterId");
      initBits &= ~INIT_BIT_CLUSTER_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#environment() environment} attribute.
     * @param environment The value for environment 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("environment")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder environment(String environment) {
      this.environment = Objects.requireNonNull(environment, "environment");
      initBits &= ~INIT_BIT_ENVIRONMENT;
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#credentialsNamespace() credentialsNamespace} attribute.
     * @param credentialsNamespace The value for credentialsNamespace 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("credentialsNamespace")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder credentialsNamespace(String credentialsNamespace) {
      this.credentialsNamespace = Objects.requireNonNull(credentialsNamespace, "credentialsNamespace");
      initBits &= ~INIT_BIT_CREDENTIALS_NAMESPACE;
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#region() region} attribute.
     * @param region The value for region 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("region")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder region(String region) {
      this.region = Objects.requireNonNull(region, "region");
      initBits &= ~INIT_BIT_REGION;
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#provider() provider} attribute.
     * @param provider The value for provider 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("provider")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder provider(String provider) {
      this.provider = Objects.requireNonNull(provider, "provider");
      initBits &= ~INIT_BIT_PROVIDER;
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#aws() aws} attribute.
     * @param aws The value for aws 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("aws")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder aws(InternalClusterRequest.Aws aws) {
      this.aws = Objects.requireNonNull(aws, "aws");
      initBits &= ~INIT_BIT_AWS;
      return this;
    }

    /**
     * Initializes the value for the {@link InternalClusterRequest#clusterBuilder() clusterBuilder} attribute.
     * @param clusterBuilder The value for clusterBuilder 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("builder")
    @CanIgnoreReturnValue 
    public final ImmutableInternalClusterRequest.Builder clusterBuilder(InternalClusterRequest.ClusterBuilder clusterBuilder) {
      this.clusterBuilder = Objects.requireNonNull(clusterBuilder, "clusterBuilder");
      initBits &= ~INIT_BIT_CLUSTER_BUILDER;
      return this;
    }

    /**
     * Builds a new {@link ImmutableInternalClusterRequest ImmutableInternalClusterRequest}.
     * @return An immutable instance of InternalClusterRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableInternalClusterRequest build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableInternalClusterRequest(this);
    }

    private boolean debugIsSet() {
      return (optBits & OPT_BIT_DEBUG) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PROFILE) != 0) attributes.add("profile");
      if ((initBits & INIT_BIT_ACCOUNT) != 0) attributes.add("account");
      if ((initBits & INIT_BIT_DOMAIN) != 0) attributes.add("domain");
      if ((initBits & INIT_BIT_USER) != 0) attributes.add("user");
      if ((initBits & INIT_BIT_CLUSTER_NAME) != 0) attributes.add("clusterName");
      if ((initBits & INIT_BIT_CLUSTER_ID) != 0) attributes.add("clusterId");
      if ((initBits & INIT_BIT_ENVIRONMENT) != 0) attributes.add("environment");
      if ((initBits & INIT_BIT_CREDENTIALS_NAMESPACE) != 0) attributes.add("credentialsNamespace");
      if ((initBits & INIT_BIT_REGION) != 0) attributes.add("region");
      if ((initBits & INIT_BIT_PROVIDER) != 0) attributes.add("provider");
      if ((initBits & INIT_BIT_AWS) != 0) attributes.add("aws");
      if ((initBits & INIT_BIT_CLUSTER_BUILDER) != 0) attributes.add("clusterBuilder");
      return "Cannot build InternalClusterRequest, some of required attributes are not set " + attributes;
    }
  }
}
