/*
 * Five predefined options, each fixing a rank plus visible and legacy flags at construction; only
 * the deprecated OPTION_1 is legacy and only OPTION_2 is hidden.
 */
package app.core.types;

public class Option {

    public static final Option OPTION_0 = new Option(0, true, false);
    @Deprecated
    public static final Option OPTION_1 = new Option(1, true, true);
    public static final Option OPTION_2 = new Option(2, false, false);
    public static final Option OPTION_3 = new Option(3, true, false);
    public static final Option OPTION_4 = new Option(4, true, false);

    /**
     * Listed in rank order, so OPTIONS[r].rank equals r for r from 0 to 4.
     */
    public static final Option[] OPTIONS = {OPTION_0, OPTION_1, OPTION_2, OPTION_3, OPTION_4};

    public final int rank;
    public final boolean visible;
    public final boolean legacy;

    public Option(int rank, boolean visible, boolean legacy) {
        this.rank = rank;
        this.visible = visible;
        this.legacy = legacy;
    }
}
