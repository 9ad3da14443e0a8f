package cricket.ui.models;

/**
 * One batter's entry of an innings, as InningsCallback.onUpdate delivers them. No code reads its
 * parts yet.
 */
public class BattingEntry {
}
