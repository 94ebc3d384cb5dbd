package app.mycontents;

import show.grip.presentation.contents.my.MyContentsFragment;

public interface MyContentsErrorReasonListener {
    void onMyContentsErrorReason(MyContentsFragment myContentsFragment);
}
