/*
 * Runs nested fixture classes through JUnitCore with a listener that records the method name of
 * every finished and failed description. The assertions check how OnDemandTestRunner turns group
 * calls, @OnDemandInclude and @OnDemandTests fields into separate reported results. Group results
 * carry names of the form caller/member, with a label in parentheses when one is passed.
 */
package ca.talberia.concord.k8s.junit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class OnDemandTestRunnerTest {

    /**
     * Shared by Checks.check and the field test, it records which object check ran on, and that
     * test clears it first.
     */
    private static final List<Object> invokedOn = new ArrayList<>();

    @RunWith(OnDemandTestRunner.class)
    public static class GroupCalls {

        @Test
        public void deploy() {
            OnDemandTestRunner.executeOnDemandTests("checks");
        }

        @Test
        public void labelled() {
            OnDemandTestRunner.executeOnDemandTests("checks", "ns1");
        }

        /**
         * With a timeout, JUnit runs the method on a separate thread, so group results must still
         * reach the listener from there.
         */
        @Test(timeout = 60000)
        public void onTimeoutThread() {
            OnDemandTestRunner.executeOnDemandTests("checks");
        }

        @Test
        public void unknown() {
            // No group is named nope, so this caller fails with the message that the test expects.
            OnDemandTestRunner.executeOnDemandTests("nope");
        }

        @OnDemandTest("checks")
        public void passes() {
        }

        @OnDemandTest("checks")
        public void fails() {
            // Fails in every group call, which gives each caller a failing member.
            fail("boom");
        }
    }

    @RunWith(OnDemandTestRunner.class)
    @OnDemandInclude({"g"})
    public static class IncludedOnly {

        @OnDemandTest("g")
        public void first() {
        }

        @OnDemandTest("g")
        public void second() {
        }
    }

    /**
     * Has no runner of its own, so check runs only through the field that holds an instance.
     */
    public static class Checks {

        @OnDemandTest("fieldGroup")
        public void check() {
            invokedOn.add(this);
        }
    }

    @RunWith(OnDemandTestRunner.class)
    public static class StaticField {

        /**
         * Static, so the runner invokes check on this very object, which the assertSame proves.
         */
        @OnDemandTests
        static Checks checks = new Checks();

        @Test
        public void wrapper() {
            OnDemandTestRunner.executeOnDemandTests("fieldGroup");
        }
    }

    @RunWith(OnDemandTestRunner.class)
    public static class InstanceField {

        /**
         * An instance field, which the runner refuses with a single failure naming the field.
         */
        @OnDemandTests
        Checks checks = new Checks();

        @Test
        public void wrapper() {
        }
    }

    @Test
    public void groupMethodsRunAsTheirOwnResults() {
        List<String> finished = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        Result result = run(GroupCalls.class, finished, failed);

        // containsAll ignores order and any extra names, so only these results are required.
        assertTrue(finished.containsAll(List.of("deploy/passes", "deploy/fails", "deploy",
                "labelled/passes(ns1)", "labelled/fails(ns1)", "labelled", "unknown",
                "onTimeoutThread/passes", "onTimeoutThread/fails", "onTimeoutThread")));
        // The callers deploy, labelled and onTimeoutThread are missing although their fails member
        // failed, so a member's failure counts only as its own result. Unknown fails because its
        // group doesn't exist.
        assertEquals(Set.of("deploy/fails", "labelled/fails(ns1)", "onTimeoutThread/fails", "unknown"), new HashSet<>(failed));
        assertTrue(result.getFailures().stream().anyMatch(f -> f.getMessage().startsWith("No on demand test defined for group: nope")));
    }

    @Test
    public void includedGroupsBecomeChildren() {
        List<String> finished = new ArrayList<>();
        Result result = run(IncludedOnly.class, finished, new ArrayList<>());

        assertTrue(result.wasSuccessful());
        // Two runs are counted, first and second.
        assertEquals(2, result.getRunCount());
        assertTrue(finished.containsAll(List.of("first", "second")));
    }

    @Test
    public void onDemandTestsFieldRunsOnTheFieldValue() {
        invokedOn.clear();
        List<String> finished = new ArrayList<>();
        Result result = run(StaticField.class, finished, new ArrayList<>());

        assertTrue(result.wasSuccessful());
        assertTrue(finished.contains("wrapper/check"));
        assertEquals(1, invokedOn.size());
        assertSame(StaticField.checks, invokedOn.get(0));

        // Runs without the listener, since only the failure message is checked here.
        Result refused = new JUnitCore().run(InstanceField.class);
        assertEquals(1, refused.getFailureCount());
        String message = refused.getFailures().get(0).getMessage();
        assertTrue(message, message.endsWith("field: checks is not static"));
    }

    private static Result run(Class<?> testClass, List<String> finished, List<String> failed) {
        JUnitCore core = new JUnitCore();
        core.addListener(new RunListener() {
            @Override
            public void testFinished(Description description) {
                finished.add(description.getMethodName());
            }

            @Override
            public void testFailure(Failure failure) {
                failed.add(failure.getDescription().getMethodName());
            }
        });
        return core.run(Request.aClass(testClass));
    }
}
