package app.firestore3;

import Fz.l_2;

import java.util.function.Function;

import show.grip.data.firestore.entity.LiveStateFirestoreEntity;

public final class LiveStateMapper implements Function {

    public final int kind;

    public final l_2 mapper;

    public LiveStateMapper(int kind, l_2 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object snapshot) {
        // Kind 0 expects an entity and every other kind a String; a mismatched result throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return (LiveStateFirestoreEntity) mapper.invoke_2(snapshot);
            default:
                return (String) mapper.invoke_2(snapshot);
        }
    }
}
