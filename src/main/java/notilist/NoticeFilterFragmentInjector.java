package notilist;

import show.grip.presentation.activity.NoticeFilterFragment;

/**
 * Hilt's injector for NoticeFilterFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface NoticeFilterFragmentInjector {
    void injectNoticeFilterFragment(NoticeFilterFragment fragment);
}
