package ca.talberia.concord.plugins.command;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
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

@Generated(from = "Command", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableCommand
extends Command {
  @Nullable
  private final ImmutableMap<String, String> env;
  @Nullable
  private final String run;
  @Nullable
  private final String buildspace;
  private final transient String buildspaceWithDefault;
  private final transient String runWithFormat;
  @Nullable
  private final String values;

  private ImmutableCommand(
      @Nullable ImmutableMap<String, String> env,
      @Nullable String run,
      @Nullable String buildspace,
      @Nullable String values) {
    this.env = env;
    this.run = run;
    this.buildspace = buildspace;
    this.values = values;
    this.buildspaceWithDefault = this.initShim.buildspaceWithDefault();
    this.runWithFormat = this.initShim.runWithFormat();
    this.initShim = null;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "Command", generator = "Immutables")
  private final class InitShim {
    private byte buildspaceWithDefaultBuildStage = STAGE_UNINITIALIZED;
    private String buildspaceWithDefault;

    String buildspaceWithDefault() {
      if (buildspaceWithDefaultBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (buildspaceWithDefaultBuildStage == STAGE_UNINITIALIZED) {
        buildspaceWithDefaultBuildStage = STAGE_INITIALIZING;
        this.buildspaceWithDefault = java.util.Objects.requireNonNull(ImmutableCommand.super.buildspaceWithDefault(), "buildspaceWithDefault");
        buildspaceWithDefaultBuildStage = STAGE_INITIALIZED;
      }
      return buildspaceWithDefault;
    }

    private byte runWithFormatBuildStage = STAGE_UNINITIALIZED;
    private String runWithFormat;

    String runWithFormat() {
      if (runWithFormatBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (runWithFormatBuildStage == STAGE_UNINITIALIZED) {
        runWithFormatBuildStage = STAGE_INITIALIZING;
        this.runWithFormat = java.util.Objects.requireNonNull(ImmutableCommand.super.runWithFormat(), "runWithFormat");
        runWithFormatBuildStage = STAGE_INITIALIZED;
      }
      return runWithFormat;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (buildspaceWithDefaultBuildStage == STAGE_INITIALIZING) attributes.add("buildspaceWithDefault");
      if (runWithFormatBuildStage == STAGE_INITIALIZING) attributes.add("runWithFormat");
      return "Cannot build Command, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return The value of the {@code env} attribute
   */
  @JsonProperty("env")
  @Override
  public @Nullable ImmutableMap<String, String> env() {
    return env;
  }

  /**
   * @return The value of the {@code run} attribute
   */
  @JsonProperty("run")
  @Override
  public @Nullable String run() {
    return run;
  }

  /**
   * @return The value of the {@code buildspace} attribute
   */
  @JsonProperty("buildspace")
  @Override
  public @Nullable String buildspace() {
    return buildspace;
  }

  /**
   * @return the value of the {@code buildspaceWithDefault} attribute
   */
  @JsonProperty("buildspaceWithDefault")
  @Override
  public String buildspaceWithDefault() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.buildspaceWithDefault()
        : this.buildspaceWithDefault;
  }

  /**
   * @return the value of the {@code runWithFormat} attribute
   */
  @JsonProperty("runWithFormat")
  @Override
  public String runWithFormat() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.runWithFormat()
        : this.runWithFormat;
  }

  /**
   * @return The value of the {@code values} attribute
   */
  @JsonProperty("values")
  @Override
  public @Nullable String values() {
    return values;
  }

  /**
   * Copy current immutable object with given {@code env} map.
   * @param entries The entries to be added to the env map (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommand withEnv(@Nullable Map<String, ? extends String> entries) {
    if (this.env == entries) return this;
    ImmutableMap<String, String> newValue = entries == null ? null : ImmutableMap.copyOf(entries);
    return new ImmutableCommand(newValue, this.run, this.buildspace, this.values);
  }

  /**
   * Copy current immutable object by setting a value for the {@link Command#run() run} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for run (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCommand withRun(@Nullable String value) {
    if (Objects.equals(this.run, value)) return this;
    return new ImmutableCommand(this.env, value, this.buildspace, this.values);
  }

  /**
   * Copy current immutable object by setting a value for the {@link Command#buildspace() buildspace} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for buildspace (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCommand withBuildspace(@Nullable String value) {
    if (Objects.equals(this.buildspace, value)) return this;
    return new ImmutableCommand(this.env, this.run, value, this.values);
  }

  /**
   * Copy current immutable object by setting a value for the {@link Command#values() values} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for values (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCommand withValues(@Nullable String value) {
    if (Objects.equals(this.values, value)) return this;
    return new ImmutableCommand(this.env, this.run, this.buildspace, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCommand} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCommand
        && equalTo((ImmutableCommand) another);
  }

  private boolean equalTo(ImmutableCommand another) {
    return Objects.equals(env, another.env)
        && Objects.equals(run, another.run)
        && Objects.equals(buildspace, another.buildspace)
        && buildspaceWithDefault.equals(another.buildspaceWithDefault)
        && runWithFormat.equals(another.runWithFormat)
        && Objects.equals(values, another.values);
  }

  /**
   * Computes a hash code from attributes: {@code env}, {@code run}, {@code buildspace},
   * {@code buildspaceWithDefault}, {@code runWithFormat}, {@code values}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(env);
    h += (h << 5) + Objects.hashCode(run);
    h += (h << 5) + Objects.hashCode(buildspace);
    h += (h << 5) + buildspaceWithDefault.hashCode();
    h += (h << 5) + runWithFormat.hashCode();
    h += (h << 5) + Objects.hashCode(values);
    return h;
  }

  /**
   * Prints the immutable value {@code Command} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Command")
        .omitNullValues()
        .add("env", env)
        .add("run", run)
        .add("buildspace", buildspace)
        .add("buildspaceWithDefault", buildspaceWithDefault)
        .add("runWithFormat", runWithFormat)
        .add("values", values)
        .toString();
  }

  /**
   * @deprecated Do not use this type directly, it exists only for Jackson integration
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.NONE)
  @Generated(from = "Command", generator = "Immutables")
  static final class Json
  extends Command {
    @Nullable Map<String, String> env = null;
    @Nullable String run;
    @Nullable String buildspace;
    @Nullable String values;
    @JsonProperty("env")
    public void setEnv(@Nullable Map<String, String> env) {
      this.env = env;
    }
    @JsonProperty("run")
    public void setRun(@Nullable String run) {
      this.run = run;
    }
    @JsonProperty("buildspace")
    public void setBuildspace(@Nullable String buildspace) {
      this.buildspace = buildspace;
    }
    @JsonProperty("values")
    public void setValues(@Nullable String values) {
      this.values = values;
    }
    @Override
    public Map<String, String> env() { throw new UnsupportedOperationException(); }
    @Override
    public String run() { throw new UnsupportedOperationException(); }
    @Override
    public String buildspace() { throw new UnsupportedOperationException(); }
    @JsonIgnore
    @Override
    public String buildspaceWithDefault() { throw new UnsupportedOperationException(); }
    @JsonIgnore
    @Override
    public String runWithFormat() { throw new UnsupportedOperationException(); }
    @Override
    public String values() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for Jackson integration
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableCommand fromJson(Json json) {
    Builder builder = ImmutableCommand.builder();
    if (json.env != null) {
      builder.putAllEnv(json.env);
    }
    if (json.run != null) {
      builder.run(json.run);
    }
    if (json.buildspace != null) {
      builder.buildspace(json.buildspace);
    }
    if (json.values != null) {
      builder.values(json.values);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Command} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Command instance
   */
  public static ImmutableCommand copyOf(Command instance) {
    if (instance instanceof ImmutableCommand) {
      return (ImmutableCommand) instance;
    }
    return ImmutableCommand.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCommand ImmutableCommand}.
   * <pre>
   * ImmutableCommand.builder()
   *    .env(Map&amp;lt;String, String&amp;gt; | null) // nullable env
   *    .putEnv(String, String) // put one entry to the {@code env} map
   *    .putEnv(Entry&amp;lt;String, ? extends String&amp;gt;) // put one entry to the {@code env} map
   *    .putAllEnv(Map&amp;lt;String, ? extends String&amp;gt; entries) // put all entries to the {@code env} map
   *    .run(String | null) // nullable run
   *    .buildspace(String | null) // nullable buildspace
   *    .values(String | null) // nullable values
   *    .build();
   * </pre>
   * @return A new ImmutableCommand builder
   */
  public static ImmutableCommand.Builder builder() {
    return new ImmutableCommand.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCommand ImmutableCommand}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Command", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private ImmutableMap.Builder<String, String> env = null;
    private @Nullable String run;
    private @Nullable String buildspace;
    private @Nullable String values;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Command} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Command instance) {
      Objects.requireNonNull(instance, "instance");
      @Nullable Map<String, String> envValue = instance.env();
      if (envValue != null) {
        putAllEnv(envValue);
      }
      @Nullable String runValue = instance.run();
      if (runValue != null) {
        run(runValue);
      }
      @Nullable String buildspaceValue = instance.buildspace();
      if (buildspaceValue != null) {
        buildspace(buildspaceValue);
      }
      @Nullable String valuesValue = instance.values();
      if (valuesValue != null) {
        values(valuesValue);
      }
      return this;
    }

    /**
     * Put one entry to the {@link Command#env() env} map.
     * @param key The key in the env map
     * @param value The associated value in the env map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putEnv(String key, String value) {
      if (this.env == null) this.env = ImmutableMap.builder();
      this.env.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link Command#env() env} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putEnv(Map.Entry<String, ? extends String> entry) {
      if (this.env == null) this.env = ImmutableMap.builder();
      this.env.put(entry);
      return this;
    }

    /**
     * Initialize env map with all entries from provided map.
     * Passing {@code null} resets the env map.
     * @param entries The entries that will be added to the env map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("env")
    @CanIgnoreReturnValue 
    public final Builder env(@Nullable Map<String, ? extends String> entries) {
      if (entries == null) {
        this.env = null;
        return this;
      }
      this.env = ImmutableMap.builder();
      return putAllEnv(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link Command#env() env} map.
     * Nulls are not permitted
     * @param entries The entries that will be added to the env map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllEnv(Map<String, ? extends String> entries) {
      if (this.env == null) this.env = ImmutableMap.builder();
      this.env.putAll(entries);
      return this;
    }

    /**
     * Initializes the value for the {@link Command#run() run} attribute.
     * @param run The value for run (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("run")
    @CanIgnoreReturnValue 
    public final Builder run(@Nullable String run) {
      this.run = run;
      return this;
    }

    /**
     * Initializes the value for the {@link Command#buildspace() buildspace} attribute.
     * @param buildspace The value for buildspace (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("buildspace")
    @CanIgnoreReturnValue 
    public final Builder buildspace(@Nullable String buildspace) {
      this.buildspace = buildspace;
      return this;
    }

    /**
     * Initializes the value for the {@link Command#values() values} attribute.
     * @param values The value for values (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("values")
    @CanIgnoreReturnValue 
    public final Builder values(@Nullable String values) {
      this.values = values;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCommand ImmutableCommand}.
     * @return An immutable instance of Command
     */
    public ImmutableCommand build() {
      return new ImmutableCommand(env == null ? null : env.build(), run, buildspace, values);
    }
  }
}
