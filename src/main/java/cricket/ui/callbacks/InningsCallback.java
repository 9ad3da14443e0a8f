/*
 * Receives innings updates of runs, overs and batting entries, plus a finish notice.
 */
package cricket.ui.callbacks;

import cricket.ui.models.BattingEntry;

public interface InningsCallback {
    void onUpdate(String runs, float overs, BattingEntry[] battingEntry);

    void onFinish();
}
