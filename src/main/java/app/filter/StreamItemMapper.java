/*
 * Turns JSON format listings into items in two stages. A mode-0 mapper streams the JsonMap entries
 * under its key. For each entry, a mode-1 mapper, holding the pair's second string as its key,
 * resolves the entry's format and asks the ItemSource to build an item only when the format id
 * equals formatTag. The CasePredicate applied afterwards decides which mapped results survive.
 */
package app.filter;

import app.common.ValuePair;
import app.error.ExtractionException;
import app.format.StreamFormat;
import app.json.JsonMap;
import app.lambda.CasePredicate;
import app.lambda.ClassFunction;
import app.lambda.ClassPredicate;
import j$.util.Collection$_EL;
import j$.util.function.Function$_CC;
import j$.util.stream.Stream;

import java.io.IOException;
import java.util.function.Function;

/**
 * Mode 0 maps a (json, key) pair to a stream of the entries listed under {@code key};
 * mode 1 maps a single json entry to an item if its format id equals {@code formatTag}, else to null.
 */
public final class StreamItemMapper implements Function {
    public final int mode;
    public final String name, key;
    public final int formatTag;
    public final ItemSource source;

    /**
     * Parameter order selects the mode: the int before the strings gives mode 1, the per-entry
     * mapper.
     */
    public StreamItemMapper(ItemSource source, int formatTag, String name, String key) {
        this.mode = 1;
        this.source = source;
        this.formatTag = formatTag;
        this.name = name;
        this.key = key;
    }

    /**
     * Strings before the int gives mode 0; formatTag is only passed on to the mode-1 mappers it
     * creates.
     */
    public StreamItemMapper(ItemSource source, String name, String key, int formatTag) {
        this.mode = 0;
        this.source = source;
        this.name = name;
        this.key = key;
        this.formatTag = formatTag;
    }

    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object o) {
        switch (mode) {
            case 0: {
                ValuePair pair = (ValuePair) o;
                JsonMap json = (JsonMap) pair.first;
                String s = (String) pair.second;
                // A null json or an absent key yields an empty stream rather than an error.
                if (json != null && json.containsKey(key)) {
                    return Collection$_EL.stream(json.getList(key))
                            .filter(new ClassPredicate(JsonMap.class, 15))
                            .map(new ClassFunction(JsonMap.class, 15))
                            .map(new StreamItemMapper(source, formatTag, name, s))
                            .filter(new CasePredicate(10));
                }
                return Stream.empty();
            }
            default: {
                JsonMap json = (JsonMap) o;
                try {
                    // An entry without an itag field is looked up as id 0.
                    StreamFormat format = StreamFormat.forId(json.getInt("itag", 0));
                    int id = format.id;
                    if (id == formatTag) {
                        return source.buildItem(name, json, format, id, key);
                    }
                } catch (IOException | ExtractionException e) {
                    // entries that cannot be resolved are skipped
                }
                // Non-matching formats and entries that throw both map to null.
                return null;
            }
        }
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
