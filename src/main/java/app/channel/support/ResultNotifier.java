/*
 * Defers a task result to its owner. run passes the stored result to the owner's onTaskResult with
 * a notify flag that is always false, on whatever thread runs it.
 */
package app.channel.support;

import J4.WorkResult;

public final class ResultNotifier implements Runnable {

    public final ClickEventResponseToAttributeMapper owner;
    public final WorkResult result;
    public final boolean notifyFlag;

    public ResultNotifier(ClickEventResponseToAttributeMapper owner, WorkResult result) {
        this.owner = owner;
        this.result = result;
        this.notifyFlag = false;
    }

    @Override
    public final void run() {
        this.owner.onTaskResult(this.result, this.notifyFlag);
    }
}
