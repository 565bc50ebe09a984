package ca.talberia.concord.k8s;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link Aws}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAws.builder()}.
 */
@Generated(from = "Aws", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@SuppressWarnings({"all"})
public final class ImmutableAws implements Aws {
  private final String homeRegion;
  private final String backupRegion;
  private final String accessKey;
  private final String secretKey;
  private final @Nullable String hostedZoneId;
  private final String ingressTags;
  private final ImmutableMap<String, String> tags;

  private ImmutableAws(
      String homeRegion,
      String backupRegion,
      String accessKey,
      String secretKey,
      @Nullable String hostedZoneId,
      String ingressTags,
      ImmutableMap<String, String> tags) {
    this.homeRegion = homeRegion;
    this.backupRegion = backupRegion;
    this.accessKey = accessKey;
    this.secretKey = secretKey;
    this.hostedZoneId = hostedZoneId;
    this.ingressTags = ingressTags;
    this.tags = tags;
  }

  /**
   * @return The value of the {@code homeRegion} attribute
   */
  @JsonProperty("homeRegion")
  @Override
  public String homeRegion() {
    return homeRegion;
  }

  /**
   * @return The value of the {@code backupRegion} attribute
   */
  @JsonProperty("backupRegion")
  @Override
  public String backupRegion() {
    return backupRegion;
  }

  /**
   * @return The value of the {@code accessKey} attribute
   */
  @JsonProperty("accessKey")
  @Override
  public String accessKey() {
    return accessKey;
  }

  /**
   * @return The value of the {@code secretKey} attribute
   */
  @JsonProperty("secretKey")
  @Override
  public String secretKey() {
    return secretKey;
  }

  /**
   * @return The value of the {@code hostedZoneId} attribute
   */
  @JsonProperty("hostedZoneId")
  @Override
  public @Nullable String hostedZoneId() {
    return hostedZoneId;
  }

  /**
   * @return The value of the {@code ingressTags} attribute
   */
  @JsonProperty("ingressTags")
  @Override
  public String ingressTags() {
    return ingressTags;
  }

  /**
   * @return The value of the {@code tags} attribute
   */
  @JsonProperty("tags")
  @Override
  public ImmutableMap<String, String> tags() {
    return tags;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Aws#homeRegion() homeRegion} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for homeRegion
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAws withHomeRegion(String value) {
    String newValue = Objects.requireNonNull(value, "homeRegion");
    if (this.homeRegion.equals(newValue)) return this;
    return new ImmutableAws(
        newValue,
        this.backupRegion,
        this.accessKey,
        this.secretKey,
        this.hostedZoneId,
        this.ingressTags,
        this.tags);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Aws#backupRegion() backupRegion} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for backupRegion
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAws withBackupRegion(String value) {
    String newValue = Objects.requireNonNull(value, "backupRegion");
    if (this.backupRegion.equals(newValue)) return this;
    return new ImmutableAws(
        this.homeRegion,
        newValue,
        this.accessKey,
        this.secretKey,
        this.hostedZoneId,
        this.ingressTags,
        this.tags);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Aws#accessKey() accessKey} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for accessKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAws withAccessKey(String value) {
    String newValue = Objects.requireNonNull(value, "accessKey");
    if (this.accessKey.equals(newValue)) return this;
    return new ImmutableAws(
        this.homeRegion,
        this.backupRegion,
        newValue,
        this.secretKey,
        this.hostedZoneId,
        this.ingressTags,
        this.tags);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Aws#secretKey() secretKey} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for secretKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAws withSecretKey(String value) {
    String newValue = Objects.requireNonNull(value, "secretKey");
    if (this.secretKey.equals(newValue)) return this;
    return new ImmutableAws(
        this.homeRegion,
        this.backupRegion,
        this.accessKey,
        newValue,
        this.hostedZoneId,
        this.ingressTags,
        this.tags);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Aws#hostedZoneId() hostedZoneId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for hostedZoneId (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAws withHostedZoneId(@Nullable String value) {
    if (Objects.equals(this.hostedZoneId, value)) return this;
    return new ImmutableAws(
        this.homeRegion,
        this.backupRegion,
        this.accessKey,
        this.secretKey,
        value,
        this.ingressTags,
        this.tags);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Aws#ingressTags() ingressTags} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for ingressTags
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAws withIngressTags(String value) {
    String newValue = Objects.requireNonNull(value, "ingressTags");
    if (this.ingressTags.equals(newValue)) return this;
    return new ImmutableAws(
        this.homeRegion,
        this.backupRegion,
        this.accessKey,
        this.secretKey,
        this.hostedZoneId,
        newValue,
        this.tags);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Aws#tags() tags}.
   * @param entries The entries to be added to the tags map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAws withTags(Map<String, ? extends String> entries) {
    if (this.tags == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableAws(
        this.homeRegion,
        this.backupRegion,
        this.accessKey,
        this.secretKey,
        this.hostedZoneId,
        this.ingressTags,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAws} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAws
        && equalTo((ImmutableAws) another);
  }

  private boolean equalTo(ImmutableAws another) {
    return homeRegion.equals(another.homeRegion)
        && backupRegion.equals(another.backupRegion)
        && accessKey.equals(another.accessKey)
        && secretKey.equals(another.secretKey)
        && Objects.equals(hostedZoneId, another.hostedZoneId)
        && ingressTags.equals(another.ingressTags)
        && tags.equals(another.tags);
  }

  /**
   * Computes a hash code from attributes: {@code homeRegion}, {@code backupRegion}, {@code accessKey}, {@code secretKey}, {@code hostedZoneId}, {@code ingressTags}, {@code tags}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + homeRegion.hashCode();
    h += (h << 5) + backupRegion.hashCode();
    h += (h << 5) + accessKey.hashCode();
    h += (h << 5) + secretKey.hashCode();
    h += (h << 5) + Objects.hashCode(hostedZoneId);
    h += (h << 5) + ingressTags.hashCode();
    h += (h << 5) + tags.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Aws} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Aws")
        .omitNullValues()
        .add("homeRegion", homeRegion)
        .add("backupRegion", backupRegion)
        .add("accessKey", accessKey)
        .add("secretKey", secretKey)
        .add("hostedZoneId", hostedZoneId)
        .add("ingressTags", ingressTags)
        .add("tags", tags)
        .toString();
  }

  /**
   * JSON property-based creation currently allowed only through deprecated "fromJson" conversion method.
   * It's still recommended to use builder instead: ImmutableAws.builder(), if you want to control instantiation. 
   * @deprecated Do not use this class directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "Aws", generator = "Immutables")
  static final class Json implements Aws {
    @Nullable String homeRegion;
    @Nullable String backupRegion;
    @Nullable String accessKey;
    @Nullable String secretKey;
    @Nullable String hostedZoneId;
    @Nullable String ingressTags;
    @Nullable Map<String, String> tags = ImmutableMap.of();
    Json() {
    }
    @JsonProperty("homeRegion")
    public void setHomeRegion(String homeRegion) {
      this.homeRegion = homeRegion;
    }
    @JsonProperty("backupRegion")
    public void setBackupRegion(String backupRegion) {
      this.backupRegion = backupRegion;
    }
    @JsonProperty("accessKey")
    public void setAccessKey(String accessKey) {
      this.accessKey = accessKey;
    }
    @JsonProperty("secretKey")
    public void setSecretKey(String secretKey) {
      this.secretKey = secretKey;
    }
    @JsonProperty("hostedZoneId")
    public void setHostedZoneId(@Nullable String hostedZoneId) {
      this.hostedZoneId = hostedZoneId;
    }
    @JsonProperty("ingressTags")
    public void setIngressTags(String ingressTags) {
      this.ingressTags = ingressTags;
    }
    @JsonProperty("tags")
    public void setTags(Map<String, String> tags) {
      this.tags = tags;
    }
    @Override
    public String homeRegion() { throw new UnsupportedOperationException(); }
    @Override
    public String backupRegion() { throw new UnsupportedOperationException(); }
    @Override
    public String accessKey() { throw new UnsupportedOperationException(); }
    @Override
    public String secretKey() { throw new UnsupportedOperationException(); }
    @Override
    public String hostedZoneId() { throw new UnsupportedOperationException(); }
    @Override
    public String ingressTags() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, String> tags() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAws fromJson(Json json) {
    Builder builder = builder();
    if (json.homeRegion != null) {
      builder.homeRegion(json.homeRegion);
    }
    if (json.backupRegion != null) {
      builder.backupRegion(json.backupRegion);
    }
    if (json.accessKey != null) {
      builder.accessKey(json.accessKey);
    }
    if (json.secretKey != null) {
      builder.secretKey(json.secretKey);
    }
    if (json.hostedZoneId != null) {
      builder.hostedZoneId(json.hostedZoneId);
    }
    if (json.ingressTags != null) {
      builder.ingressTags(json.ingressTags);
    }
    if (json.tags != null) {
      builder.putAllTags(json.tags);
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
   *    .homeRegion(String) // required {@link Aws#homeRegion() homeRegion}
   *    .backupRegion(String) // required {@link Aws#backupRegion() backupRegion}
   *    .accessKey(String) // required {@link Aws#accessKey() accessKey}
   *    .secretKey(String) // required {@link Aws#secretKey() secretKey}
   *    .hostedZoneId(String | null) // nullable {@link Aws#hostedZoneId() hostedZoneId}
   *    .ingressTags(String) // required {@link Aws#ingressTags() ingressTags}
   *    .putTags|putAllTags(String =&gt; String) // {@link Aws#tags() tags} mappings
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
  @NotThreadSafe
  @Generated(from = "Aws", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_HOME_REGION = 0x1L;
    private static final long INIT_BIT_BACKUP_REGION = 0x2L;
    private static final long INIT_BIT_ACCESS_KEY = 0x4L;
    private static final long INIT_BIT_SECRET_KEY = 0x8L;
    private static final long INIT_BIT_INGRESS_TAGS = 0x10L;
    private long initBits = 0x1fL;

    private @Nullable String homeRegion;
    private @Nullable String backupRegion;
    private @Nullable String accessKey;
    private @Nullable String secretKey;
    private @Nullable String hostedZoneId;
    private @Nullable String ingressTags;
    private ImmutableMap.Builder<String, String> tags = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Aws} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Aws instance) {
      Objects.requireNonNull(instance, "instance");
      homeRegion(instance.homeRegion());
      backupRegion(instance.backupRegion());
      accessKey(instance.accessKey());
      secretKey(instance.secretKey());
      @Nullable String hostedZoneIdValue = instance.hostedZoneId();
      if (hostedZoneIdValue != null) {
        hostedZoneId(hostedZoneIdValue);
      }
      ingressTags(instance.ingressTags());
      putAllTags(instance.tags());
      return this;
    }

    /**
     * Initializes the value for the {@link Aws#homeRegion() homeRegion} attribute.
     * @param homeRegion The value for homeRegion 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("homeRegion")
    @CanIgnoreReturnValue 
    public final Builder homeRegion(String homeRegion) {
      this.homeRegion = Objects.requireNonNull(homeRegion, "homeRegion");
      initBits &= ~INIT_BIT_HOME_REGION;
      return this;
    }

    /**
     * Initializes the value for the {@link Aws#backupRegion() backupRegion} attribute.
     * @param backupRegion The value for backupRegion 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("backupRegion")
    @CanIgnoreReturnValue 
    public final Builder backupRegion(String backupRegion) {
      this.backupRegion = Objects.requireNonNull(backupRegion, "backupRegion");
      initBits &= ~INIT_BIT_BACKUP_REGION;
      return this;
    }

    /**
     * Initializes the value for the {@link Aws#accessKey() accessKey} attribute.
     * @param accessKey The value for accessKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("accessKey")
    @CanIgnoreReturnValue 
    public final Builder accessKey(String accessKey) {
      this.accessKey = Objects.requireNonNull(accessKey, "accessKey");
      initBits &= ~INIT_BIT_ACCESS_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link Aws#secretKey() secretKey} attribute.
     * @param secretKey The value for secretKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("secretKey")
    @CanIgnoreReturnValue 
    public final Builder secretKey(String secretKey) {
      this.secretKey = Objects.requireNonNull(secretKey, "secretKey");
      initBits &= ~INIT_BIT_SECRET_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link Aws#hostedZoneId() hostedZoneId} attribute.
     * @param hostedZoneId The value for hostedZoneId (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("hostedZoneId")
    @CanIgnoreReturnValue 
    public final Builder hostedZoneId(@Nullable String hostedZoneId) {
      this.hostedZoneId = hostedZoneId;
      return this;
    }

    /**
     * Initializes the value for the {@link Aws#ingressTags() ingressTags} attribute.
     * @param ingressTags The value for ingressTags 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("ingressTags")
    @CanIgnoreReturnValue 
    public final Builder ingressTags(String ingressTags) {
      this.ingressTags = Objects.requireNonNull(ingressTags, "ingressTags");
      initBits &= ~INIT_BIT_INGRESS_TAGS;
      return this;
    }

    /**
     * Put one entry to the {@link Aws#tags() tags} map.
     * @param key The key in the tags map
     * @param value The associated value in the tags map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putTags(String key, String value) {
      this.tags.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link Aws#tags() tags} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putTags(Map.Entry<String, ? extends String> entry) {
      this.tags.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link Aws#tags() tags} map. Nulls are not permitted
     * @param entries The entries that will be used to populate the tags map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("tags")
    @CanIgnoreReturnValue 
    public final Builder tags(Map<String, ? extends String> entries) {
      this.tags = ImmutableMap.builder();
      return putAllTags(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link Aws#tags() tags} map. Nulls are not permitted
     * @param entries The entries that will be added to the tags map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllTags(Map<String, ? extends String> entries) {
      this.tags.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link ImmutableAws ImmutableAws}.
     * @return An immutable instance of Aws
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAws build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAws(
          homeRegion,
          backupRegion,
          accessKey,
          secretKey,
          hostedZoneId,
          ingressTags,
          tags.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_HOME_REGION) != 0) attributes.add("homeRegion");
      if ((initBits & INIT_BIT_BACKUP_REGION) != 0) attributes.add("backupRegion");
      if ((initBits & INIT_BIT_ACCESS_KEY) != 0) attributes.add("accessKey");
      if ((initBits & INIT_BIT_SECRET_KEY) != 0) attributes.add("secretKey");
      if ((initBits & INIT_BIT_INGRESS_TAGS) != 0) attributes.add("ingressTags");
      return "Cannot build Aws, some of required attributes are not set " + attributes;
    }
  }
}
