/*
 * Runtime-retained method marker with the same spm and checkParam members as TraceEvent, plus an
 * actType string. When a use site leaves them out, the strings default to empty and checkParam to
 * false.
 */
package com.raldavik.shandiangou.apptrace.annotation.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**  
 * 类名称：@TraceEventAddAct
 * 类描述： 注解需要埋点的方法，同时，如果还有一些公共的属性，也可以放在此处，如果没有传递，则通过{@link com.raldavik.shandiangou.apptrace.annotation.elements.Spm}
 * {@link PageTag}等做了标记的参数获取。和@{@link TraceEvent}的唯一区别在于多了个actType字段，用于在act字段加上该字段
 *  */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface TraceEventAddAct {

    String spm() default "";

    boolean checkParam() default false;

    String actType() default "";
}
