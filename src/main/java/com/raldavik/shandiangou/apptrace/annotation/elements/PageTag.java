package com.raldavik.shandiangou.apptrace.annotation.elements;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**  
 * 类名称：@PageTag
 * 类描述： 注解需要记录的ptag参数，若ptag参数在对应的方法中没传递，则通过该注解修饰的参数获取ptag的值
 *  */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface PageTag {

}
