package noticeweb;

import show.grip.presentation.notice.NoticeWebFragment;

/**
 * Hilt injector of NoticeWebFragment: Hilt_NoticeWebFragment hands itself over on its first attach.
 */
public interface NoticeWebComponent {
    void inject(NoticeWebFragment fragment);
}
