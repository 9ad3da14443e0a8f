/*
 * Receives a single float value through one onValue call.
 */
package cricket.ui.callbacks;

public interface FloatCallback {
    void onValue(float value);
}
