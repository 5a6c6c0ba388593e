package page;

/**
 * A screen that receives the replies of its requests. The screens name one reply under several
 * names; each default hands it on to the next, so whichever pair a screen overrides gets it:
 * onSuccess, onResponse, onRequestSuccess, onDataLoaded for a reply, and onFailure, onError,
 * onRequestFailure, onRequestError, showMessage for a failure.
 */
public interface BasePage {

    default void onSuccess(String result) {
        onResponse(result);
    }

    default void onResponse(String result) {
        onRequestSuccess(result);
    }

    default void onRequestSuccess(String result) {
        onDataLoaded(result);
    }

    default void onDataLoaded(String result) {
    }

    default void onFailure(String error) {
        onError(error);
    }

    default void onError(String error) {
        onRequestFailure(error);
    }

    default void onRequestFailure(String error) {
        onRequestError(error);
    }

    default void onRequestError(String error) {
        showMessage(error);
    }

    default void showMessage(String text) {
    }
}
