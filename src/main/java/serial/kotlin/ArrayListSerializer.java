/*
 * Subclass of CommentEntryListInfoInsertAdapter built from an element serializer; its i() returns
 * the fixed name kotlin.collections.ArrayList.
 */
package serial.kotlin;

import org.jetbrains.annotations.NotNull;

public final class ArrayListSerializer extends CommentEntryListInfoInsertAdapter {
    public ArrayListSerializer(rB.f_2 elementSerializer) {
        super(elementSerializer);
    }

    @Override
    @NotNull
    public final String i() {
        return "kotlin.collections.ArrayList";
    }
}
