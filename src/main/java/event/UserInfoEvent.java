package event;

/**
 * A profile value changed: type 0 the picture, type 1 the phone.
 */
public class UserInfoEvent {
    private final int type;
    private final String value;

    /**
     * No check is made on the type here; only 0 and 1 carry a meaning, and the value is kept as
     * passed, null included.
     */
    public UserInfoEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
