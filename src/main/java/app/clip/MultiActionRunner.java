/*
 * Runs one of four unrelated no-argument actions, chosen by $variant. The two Object fields carry
 * different types depending on the variant, and each branch casts them to what it needs. Case 0
 * reports a media id to a transform state. Case 1 sends a sort type to a string callback. Case 2
 * converts a profile response and stores it. Any other value passes a sign-in result to a dialog's
 * view model.
 */
package app.clip;

import app.domain.ProductSortDomain;
import app.mapper2.ConsumerProfileToTuple;

import auth3.AuthResult2;

import cliptransform.MediaTransformState;

import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import profiledata.ConsumerProfileRepository;

import show.grip.data.api.responses.ConsumerProfileResponse;
import show.grip.data.database.entities.ConsumerProfileTuple;

import app.ui.effect2.ThumbnailSelection;

public final class MultiActionRunner implements Function0 {
    /**
     * Must match the types placed in the two Object fields; a mismatch throws ClassCastException
     * inside invoke.
     */
    public final int $variant;
    public final Object $this_observe;
    public final Object $visible$delegate;

    public MultiActionRunner(int i, Object obj, Object obj2) {
        this.$variant = i;
        this.$this_observe = obj;
        this.$visible$delegate = obj2;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Unit result;
        // $variant selects which of the shared lambda bodies runs
        switch (this.$variant) {
            // Calls the state's onDone with the id of the selected media's mediaInfo.
            case 0:
                MediaTransformState state$iv = (MediaTransformState) this.$this_observe;
                ThumbnailSelection.Media $this$showTransformScreen_u24lambda_u2473 = (ThumbnailSelection.Media) this.$visible$delegate;
                state$iv.onDone.invoke($this$showTransformScreen_u24lambda_u2473.mediaInfo.id);
                result = Unit.INSTANCE;
                break;
            // Both a null sort and a null type on a sort end up as an empty string, so the
            // callback never receives null.
            case 1:
                Function1 onOption$iv = (Function1) this.$this_observe;
                ProductSortDomain sort = (ProductSortDomain) this.$visible$delegate;
                String type;
                if (sort != null) {
                    type = sort.type;
                } else {
                    type = null;
                }
                if (type == null) {
                    type = "";
                }
                onOption$iv.invoke(type);
                result = Unit.INSTANCE;
                break;
            case 2:
                ConsumerProfileRepository this$0 = (ConsumerProfileRepository) this.$this_observe;
                ConsumerProfileResponse profileResponse$iv = (ConsumerProfileResponse) this.$visible$delegate;
                // Throws NullPointerException if the repository has no converter, even though
                // toTuple itself is called statically on the next line.
                this$0.consumerProfileResponseToConsumerProfileTuple.getClass();
                ConsumerProfileTuple tuple = ConsumerProfileToTuple.toTuple(profileResponse$iv);
                // The converted tuple is stored through setValue on userDao.
                this$0.userDao.setValue(tuple);
                result = Unit.INSTANCE;
                break;
            // Every variant outside 0 to 2 treats the first object as the dialog fragment and the
            // second as AuthResult2.Success.
            default:
                AlmeLiaDialogFragment this$02 = (AlmeLiaDialogFragment) this.$this_observe;
                AuthResult2.Success successResult = (AuthResult2.Success) this.$visible$delegate;
                this$02.getViewModel().handleSuccess(successResult);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
