package ca.talberia.concord.k8s;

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

@Generated(from = "K8sConcordYml", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableK8sConcordYml implements K8sConcordYml {
  private final Configuration configuration;

  private ImmutableK8sConcordYml(Configuration configuration) {
    this.configuration = configuration;
  }

  /**
   * @return The value of the {@code configuration} attribute
   */
  @JsonProperty("configuration")
  @Override
  public Configuration configuration() {
    return configuration;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link K8sConcordYml#configuration() configuration} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for configuration
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableK8sConcordYml withConfiguration(Configuration value) {
    if (this.configuration == value) return this;
    Configuration newValue = Objects.requireNonNull(value, "configuration");
    return new ImmutableK8sConcordYml(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableK8sConcordYml} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableK8sConcordYml
        && equalTo((ImmutableK8sConcordYml) another);
  }

  private boolean equalTo(ImmutableK8sConcordYml another) {
    return configuration.equals(another.configuration);
  }

  /**
   * Computes a hash code from attributes: {@code configuration}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + configuration.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code K8sConcordYml} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("K8sConcordYml")
        .omitNullValues()
        .add("configuration", configuration)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "K8sConcordYml", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements K8sConcordYml {
    @Nullable Configuration configuration;
    @JsonProperty("configuration")
    public void setConfiguration(Configuration configuration) {
      this.configuration = configuration;
    }
    @Override
    public Configuration configuration() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableK8sConcordYml fromJson(Json json) {
    ImmutableK8sConcordYml.Builder builder = ImmutableK8sConcordYml.builder();
    if (json.configuration != null) {
      builder.configuration(json.configuration);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link K8sConcordYml} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable K8sConcordYml instance
   */
  public static ImmutableK8sConcordYml copyOf(K8sConcordYml instance) {
    if (instance instanceof ImmutableK8sConcordYml) {
      return (ImmutableK8sConcordYml) instance;
    }
    return ImmutableK8sConcordYml.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableK8sConcordYml ImmutableK8sConcordYml}.
   * <pre>
   * ImmutableK8sConcordYml.builder()
   *    .configuration(ca.talberia.concord.k8s.Configuration) // required {@link K8sConcordYml#configuration() configuration}
   *    .build();
   * </pre>
   * @return A new ImmutableK8sConcordYml builder
   */
  public static ImmutableK8sConcordYml.Builder builder() {
    return new ImmutableK8sConcordYml.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableK8sConcordYml ImmutableK8sConcordYml}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "K8sConcordYml", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CONFIGURATION = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Configuration configuration;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code K8sConcordYml} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(K8sConcordYml instance) {
      Objects.requireNonNull(instance, "instance");
      configuration(instance.configuration());
      return this;
    }

    /**
     * Initializes the value for the {@link K8sConcordYml#configuration() configuration} attribute.
     * @param configuration The value for configuration 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("configuration")
    @CanIgnoreReturnValue 
    public final Builder configuration(Configuration configuration) {
      this.configuration = Objects.requireNonNull(configuration, "configuration");
      initBits &= ~INIT_BIT_CONFIGURATION;
      return this;
    }

    /**
     * Builds a new {@link ImmutableK8sConcordYml ImmutableK8sConcordYml}.
     * @return An immutable instance of K8sConcordYml
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableK8sConcordYml build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableK8sConcordYml(configuration);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CONFIGURATION) != 0) attributes.add("configuration");
      return "Cannot build K8sConcordYml, some of required attributes are not set " + attributes;
    }
  }
}
