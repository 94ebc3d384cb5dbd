/*
 * Subclass of CommentEntryListInfoInsertAdapter built from an element serializer; its i() returns
 * the fixed name kotlin.collections.LinkedHashSet.
 */
package serial.kotlin;

import org.jetbrains.annotations.NotNull;

public final class LinkedHashSetSerializer extends CommentEntryListInfoInsertAdapter {
    public LinkedHashSetSerializer(rB.f_2 elementSerializer) {
        super(elementSerializer);
    }

    @Override
    @NotNull
    public final String i() {
        return "kotlin.collections.LinkedHashSet";
    }
}
