package notilist;

import show.grip.presentation.activity.NoticeListFragment;

/**
 * Hilt's injector for NoticeListFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface NoticeListFragmentInjector {
    void injectNoticeListFragment(NoticeListFragment fragment);
}
