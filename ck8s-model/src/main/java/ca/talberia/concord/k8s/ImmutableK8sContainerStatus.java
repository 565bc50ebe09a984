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

@Generated(from = "K8sContainerStatus", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableK8sContainerStatus implements K8sContainerStatus {
  private final K8sContainerStatus.State state;
  private final String message;

  private ImmutableK8sContainerStatus(K8sContainerStatus.State state, String message) {
    this.state = state;
    this.message = message;
  }

  /**
   * @return The value of the {@code state} attribute
   */
  @JsonProperty("state")
  @Override
  public K8sContainerStatus.State state() {
    return state;
  }

  /**
   * @return The value of the {@code message} attribute
   */
  @JsonProperty("message")
  @Override
  public String message() {
    return message;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link K8sContainerStatus#state() state} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for state
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableK8sContainerStatus withState(K8sContainerStatus.State value) {
    if (this.state == value) return this;
    K8sContainerStatus.State newValue = Objects.requireNonNull(value, "state");
    if (this.state.equals(newValue)) return this;
    return new ImmutableK8sContainerStatus(newValue, this.message);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link K8sContainerStatus#message() message} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for message
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableK8sContainerStatus withMessage(String value) {
    String newValue = Objects.requireNonNull(value, "message");
    if (this.message.equals(newValue)) return this;
    return new ImmutableK8sContainerStatus(this.state, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableK8sContainerStatus} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableK8sContainerStatus
        && equalTo((ImmutableK8sContainerStatus) another);
  }

  private boolean equalTo(ImmutableK8sContainerStatus another) {
    return state.equals(another.state)
        && message.equals(another.message);
  }

  /**
   * Computes a hash code from attributes: {@code state}, {@code message}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + state.hashCode();
    h += (h << 5) + message.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code K8sContainerStatus} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("K8sContainerStatus")
        .omitNullValues()
        .add("state", state)
        .add("message", message)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @Generated(from = "K8sContainerStatus", generator = "Immutables")
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements K8sContainerStatus {
    @Nullable
    K8sContainerStatus.State state;
    @Nullable
    String message;
    @JsonProperty("state")
    public void setState(K8sContainerStatus.State state) {
      this.state = state;
    }
    @JsonProperty("message")
    public void setMessage(String message) {
      this.message = message;
    }
    @Override
    public K8sContainerStatus.State state() { throw new UnsupportedOperationException(); }
    @Override
    public String message() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableK8sContainerStatus fromJson(Json json) {
    Builder builder = builder();
    if (json.state != null) {
      builder.state(json.state);
    }
    if (json.message != null) {
      builder.message(json.message);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link K8sContainerStatus} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable K8sContainerStatus instance
   */
  public static ImmutableK8sContainerStatus copyOf(K8sContainerStatus instance) {
    if (instance instanceof ImmutableK8sContainerStatus) {
      return (ImmutableK8sContainerStatus) instance;
    }
    return ImmutableK8sContainerStatus.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableK8sContainerStatus ImmutableK8sContainerStatus}.
   * <pre>
   * ImmutableK8sContainerStatus.builder()
   *    .state(ca.talberia.concord.k8s.K8sContainerStatus.State) // required {@link K8sContainerStatus#state() state}
   *    .message(String) // required {@link K8sContainerStatus#message() message}
   *    .build();
   * </pre>
   * @return A new ImmutableK8sContainerStatus builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableK8sContainerStatus ImmutableK8sContainerStatus}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "K8sContainerStatus", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_STATE = 0x1L;
    private static final long INIT_BIT_MESSAGE = 0x2L;
    private long initBits = 0x3L;

    private @Nullable K8sContainerStatus.State state;
    private @Nullable String message;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code K8sContainerStatus} instance.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder from(K8sContainerStatus instance) {
      Objects.requireNonNull(instance, "instance");
      state(instance.state());
      message(instance.message());
      return this;
    }

    /**
     * Initializes the value for the {@link K8sContainerStatus#state() state} attribute.
     * @param state The value for state 
     * @return A reference to this Builder
     */
    @JsonProperty("state")
    @CanIgnoreReturnValue
    public final Builder state(K8sContainerStatus.State state) {
      this.state = Objects.requireNonNull(state, "state");
      initBits &= ~INIT_BIT_STATE;
      return this;
    }

    /**
     * Initializes the value for the {@link K8sContainerStatus#message() message} attribute.
     * @param message The value for message 
     * @return A reference to this Builder
     */
    @JsonProperty("message")
    @CanIgnoreReturnValue
    public final Builder message(String message) {
      this.message = Objects.requireNonNull(message, "message");
      initBits &= ~INIT_BIT_MESSAGE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableK8sContainerStatus ImmutableK8sContainerStatus}.
     * @return An immutable instance of K8sContainerStatus
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableK8sContainerStatus build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableK8sContainerStatus(state, message);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_STATE) != 0) attributes.add("state");
      if ((initBits & INIT_BIT_MESSAGE) != 0) attributes.add("message");
      return "Cannot build K8sContainerStatus, some of required attributes are not set " + attributes;
    }
  }
}
