package app.firestore3;

import Fz.l_2;

import app.mapping.MultiCaseMapper;

import java.util.function.Function;

import show.grip.data.firestore.entity.LiveInfoFirestoreEntity;

public final class LiveInfoMapper implements Function {

    public final l_2 mapper;

    public LiveInfoMapper(MultiCaseMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object snapshot) {
        // A null result passes the cast; any other type throws ClassCastException.
        return (LiveInfoFirestoreEntity) mapper.invoke_2(snapshot);
    }
}
