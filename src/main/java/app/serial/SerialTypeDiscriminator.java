/*
 * Class-level annotation that holds a discriminator string and is kept at run time, where
 * reflection can read it.
 */
package app.serial;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SerialTypeDiscriminator {
    String discriminator();
}
