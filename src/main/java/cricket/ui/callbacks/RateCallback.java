/*
 * Reports minimum, maximum and current rate percentages through separate methods.
 */
package cricket.ui.callbacks;

public interface RateCallback {
    void onMinChanged(float minRatePercent);

    void onMaxChanged(float maxRatePercent);

    void onValueChanged(float ratePercent);
}
