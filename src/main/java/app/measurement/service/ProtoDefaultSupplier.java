/*
 * Supplies a value chosen by kind: kind 0 returns zzqc.zzf(), and any other kind returns
 * zzov.zzd(). Only the kind 0 branch reads Flags.flagList first; the other branch calls zzov
 * directly. LIST_INSTANCE and SET_INSTANCE hold kinds 0 and 1.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.zzov;
import com.google.android.gms.internal.measurement.zzqc;

import java.util.List;

public final class ProtoDefaultSupplier implements ScopeUpdateScope {
    public static final ProtoDefaultSupplier LIST_INSTANCE = new ProtoDefaultSupplier(0);
    public static final ProtoDefaultSupplier SET_INSTANCE = new ProtoDefaultSupplier(1);
    public final int kind;

    public ProtoDefaultSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object zza() {
        Object obj;
        switch (this.kind) {
            case 0:
                // Reading Flags.flagList makes sure Flags is loaded first.
                List list = Flags.flagList;
                obj = zzqc.zzf();
                break;
            default:
                obj = zzov.zzd();
        }
        return obj;
    }
}
