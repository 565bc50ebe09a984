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

/**
 * Immutable implementation of {@link Arguments}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableArguments.builder()}.
 */
@Generated(from = "Arguments", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@SuppressWarnings({"all"})
public final class ImmutableArguments implements Arguments {
  private final InternalClusterRequest clusterRequest;

  private ImmutableArguments(InternalClusterRequest clusterRequest) {
    this.clusterRequest = clusterRequest;
  }

  /**
   * @return The value of the {@code clusterRequest} attribute
   */
  @JsonProperty("clusterRequest")
  @Override
  public InternalClusterRequest clusterRequest() {
    return clusterRequest;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Arguments#clusterRequest() clusterRequest} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clusterRequest
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableArguments withClusterRequest(InternalClusterRequest value) {
    if (this.clusterRequest == value) return this;
    InternalClusterRequest newValue = Objects.requireNonNull(value, "clusterRequest");
    return new ImmutableArguments(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableArguments} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableArguments
        && equalTo((ImmutableArguments) another);
  }

  private boolean equalTo(ImmutableArguments another) {
    return clusterRequest.equals(another.clusterRequest);
  }

  /**
   * Computes a hash code from attributes: {@code clusterRequest}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + clusterRequest.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Arguments} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Arguments")
        .omitNullValues()
        .add("clusterRequest", clusterRequest)
        .toString();
  }

  /**
   * JSON property-based creation currently allowed only through deprecated "fromJson" conversion method.
   * It's still recommended to use builder instead: ImmutableArguments.builder(), if you want to control instantiation. 
   * @deprecated Do not use this class directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "Arguments", generator = "Immutables")
  static final class Json implements Arguments {
    @Nullable InternalClusterRequest clusterRequest;
    Json() {
    }
    @JsonProperty("clusterRequest")
    public void setClusterRequest(InternalClusterRequest clusterRequest) {
      this.clusterRequest = clusterRequest;
    }
    @Override
    public InternalClusterRequest clusterRequest() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableArguments fromJson(Json json) {
    Builder builder = builder();
    if (json.clusterRequest != null) {
      builder.clusterRequest(json.clusterRequest);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Arguments} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Arguments instance
   */
  public static ImmutableArguments copyOf(Arguments instance) {
    if (instance instanceof ImmutableArguments) {
      return (ImmutableArguments) instance;
    }
    return ImmutableArguments.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableArguments ImmutableArguments}.
   * <pre>
   * ImmutableArguments.builder()
   *    .clusterRequest(InternalClusterRequest) // required {@link Arguments#clusterRequest() clusterRequest}
   *    .build();
   * </pre>
   * @return A new ImmutableArguments builder
   */
  public static ImmutableArguments.Builder builder() {
    return new ImmutableArguments.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableArguments ImmutableArguments}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  @Generated(from = "Arguments", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_CLUSTER_REQUEST = 0x1L;
    private long initBits = 0x1L;

    private @Nullable InternalClusterRequest clusterRequest;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Arguments} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Arguments instance) {
      Objects.requireNonNull(instance, "instance");
      clusterRequest(instance.clusterRequest());
      return this;
    }

    /**
     * Initializes the value for the {@link Arguments#clusterRequest() clusterRequest} attribute.
     * @param clusterRequest The value for clusterRequest 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("clusterRequest")
    @CanIgnoreReturnValue 
    public final Builder clusterRequest(InternalClusterRequest clusterRequest) {
      this.clusterRequest = Objects.requireNonNull(clusterRequest, "clusterRequest");
      initBits &= ~INIT_BIT_CLUSTER_REQUEST;
      return this;
    }

    /**
     * Builds a new {@link ImmutableArguments ImmutableArguments}.
     * @return An immutable instance of Arguments
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableArguments build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableArguments(clusterRequest);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CLUSTER_REQUEST) != 0) attributes.add("clusterRequest");
      return "Cannot build Arguments, some of required attributes are not set " + attributes;
    }
  }
}
