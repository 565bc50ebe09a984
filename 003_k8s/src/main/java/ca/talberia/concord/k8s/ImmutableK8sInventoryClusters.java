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
@Generated(from = "K8sInventoryClusters", generator = "Immutables")
@SuppressWarnings({"all"})
@CheckReturnValue
@Immutable
public final class ImmutableK8sInventoryClusters implements K8sInventoryClusters {
  private final ImmutableList<String> clusterIds;

  private ImmutableK8sInventoryClusters(ImmutableList<String> clusterIds) {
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
   * Copy the current immutable object by setting a value for the {@link K8sInventoryClusters#clusterIds() clusterIds} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableK8sInventoryClusters withClusterIds(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableK8sInventoryClusters(newValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link K8sInventoryClusters#clusterIds() clusterIds} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of clusterIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableK8sInventoryClusters withClusterIds(Iterable<String> elements) {
    if (this.clusterIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableK8sInventoryClusters(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableK8sInventoryClusters} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableK8sInventoryClusters
        && equalTo((ImmutableK8sInventoryClusters) another);
  }

  private boolean equalTo(ImmutableK8sInventoryClusters another) {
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
   * Prints the immutable value {@code K8sInventoryClusters} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("K8sInventoryClusters")
        .omitNullValues()
        .add("clusterIds", clusterIds)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @Generated(from = "K8sInventoryClusters", generator = "Immutables")
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements K8sInventoryClusters {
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
  static ImmutableK8sInventoryClusters fromJson(Json json) {
    ImmutableK8sInventoryClusters.Builder builder = ImmutableK8sInventoryClusters.builder();
    if (json.clusterIds != null) {
      builder.addAllClusterIds(json.clusterIds);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link K8sInventoryClusters} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable K8sInventoryClusters instance
   */
  public static ImmutableK8sInventoryClusters copyOf(K8sInventoryClusters instance) {
    if (instance instanceof ImmutableK8sInventoryClusters) {
      return (ImmutableK8sInventoryClusters) instance;
    }
    return ImmutableK8sInventoryClusters.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableK8sInventoryClusters ImmutableK8sInventoryClusters}.
   * <pre>
   * ImmutableK8sInventoryClusters.builder()
   *    .addClusterIds|addAllClusterIds(String) // {@link K8sInventoryClusters#clusterIds() clusterIds} elements
   *    .build();
   * </pre>
   * @return A new ImmutableK8sInventoryClusters builder
   */
  public static ImmutableK8sInventoryClusters.Builder builder() {
    return new ImmutableK8sInventoryClusters.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableK8sInventoryClusters ImmutableK8sInventoryClusters}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "K8sInventoryClusters", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private ImmutableList.Builder<String> clusterIds = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code K8sInventoryClusters} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(K8sInventoryClusters instance) {
      Objects.requireNonNull(instance, "instance");
      addAllClusterIds(instance.clusterIds());
      return this;
    }

    /**
     * Adds one element to {@link K8sInventoryClusters#clusterIds() clusterIds} list.
     * @param element A clusterIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addClusterIds(String element) {
      this.clusterIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link K8sInventoryClusters#clusterIds() clusterIds} list.
     * @param elements An array of clusterIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addClusterIds(String... elements) {
      this.clusterIds.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link K8sInventoryClusters#clusterIds() clusterIds} list.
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
     * Adds elements to {@link K8sInventoryClusters#clusterIds() clusterIds} list.
     * @param elements An iterable of clusterIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllClusterIds(Iterable<String> elements) {
      this.clusterIds.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableK8sInventoryClusters ImmutableK8sInventoryClusters}.
     * @return An immutable instance of K8sInventoryClusters
     */
    public ImmutableK8sInventoryClusters build() {
      return new ImmutableK8sInventoryClusters(clusterIds.build());
    }
  }
}
