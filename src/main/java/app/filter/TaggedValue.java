/*
 * Serializable holder pairing a string tag with a StreamFormat; only the enabled flag can change
 * after construction.
 */
package app.filter;

import app.format.StreamFormat;

import java.io.Serializable;

public final class TaggedValue implements Serializable {
    public final String tag;
    public final StreamFormat value;
    public boolean enabled;

    public TaggedValue(String tag, StreamFormat value) {
        this.tag = tag;
        this.value = value;
    }
}
