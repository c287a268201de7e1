// Stand-in server for the app's backend (tests and local runs only): marks a handler method.
package com.jalreza.standin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The commandId a handler answers. The method takes a {@link Call} and returns the root offset
 * of the reply it built on {@code call.out}; the reply goes back under the same commandId.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Command {
    int value();
}
