/*
 * Stand-in of the meeting SDK's module route annotation, for building and running without the
 * SDK: names the path under which the SDK's module router finds a service implementation.
 */
package us.zoom.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ZmRoute {
    String name() default "";

    String path();

    String group() default "";
}
