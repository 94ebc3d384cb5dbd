/*
 * Contract for anything that supplies a non-null set of string names.
 */
package serial.kotlin;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface NamesProvider {
    @NotNull
    Set<String> getNames();
}
