package ca.talberia.concord.k8s;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "K8sCluster", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableK8sCluster implements K8sCluster {
  private final String id;
  private final ImmutableSet<String> enabledFeatures;
  private final ImmutableSet<String> ingressAnnotations;
  private final ImmutableSet<String> postManifests;
  private final ImmutableMap<String, K8sApplication> applications;

  private ImmutableK8sCluster(
      String id,
      ImmutableSet<String> enabledFeatures,
      ImmutableSet<String> ingressAnnotations,
      ImmutableSet<String> postManifests,
      ImmutableMap<String, K8sApplication> applications) {
    this.id = id;
    this.enabledFeatures = enabledFeatures;
    this.ingressAnnotations = ingressAnnotations;
    this.postManifests = postManifests;
    this.applications = applications;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code enabledFeatures} attribute
   */
  @JsonProperty("enabledFeatures")
  @Override
  public ImmutableSet<String> enabledFeatures() {
    return enabledFeatures;
  }

  /**
   * @return The value of the {@code ingressAnnotations} attribute
   */
  @JsonProperty("ingressAnnotations")
  @Override
  public ImmutableSet<String> ingressAnnotations() {
    return ingressAnnotations;
  }

  /**
   * @return The value of the {@code postManifests} attribute
   */
  @JsonProperty("postManifests")
  @Override
  public ImmutableSet<String> postManifests() {
    return postManifests;
  }

  /**
   * @return The value of the {@code applications} attribute
   */
  @JsonProperty("applications")
  @Override
  public ImmutableMap<String, K8sApplication> applications() {
    return applications;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link K8sCluster#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableK8sCluster withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return new ImmutableK8sCluster(newValue, this.enabledFeatures, this.ingressAnnotations, this.postManifests, this.applications);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link K8sCluster#enabledFeatures() enabledFeatures}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableK8sCluster withEnabledFeatures(String... elements) {
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableK8sCluster(this.id, newValue, this.ingressAnnotations, this.postManifests, this.applications);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link K8sCluster#enabledFeatures() enabledFeatures}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of enabledFeatures elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableK8sCluster withEnabledFeatures(Iterable<String> elements) {
    if (this.enabledFeatures == elements) return this;
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableK8sCluster(this.id, newValue, this.ingressAnnotations, this.postManifests, this.applications);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link K8sCluster#ingressAnnotations() ingressAnnotations}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableK8sCluster withIngressAnnotations(String... elements) {
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableK8sCluster(this.id, this.enabledFeatures, newValue, this.postManifests, this.applications);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link K8sCluster#ingressAnnotations() ingressAnnotations}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of ingressAnnotations elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableK8sCluster withIngressAnnotations(Iterable<String> elements) {
    if (this.ingressAnnotations == elements) return this;
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableK8sCluster(this.id, this.enabledFeatures, newValue, this.postManifests, this.applications);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link K8sCluster#postManifests() postManifests}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableK8sCluster withPostManifests(String... elements) {
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableK8sCluster(this.id, this.enabledFeatures, this.ingressAnnotations, newValue, this.applications);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link K8sCluster#postManifests() postManifests}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of postManifests elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableK8sCluster withPostManifests(Iterable<String> elements) {
    if (this.postManifests == elements) return this;
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableK8sCluster(this.id, this.enabledFeatures, this.ingressAnnotations, newValue, this.applications);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link K8sCluster#applications() applications} map.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the applications map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableK8sCluster withApplications(Map<String, ? extends K8sApplication> entries) {
    if (this.applications == entries) return this;
    ImmutableMap<String, K8sApplication> newValue = ImmutableMap.copyOf(entries);
    return new ImmutableK8sCluster(this.id, this.enabledFeatures, this.ingressAnnotations, this.postManifests, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableK8sCluster} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableK8sCluster
        && equalTo((ImmutableK8sCluster) another);
  }

  private boolean equalTo(ImmutableK8sCluster another) {
    return id.equals(another.id)
        && enabledFeatures.equals(another.enabledFeatures)
        && ingressAnnotations.equals(another.ingressAnnotations)
        && postManifests.equals(another.postManifests)
        && applications.equals(another.applications);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code enabledFeatures}, {@code ingressAnnotations}, {@code postManifests}, {@code applications}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + enabledFeatures.hashCode();
    h += (h << 5) + ingressAnnotations.hashCode();
    h += (h << 5) + postManifests.hashCode();
    h += (h << 5) + applications.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code K8sCluster} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("K8sCluster")
        .omitNullValues()
        .add("id", id)
        .add("enabledFeatures", enabledFeatures)
        .add("ingressAnnotations", ingressAnnotations)
        .add("postManifests", postManifests)
        .add("applications", applications)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @Generated(from = "K8sCluster", generator = "Immutables")
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements K8sCluster {
    @Nullable
    String id;
    @Nullable
    Set<String> enabledFeatures = ImmutableSet.of();
    @Nullable
    Set<String> ingressAnnotations = ImmutableSet.of();
    @Nullable
    Set<String> postManifests = ImmutableSet.of();
    @Nullable
    Map<String, K8sApplication> applications = ImmutableMap.of();
    @JsonProperty("id")
    public void setId(String id) {
      this.id = id;
    }
    @JsonProperty("enabledFeatures")
    public void setEnabledFeatures(Set<String> enabledFeatures) {
      this.enabledFeatures = enabledFeatures;
    }
    @JsonProperty("ingressAnnotations")
    public void setIngressAnnotations(Set<String> ingressAnnotations) {
      this.ingressAnnotations = ingressAnnotations;
    }
    @JsonProperty("postManifests")
    public void setPostManifests(Set<String> postManifests) {
      this.postManifests = postManifests;
    }
    @JsonProperty("applications")
    public void setApplications(Map<String, K8sApplication> applications) {
      this.applications = applications;
    }
    @Override
    public String id() { throw new UnsupportedOperationException(); }
    @Override
    public Set<String> enabledFeatures() { throw new UnsupportedOperationException(); }
    @Override
    public Set<String> ingressAnnotations() { throw new UnsupportedOperationException(); }
    @Override
    public Set<String> postManifests() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, K8sApplication> applications() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableK8sCluster fromJson(Json json) {
    Builder builder = builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.enabledFeatures != null) {
      builder.addAllEnabledFeatures(json.enabledFeatures);
    }
    if (json.ingressAnnotations != null) {
      builder.addAllIngressAnnotations(json.ingressAnnotations);
    }
    if (json.postManifests != null) {
      builder.addAllPostManifests(json.postManifests);
    }
    if (json.applications != null) {
      builder.putAllApplications(json.applications);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link K8sCluster} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable K8sCluster instance
   */
  public static ImmutableK8sCluster copyOf(K8sCluster instance) {
    if (instance instanceof ImmutableK8sCluster) {
      return (ImmutableK8sCluster) instance;
    }
    return ImmutableK8sCluster.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableK8sCluster ImmutableK8sCluster}.
   * <pre>
   * ImmutableK8sCluster.builder()
   *    .id(String) // required {@link K8sCluster#id() id}
   *    .addEnabledFeatures|addAllEnabledFeatures(String) // {@link K8sCluster#enabledFeatures() enabledFeatures} elements
   *    .addIngressAnnotations|addAllIngressAnnotations(String) // {@link K8sCluster#ingressAnnotations() ingressAnnotations} elements
   *    .addPostManifests|addAllPostManifests(String) // {@link K8sCluster#postManifests() postManifests} elements
   *    .putApplications|putAllApplications(String =&gt; ca.talberia.concord.k8s.K8sApplication) // {@link K8sCluster#applications() applications} mappings
   *    .build();
   * </pre>
   * @return A new ImmutableK8sCluster builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableK8sCluster ImmutableK8sCluster}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "K8sCluster", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String id;
    private ImmutableSet.Builder<String> enabledFeatures = ImmutableSet.builder();
    private ImmutableSet.Builder<String> ingressAnnotations = ImmutableSet.builder();
    private ImmutableSet.Builder<String> postManifests = ImmutableSet.builder();
    private ImmutableMap.Builder<String, K8sApplication> applications = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code K8sCluster} instance.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder from(K8sCluster instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      addAllEnabledFeatures(instance.enabledFeatures());
      addAllIngressAnnotations(instance.ingressAnnotations());
      addAllPostManifests(instance.postManifests());
      putAllApplications(instance.applications());
      return this;
    }

    /**
     * Initializes the value for the {@link K8sCluster#id() id} attribute.
     * @param id The value for id 
     * @return A reference to this Builder
     */
    @JsonProperty("id")
    @CanIgnoreReturnValue
    public final Builder id(String id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Adds one element to {@link K8sCluster#enabledFeatures() enabledFeatures} set.
     * @param element A enabledFeatures element
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder addEnabledFeatures(String element) {
      this.enabledFeatures.add(element);
      return this;
    }

    /**
     * Adds elements to {@link K8sCluster#enabledFeatures() enabledFeatures} set.
     * @param elements An array of enabledFeatures elements
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder addEnabledFeatures(String... elements) {
      this.enabledFeatures.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link K8sCluster#enabledFeatures() enabledFeatures} set.
     * @param elements An iterable of enabledFeatures elements
     * @return A reference to this Builder
     */
    @JsonProperty("enabledFeatures")
    @CanIgnoreReturnValue
    public final Builder enabledFeatures(Iterable<String> elements) {
      this.enabledFeatures = ImmutableSet.builder();
      return addAllEnabledFeatures(elements);
    }

    /**
     * Adds elements to {@link K8sCluster#enabledFeatures() enabledFeatures} set.
     * @param elements An iterable of enabledFeatures elements
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder addAllEnabledFeatures(Iterable<String> elements) {
      this.enabledFeatures.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link K8sCluster#ingressAnnotations() ingressAnnotations} set.
     * @param element A ingressAnnotations element
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder addIngressAnnotations(String element) {
      this.ingressAnnotations.add(element);
      return this;
    }

    /**
     * Adds elements to {@link K8sCluster#ingressAnnotations() ingressAnnotations} set.
     * @param elements An array of ingressAnnotations elements
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder addIngressAnnotations(String... elements) {
      this.ingressAnnotations.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link K8sCluster#ingressAnnotations() ingressAnnotations} set.
     * @param elements An iterable of ingressAnnotations elements
     * @return A reference to this Builder
     */
    @JsonProperty("ingressAnnotations")
    @CanIgnoreReturnValue
    public final Builder ingressAnnotations(Iterable<String> elements) {
      this.ingressAnnotations = ImmutableSet.builder();
      return addAllIngressAnnotations(elements);
    }

    /**
     * Adds elements to {@link K8sCluster#ingressAnnotations() ingressAnnotations} set.
     * @param elements An iterable of ingressAnnotations elements
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder addAllIngressAnnotations(Iterable<String> elements) {
      this.ingressAnnotations.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link K8sCluster#postManifests() postManifests} set.
     * @param element A postManifests element
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder addPostManifests(String element) {
      this.postManifests.add(element);
      return this;
    }

    /**
     * Adds elements to {@link K8sCluster#postManifests() postManifests} set.
     * @param elements An array of postManifests elements
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder addPostManifests(String... elements) {
      this.postManifests.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link K8sCluster#postManifests() postManifests} set.
     * @param elements An iterable of postManifests elements
     * @return A reference to this Builder
     */
    @JsonProperty("postManifests")
    @CanIgnoreReturnValue
    public final Builder postManifests(Iterable<String> elements) {
      this.postManifests = ImmutableSet.builder();
      return addAllPostManifests(elements);
    }

    /**
     * Adds elements to {@link K8sCluster#postManifests() postManifests} set.
     * @param elements An iterable of postManifests elements
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder addAllPostManifests(Iterable<String> elements) {
      this.postManifests.addAll(elements);
      return this;
    }

    /**
     * Put one entry to the {@link K8sCluster#applications() applications} map.
     * @param key The key in the applications map
     * @param value The associated value in the applications map
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder putApplications(String key, K8sApplication value) {
      this.applications.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link K8sCluster#applications() applications} map. 
     * Nulls are not permitted
     * @param entry The key and value entry
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder putApplications(Map.Entry<String, ? extends K8sApplication> entry) {
      this.applications.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for {@link K8sCluster#applications() applications} map. 
     * Nulls are not permitted
     * @param entries The entries that will be added to the applications map
     * @return A reference to this Builder
     */
    @JsonProperty("applications")
    @CanIgnoreReturnValue
    public final Builder applications(Map<String, ? extends K8sApplication> entries) {
      this.applications = ImmutableMap.builder();
      return putAllApplications(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link K8sCluster#applications() applications} map. 
     * Nulls are not permitted
     * @param entries The entries that will be added to the applications map
     * @return A reference to this Builder
     */
    @CanIgnoreReturnValue
    public final Builder putAllApplications(Map<String, ? extends K8sApplication> entries) {
      this.applications.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link ImmutableK8sCluster ImmutableK8sCluster}.
     * @return An immutable instance of K8sCluster
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableK8sCluster build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableK8sCluster(id, enabledFeatures.build(), ingressAnnotations.build(), postManifests.build(), applications.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      return "Cannot build K8sCluster, some of required attributes are not set " + attributes;
    }
  }
}
