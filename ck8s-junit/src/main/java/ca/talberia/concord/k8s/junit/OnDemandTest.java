/*
 * Puts a public method into every named on-demand group that the test runner collects.
 */
package ca.talberia.concord.k8s.junit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnDemandTest {

    public String[] value();

}
