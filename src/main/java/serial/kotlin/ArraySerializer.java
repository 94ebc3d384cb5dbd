/*
 * Subclass of CommentEntryListInfoInsertAdapter built from an element serializer; its i() returns
 * the fixed name kotlin.Array.
 */
package serial.kotlin;

import org.jetbrains.annotations.NotNull;

public final class ArraySerializer extends CommentEntryListInfoInsertAdapter {
    public ArraySerializer(rB.f_2 elementSerializer) {
        super(elementSerializer);
    }

    @Override
    @NotNull
    public final String i() {
        return "kotlin.Array";
    }
}
