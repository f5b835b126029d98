package com.raldavik.shandiangou.lib.router;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotate the interface method to declare that the target of the annotation is a method
 * */
@Target(ElementType.METHOD)
/**
 * The retention attribute is declared as RetentionPolicy .RUNTIME because custom annotations also need to be accessed via reflection .
 * */
@Retention(RetentionPolicy.RUNTIME)
/**
 * The document property is declared to tell the generated document to generate relevant annotation information
 * */
@Documented
public @interface RouterUri {
    /**
     * Route string for the annotated method, read at run time through reflection; it is empty when
     * left unset.
     */
    String routerUri() default "";
}
