package streaming;

/**
 * Chat message info the streaming screen's binding holds (StreamingScreenBaseBinding); nothing
 * reads a member of it yet, so it declares none.
 */
public interface ChatMessageInfo {
}
