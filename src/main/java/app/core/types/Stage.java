/*
 * Numbered stage constants, fixed at odd indexes and at STEP_10_ALT; next moves forward only from
 * non-fixed stages, and previous moves back only from fixed ones.
 */
package app.core.types;

public class Stage {

    public static final Stage STEP_0 = new Stage(0, false);
    public static final Stage STEP_1 = new Stage(1, true);
    public static final Stage STEP_2 = new Stage(2, false);
    public static final Stage STEP_3 = new Stage(3, true);
    public static final Stage STEP_4 = new Stage(4, false);
    public static final Stage STEP_5 = new Stage(5, true);
    public static final Stage STEP_6 = new Stage(6, false);
    public static final Stage STEP_7 = new Stage(7, true);
    public static final Stage STEP_8 = new Stage(8, false);
    public static final Stage STEP_9 = new Stage(9, true);
    public static final Stage STEP_10 = new Stage(10, false);
    public static final Stage STEP_10_ALT = new Stage(10, true);

    public static final Stage[] STEPS = {STEP_0, STEP_1, STEP_2, STEP_3, STEP_4, STEP_5, STEP_6, STEP_7, STEP_8, STEP_9, STEP_10, STEP_10_ALT};

    public final int index;
    public final boolean fixed;

    public Stage(int index, boolean fixed) {
        this.index = index;
        this.fixed = fixed;
    }

    /**
     * STEP_9 is matched by reference, so a new Stage(9, true) does not precede itself while STEP_9
     * does; a lower index always precedes.
     */
    public boolean precedes(Stage other) {
        int current = index;
        int target = other.index;
        // 索引相同时，仅非 fixed 或 STEP_9 返回 true
        return current < target || (!fixed || STEP_9 == this) && current == target;
    }

    public Stage next() {
        if (!fixed) {
            // STEPS[i] has index i, so STEP_4 gives STEP_5 and STEP_10 gives STEPS[11], which is
            // STEP_10_ALT.
            return STEPS[index + 1];
        }
        return this;
    }

    public Stage previous() {
        if (fixed) {
            // Example: STEP_5 gives STEP_4, but STEP_10_ALT finds the fixed STEP_9 and falls back
            // to STEP_0; a fixed stage with index 0 would read STEPS[-1] and throw.
            Stage s = STEPS[index - 1];
            if (!s.fixed) {
                return s;
            }
            return STEP_0;
        }
        return this;
    }
}
