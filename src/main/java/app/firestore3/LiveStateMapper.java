/*
 * Adapts a Kotlin Function1 to java.util.function.Function and picks the cast applied to its
 * result by kind.
 */
package app.firestore3;

import kotlin.jvm.functions.Function1;

import java.util.function.Function;

import show.grip.data.firestore.entity.LiveStateFirestoreEntity;

public final class LiveStateMapper implements Function {

    public final int kind;

    public final Function1 mapper;

    public LiveStateMapper(int kind, Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object snapshot) {
        // Kind 0 expects a LiveStateFirestoreEntity, while any other value, such as 1 or -1,
        // expects a String; a mismatched result throws ClassCastException.
        switch (kind) {
            case 0:
                return (LiveStateFirestoreEntity) mapper.invoke(snapshot);
            default:
                return (String) mapper.invoke(snapshot);
        }
    }
}
