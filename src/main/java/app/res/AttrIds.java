package app.res;

/**
 * Resource id constants; StyleableIds.attrs holds the same ids as Attrs, and each index constant
 * is that id's position in the array.
 */
public final class AttrIds {
  public static final class Attrs {
    public static final int firstAttr=2130969687;
    public static final int secondAttr=2130969688;
    public static final int thirdAttr=2130969729;
  }
  public static final class StyleableIds {
    /**
     * <p>The index attr to {@link #attrs}
     */
    public static final int indexFirst=0;
    /**
     * <p>The index attr to {@link #attrs}
     */
    public static final int indexSecond=1;
    /**
     * <p>The index attr to {@link #attrs}
     */
    public static final int indexThird=2;
    /**
     * Attribute ids, in the order of the index constants above.
     */
    public static final int[] attrs=new int[]{
        2130969687,
        2130969688,
        2130969729
    };
  }
}
