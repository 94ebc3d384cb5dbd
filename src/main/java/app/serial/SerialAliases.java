/*
 * Runtime annotation listing alternative names; the empty target list allows it only inside other
 * annotations.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface SerialAliases {
    String[] names();
}
