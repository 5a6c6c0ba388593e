package event;

/**
 * Asks for the profile screen.
 */
public class OpenMessageEvent {
}
