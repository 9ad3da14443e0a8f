/*
 * Reports a float rate percentage as progress through onProgress.
 */
package cricket.ui.callbacks;

public interface FloatListener {
    void onProgress(float ratePercent);
}
