package noticeinjection;

import show.grip.presentation.notice.Hilt_NoticeFragment;

/** Hilt's injector for the notice screen (NoticeFragment, internal, so taken by its Hilt base's type): the fragment component sets its injected fields. */
public interface NoticeFragmentInjector {
    void injectNoticeFragment(Hilt_NoticeFragment fragment);
}
