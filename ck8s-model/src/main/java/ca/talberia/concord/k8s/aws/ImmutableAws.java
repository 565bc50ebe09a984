package ca.talberia.concord.k8s.aws;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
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

@Generated(from = "Aws", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableAws implements Aws {
  private final String region;
  @Nullable
  private final String accessKeyId;
  @Nullable
  private final String secretAccessKey;
  private final String instanceType;
  @Nullable
  private final String cidr;
  private final String hostedZoneId;

  private ImmutableAws(ImmutableAws.Builder builder) {
    this.accessKeyId = builder.accessKeyId;
    this.secretAccessKey = builder.secretAccessKey;
    this.cidr = builder.cidr;
    if (builder.region != null) {
      initShim.region(builder.region);
    }
    if (builder.instanceType != null) {
      initShim.instanceType(builder.instanceType);
    }
    if (builder.hostedZoneId != null) {
      initShim.hostedZoneId(builder.hostedZoneId);
    }
    this.region = initShim.region();
    this.instanceType = initShim.instanceType();
    this.hostedZoneId = initShim.hostedZoneId();
    this.initShim = null;
  }

  private ImmutableAws(
      String region,
      @Nullable String accessKeyId,
      @Nullable String secretAccessKey,
      String instanceType,
      @Nullable String cidr,
      String hostedZoneId) {
    this.region = region;
    this.accessKeyId = accessKeyId;
    this.secretAccessKey = secretAccessKey;
    this.instanceType = instanceType;
    this.cidr = cidr;
    this.hostedZoneId = hostedZoneId;
    this.initShim = null;
  }

  @Generated(from = "Aws", generator = "Immutables")
  private final class InitShim {
    private byte regionBuildStage = STAGE_UNINITIALIZED;
    private String region;

    String region() {
      if (regionBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (regionBuildStage == STAGE_UNINITIALIZED) {
        regionBuildStage = STAGE_INITIALIZING;
        this.region = Objects.requireNonNull(regionInitialize(), "region");
        regionBuildStage = STAGE_INITIALIZED;
      }
      return this.region;
    }

    void region(String region) {
      this.region = region;
      regionBuildStage = STAGE_INITIALIZED;
    }

    private byte instanceTypeBuildStage = STAGE_UNINITIALIZED;
    private String instanceType;

    String instanceType() {
      if (instanceTypeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (instanceTypeBuildStage == STAGE_UNINITIALIZED) {
        instanceTypeBuildStage = STAGE_INITIALIZING;
        this.instanceType = Objects.requireNonNull(instanceTypeInitialize(), "instanceType");
        instanceTypeBuildStage = STAGE_INITIALIZED;
      }
      return this.instanceType;
    }

    void instanceType(String instanceType) {
      this.instanceType = instanceType;
      instanceTypeBuildStage = STAGE_INITIALIZED;
    }

    private byte hostedZoneIdBuildStage = STAGE_UNINITIALIZED;
    private String hostedZoneId;

    String hostedZoneId() {
      if (hostedZoneIdBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (hostedZoneIdBuildStage == STAGE_UNINITIALIZED) {
        hostedZoneIdBuildStage = STAGE_INITIALIZING;
        this.hostedZoneId = Objects.requireNonNull(hostedZoneIdInitialize(), "hostedZoneId");
        hostedZoneIdBuildStage = STAGE_INITIALIZED;
      }
      return this.hostedZoneId;
    }

    void hostedZoneId(String hostedZoneId) {
      this.hostedZoneId = hostedZoneId;
      hostedZoneIdBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (regionBuildStage == STAGE_INITIALIZING) attributes.add("region");
      if (instanceTypeBuildStage == STAGE_INITIALIZING) attributes.add("instanceType");
      if (hostedZoneIdBuildStage == STAGE_INITIALIZING) attributes.add("hostedZoneId");
      return "Cannot build Aws, attribute initializers form cycle " + attributes;
    }
  }

  private String regionInitialize() {
    return Aws.super.region();
  }

  private String instanceTypeInitialize() {
    return Aws.super.instanceType();
  }

  private String hostedZoneIdInitialize() {
    return Aws.super.hostedZoneId();
  }

  private transient volatile InitShim initShim = new InitShim();

  @JsonProperty("region")
  @Override
  public String region() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.region()
        : this.region;
  }

  @JsonProperty("accessKeyId")
  @Nullable
  @Override
  public String accessKeyId() {
    return accessKeyId;
  }

  @JsonProperty("secretAccessKey")
  @Nullable
  @Override
  public String secretAccessKey() {
    return secretAccessKey;
  }

  @JsonProperty("instanceType")
  @Override
  public String instanceType() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.instanceType()
        : this.instanceType;
  }

  @JsonProperty("cidr")
  @Nullable
  @Override
  public String cidr() {
    return cidr;
  }

  @JsonProperty("hostedZoneId")
  @Override
  public String hostedZoneId() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.hostedZoneId()
        : this.hostedZoneId;
  }

  public final ImmutableAws withRegion(String value) {
    String newValue = Objects.requireNonNull(value, "region");
    if (this.region.equals(newValue)) return this;
    return new ImmutableAws(
        newValue,
        this.accessKeyId,
        this.secretAccessKey,
        this.instanceType,
        this.cidr,
        this.hostedZoneId);
  }

  public final ImmutableAws withAccessKeyId(@Nullable String value) {
    if (Objects.equals(this.accessKeyId, value)) return this;
    return new ImmutableAws(this.region, value, this.secretAccessKey, this.instanceType, this.cidr, this.hostedZoneId);
  }

  public final ImmutableAws withSecretAccessKey(@Nullable String value) {
    if (Objects.equals(this.secretAccessKey, value)) return this;
    return new ImmutableAws(this.region, this.accessKeyId, value, this.instanceType, this.cidr, this.hostedZoneId);
  }

  public final ImmutableAws withInstanceType(String value) {
    String newValue = Objects.requireNonNull(value, "instanceType");
    if (this.instanceType.equals(newValue)) return this;
    return new ImmutableAws(
        this.region,
        this.accessKeyId,
        this.secretAccessKey,
        newValue,
        this.cidr,
        this.hostedZoneId);
  }

  public final ImmutableAws withCidr(@Nullable String value) {
    if (Objects.equals(this.cidr, value)) return this;
    return new ImmutableAws(this.region, this.accessKeyId, this.secretAccessKey, this.instanceType, value, this.hostedZoneId);
  }

  public final ImmutableAws withHostedZoneId(String value) {
    String newValue = Objects.requireNonNull(value, "hostedZoneId");
    if (this.hostedZoneId.equals(newValue)) return this;
    return new ImmutableAws(
        this.region,
        this.accessKeyId,
        this.secretAccessKey,
        this.instanceType,
        this.cidr,
        newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAws
        && equalTo((ImmutableAws) another);
  }

  private boolean equalTo(ImmutableAws another) {
    return region.equals(another.region)
        && Objects.equals(accessKeyId, another.accessKeyId)
        && Objects.equals(secretAccessKey, another.secretAccessKey)
        && instanceType.equals(another.instanceType)
        && Objects.equals(cidr, another.cidr)
        && hostedZoneId.equals(another.hostedZoneId);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + region.hashCode();
    h += (h << 5) + Objects.hashCode(accessKeyId);
    h += (h << 5) + Objects.hashCode(secretAccessKey);
    h += (h << 5) + instanceType.hashCode();
    h += (h << 5) + Objects.hashCode(cidr);
    h += (h << 5) + hostedZoneId.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Aws")
        .omitNullValues()
        .add("region", region)
        .add("accessKeyId", accessKeyId)
        // the secret itself is masked so it never ends up in logs
        .add("secretAccessKey", secretAccessKey != null ? "****" : null)
        .add("instanceType", instanceType)
        .add("cidr", cidr)
        .add("hostedZoneId", hostedZoneId)
        .toString();
  }

  /**
   * @deprecated Exists only for the Jackson binding; do not use directly.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "Aws", generator = "Immutables")
  static final class Json implements Aws {
    @Nullable String region;
    @Nullable String accessKeyId;
    @Nullable String secretAccessKey;
    @Nullable String instanceType;
    @Nullable String cidr;
    @Nullable String hostedZoneId;
    @JsonProperty("region")
    public void setRegion(String region) {
      this.region = region;
    }
    @JsonProperty("accessKeyId")
    public void setAccessKeyId(@Nullable String accessKeyId) {
      this.accessKeyId = accessKeyId;
    }
    @JsonProperty("secretAccessKey")
    public void setSecretAccessKey(@Nullable String secretAccessKey) {
      this.secretAccessKey = secretAccessKey;
    }
    @JsonProperty("instanceType")
    public void setInstanceType(String instanceType) {
      this.instanceType = instanceType;
    }
    @JsonProperty("cidr")
    public void setCidr(@Nullable String cidr) {
      this.cidr = cidr;
    }
    @JsonProperty("hostedZoneId")
    public void setHostedZoneId(String hostedZoneId) {
      this.hostedZoneId = hostedZoneId;
    }

    @Override
    public String region() { throw new UnsupportedOperationException(); }

    @Override
    public String accessKeyId() { throw new UnsupportedOperationException(); }

    @Override
    public String secretAccessKey() { throw new UnsupportedOperationException(); }

    @Override
    public String instanceType() { throw new UnsupportedOperationException(); }

    @Override
    public String cidr() { throw new UnsupportedOperationException(); }

    @Override
    public String hostedZoneId() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated Do not use this method, for use by JSON framework only
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAws fromJson(Json json) {
    ImmutableAws.Builder builder = ImmutableAws.builder();
    if (json.region != null) {
      builder.region(json.region);
    }
    if (json.accessKeyId != null) {
      builder.accessKeyId(json.accessKeyId);
    }
    if (json.secretAccessKey != null) {
      builder.secretAccessKey(json.secretAccessKey);
    }
    if (json.instanceType != null) {
      builder.instanceType(json.instanceType);
    }
    if (json.cidr != null) {
      builder.cidr(json.cidr);
    }
    if (json.hostedZoneId != null) {
      builder.hostedZoneId(json.hostedZoneId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Aws} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Aws instance
   */
  public static ImmutableAws copyOf(Aws instance) {
    if (instance instanceof ImmutableAws) {
      return (ImmutableAws) instance;
    }
    return ImmutableAws.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAws ImmutableAws}.
   * <pre>
   * ImmutableAws.builder()
   *    .region(String) // has default {@link Aws#region() region}
   *    .accessKeyId(String | null) // nullable {@link Aws#accessKeyId() accessKeyId}
   *    .secretAccessKey(String | null) // nullable {@link Aws#secretAccessKey() secretAccessKey}
   *    .instanceType(String) // has default {@link Aws#instanceType() instanceType}
   *    .cidr(String | null) // nullable {@link Aws#cidr() cidr}
   *    .hostedZoneId(String) // has default {@link Aws#hostedZoneId() hostedZoneId}
   *    .build();
   * </pre>
   * @return A new ImmutableAws builder
   */
  public static ImmutableAws.Builder builder() {
    return new ImmutableAws.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAws ImmutableAws}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Aws", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    @Nullable private String region;
    @Nullable private String accessKeyId;
    @Nullable private String secretAccessKey;
    @Nullable private String instanceType;
    @Nullable private String cidr;
    @Nullable private String hostedZoneId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Aws} instance. Regular attribute values
     * will be replaced with those from the given instance. Absent optional values
     * will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Aws instance) {
      Objects.requireNonNull(instance, "instance");
      region(instance.region());
      @Nullable String accessKeyIdValue = instance.accessKeyId();
      if (accessKeyIdValue != null) {
        accessKeyId(accessKeyIdValue);
      }
      @Nullable String secretAccessKeyValue = instance.secretAccessKey();
      if (secretAccessKeyValue != null) {
        secretAccessKey(secretAccessKeyValue);
      }
      instanceType(instance.instanceType());
      @Nullable String cidrValue = instance.cidr();
      if (cidrValue != null) {
        cidr(cidrValue);
      }
      hostedZoneId(instance.hostedZoneId());
      return this;
    }

    /**
     * Initializes the value for the {@link Aws#region() region} attribute.
     * @param region The value for region 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("region")
    @CanIgnoreReturnValue 
    public final Builder region(String region) {
      this.region = Objects.requireNonNull(region, "region");
      return this;
    }

    /**
     * Initializes the value for the {@link Aws#accessKeyId() accessKeyId} attribute.
     * @param accessKeyId The value for accessKeyId (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("accessKeyId")
    @CanIgnoreReturnValue 
    public final Builder accessKeyId(@Nullable String accessKeyId) {
      this.accessKeyId = accessKeyId;
      return this;
    }

    /**
     * Initializes the value for the {@link Aws#secretAccessKey() secretAccessKey} attribute.
     * @param secretAccessKey The value for secretAccessKey (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("secretAccessKey")
    @CanIgnoreReturnValue 
    public final Builder secretAccessKey(@Nullable String secretAccessKey) {
      this.secretAccessKey = secretAccessKey;
      return this;
    }

    /**
     * Initializes the value for the {@link Aws#instanceType() instanceType} attribute.
     * @param instanceType The value for instanceType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("instanceType")
    @CanIgnoreReturnValue 
    public final Builder instanceType(String instanceType) {
      this.instanceType = Objects.requireNonNull(instanceType, "instanceType");
      return this;
    }

    /**
     * Initializes the value for the {@link Aws#cidr() cidr} attribute.
     * @param cidr The value for cidr (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("cidr")
    @CanIgnoreReturnValue 
    public final Builder cidr(@Nullable String cidr) {
      this.cidr = cidr;
      return this;
    }

    /**
     * Initializes the value for the {@link Aws#hostedZoneId() hostedZoneId} attribute.
     * @param hostedZoneId The value for hostedZoneId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("hostedZoneId")
    @CanIgnoreReturnValue 
    public final Builder hostedZoneId(String hostedZoneId) {
      this.hostedZoneId = Objects.requireNonNull(hostedZoneId, "hostedZoneId");
      return this;
    }

    /**
     * Builds a new {@link ImmutableAws ImmutableAws}.
     * @return An immutable instance of Aws
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public ImmutableAws build() {
      return new ImmutableAws(this);
    }
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
}
