/*
 * Holds five shared arrays of attribute resource ids, with six, twelve, twelve, two and one
 * entries. Each array is in ascending order, which Android's obtainStyledAttributes expects of
 * attribute arrays, so a new id must be inserted in its place rather than appended.
 */
package app.ui;

public abstract class StyleAttrs {
    public static final int[] attrIdsFirst = {2130969159, 2130969274, 2130969284, 2130969364, 2130969757, 2130969968};
    public static final int[] attrIdsSecond = {2130969272, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969287, 2130969292, 2130969594, 2130969669, 2130969670, 2130969967};
    public static final int[] attrIdsThird = {2130968825, 2130969124, 2130969167, 2130969196, 2130969197, 2130969198, 2130969273, 2130969275, 2130969276, 2130969277, 2130969592, 2130969593};
    public static final int[] attrIdsFourth = {2130969286, 2130969652};
    public static final int[] attrIdsFifth = {2130968663};
}
