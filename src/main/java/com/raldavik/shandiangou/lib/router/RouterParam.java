package com.raldavik.shandiangou.lib.router;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The target attribute declares that the annotation can only be used to annotate parameters . If this property is not declared, the default is to modify all program elements
 * */
@Target(ElementType.PARAMETER)
/**
 * The retention attribute is declared as RetentionPolicy .RUNTIME because custom annotations also need to be accessed via reflection .
 * */
@Retention(RetentionPolicy.RUNTIME)
/**
 * The document property is declared to tell the generated document to generate relevant annotation information
 * */
@Documented
public @interface RouterParam {
    /**
     * Name bound to the annotated parameter, read at run time through reflection; it is empty when
     * left unset.
     */
    String value() default "";
}
