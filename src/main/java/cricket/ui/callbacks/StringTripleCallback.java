/*
 * Delivers three strings together in a single onResult call.
 */
package cricket.ui.callbacks;

public interface StringTripleCallback {
    void onResult(String first, String second, String third);
}
