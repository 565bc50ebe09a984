/*
 * A JUnit 4 runner that collects methods marked @OnDemandTest into named groups, taken from the
 * test class itself or from the declared types of its static @OnDemandTests fields. Code inside a
 * running @Test method calls executeOnDemandTests with a group name. The runner then finds that
 * calling @Test frame on the stack, looks up the runner registered for that class and runs each
 * method of the group as its own reported test. The notifier reaches these static calls through a
 * thread local that run sets. Groups are filled when JUnit first asks for children, so lookups
 * work only after that.
 */
package ca.talberia.concord.k8s.junit;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.internal.runners.statements.Fail;
import org.junit.runner.Description;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;

public class OnDemandTestRunner extends BlockJUnit4ClassRunner {

    /*
     * Used for storing and retrieving run notifier to and from test methods.
     * This needs to be readable by executeOnDemandTests method, also from the threads that
     * a test's timeout or a parallel scheduler starts.
     */
    private static ThreadLocal<RunNotifier> runNotifier = new InheritableThreadLocal<>();

    /*
     * OnDemandTests need access to test method statements, so this needs to be static
     */
    private static Map<String, OnDemandTestRunner> testClassToOnDemandRunner = new HashMap<>();


    public static void executeOnDemandTests(String onDemandTestsGroupName) {
        executeOnDemandTests(onDemandTestsGroupName, Optional.empty());
    }

    public static void executeOnDemandTests(String onDemandTestsGroupName, String label) {
        executeOnDemandTests(onDemandTestsGroupName, Optional.of(label));
    }

    private static void executeOnDemandTests(String onDemandTestsGroupName, Optional<String> label) {
        findWrappingTestStackElement() //
                .map(stackTraceElement -> {
                    OnDemandTestRunner onDemandTestRunner = testClassToOnDemandRunner.get(stackTraceElement.getClassName());
                    return Objects.requireNonNull(onDemandTestRunner, //
                            "No on demand tests defined for: " + stackTraceElement.getClassName());
                }) //
                .map(onDemandTestRunner -> {
                    OnDemandTestGroup onDemandTestGroup = onDemandTestRunner.onDemandTestGroups.get(onDemandTestsGroupName);
                    return Objects.requireNonNull(onDemandTestGroup, //
                            "No on demand test defined for group: " + onDemandTestsGroupName //
                                    + " in " + onDemandTestRunner.testClass);
                }) //
                .get().run(Objects.requireNonNull(runNotifier.get(),
                        "On demand test called outside of test method"), label);
    }

    private static Optional<StackTraceElement> findWrappingTestStackElement() {
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

            // the first stack element whose method is annotated with @Test
            for (StackTraceElement stackTraceElement : stackTrace) {
                Class<?> testClass = OnDemandTestRunner.class.getClassLoader().loadClass(stackTraceElement.getClassName());
                Method testMethod = Arrays.stream(testClass.getDeclaredMethods()) //
                        .filter(method -> method.getName().equals(stackTraceElement.getMethodName())).findFirst().get();

                if (Objects.nonNull(testMethod.getAnnotation(Test.class))) {
                    return Optional.ofNullable(stackTraceElement);
                }

            }
            return Optional.empty();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Failed to find wrapping test method annotated with: @"
                    + Test.class.getSimpleName(), e);
        }
    }



    /**
     * Keeps one group's methods in scan order and runs them one after another as separate leaves
     * of the owning runner.
     */
    private class OnDemandTestGroup {

        private final String groupName;
        private final OnDemandTestRunner testRunner;
        private final List<Method> testMethods;

        public OnDemandTestGroup(String groupName, OnDemandTestRunner testRunner) {
            testMethods = new ArrayList<>();
            this.groupName = groupName;
            this.testRunner = testRunner;
        }

        public void add(Method method) {
            testMethods.add(method);
        }

        public void run(RunNotifier runNotifier, Optional<String> label) {
            // Names each leaf after the caller: caller deploy, method checkPods and label prod
            // give deploy/checkPods(prod), no label gives deploy/checkPods, and no @Test caller
            // gives just checkPods.
            Optional<StackTraceElement> wrappingTestStackElement = findWrappingTestStackElement();
            for (Method testMethod : testMethods) {
                // runLeaf reports a failure through the notifier and returns, so one failing
                // method does not stop the following ones.
                testRunner.runLeaf(
                        withInterruptIsolation(onDemandMethodBlock(new FrameworkMethod(testMethod))), //
                        Description.createTestDescription(testClass,
                                wrappingTestStackElement //
                                        .map(stackElement -> stackElement.getMethodName() + "/" + testMethod.getName() //
                                                + label.map(labelValue -> "(" + labelValue + ")").orElse("")) //
                                        .orElse(testMethod.getName())),
                        runNotifier);
            }
        }
    }

    /**
     * Maps a scanned method to the static field whose value it must be invoked on; methods
     * declared on the test class itself are absent and run on a test instance.
     */
    private Map<Method, Field> onDemandTestsFields;
    private Class testClass;
    private Map<String, OnDemandTestGroup> onDemandTestGroups;

    /**
     * The maps are assigned only after super(testClass) returns; registration makes this runner
     * reachable from executeOnDemandTests.
     */
    public OnDemandTestRunner(Class testClass) throws InitializationError {
        super(testClass);
        this.onDemandTestsFields = new HashMap<>();
        this.onDemandTestGroups = new HashMap<>();
        this.testClass = testClass;
        testClassToOnDemandRunner.put(testClass.getName(), this);
    }

    @Override
    public void run(RunNotifier notifier) {
        // Stored per thread (and inherited by the threads started from it) for the whole run so
        // that the static executeOnDemandTests can reach the notifier from inside a test.
        runNotifier.set(notifier);
        super.run(notifier);
        runNotifier.remove();
    }

    @Override
    protected List<FrameworkMethod> getChildren() {
        /*
         * Lazy loading OnDemand tests.
         */
        scanTestClassForOnDemandTests();
        List<FrameworkMethod> testMethods = new ArrayList<>();
        testMethods.addAll(super.getChildren());
        if (testClass.isAnnotationPresent(OnDemandInclude.class)) {
            OnDemandInclude annotation = (OnDemandInclude) testClass.getAnnotation(OnDemandInclude.class);
            for (String group : annotation.value()) {
                testMethods.addAll(new ArrayList<Method>(onDemandTestGroups.get(group).testMethods)
                        .stream().map(method -> new FrameworkMethod(method)).collect(Collectors.toList()));
            }
            return testMethods;
        } else {
            return testMethods;
        }
    }

    private void scanTestClassForOnDemandTests() {
        scanForOnDemandTestsInClass(testClass, Optional.empty());
        // Only the field's declared type is scanned here; the field's value is read when a method
        // from it runs.
        Arrays.stream(testClass.getDeclaredFields())
                .filter(field -> field.getAnnotation(OnDemandTests.class) != null) //
                .forEach(field -> {
                    Class<?> onDemandTestClass = field.getType();
                    scanForOnDemandTestsInClass( //
                            onDemandTestClass, Optional.of(field));
                });
    }

    /*
     * Drops the "No runnable methods" validation error.
     */
    @Override
    protected void collectInitializationErrors(List<Throwable> errors) {
        super.collectInitializationErrors(errors);
        for (Throwable ex : new ArrayList<>(errors)) {
            // Dropping this error lets a class that holds only on-demand methods pass validation.
            if (ex.getMessage().equals("No runnable methods")) {
                errors.remove(ex);
            }
        }
    }

    @Override
    protected Statement methodInvoker(FrameworkMethod method, Object test) {
        // Serves included group methods run as normal children, and onDemandMethodBlock; methods
        // from a field are invoked on that field's value instead of the test instance.
        if (onDemandTestsFields.containsKey(method.getMethod())) {
            Object onDemandTestsObject = createOnDemandTestFieldObject(method, test);
            return super.methodInvoker(method, onDemandTestsObject);
        } else {
            return super.methodInvoker(method, test);
        }
    }

    private Object createOnDemandTestFieldObject(FrameworkMethod method, Object test) {
        try {
            Field onDemandTestsField = onDemandTestsFields.get(method.getMethod());
            // The field is static, so Field.get ignores the test object; a null value is reported
            // as not initialized.
            Object onDemandTestsObject = onDemandTestsField.get(test);
            if (Objects.isNull(onDemandTestsObject)) {
                throw new IllegalArgumentException("Defined @" + OnDemandTests.class + " field: " //
                        + onDemandTestsField.getName() + " is not initialized");
            } else {
                return onDemandTestsObject;
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Defined @" + OnDemandTests.class + " field not accessible", e);
        }
    }

    private void scanForOnDemandTestsInClass(Class<?> testClass, Optional<Field> optionalOnDemandTestsField) {
        // getMethods returns public methods only, inherited ones included, so non-public
        // @OnDemandTest methods are never grouped.
        Arrays.asList(testClass.getMethods()) //
                .forEach(method -> appendIfOnDemandTest(method, optionalOnDemandTestsField));
    }

    private void appendIfOnDemandTest(Method method, Optional<Field> optionalOnDemandTestsField) {
        if (method.isAnnotationPresent(OnDemandTest.class)) {
            OnDemandTest onDemandTest = method.getAnnotation(OnDemandTest.class);
            // A method naming several groups is added to each one; an existing group is reused so
            // its methods keep scan order.
            for (String group : onDemandTest.value()) {
                final OnDemandTestGroup onDemandTestGroup;
                if (onDemandTestGroups.containsKey(group)) {
                    onDemandTestGroup = onDemandTestGroups.get(group);
                } else {
                    onDemandTestGroup = new OnDemandTestGroup(group, this);
                    onDemandTestGroups.put(group, onDemandTestGroup);
                }
                onDemandTestGroup.add(method);
                if (optionalOnDemandTestsField.isPresent()) {
                    Field onDemandTestsField = optionalOnDemandTestsField.get();
                    // A non-static field fails the scan with IllegalArgumentException, which
                    // surfaces from getChildren.
                    if (!Modifier.isStatic(onDemandTestsField.getModifiers())) {
                        throw new IllegalArgumentException("Defined @" + OnDemandTests.class + " field: " //
                                + onDemandTestsField.getName() + " is not static");
                    }
                    onDemandTestsField.setAccessible(true);
                    onDemandTestsFields.put(method, onDemandTestsField);
                }
            }
        } else {
            return;
        }
    }

    /**
     * Builds only the bare invocation on a new test instance, so the class's befores, afters and
     * rules are not wrapped around on-demand runs. Any error while building, including an
     * uninitialized field, becomes a Fail statement that runLeaf reports as that leaf's failure.
     */
    protected Statement onDemandMethodBlock(final FrameworkMethod method) {
        try {
            Object testObject = super.createTest(method);
            if (onDemandTestsFields.containsKey(method.getMethod())) {
                return methodInvoker(method, createOnDemandTestFieldObject(method, testObject));
            } else {
                return methodInvoker(method, testObject);
            }
        } catch (Throwable e) {
            return new Fail(e);
        }
    }
}
