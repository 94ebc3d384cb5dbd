/*
 * A Function0 with two actions chosen by type, both returning Unit. Type 0 opens the common
 * confirm dialog with a ProfileOptionDialogConfigurer built from the content id and a creator id
 * string. Any other type posts a pair of the content id and an Integer to the contentIdCountEvents
 * of a content action view model. The creatorId field therefore holds a String in the first case
 * and an Integer in the second.
 */
package app.lazy.factory;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import runtime.Pair2;

import app.main.navigation.ContentActionViewModel;

import dialog.CommonConfirmDialogs;

public final class LoginTaskRunnable implements Function0<Object> {
    public final String contentId;
    public final Object creatorId;
    public final Object target;
    public final int type;

    /**
     * The third parameter fills creatorId and the fourth fills contentId, the reverse of the field
     * declaration order.
     */
    public LoginTaskRunnable(int i, Object obj, Object obj2, String str) {
        this.type = i;
        this.target = obj;
        this.contentId = str;
        this.creatorId = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ProfileContentActions profileActions = (ProfileContentActions) this.target;
                CommonConfirmDialogs.commonConfirmDialog(profileActions.fragmentManagerProvider.invoke(), null, new ProfileOptionDialogConfigurer(profileActions, this.contentId, (String) this.creatorId));
                return Unit.INSTANCE;
            default:
                ContentActionViewModel contentActionViewModel = (ContentActionViewModel) this.target;
                String contentId = this.contentId;
                // creatorId is cast to Integer here, so a String stored in it throws
                // ClassCastException.
                contentActionViewModel.contentIdCountEvents.postValue(new Pair2<>(contentId, (Integer) this.creatorId));
                return Unit.INSTANCE;
        }
    }
}
