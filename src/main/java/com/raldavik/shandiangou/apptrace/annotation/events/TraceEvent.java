/*
 * Runtime-retained marker for traced methods; spm defaults to an empty string and checkParam to
 * false when a use site leaves them out.
 */
package com.raldavik.shandiangou.apptrace.annotation.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**  
 * 类名称：@TraceEvent
 * 类描述：注解需要埋点的方法，同时，如果还有一些公共的属性，也可以放在此处，如果没有传递，则通过{@link Spm}{@link PageTag}等做了标记的参数获取。
 *  */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface TraceEvent {

    String spm() default "";

    boolean checkParam() default false;

}
