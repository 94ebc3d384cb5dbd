package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put on the Application class: the resources of the crash dialog. Zero means unset.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NeloAnnotation {
    int dialogIcon() default 0;

    int dialogTitle() default 0;

    int dialogText() default 0;
}
