package app.datastore;

import co.dalleno.common.type.VelroToType;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the agreed terms as a list-typed BehaviorSubject value stream.
 */
public final class VelroToHolder {

    @NotNull
    public final BehaviorSubject<List<VelroToType>> velroTo =
            BehaviorSubject.create();


    /**
     * Records whether the given terms are agreed: the type is put into the agreed list, or taken
     * out of it, and the new list is emitted.
     */
    public void insert(@NotNull VelroToType type, boolean agreed) {
        List<VelroToType> current = velroTo.getValue();
        List<VelroToType> next = current == null ? new ArrayList<>() : new ArrayList<>(current);
        next.remove(type);
        if (agreed) {
            next.add(type);
        }
        velroTo.onNext(next);
    }
}
