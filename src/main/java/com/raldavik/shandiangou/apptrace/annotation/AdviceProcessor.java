/*
 * Defines AspectJ advice that reports a trace event after any method annotated with TraceEvent,
 * TraceEventAddAct or TraceEventAddRef has run. Each advice starts from the values in the method's
 * annotation. When checkParam is true, it finds the intercepted method by reflection and lets
 * arguments whose parameters carry TargetUrl, PageTag, Spm, Referrer, ClickId or ActType replace
 * those values. The event then goes to AppTraceTool, and a page tag is preferred over a URL. The
 * three advices differ in which annotation values they start from and in the AppTraceTool call
 * they make when checkParam is false.
 */
package com.raldavik.shandiangou.apptrace.annotation;

import android.text.TextUtils;

import com.raldavik.shandiangou.apptrace.AppTraceTool;
import com.raldavik.shandiangou.apptrace.annotation.elements.ActType;
import com.raldavik.shandiangou.apptrace.annotation.elements.ClickId;
import com.raldavik.shandiangou.apptrace.annotation.elements.PageTag;
import com.raldavik.shandiangou.apptrace.annotation.elements.Referrer;
import com.raldavik.shandiangou.apptrace.annotation.elements.Spm;
import com.raldavik.shandiangou.apptrace.annotation.elements.TargetUrl;
import com.raldavik.shandiangou.apptrace.annotation.events.TraceEvent;
import com.raldavik.shandiangou.apptrace.annotation.events.TraceEventAddAct;
import com.raldavik.shandiangou.apptrace.annotation.events.TraceEventAddRef;
import com.raldavik.shandiangou.apptrace.util.LogUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.CodeSignature;

@Aspect
public class AdviceProcessor {

    /**
     * Runs after every execution of a method that carries TraceEvent, whether the method returns
     * or throws, since After advice covers both cases; the three overloads share one name and
     * differ in the annotation type they bind.
     */
    @After(value = "execution(* *.*(..)) && @annotation(traceEvent)", argNames = "traceEvent")
    public void dealTraceEvent(JoinPoint joinPoint, TraceEvent traceEvent) throws Throwable {
        LogUtil.d("AdviceProcessor | DealTraceEvent invoked. ");

        // The annotation's spm is the default, and an argument marked Spm replaces it.
        String spm = traceEvent.spm();
        if (traceEvent.checkParam()) {
            String url = null;
            String tag = null;
            String referrer = null;
            String actType = null;
            // Stays -1 when no parameter carries ClickId.
            long id = -1;

            Class<?> aClass = joinPoint.getSignature().getDeclaringType();
            String methodName = joinPoint.getSignature().getName();

            try {
                Object[] args = joinPoint.getArgs();
                // Parameter types are the declared ones from the signature, so the method is found
                // by reflection whatever the runtime argument classes are.
                Class<?>[] classes = ((CodeSignature) joinPoint.getSignature()).getParameterTypes();
                // Looks the method up on its declaring class; if the lookup throws, the stack
                // trace is printed and no event is reported.
                Method method = aClass.getDeclaredMethod(methodName, classes);
                Annotation[][] annotations = method.getParameterAnnotations();
                // Scans every annotation on every parameter, so one parameter can fill several
                // fields; if two parameters carry the same annotation, the later one wins, for
                // example Spm on parameters 0 and 2 gives args[2].
                for (int i = 0; i < annotations.length; i++) {
                    for (int j = 0; j < annotations[i].length; j++) {
                        if (annotations[i][j] instanceof TargetUrl) {
                            // The String casts in this chain need the marked parameters to hold
                            // Strings; any other argument type throws ClassCastException out of
                            // the advice.
                            url = (String) args[i];
                            LogUtil.d("AdviceProcessor | Target url: " + url);
                        } else if (annotations[i][j] instanceof PageTag) {
                            tag = (String) args[i];
                            LogUtil.d("AdviceProcessor | Tag: " + tag);
                        } else if (annotations[i][j] instanceof Spm) {
                            spm = (String) args[i];
                            LogUtil.d("AdviceProcessor | Spm: " + spm);
                        } else if (annotations[i][j] instanceof Referrer) {
                            referrer = (String) args[i];
                            LogUtil.d("AdviceProcessor | Referrer: " + referrer);
                        } else if (annotations[i][j] instanceof ClickId) {
                            // The argument must be a long or a non-null Long, because casting an
                            // Object to long unboxes a Long.
                            id = (long) args[i];
                            LogUtil.d("AdviceProcessor | Id: " + id);
                        } else if (annotations[i][j] instanceof ActType) {
                            actType = (String) args[i];
                            LogUtil.d("AdviceProcessor | ActType: " + actType);
                        }
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return;
            }

            // A tag wins over a URL; if both are null or empty, nothing is reported even though
            // the method was annotated.
            if (!TextUtils.isEmpty(tag)) {
                AppTraceTool.clickAppendAllWithTag(tag, spm, referrer, id, actType);
            } else if (!TextUtils.isEmpty(url)) {
                AppTraceTool.clickAppendAllWithUrl(url, spm, referrer, id, actType);
            }
        } else {
            // Without parameter checking, only the annotation's spm is reported and no reflection
            // is done.
            AppTraceTool.click(spm);
        }
    }

    @After("execution(* *.*(..)) && @annotation(traceEventAddAct)")
    public void dealTraceEvent(JoinPoint joinPoint, TraceEventAddAct traceEventAddAct) throws Throwable {
        LogUtil.d("AdviceProcessor | DealTraceEventAddAct invoked. ");

        // Both spm and actType start from the annotation, and an annotated argument may replace
        // either one.
        String spm = traceEventAddAct.spm();
        String actType = traceEventAddAct.actType();
        if (traceEventAddAct.checkParam()) {
            String url = null;
            String tag = null;
            String referrer = null;
            long id = -1;

            Class<?> aClass = joinPoint.getSignature().getDeclaringType();
            String methodName = joinPoint.getSignature().getName();

            try {
                Object[] args = joinPoint.getArgs();
                Class<?>[] classes = ((CodeSignature) joinPoint.getSignature()).getParameterTypes();
                Method method = aClass.getDeclaredMethod(methodName, classes);
                Annotation[][] annotations = method.getParameterAnnotations();
                for (int i = 0; i < annotations.length; i++) {
                    for (int j = 0; j < annotations[i].length; j++) {
                        if (annotations[i][j] instanceof TargetUrl) {
                            url = (String) args[i];
                            LogUtil.d("AdviceProcessor | Target url: " + url);
                        } else if (annotations[i][j] instanceof PageTag) {
                            tag = (String) args[i];
                            LogUtil.d("AdviceProcessor | Tag: " + tag);
                        } else if (annotations[i][j] instanceof Spm) {
                            spm = (String) args[i];
                            LogUtil.d("AdviceProcessor | Spm: " + spm);
                        } else if (annotations[i][j] instanceof Referrer) {
                            referrer = (String) args[i];
                            LogUtil.d("AdviceProcessor | Referrer: " + referrer);
                        } else if (annotations[i][j] instanceof ClickId) {
                            id = (long) args[i];
                            LogUtil.d("AdviceProcessor | Id: " + id);
                        } else if (annotations[i][j] instanceof ActType) {
                            actType = (String) args[i];
                            LogUtil.d("AdviceProcessor | ActType: " + actType);
                        }
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return;
            }

            if (!TextUtils.isEmpty(tag)) {
                AppTraceTool.clickAppendAllWithTag(tag, spm, referrer, id, actType);
            } else if (!TextUtils.isEmpty(url)) {
                AppTraceTool.clickAppendAllWithUrl(url, spm, referrer, id, actType);
            }
        } else {
            // The unchecked path reports spm together with the action type from the annotation.
            AppTraceTool.clickAppendAct(spm, actType);
        }
    }

    @After(value = "execution(* *.*(..)) && @annotation(traceEventAddRef)", argNames = "traceEventAddRef")
    public void dealTraceEvent(JoinPoint joinPoint, TraceEventAddRef traceEventAddRef) throws Throwable {
        LogUtil.d("AdviceProcessor | DealTraceEventAddRef invoked. ");

        // Here tag, url and referrer also start from the annotation, so with checkParam a tag or
        // URL can come from the annotation when no argument supplies one.
        String tag = traceEventAddRef.tag();
        String url = traceEventAddRef.url();
        String spm = traceEventAddRef.spm();
        String referrer = traceEventAddRef.referrer();

        if (traceEventAddRef.checkParam()) {
            String actType = null;
            long id = -1;

            Class<?> aClass = joinPoint.getSignature().getDeclaringType();
            String methodName = joinPoint.getSignature().getName();

            try {
                Object[] args = joinPoint.getArgs();
                Class<?>[] classes = ((CodeSignature) joinPoint.getSignature()).getParameterTypes();
                Method method = aClass.getDeclaredMethod(methodName, classes);
                Annotation[][] annotations = method.getParameterAnnotations();
                for (int i = 0; i < annotations.length; i++) {
                    for (int j = 0; j < annotations[i].length; j++) {
                        if (annotations[i][j] instanceof TargetUrl) {
                            url = (String) args[i];
                            LogUtil.d("AdviceProcessor | Target url: " + url);
                        } else if (annotations[i][j] instanceof PageTag) {
                            tag = (String) args[i];
                            LogUtil.d("AdviceProcessor | Tag: " + tag);
                        } else if (annotations[i][j] instanceof Spm) {
                            spm = (String) args[i];
                            LogUtil.d("AdviceProcessor | Spm: " + spm);
                        } else if (annotations[i][j] instanceof Referrer) {
                            referrer = (String) args[i];
                            LogUtil.d("AdviceProcessor | Referrer: " + referrer);
                        } else if (annotations[i][j] instanceof ClickId) {
                            id = (long) args[i];
                            LogUtil.d("AdviceProcessor | Id: " + id);
                        } else if (annotations[i][j] instanceof ActType) {
                            actType = (String) args[i];
                            LogUtil.d("AdviceProcessor | ActType: " + actType);
                        }
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return;
            }

            // A tag taken only from the annotation still takes precedence over a URL supplied by
            // an argument.
            if (!TextUtils.isEmpty(tag)) {
                AppTraceTool.clickAppendAllWithTag(tag, spm, referrer, id, actType);
            } else if (!TextUtils.isEmpty(url)) {
                AppTraceTool.clickAppendAllWithUrl(url, spm, referrer, id, actType);
            }
        } else {
            // Without checking, only the reference fields are sent: the tag first, else the url,
            // else nothing.
            if (!TextUtils.isEmpty(tag)) {
                AppTraceTool.clickAppendRefWithTag(tag, spm, referrer);
            } else if (!TextUtils.isEmpty(url)) {
                AppTraceTool.clickAppendRefWithUrl(url, spm, referrer);
            }
        }
    }
}
