/*
 * An RxJava Action that applies its string value to a target chosen by kind. Kind 0 sets a content
 * entry's flag to true. Kind 1 hands the chat session's executor a DeferredAction built with the
 * constant 1, the session and the value. Any other kind deletes a reservation push record with
 * that value as its id.
 */
package app.feed3;

import app.live.ui.DeferredAction;

public final class StringActionRunnable implements io.reactivex.rxjava3.functions.Action {
    public final String value;
    public final Object target;
    public final int kind;

    public StringActionRunnable(String value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ContentRepositoryImpl) this.target).contentEntryDao.updateFlag(this.value, true);
                return;
            case 1:
                ChatSession chatSession = (ChatSession) this.target;
                chatSession.executor.execute(new DeferredAction(1, chatSession, this.value));
                return;
            default:
                ((ReservationPushRepositoryImpl) this.target).reservationPushDao.deleteById(this.value);
                return;
        }
    }
}
