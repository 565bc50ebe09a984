package ca.talberia.concord.k8s.model;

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
@Generated(from = "K8sClusterList", generator = "Immutables")
@SuppressWarnings({"all"})
@CheckReturnValue
@Immutable
public final class ImmutableK8sClusterList implements K8sClusterList {
  private final ImmutableList<String> clusterIds;

  private ImmutableK8sClusterList(ImmutableList<String> clusterIds) {
    this.clusterIds = clusterIds;
  }

  /**
   * @return The value of the {@code clusterIds} attribute
   */
  @JsonProperty("clusterIds")
  @Override
  public ImmutableList<String> clusterIds() {
    return clusterIds;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link K8sClusterList#clusterIds() clusterIds} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableK8sClusterList withClusterIds(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableK8sClusterList(newValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link K8sClusterList#clusterIds() clusterIds} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of clusterIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableK8sClusterList withClusterIds(Iterable<String> elements) {
    if (this.clusterIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableK8sClusterList(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableK8sClusterList} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableK8sClusterList
        && equalTo((ImmutableK8sClusterList) another);
  }

  private boolean equalTo(ImmutableK8sClusterList another) {
    return clusterIds.equals(another.clusterIds);
  }

  /**
   * Computes a hash code from attributes: {@code clusterIds}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + clusterIds.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code K8sClusterList} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("K8sClusterList")
        .omitNullValues()
        .add("clusterIds", clusterIds)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @Generated(from = "K8sClusterList", generator = "Immutables")
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements K8sClusterList {
    @Nullable
    List<String> clusterIds = ImmutableList.of();
    @JsonProperty("clusterIds")
    public void setClusterIds(List<String> clusterIds) {
      this.clusterIds = clusterIds;
    }
    @Override
    public List<String> clusterIds() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableK8sClusterList fromJson(Json json) {
    ImmutableK8sClusterList.Builder builder = ImmutableK8sClusterList.builder();
    if (json.clusterIds != null) {
      builder.addAllClusterIds(json.clusterIds);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link K8sClusterList} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable K8sClusterList instance
   */
  public static ImmutableK8sClusterList copyOf(K8sClusterList instance) {
    if (instance instanceof ImmutableK8sClusterList) {
      return (ImmutableK8sClusterList) instance;
    }
    return ImmutableK8sClusterList.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableK8sClusterList ImmutableK8sClusterList}.
   * <pre>
   * ImmutableK8sClusterList.builder()
   *    .addClusterIds|addAllClusterIds(String) // {@link K8sClusterList#clusterIds() clusterIds} elements
   *    .build();
   * </pre>
   * @return A new ImmutableK8sClusterList builder
   */
  public static ImmutableK8sClusterList.Builder builder() {
    return new ImmutableK8sClusterList.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableK8sClusterList ImmutableK8sClusterList}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "K8sClusterList", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private ImmutableList.Builder<String> clusterIds = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code K8sClusterList} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(K8sClusterList instance) {
      Objects.requireNonNull(instance, "instance");
      addAllClusterIds(instance.clusterIds());
      return this;
    }

    /**
     * Adds one element to {@link K8sClusterList#clusterIds() clusterIds} list.
     * @param element A clusterIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addClusterIds(String element) {
      this.clusterIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link K8sClusterList#clusterIds() clusterIds} list.
     * @param elements An array of clusterIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addClusterIds(String... elements) {
      this.clusterIds.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link K8sClusterList#clusterIds() clusterIds} list.
     * @param elements An iterable of clusterIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("clusterIds")
    @CanIgnoreReturnValue 
    public final Builder clusterIds(Iterable<String> elements) {
      this.clusterIds = ImmutableList.builder();
      return addAllClusterIds(elements);
    }

    /**
     * Adds elements to {@link K8sClusterList#clusterIds() clusterIds} list.
     * @param elements An iterable of clusterIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllClusterIds(Iterable<String> elements) {
      this.clusterIds.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableK8sClusterList ImmutableK8sClusterList}.
     * @return An immutable instance of K8sClusterList
     */
    public ImmutableK8sClusterList build() {
      return new ImmutableK8sClusterList(clusterIds.build());
    }
  }
}
