/*
 * Annotation kept at runtime and allowed only on methods, carrying an optional string value that
 * can be read through reflection.
 */
package com.gardavio.mypolice;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoFile {
    String value() default "";
}
