package event;

/**
 * The chat list changed.
 */
public class MessageRefreshEvent {
}
