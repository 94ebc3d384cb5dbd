package app.datastore;

import co.dalleno.common.type.VelroToType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the agreed terms as a list-typed lz.a_2 value stream.
 */
public final class VelroToHolder {

    @NotNull
    public final lz.a_2<List<VelroToType>> velroTo =
            F3.b_2.d("create(...)");

}
