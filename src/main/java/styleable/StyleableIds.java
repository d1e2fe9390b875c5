/*
 * Holds one fixed table of thirteen int identifiers in a shared static array; nothing here reads
 * or changes it.
 */
package styleable;

public abstract class StyleableIds {
    public static final int[] styleableIds = new int[]{
            16843071,
            16843072,
            2130968765,
            2130968766,
            2130968767,
            2130968769,
            2130968770,
            2130968771,
            2130968949,
            2130968950,
            2130968952,
            2130968953,
            2130968955
    };
}
