package historycontentplay;

import show.grip.presentation.myhistorycontentplay.MyHistoryContentsPlayNavDestFragment;

/**
 * Dependency injection entry point for MyHistoryContentsPlayNavDestFragment (the interface its
 * Hilt base casts the component to).
 */
public interface MyHistoryContentsPlayComponent {
    void injectMyHistoryContentsPlay(MyHistoryContentsPlayNavDestFragment fragment);
}
