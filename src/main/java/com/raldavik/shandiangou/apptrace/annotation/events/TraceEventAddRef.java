/*
 * Runtime-retained method marker with spm and checkParam as in TraceEvent, plus referrer, url and
 * tag strings. Every string member defaults to empty and checkParam to false.
 */
package com.raldavik.shandiangou.apptrace.annotation.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**  
 * 类名称：@TraceEventAddRef
 * 类描述：和@{@link TraceEvent}相比多了referrer、url、tag字段。
 *  */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface TraceEventAddRef {

    String spm() default "";

    boolean checkParam() default false;

    String referrer() default "";

    String url() default "";

    String tag() default "";

}
