package ca.talberia.concord.k8s.applications;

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

@Generated(
    from = "S3Settings",
    generator = "Immutables"
)
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableS3Settings implements S3Settings {
  private final String region;
  private final String accessKeyId;
  private final String secretAccessKey;
  private final @Nullable String endpoint;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  private ImmutableS3Settings(ImmutableS3Settings.Builder builder) {
    this.endpoint = builder.endpoint;
    if (builder.region != null) {
      initShim.region(builder.region);
    }
    if (builder.accessKeyId != null) {
      initShim.accessKeyId(builder.accessKeyId);
    }
    if (builder.secretAccessKey != null) {
      initShim.secretAccessKey(builder.secretAccessKey);
    }
    this.region = initShim.region();
    this.accessKeyId = initShim.accessKeyId();
    this.secretAccessKey = initShim.secretAccessKey();
    this.initShim = null;
  }

  private ImmutableS3Settings(
      String region,
      String accessKeyId,
      String secretAccessKey,
      @Nullable String endpoint) {
    this.region = region;
    this.accessKeyId = accessKeyId;
    this.secretAccessKey = secretAccessKey;
    this.endpoint = endpoint;
    this.initShim = null;
  }

  @Generated(from = "S3Settings", generator = "Immutables")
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

    private byte accessKeyIdBuildStage = STAGE_UNINITIALIZED;
    private String accessKeyId;

    String accessKeyId() {
      if (accessKeyIdBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (accessKeyIdBuildStage == STAGE_UNINITIALIZED) {
        accessKeyIdBuildStage = STAGE_INITIALIZING;
        this.accessKeyId = Objects.requireNonNull(accessKeyIdInitialize(), "accessKeyId");
        accessKeyIdBuildStage = STAGE_INITIALIZED;
      }
      return this.accessKeyId;
    }

    void accessKeyId(String accessKeyId) {
      this.accessKeyId = accessKeyId;
      accessKeyIdBuildStage = STAGE_INITIALIZED;
    }

    private byte secretAccessKeyBuildStage = STAGE_UNINITIALIZED;
    private String secretAccessKey;

    String secretAccessKey() {
      if (secretAccessKeyBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (secretAccessKeyBuildStage == STAGE_UNINITIALIZED) {
        secretAccessKeyBuildStage = STAGE_INITIALIZING;
        this.secretAccessKey = Objects.requireNonNull(secretAccessKeyInitialize(), "secretAccessKey");
        secretAccessKeyBuildStage = STAGE_INITIALIZED;
      }
      return this.secretAccessKey;
    }

    void secretAccessKey(String secretAccessKey) {
      this.secretAccessKey = secretAccessKey;
      secretAccessKeyBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (regionBuildStage == STAGE_INITIALIZING) attributes.add("region");
      if (accessKeyIdBuildStage == STAGE_INITIALIZING) attributes.add("accessKeyId");
      if (secretAccessKeyBuildStage == STAGE_INITIALIZING) attributes.add("secretAccessKey");
      return "Cannot build S3Settings, attribute initializers form cycle " + attributes;
    }
  }

  private String regionInitialize() {
    return S3Settings.super.region();
  }

  private String accessKeyIdInitialize() {
    return S3Settings.super.accessKeyId();
  }

  private String secretAccessKeyInitialize() {
    return S3Settings.super.secretAccessKey();
  }

  private transient volatile ImmutableS3Settings.InitShim initShim = new ImmutableS3Settings.InitShim();

  /**
   * @return The value of the {@code region} attribute
   */
  @JsonProperty("region")
  @Override
  public String region() {
    ImmutableS3Settings.InitShim shim = this.initShim;
    return shim != null
        ? shim.region()
        : this.region;
  }

  /**
   * @return The value of the {@code accessKeyId} attribute
   */
  @JsonProperty("accessKeyId")
  @Override
  public String accessKeyId() {
    ImmutableS3Settings.InitShim shim = this.initShim;
    return shim != null
        ? shim.accessKeyId()
        : this.accessKeyId;
  }

  /**
   * @return The value of the {@code secretAccessKey} attribute
   */
  @JsonProperty("secretAccessKey")
  @Override
  public String secretAccessKey() {
    ImmutableS3Settings.InitShim shim = this.initShim;
    return shim != null
        ? shim.secretAccessKey()
        : this.secretAccessKey;
  }

  /**
   * @return The value of the {@code endpoint} attribute
   */
  @JsonProperty("endpoint")
  @Override
  public @Nullable String endpoint() {
    return endpoint;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3Settings#region() region} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for region
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3Settings withRegion(String value) {
    String newValue = Objects.requireNonNull(value, "region");
    if (this.region.equals(newValue)) return this;
    return new ImmutableS3Settings(newValue, this.accessKeyId, this.secretAccessKey, this.endpoint);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3Settings#accessKeyId() accessKeyId} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for accessKeyId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3Settings withAccessKeyId(String value) {
    String newValue = Objects.requireNonNull(value, "accessKeyId");
    if (this.accessKeyId.equals(newValue)) return this;
    return new ImmutableS3Settings(this.region, newValue, this.secretAccessKey, this.endpoint);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link S3Settings#secretAccessKey() secretAccessKey} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for secretAccessKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3Settings withSecretAccessKey(String value) {
    String newValue = Objects.requireNonNull(value, "secretAccessKey");
    if (this.secretAccessKey.equals(newValue)) return this;
    return new ImmutableS3Settings(this.region, this.accessKeyId, newValue, this.endpoint);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link S3Settings#endpoint() endpoint} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for endpoint (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableS3Settings withEndpoint(@Nullable String value) {
    if (Objects.equals(this.endpoint, value)) return this;
    return new ImmutableS3Settings(this.region, this.accessKeyId, this.secretAccessKey, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableS3Settings} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableS3Settings
        && equalTo((ImmutableS3Settings) another);
  }

  private boolean equalTo(ImmutableS3Settings another) {
    return region.equals(another.region)
        && accessKeyId.equals(another.accessKeyId)
        && secretAccessKey.equals(another.secretAccessKey)
        && Objects.equals(endpoint, another.endpoint);
  }

  /**
   * Computes a hash code from attributes: {@code region}, {@code accessKeyId}, {@code secretAccessKey}, {@code endpoint}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + region.hashCode();
    h += (h << 5) + accessKeyId.hashCode();
    h += (h << 5) + secretAccessKey.hashCode();
    h += (h << 5) + Objects.hashCode(endpoint);
    return h;
  }

  /**
   * Prints the immutable value {@code S3Settings} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("S3Settings")
        .omitNullValues()
        .add("region", region)
        .add("accessKeyId", accessKeyId)
        .add("secretAccessKey", secretAccessKey)
        .add("endpoint", endpoint)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "S3Settings", generator = "Immutables")
  static final class Json implements S3Settings {
    @Nullable String region;
    @Nullable String accessKeyId;
    @Nullable String secretAccessKey;
    @Nullable String endpoint;
    @JsonProperty("region")
    public void setRegion(String region) {
      this.region = region;
    }
    @JsonProperty("accessKeyId")
    public void setAccessKeyId(String accessKeyId) {
      this.accessKeyId = accessKeyId;
    }
    @JsonProperty("secretAccessKey")
    public void setSecretAccessKey(String secretAccessKey) {
      this.secretAccessKey = secretAccessKey;
    }
    @JsonProperty("endpoint")
    public void setEndpoint(@Nullable String endpoint) {
      this.endpoint = endpoint;
    }
    @Override
    public String region() { throw new UnsupportedOperationException(); }
    @Override
    public String accessKeyId() { throw new UnsupportedOperationException(); }
    @Override
    public String secretAccessKey() { throw new UnsupportedOperationException(); }
    @Override
    public String endpoint() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableS3Settings fromJson(ImmutableS3Settings.Json json) {
    ImmutableS3Settings.Builder builder = ImmutableS3Settings.builder();
    if (json.region != null) {
      builder.region(json.region);
    }
    if (json.accessKeyId != null) {
      builder.accessKeyId(json.accessKeyId);
    }
    if (json.secretAccessKey != null) {
      builder.secretAccessKey(json.secretAccessKey);
    }
    if (json.endpoint != null) {
      builder.endpoint(json.endpoint);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link S3Settings} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable S3Settings instance
   */
  public static ImmutableS3Settings copyOf(S3Settings instance) {
    if (instance instanceof ImmutableS3Settings) {
      return (ImmutableS3Settings) instance;
    }
    return ImmutableS3Settings.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableS3Settings ImmutableS3Settings}.
   * @return A new ImmutableS3Settings builder
   */
  public static ImmutableS3Settings.Builder builder() {
    return new ImmutableS3Settings.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableS3Settings ImmutableS3Settings}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "S3Settings", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private @Nullable String region;
    private @Nullable String accessKeyId;
    private @Nullable String secretAccessKey;
    private @Nullable String endpoint;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code S3Settings} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableS3Settings.Builder from(S3Settings instance) {
      Objects.requireNonNull(instance, "instance");
      region(instance.region());
      accessKeyId(instance.accessKeyId());
      secretAccessKey(instance.secretAccessKey());
      @Nullable String endpointValue = instance.endpoint();
      if (endpointValue != null) {
        endpoint(endpointValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link S3Settings#region() region} attribute.
     * @param region The value for region 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("region")
    @CanIgnoreReturnValue 
    public final ImmutableS3Settings.Builder region(String region) {
      this.region = Objects.requireNonNull(region, "region");
      return this;
    }

    /**
     * Initializes the value for the {@link S3Settings#accessKeyId() accessKeyId} attribute.
     * @param accessKeyId The value for accessKeyId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("accessKeyId")
    @CanIgnoreReturnValue 
    public final ImmutableS3Settings.Builder accessKeyId(String accessKeyId) {
      this.accessKeyId = Objects.requireNonNull(accessKeyId, "accessKeyId");
      return this;
    }

    /**
     * Initializes the value for the {@link S3Settings#secretAccessKey() secretAccessKey} attribute.
     * @param secretAccessKey The value for secretAccessKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("secretAccessKey")
    @CanIgnoreReturnValue 
    public final ImmutableS3Settings.Builder secretAccessKey(String secretAccessKey) {
      this.secretAccessKey = Objects.requireNonNull(secretAccessKey, "secretAccessKey");
      return this;
    }

    /**
     * Initializes the value for the {@link S3Settings#endpoint() endpoint} attribute.
     * @param endpoint The value for endpoint (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("endpoint")
    @CanIgnoreReturnValue 
    public final ImmutableS3Settings.Builder endpoint(@Nullable String endpoint) {
      this.endpoint = endpoint;
      return this;
    }

    /**
     * Builds a new {@link ImmutableS3Settings ImmutableS3Settings}.
     * @return An immutable instance of S3Settings
     */
    public ImmutableS3Settings build() {
      return new ImmutableS3Settings(this);
    }
  }
}
