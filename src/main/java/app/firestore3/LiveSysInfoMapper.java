package app.firestore3;

import Fz.l_2;

import app.callbacks.MappingFunctionSetTwo;

import java.util.function.Function;

import show.grip.data.firestore.entity.LiveSysInfoFirestoreEntity;

public final class LiveSysInfoMapper implements Function {

    public final l_2 mapper;

    public LiveSysInfoMapper(MappingFunctionSetTwo mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object snapshot) {
        // A null result passes the cast; any other type throws ClassCastException here.
        return (LiveSysInfoFirestoreEntity) mapper.invoke_2(snapshot);
    }
}
