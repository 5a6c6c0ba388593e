package event;

/**
 * A reply said the account is frozen (code 3).
 */
public class AccountFrozenEvent {
}
