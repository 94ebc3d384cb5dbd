package app.datastore;

import co.dalleno.common.type.VelroToType;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the agreed terms as a list-typed BehaviorSubject value stream.
 */
public final class VelroToHolder {

    @NotNull
    public final BehaviorSubject<List<VelroToType>> velroTo =
            BehaviorSubject.create();

}
