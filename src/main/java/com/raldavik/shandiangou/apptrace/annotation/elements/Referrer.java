package com.raldavik.shandiangou.apptrace.annotation.elements;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**  
 * 类名称：@Referrer
 * 类描述： 注解需要记录的referrer参数，若referrer参数在对应的方法中没传递，则通过该注解修饰的参数获取referrer的值  
 *  */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface Referrer {
}
