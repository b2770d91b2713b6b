package com.teldatia.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that ExtraInjector fills from the Intent extra named value. A missing extra is an
 * error unless optional is true; an optional field then keeps its initial value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectExtra {
    String value();

    boolean optional() default false;
}
