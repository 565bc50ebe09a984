package ca.talberia.concord.k8s.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link K8sOperationResponse}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableK8sOperationResponse.builder()}.
 */
@Generated(from = "K8sOperationResponse", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableK8sOperationResponse
    implements K8sOperationResponse {
  private final UUID processId;
  private final int status;

  private ImmutableK8sOperationResponse(ImmutableK8sOperationResponse.Builder builder) {
    this.processId = builder.processId;
    this.status = builder.statusIsSet()
        ? builder.status
        : K8sOperationResponse.super.status();
  }

  private ImmutableK8sOperationResponse(
      UUID processId,
      int status) {
    this.processId = processId;
    this.status = status;
  }

  /**
   * @return The value of the {@code processId} attribute
   */
  @JsonProperty("processId")
  @Override
  public UUID processId() {
    return processId;
  }

  /**
   * @return The value of the {@code status} attribute
   */
  @JsonProperty("status")
  @Override
  public int status() {
    return status;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link K8sOperationResponse#processId() processId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for processId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableK8sOperationResponse withProcessId(UUID value) {
    if (this.processId == value) return this;
    UUID newValue = Objects.requireNonNull(value, "processId");
    return new ImmutableK8sOperationResponse(newValue, this.status);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link K8sOperationResponse#status() status} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for status
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableK8sOperationResponse withStatus(int value) {
    if (this.status == value) return this;
    return new ImmutableK8sOperationResponse(this.processId, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableK8sOperationResponse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableK8sOperationResponse
        && equalTo((ImmutableK8sOperationResponse) another);
  }

  private boolean equalTo(ImmutableK8sOperationResponse another) {
    return processId.equals(another.processId)
        && status == another.status;
  }

  /**
   * Computes a hash code from attributes: {@code processId}, {@code status}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + processId.hashCode();
    h += (h << 5) + status;
    return h;
  }

  /**
   * Prints the immutable value {@code K8sOperationResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("K8sOperationResponse")
        .omitNullValues()
        .add("processId", processId)
        .add("status", status)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "K8sOperationResponse", generator = "Immutables")
  static final class Json implements K8sOperationResponse {
    @Nullable UUID processId;
    int status;
    boolean statusIsSet;

    @JsonProperty("processId")
    public void setProcessId(UUID processId) {
      this.processId = processId;
    }

    @JsonProperty("status")
    public void setStatus(int status) {
      this.status = status;
      this.statusIsSet = true;
    }

    @Override
    public UUID processId() { throw new UnsupportedOperationException(); } // signal the Json deserializer

    @Override
    public int status() { throw new UnsupportedOperationException(); } // signal the Json deserializer
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableK8sOperationResponse fromJson(Json json) {
    ImmutableK8sOperationResponse.Builder builder = ImmutableK8sOperationResponse.builder();
    if (json.processId != null) {
      builder.processId(json.processId);
    }
    if (json.statusIsSet) {
      builder.status(json.status);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link K8sOperationResponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable K8sOperationResponse instance
   */
  public static ImmutableK8sOperationResponse copyOf(K8sOperationResponse instance) {
    if (instance instanceof ImmutableK8sOperationResponse) {
      return (ImmutableK8sOperationResponse) instance;
    }
    return ImmutableK8sOperationResponse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableK8sOperationResponse ImmutableK8sOperationResponse}.
   * <pre>
   * ImmutableK8sOperationResponse.builder()
   *    .processId(UUID) // required {@link K8sOperationResponse#processId() processId}
   *    .status(int) // optional {@link K8sOperationResponse#status() status}
   *    .build();
   * </pre>
   * @return A new ImmutableK8sOperationResponse builder
   */
  public static ImmutableK8sOperationResponse.Builder builder() {
    return new ImmutableK8sOperationResponse.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableK8sOperationResponse ImmutableK8sOperationResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "K8sOperationResponse", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_PROCESS_ID = 0x1L;
    private static final long OPT_BIT_STATUS = 0x1L;
    private long initBits = 0x1L;
    private long optBits;

    private @Nullable UUID processId;
    private int status;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code K8sOperationResponse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(K8sOperationResponse instance) {
      Objects.requireNonNull(instance, "instance");
      processId(instance.processId());
      status(instance.status());
      return this;
    }

    /**
     * Initializes the value for the {@link K8sOperationResponse#processId() processId} attribute.
     * @param processId The value for processId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("processId")
    @CanIgnoreReturnValue 
    public final Builder processId(UUID processId) {
      this.processId = Objects.requireNonNull(processId, "processId");
      initBits &= ~INIT_BIT_PROCESS_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link K8sOperationResponse#status() status} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link K8sOperationResponse#status() status}.</em>
     * @param status The value for status 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("status")
    @CanIgnoreReturnValue 
    public final Builder status(int status) {
      this.status = status;
      optBits |= OPT_BIT_STATUS;
      return this;
    }

    /**
     * Builds a new {@link ImmutableK8sOperationResponse ImmutableK8sOperationResponse}.
     * @return An immutable instance of K8sOperationResponse
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableK8sOperationResponse build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableK8sOperationResponse(this);
    }

    private boolean statusIsSet() {
      return (optBits & OPT_BIT_STATUS) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PROCESS_ID) != 0) attributes.add("processId");
      return "Cannot build K8sOperationResponse, some of required attributes are not set " + attributes;
    }
  }
}
