package com.raldavik.shandiangou.apptrace.annotation.elements;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**  
 * 类名称：@ClickId
 * 类描述：注解需要记录的clickId参数，若clickId参数在对应的方法中没传递，则通过该注解修饰的参数获取clickId的值  
 *  */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ClickId {
}
