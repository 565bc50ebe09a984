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

@Generated(from = "ClusterProvisioningApplication", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableClusterProvisioningApplication
    implements ClusterProvisioningApplication {
  private final String name;
  private final ImmutableMap<String, String> values;

  private ImmutableClusterProvisioningApplication(
      String name,
      ImmutableMap<String, String> values) {
    this.name = name;
    this.values = values;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("values")
  @Override
  public ImmutableMap<String, String> values() {
    return values;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ClusterProvisioningApplication#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableClusterProvisioningApplication withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableClusterProvisioningApplication(newValue, this.values);
  }

  /**
   * Copy the current immutable object with a value for the {@link ClusterProvisioningApplication#values() values} map attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the values map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableClusterProvisioningApplication withValues(Map<String, ? extends String> entries) {
    if (this.values == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableClusterProvisioningApplication(this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableClusterProvisioningApplication} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableClusterProvisioningApplication
        && equalTo((ImmutableClusterProvisioningApplication) another);
  }

  private boolean equalTo(ImmutableClusterProvisioningApplication another) {
    return name.equals(another.name)
        && values.equals(another.values);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code values}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + values.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ClusterProvisioningApplication} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ClusterProvisioningApplication")
        .omitNullValues()
        .add("name", name)
        .add("values", values)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "ClusterProvisioningApplication", generator = "Immutables")
  static final class Json implements ClusterProvisioningApplication {
    @Nullable String name;
    @Nullable Map<String, String> values = ImmutableMap.of();
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("values")
    public void setValues(Map<String, String> values) {
      this.values = values;
    }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, String> values() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableClusterProvisioningApplication fromJson(Json json) {
    ImmutableClusterProvisioningApplication.Builder builder = ImmutableClusterProvisioningApplication.builder();
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.values != null) {
      builder.putAllValues(json.values);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ClusterProvisioningApplication} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ClusterProvisioningApplication instance
   */
  public static ImmutableClusterProvisioningApplication copyOf(ClusterProvisioningApplication instance) {
    if (instance instanceof ImmutableClusterProvisioningApplication) {
      return (ImmutableClusterProvisioningApplication) instance;
    }
    return ImmutableClusterProvisioningApplication.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableClusterProvisioningApplication ImmutableClusterProvisioningApplication}.
   * <pre>
   * ImmutableClusterProvisioningApplication.builder()
   *    .name(String) // required {@link ClusterProvisioningApplication#name() name}
   *    .putValues|putAllValues(String =&gt; String) // {@link ClusterProvisioningApplication#values() values} mappings
   *    .build();
   * </pre>
   * @return A new ImmutableClusterProvisioningApplication builder
   */
  public static ImmutableClusterProvisioningApplication.Builder builder() {
    return new ImmutableClusterProvisioningApplication.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableClusterProvisioningApplication ImmutableClusterProvisioningApplication}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ClusterProvisioningApplication", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String name;
    private ImmutableMap.Builder<String, String> values = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ClusterProvisioningApplication} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ClusterProvisioningApplication instance) {
      Objects.requireNonNull(instance, "instance");
      name(instance.name());
      putAllValues(instance.values());
      return this;
    }

    /**
     * Initializes the value for the {@link ClusterProvisioningApplication#name() name} attribute.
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
     * Put one entry to the {@link ClusterProvisioningApplication#values() values} map.
     * @param key The key in the values map
     * @param value The associated value in the values map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putValues(String key, String value) {
      this.values.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link ClusterProvisioningApplication#values() values} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putValues(Map.Entry<String, ? extends String> entry) {
      this.values.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link ClusterProvisioningApplication#values() values} map. Nulls are not permitted
     * @param entries The entries that will be added to the values map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("values")
    @CanIgnoreReturnValue 
    public final Builder values(Map<String, ? extends String> entries) {
      this.values = ImmutableMap.builder();
      return putAllValues(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link ClusterProvisioningApplication#values() values} map. Nulls are not permitted
     * @param entries The entries that will be added to the values map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllValues(Map<String, ? extends String> entries) {
      this.values.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link ImmutableClusterProvisioningApplication ImmutableClusterProvisioningApplication}.
     * @return An immutable instance of ClusterProvisioningApplication
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableClusterProvisioningApplication build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableClusterProvisioningApplication(name, values.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build ClusterProvisioningApplication, some of required attributes are not set " + attributes;
    }
  }
}
