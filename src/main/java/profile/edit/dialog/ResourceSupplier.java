/*
 * Returns one of several fixed values chosen by n each time invoke is called.
 */
package profile.edit.dialog;

import kotlin.Unit;
import preferences.ResourceLookup;

import snapshot.SnapshotStateKt;

import snapshot.StatePolicies;

import functions.Provider;

public final class ResourceSupplier implements Provider
{
    public final int n;
    
    public ResourceSupplier(final int n) {
        this.n = n;
    }
    
    /**
     * Case 0 and any n outside 0 to 4 return integer constants. Cases 2 and 4 build lookup keys
     * and case 3 returns Unit. Case 1 calls SnapshotStateKt.d with null and the default policy
     * anew on every call.
     */
    public final Object invoke() {
        switch (this.n) {
            default: {
                return 2132019035;
            }
            case 4: {
                return ResourceLookup.flagKey("showMyTabDialog");
            }
            case 3: {
                return Unit.INSTANCE;
            }
            case 2: {
                return ResourceLookup.numberKey("counter");
            }
            case 1: {
                return SnapshotStateKt.d((Object)null, StatePolicies.DEFAULT);
            }
            case 0: {
                return 2132017813;
            }
        }
    }
}
