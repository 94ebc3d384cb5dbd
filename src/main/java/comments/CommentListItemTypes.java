package comments;

import co.dalleno.shorts.ui.listplay.user.view.fragment.CalviRaListPlayFragment;

/**
 * Hilt injector of CalviRaListPlayFragment: Hilt_CalviRaListPlayFragment hands itself over on its first attach.
 */
public interface CommentListItemTypes {
    void inject(CalviRaListPlayFragment fragment);
}
