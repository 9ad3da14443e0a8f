/*
 * Receives three strings, the middle one named score, in onResult.
 */
package cricket.ui.callbacks;

public interface StringTripleListener {

    void onResult(String s, String score, String s2);
}
