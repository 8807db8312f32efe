package com.gardavio.mypolice;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so that this parameter annotation can be read by reflection on the method.
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
	/** Specifies whether the argument value to the annotated method parameter is encoded.*/
	boolean encoded() default false;
}
