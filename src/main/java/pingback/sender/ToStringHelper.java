/*
 * Serves two separate uses, chosen by constructor. The three-argument form leaves mode 0, stores
 * its two flags in skipNulls and skipEmpty, and fills head and tail with generated id strings,
 * logging a verification banner when asked; toString then falls back to Object. The name-based
 * forms set mode 1 and a sentinel FunctionBase node. toString then renders the node chain after
 * that sentinel as name{key=value, ...}, optionally skipping null and empty values.
 */
package pingback.sender;

import base.AdapterHelper;
import base.FunctionBase;

import ids.UUIDGenerator;

import textutil.DebugConfig;

import android.util.Log;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import strings.CharSequenceUtils;

public final class ToStringHelper {

    // -----------------------------------------------------------------------------------------------------------
    // Constructor
    // -----------------------------------------------------------------------------------------------------------
    public ToStringHelper(boolean skipNulls, boolean autoVerificationMode, String clientPrefix) {
        name = clientPrefix;
        this.skipNulls = skipNulls;
        skipEmpty = autoVerificationMode;
        head = "";
        tail = "";
        // A false first flag prefixes the generated ids with clientPrefix and an underscore; true
        // gives no prefix.
        UUIDGenerator uUIDGenerator = new UUIDGenerator(!skipNulls ? clientPrefix.concat("_") : "");
        head = uUIDGenerator.generate();
        // The second generated id, passed through CharSequenceUtils.truncate with 32, becomes
        // tail.
        tail = CharSequenceUtils.truncate(32, uUIDGenerator.generate());
        // The banner is logged only in verification mode and only when tail is non-empty, at
        // verbose level under the PINGBACK tag.
        if (skipEmpty && ((String) tail).length() != 0) {
            Log.v("PINGBACK", DebugConfig.trimIndent("\n            =================================================================\n            ====================== VERIFICATION MODE ========================\n\n            YOUR ANALYTICS ID IS: " + ((Object) tail) + "\n\n            1. Go to developers.giphy.com and start the verification process to\n            get your production API key.\n            2. You will be asked to enter a verification code during this process.\n            Copy and paste the code from above into the field provided\n            3. IMPORTANT: Remember to set \"enableVerificationMode = false\" once the\n            verification is done.\n            =================================================================\n            =================================================================\n        "));
        }
    }

    // -----------------------------------------------------------------------------------------------------------
    // Public
    // -----------------------------------------------------------------------------------------------------------
    public int mode = 0;
    public final String name;
    public final boolean skipNulls;
    public final boolean skipEmpty;
    public Object head;
    public Object tail;

    @Override
    public String toString() {
        switch (mode) {
            case 1: {
                boolean skipNullValues = skipNulls;
                boolean skipEmptyValues = skipEmpty;
                StringBuilder stringBuilder = new StringBuilder(32);
                stringBuilder.append(name);
                stringBuilder.append('{');
                // Starts empty and becomes a comma after the first printed entry, so skipped
                // entries never leave a stray separator.
                String separator = "";
                // head is a sentinel; real entries start at its next node, and the walk ends at a
                // null next.
                FunctionBase holder = (FunctionBase) ((FunctionBase) this.head).next;
                while (holder != null) {
                    Object value = holder.value;
                    // A null value is printed as null unless skipNulls is set.
                    if (value == null) {
                        if (skipNullValues) {
                            holder = (FunctionBase) holder.next;
                            continue;
                        }
                    } else if (skipEmptyValues) {
                        boolean isCharSequence = value instanceof CharSequence;
                        if (isCharSequence) {
                            if (((CharSequence) value).length() == 0) {
                                holder = (FunctionBase) holder.next;
                                continue;
                            }
                        } else {
                            boolean empty;
                            if (value instanceof Collection) {
                                empty = ((Collection) value).isEmpty();
                            } else if (value instanceof Map) {
                                empty = ((Map) value).isEmpty();
                            } else if (value instanceof AdapterHelper) {
                                empty = !((AdapterHelper) value).isPresent();
                            } else {
                                empty = false;
                                if (value.getClass().isArray()) {
                                    int length = Array.getLength(value);
                                    if (length == 0) {
                                        empty = true;
                                    }
                                }
                            }
                            if (empty) {
                                holder = (FunctionBase) holder.next;
                                continue;
                            }
                        }
                    }
                    stringBuilder.append(separator);
                    separator = ", ";
                    String valueName = (String) holder.name;
                    // A null name prints the value alone, without the equals sign.
                    if (valueName != null) {
                        stringBuilder.append(valueName);
                        stringBuilder.append('=');
                    }
                    if (value == null || !value.getClass().isArray()) {
                        stringBuilder.append(value);
                        holder = (FunctionBase) holder.next;
                        continue;
                    }
                    // Wrapping the array lets deepToString print primitive and nested arrays:
                    // int[]{1, 2} becomes [[1, 2]], and dropping the outer brackets leaves [1, 2].
                    String arrayString = Arrays.deepToString(new Object[]{value});
                    stringBuilder.append(arrayString, 1, arrayString.length() - 1);
                    holder = (FunctionBase) holder.next;
                }
                stringBuilder.append('}');
                return stringBuilder.toString();
            }
            default: {
                // Mode 0, set by the three-argument constructor, gives Object's class-name and
                // hash form.
                return super.toString();
            }
        }
    }

    public ToStringHelper(String name, Object instance) {
        this(name);
    }

    /**
     * One node serves as both head and tail, so with no entries linked the result is name{}, e.g.
     * Foo{}; nulls and empty values are printed.
     */
    public ToStringHelper(String name) {
        mode = 1;
        FunctionBase holder = new FunctionBase();
        head = holder;
        tail = holder;
        skipNulls = false;
        skipEmpty = false;
        this.name = name;
    }
}
