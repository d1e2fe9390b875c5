/*
 * Declares indexed byte transfers into, out of, or as a new array.
 */
package app.codec;

public interface Codec {
    Long readInto( int index, byte[] values, int length );

    Long writeFrom( int index, byte[] values, int length );

    byte[] readBlock( int index, long length );
}
