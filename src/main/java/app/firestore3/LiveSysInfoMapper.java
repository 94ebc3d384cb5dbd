/*
 * Adapts a Kotlin Function1 to java.util.function.Function and casts its result to
 * LiveSysInfoFirestoreEntity, so any other result type throws ClassCastException inside apply.
 */
package app.firestore3;

import kotlin.jvm.functions.Function1;

import java.util.function.Function;

import show.grip.data.firestore.entity.LiveSysInfoFirestoreEntity;

public final class LiveSysInfoMapper implements Function {

    public final Function1 mapper;

    public LiveSysInfoMapper(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object snapshot) {
        return (LiveSysInfoFirestoreEntity) mapper.invoke(snapshot);
    }
}
