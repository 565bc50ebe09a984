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

@Generated(from = "Configuration", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableConfiguration implements Configuration {
  private final Arguments arguments;

  private ImmutableConfiguration(Arguments arguments) {
    this.arguments = arguments;
  }

  /**
   * @return The value of the {@code arguments} attribute
   */
  @JsonProperty("arguments")
  @Override
  public Arguments arguments() {
    return arguments;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Configuration#arguments() arguments} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for arguments
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConfiguration withArguments(Arguments value) {
    if (this.arguments == value) return this;
    Arguments newValue = Objects.requireNonNull(value, "arguments");
    return new ImmutableConfiguration(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableConfiguration} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableConfiguration
        && equalTo((ImmutableConfiguration) another);
  }

  private boolean equalTo(ImmutableConfiguration another) {
    return arguments.equals(another.arguments);
  }

  /**
   * Computes a hash code from attributes: {@code arguments}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + arguments.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Configuration} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Configuration")
        .omitNullValues()
        .add("arguments", arguments)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "Configuration", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements Configuration {
    @Nullable Arguments arguments;
    @JsonProperty("arguments")
    public void setArguments(Arguments arguments) {
      this.arguments = arguments;
    }
    @Override
    public Arguments arguments() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableConfiguration fromJson(Json json) {
    ImmutableConfiguration.Builder builder = ImmutableConfiguration.builder();
    if (json.arguments != null) {
      builder.arguments(json.arguments);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Configuration} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Configuration instance
   */
  public static ImmutableConfiguration copyOf(Configuration instance) {
    if (instance instanceof ImmutableConfiguration) {
      return (ImmutableConfiguration) instance;
    }
    return ImmutableConfiguration.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableConfiguration ImmutableConfiguration}.
   * <pre>
   * ImmutableConfiguration.builder()
   *    .arguments(ca.talberia.concord.k8s.Arguments) // required {@link Configuration#arguments() arguments}
   *    .build();
   * </pre>
   * @return A new ImmutableConfiguration builder
   */
  public static ImmutableConfiguration.Builder builder() {
    return new ImmutableConfiguration.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableConfiguration ImmutableConfiguration}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Configuration", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ARGUMENTS = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Arguments arguments;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Configuration} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Configuration instance) {
      Objects.requireNonNull(instance, "instance");
      arguments(instance.arguments());
      return this;
    }

    /**
     * Initializes the value for the {@link Configuration#arguments() arguments} attribute.
     * @param arguments The value for arguments 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("arguments")
    @CanIgnoreReturnValue 
    public final Builder arguments(Arguments arguments) {
      this.arguments = Objects.requireNonNull(arguments, "arguments");
      initBits &= ~INIT_BIT_ARGUMENTS;
      return this;
    }

    /**
     * Builds a new {@link ImmutableConfiguration ImmutableConfiguration}.
     * @return An immutable instance of Configuration
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableConfiguration build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableConfiguration(arguments);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ARGUMENTS) != 0) attributes.add("arguments");
      return "Cannot build Configuration, some of required attributes are not set " + attributes;
    }
  }
}
