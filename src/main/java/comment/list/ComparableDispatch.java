/*
 * Single Function1 whose kind field picks one of three view model actions. Kind 0 posts the
 * current theme and owner-view flag as a Pair to themeChangeEvents. Kind 1 calls
 * progressSubject.e(true). Any other kind forwards an Integer to countSubject.
 */
package comment.list;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import My.c_2;

public final class ComparableDispatch implements Function1 {


    public final int kind;
    public final CommentListViewModel viewModel;

    public ComparableDispatch(CommentListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    // Routes the value to the view model action selected by kind.
    @Override
    public final Object invoke(Object param1) {
        Object result;
        switch (kind) {
            case 0:
                // The Unit argument is cast but unused; a non-Unit value throws
                // ClassCastException.
                Unit unit = (Unit) param1;
                this.viewModel.themeChangeEvents.postValue(new Pair<>(this.viewModel.commentTheme, this.viewModel.isOwnerView));

                result = Unit.INSTANCE;
                break;
            case 1:
                // The c_2 argument only triggers the progress call; its value is ignored.
                c_2 disposable = (c_2) param1;
                this.viewModel.progressSubject.e(true);
                result = Unit.INSTANCE;
                break;
            default:
                // Example: with kind 2 and argument 5, countSubject receives 5. A non-Integer
                // argument throws ClassCastException.
                Integer commentCount = (Integer) param1;

                this.viewModel.countSubject.accept(commentCount);
                result = Unit.INSTANCE;
        }
        return result;
    }
}
