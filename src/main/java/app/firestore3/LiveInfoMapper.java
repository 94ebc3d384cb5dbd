/*
 * Adapts a Kotlin Function1 to java.util.function.Function and casts its result to
 * LiveInfoFirestoreEntity, so any other result type throws ClassCastException inside apply.
 */
package app.firestore3;

import kotlin.jvm.functions.Function1;

import java.util.function.Function;

import show.grip.data.firestore.entity.LiveInfoFirestoreEntity;

public final class LiveInfoMapper implements Function {

    public final Function1 mapper;

    public LiveInfoMapper(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object snapshot) {
        return (LiveInfoFirestoreEntity) mapper.invoke(snapshot);
    }
}
