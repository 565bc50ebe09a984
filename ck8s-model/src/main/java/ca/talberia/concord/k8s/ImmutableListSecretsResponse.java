package ca.talberia.concord.k8s;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "ListSecretsResponse", generator = "Immutables")
@SuppressWarnings({"all"})
@CheckReturnValue
@Immutable
public final class ImmutableListSecretsResponse implements ListSecretsResponse {
  private final ImmutableList<ListSecretsResponse.Secret> secrets;

  private ImmutableListSecretsResponse(ImmutableList<ListSecretsResponse.Secret> secrets) {
    this.secrets = secrets;
  }

  /**
   * @return The value of the {@code secrets} attribute
   */
  @JsonProperty("secrets")
  @Override
  public ImmutableList<ListSecretsResponse.Secret> secrets() {
    return secrets;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ListSecretsResponse#secrets() secrets} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableListSecretsResponse withSecrets(ListSecretsResponse.Secret... elements) {
    ImmutableList<ListSecretsResponse.Secret> newValue = ImmutableList.copyOf(elements);
    return new ImmutableListSecretsResponse(newValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ListSecretsResponse#secrets() secrets} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of secrets elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableListSecretsResponse withSecrets(Iterable<? extends ListSecretsResponse.Secret> elements) {
    if (this.secrets == elements) return this;
    ImmutableList<ListSecretsResponse.Secret> newValue = ImmutableList.copyOf(elements);
    return new ImmutableListSecretsResponse(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableListSecretsResponse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableListSecretsResponse
        && equalTo((ImmutableListSecretsResponse) another);
  }

  private boolean equalTo(ImmutableListSecretsResponse another) {
    return secrets.equals(another.secrets);
  }

  /**
   * Computes a hash code from attributes: {@code secrets}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + secrets.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ListSecretsResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ListSecretsResponse")
        .omitNullValues()
        .add("secrets", secrets)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @Generated(from = "ListSecretsResponse", generator = "Immutables")
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements ListSecretsResponse {
    @Nullable
    List<ListSecretsResponse.Secret> secrets = ImmutableList.of();
    @JsonProperty("secrets")
    public void setSecrets(List<ListSecretsResponse.Secret> secrets) {
      this.secrets = secrets;
    }
    @Override
    public List<ListSecretsResponse.Secret> secrets() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableListSecretsResponse fromJson(Json json) {
    ImmutableListSecretsResponse.Builder builder = ImmutableListSecretsResponse.builder();
    if (json.secrets != null) {
      builder.addAllSecrets(json.secrets);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ListSecretsResponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ListSecretsResponse instance
   */
  public static ImmutableListSecretsResponse copyOf(ListSecretsResponse instance) {
    if (instance instanceof ImmutableListSecretsResponse) {
      return (ImmutableListSecretsResponse) instance;
    }
    return ImmutableListSecretsResponse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableListSecretsResponse ImmutableListSecretsResponse}.
   * <pre>
   * ImmutableListSecretsResponse.builder()
   *    .addSecrets|addAllSecrets(ListSecretsResponse.Secret) // {@link ListSecretsResponse#secrets() secrets} elements
   *    .build();
   * </pre>
   * @return A new ImmutableListSecretsResponse builder
   */
  public static ImmutableListSecretsResponse.Builder builder() {
    return new ImmutableListSecretsResponse.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableListSecretsResponse ImmutableListSecretsResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ListSecretsResponse", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private ImmutableList.Builder<ListSecretsResponse.Secret> secrets = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ListSecretsResponse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ListSecretsResponse instance) {
      Objects.requireNonNull(instance, "instance");
      addAllSecrets(instance.secrets());
      return this;
    }

    /**
     * Adds one element to {@link ListSecretsResponse#secrets() secrets} list.
     * @param element A secrets element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addSecrets(ListSecretsResponse.Secret element) {
      this.secrets.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ListSecretsResponse#secrets() secrets} list.
     * @param elements An array of secrets elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addSecrets(ListSecretsResponse.Secret... elements) {
      this.secrets.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link ListSecretsResponse#secrets() secrets} list.
     * @param elements An iterable of secrets elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("secrets")
    @CanIgnoreReturnValue 
    public final Builder secrets(Iterable<? extends ListSecretsResponse.Secret> elements) {
      this.secrets = ImmutableList.builder();
      return addAllSecrets(elements);
    }

    /**
     * Adds elements to {@link ListSecretsResponse#secrets() secrets} list.
     * @param elements An iterable of secrets elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllSecrets(Iterable<? extends ListSecretsResponse.Secret> elements) {
      this.secrets.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableListSecretsResponse ImmutableListSecretsResponse}.
     * @return An immutable instance of ListSecretsResponse
     */
    public ImmutableListSecretsResponse build() {
      return new ImmutableListSecretsResponse(secrets.build());
    }
  }
}
