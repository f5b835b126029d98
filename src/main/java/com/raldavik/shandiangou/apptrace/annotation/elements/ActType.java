package com.raldavik.shandiangou.apptrace.annotation.elements;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**  
 * 类名称：@ActType
 * 类描述： 注解需要记录的act参数，将修饰该注解的参数的值作为act
 *  */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ActType {

}
