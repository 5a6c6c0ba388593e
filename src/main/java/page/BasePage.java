package page;

/**
 * A screen that receives the replies of its requests: onSuccess for a reply, onFailure for a
 * failure.
 */
public interface BasePage {

    /**
     * Both callbacks do nothing unless a screen overrides them.
     */
    default void onSuccess(String result) {
    }

    default void onFailure(String error) {
    }
}
