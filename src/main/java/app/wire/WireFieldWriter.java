/*
 * Wraps one object in value and, by the int in type, plays one of several roles: protobuf field
 * writer over a CodedOutputStream, growable ArrayList, ByteString size source, no-arg reflective
 * constructor, or response converter whose result is wrapped in Optional. Constructors pick type
 * and usually value. Methods cast value without looking at type, except size2, so callers must use
 * only the methods matching the role. In the stream role the constructor links itself into the
 * stream's bGwf7OcfsXl field, and writeMessageField and writeGroupField pass that link to the
 * schema with the message.
 */
package app.wire;

import com.google.protobuf.Schema;

import j$.util.Optional;

import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import http.ResponseBody;

public final class WireFieldWriter implements BufferHelper, core.InstanceFactory, core.ValueHolder, it.sephiroth.android.library.imagezoom.y0SGlw6E0ptmdNw, convert.BodyConverter {
    // Wrapped object; its kind depends on the role selected by type
    public Object value;
    // Selects which role this instance plays
    public int type;

    /**
     * The null check runs before value is assigned, and the back-link set last is what the message
     * and group writers later hand to the schema.
     */
    public WireFieldWriter(final com.google.protobuf.CodedOutputStream output) {
        type = 2;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.value = output;
        output.bGwf7OcfsXl = this;
    }

    public void writeInt64Field(final int fieldNumber, long value) throws errors.WriteException {
        ((com.google.protobuf.CodedOutputStream)this.value).e93sSOHzpT2OUj9(fieldNumber, value);
    }

    public void writeFixed32Field(final int fieldNumber, final int value) throws errors.WriteException {
        ((com.google.protobuf.CodedOutputStream)this.value).mSXCNxY4OcRcbqxV1pNWY4E4NaNRG(fieldNumber, value);
    }

    public void writeFloatField(final int fieldNumber, final float value) throws errors.WriteException {
        final com.google.protobuf.CodedOutputStream codedOutputStream = (com.google.protobuf.CodedOutputStream)this.value;
        // getClass() throws NullPointerException if value is null; the float then goes out as its
        // raw 32-bit pattern through the same call writeFixed32Field uses, so NaN payloads are
        // kept.
        codedOutputStream.getClass();
        codedOutputStream.mSXCNxY4OcRcbqxV1pNWY4E4NaNRG(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeSInt32Field(final int fieldNumber, final int value) throws errors.WriteException {
        final com.google.protobuf.CodedOutputStream codedOutputStream = (com.google.protobuf.CodedOutputStream)this.value;
        // Wire type 0 goes with the field number, then the ZigZag value: -1 gives (-1>>31)=-1 ^ -2
        // = 1, 1 gives 0 ^ 2 = 2, -2 gives -1 ^ -4 = 3, so small magnitudes of either sign stay
        // small.
        codedOutputStream.SXDKX9BdOwnjffo5h0yH5Bwvc(fieldNumber, 0);
        // ZigZag encoding
        codedOutputStream.iuQDExTvLpmMrLJ(value >> 31 ^ value << 1);
    }

    /**
     * Same mapping with a 63-bit shift: -1L becomes 1L, Long.MAX_VALUE becomes -2L and
     * Long.MIN_VALUE becomes -1L.
     */
    public void writeSInt64Field(final int fieldNumber, final long value) throws errors.WriteException {
        // ZigZag encoding
        ((com.google.protobuf.CodedOutputStream)this.value).e93sSOHzpT2OUj9(fieldNumber, value >> 63 ^ value << 1);
    }

    /**
     * The int is passed unchanged after the wire-type-0 tag; writeEnumField takes the identical
     * path, with no ZigZag step.
     */
    public void writeUInt32Field(final int fieldNumber, final int value) throws errors.WriteException {
        final com.google.protobuf.CodedOutputStream codedOutputStream = (com.google.protobuf.CodedOutputStream)this.value;
        codedOutputStream.SXDKX9BdOwnjffo5h0yH5Bwvc(fieldNumber, 0);
        codedOutputStream.OtYgstHuiLrQRZGCpwaRGd(value);
    }

    public void writeInt32Field(final int fieldNumber, final int value) throws errors.WriteException {
        final com.google.protobuf.CodedOutputStream codedOutputStream = (com.google.protobuf.CodedOutputStream)this.value;
        // Widening to long sign-extends, so -1 reaches e93sSOHzpT2OUj9 as the long -1, exactly as
        // writeInt64Field(fieldNumber, -1L) would send it.
        codedOutputStream.e93sSOHzpT2OUj9(fieldNumber, (long)value);
    }

    public void writeEnumField(final int fieldNumber, final int value) throws errors.WriteException {
        final com.google.protobuf.CodedOutputStream codedOutputStream = (com.google.protobuf.CodedOutputStream)this.value;
        codedOutputStream.SXDKX9BdOwnjffo5h0yH5Bwvc(fieldNumber, 0);
        codedOutputStream.OtYgstHuiLrQRZGCpwaRGd(value);
    }

    public void writeDoubleField(final int fieldNumber, final double value) throws errors.WriteException {
        final com.google.protobuf.CodedOutputStream codedOutputStream = (com.google.protobuf.CodedOutputStream)this.value;
        // Null-checks the stream, then sends the raw 64-bit pattern through the same call
        // writeFixed64Field uses.
        codedOutputStream.getClass();
        codedOutputStream.Xiy8V8cFAsGu(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Brackets the message between wire types 3 and 4, the protobuf start-group and end-group
     * markers, with no value written in front of the body.
     */
    public void writeGroupField(final int n, final Schema schema, final Object o) throws errors.WriteException {
        final com.google.protobuf.CodedOutputStream codedOutputStream = (com.google.protobuf.CodedOutputStream)this.value;
        final com.google.protobuf.lqOac8VFaYSmPmrpDeSB39W3rbyU7 messageLite = (com.google.protobuf.lqOac8VFaYSmPmrpDeSB39W3rbyU7)o;
        codedOutputStream.SXDKX9BdOwnjffo5h0yH5Bwvc(n, 3);
        schema.dxTNyGdDACEC(messageLite, codedOutputStream.bGwf7OcfsXl);
        codedOutputStream.SXDKX9BdOwnjffo5h0yH5Bwvc(n, 4);
    }

    /**
     * Null is a no-op; Collection is tested before Iterable because every Collection is also
     * Iterable and can go through addAll in one call.
     */
    public void addAllValues(final Object o) {
        if (o == null) {
            return;
        }
        if (o instanceof Object[]) {
            final Object[] array = (Object[])o;
            // Empty arrays skip the capacity change; otherwise capacity grows once before the copy
            // instead of per element.
            if (array.length > 0) {
                ((ArrayList<Object>)this.value).ensureCapacity(((ArrayList)this.value).size() + array.length);
                Collections.addAll((ArrayList<Object>)this.value, array);
            }
        }
        else if (o instanceof Collection) {
            ((ArrayList<Object>)this.value).addAll((Collection<?>)o);
        }
        else if (o instanceof Iterable) {
            for (final Object next : (Iterable)o) {
                ((ArrayList<Object>)this.value).add(next);
            }
        }
        else {
            // Primitive arrays such as int[] are not Object[], so they land here, as do maps and
            // any other non-iterable object.
            if (!(o instanceof Iterator)) {
                throw new UnsupportedOperationException(new StringBuilder().append("Don't know how to spread ").append(o.getClass()).toString());
            }
            // A bare Iterator is drained fully, leaving the caller's iterator exhausted.
            final Iterator iterator = (Iterator)o;
            while (iterator.hasNext()) {
                final Object element = iterator.next();
                ((ArrayList<Object>)this.value).add(element);
            }
        }
    }

    public void writeBytesField(final int fieldNumber, final com.google.protobuf.ByteString bytes) throws errors.WriteException {
        final com.google.protobuf.CodedOutputStream codedOutputStream = (com.google.protobuf.CodedOutputStream)this.value;
        codedOutputStream.SXDKX9BdOwnjffo5h0yH5Bwvc(fieldNumber, 2);
        codedOutputStream.WnE7QMsRZtqa2ZqCA(bytes);
    }

    @Override
    public Object construct() {
        // value must be a Constructor taking no arguments; InvocationTargetException is unwrapped
        // so the constructor's own exception becomes the cause, while the other two failures keep
        // the reflection exception itself.
        try {
            return ((Constructor)this.value).newInstance();
        }
        catch (InstantiationException cause) {
            throw new RuntimeException("Failed to invoke constructor '" + reflection.ReflectionSupport.constructorToString((Constructor)this.value) + "' with no args", cause);
        }
        catch (InvocationTargetException ex) {
            throw new RuntimeException("Failed to invoke constructor '" + reflection.ReflectionSupport.constructorToString((Constructor)this.value) + "' with no args", ex.getCause());
        }
        catch (IllegalAccessException cause2) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", cause2);
        }
    }

    /**
     * Follows ArrayList.toArray(T[]): if array has room it is filled and returned, otherwise a new
     * array of its runtime type is returned.
     */
    public Object[] toArray2(final Object[] array) {
        return (Object[])((ArrayList)this.value).toArray(array);
    }

    public void writeFixed32Value(int fieldNumber, int value) throws errors.WriteException {
        ((com.google.protobuf.CodedOutputStream)this.value).mSXCNxY4OcRcbqxV1pNWY4E4NaNRG(fieldNumber, value);
    }

    public int size2() {
        // Type 3 reads a ByteString's size; every other type assumes value is an ArrayList, so a
        // stream or constructor role throws ClassCastException here.
        switch (this.type) {
            default: {
                return ((ArrayList)this.value).size();
            }
            case 3: {
                return ((com.google.protobuf.ByteString)this.value).size();
            }
        }
    }

    /**
     * Only types 9 and 10 create a value here: 9 gets EncodeOptions with the default clock and
     * minutes, 10 a SoftReference to a new three-slot String array; other types leave value null.
     */
    public WireFieldWriter(final int n, final int n2) {
        this.type = n;
        if (this.type == 9) {
            this.value = new encoding.EncodeOptions(clock.ClockSource.DEFAULT, TimeUnit.MINUTES);
        } else if (this.type == 10) {
            this.value = new SoftReference(new String[3]);
        }
    }

    @Override
    public Object apply(final Object o) {
        // value must be a BodyConverter and o a ResponseBody; a null conversion result becomes an
        // empty Optional rather than null.
        return Optional.ofNullable(((convert.BodyConverter)this.value).apply((ResponseBody)o));
    }

    public void addValue(final Object e) {
        ((ArrayList<Object>)this.value).add(e);
    }

    public void writeFixed64Field(final int fieldNumber, final long value) throws errors.WriteException {
        ((com.google.protobuf.CodedOutputStream)this.value).Xiy8V8cFAsGu(fieldNumber, value);
    }

    /**
     * Fixed64 and SFixed64 share one bit layout, so the long goes unchanged to the same call.
     */
    public void writeSFixed64Field(final int fieldNumber, final long value) throws errors.WriteException {
        ((com.google.protobuf.CodedOutputStream)this.value).Xiy8V8cFAsGu(fieldNumber, value);
    }

    public void writeUInt64Field(final int fieldNumber, final long value) throws errors.WriteException {
        ((com.google.protobuf.CodedOutputStream)this.value).e93sSOHzpT2OUj9(fieldNumber, value);
    }

    public void writeBoolField(final int fieldNumber, final boolean b) throws errors.WriteException {
        final com.google.protobuf.CodedOutputStream codedOutputStream = (com.google.protobuf.CodedOutputStream)this.value;
        codedOutputStream.SXDKX9BdOwnjffo5h0yH5Bwvc(fieldNumber, 0);
        // Wire type 0, then a single byte: 1 for true, 0 for false.
        codedOutputStream.E5fli5OYDDhFdf8t25jZQ(b ? ((byte)1) : ((byte)0));
    }

    public void writeMessageField(final int n, final Schema schema, final Object o) throws errors.WriteException {
        final com.google.protobuf.CodedOutputStream codedOutputStream = (com.google.protobuf.CodedOutputStream)this.value;
        final com.google.protobuf.lqOac8VFaYSmPmrpDeSB39W3rbyU7 messageLite = (com.google.protobuf.lqOac8VFaYSmPmrpDeSB39W3rbyU7)o;
        // Wire type 2, then the int returned by messageLite.dxTNyGdDACEC(schema) through
        // iuQDExTvLpmMrLJ, and only then the body, which the schema writes via the bGwf7OcfsXl
        // link.
        codedOutputStream.SXDKX9BdOwnjffo5h0yH5Bwvc(n, 2);
        codedOutputStream.iuQDExTvLpmMrLJ(messageLite.dxTNyGdDACEC(schema));
        schema.dxTNyGdDACEC(messageLite, codedOutputStream.bGwf7OcfsXl);
    }

    public WireFieldWriter(final model.Item item) {
        // Delegates with type 1, then sets type 1 again.
        this(item, 1);
        this.type = 1;
    }

    public WireFieldWriter(final source.DataSource source) {
        this.type = 8;
        this.value = source;
    }

    /**
     * Stores the pair without checks, so the caller must match value's class to the role that type
     * implies.
     */
    public WireFieldWriter(final Object value, final int type) {
        this.type = type;
        this.value = value;
    }

    public WireFieldWriter(final int n) {
        this.type = 7;
        // An empty list with initial capacity n, used by addValue, addAllValues, toArray2 and
        // size2; a negative n makes ArrayList throw IllegalArgumentException.
        this.value = new ArrayList(n);
    }

    public WireFieldWriter(final encoding.EncodeOptions value) {
        this.type = 9;
        this.value = value;
    }

    public WireFieldWriter(final TimeUnit timeUnit) {
        // Builds EncodeOptions from the default clock and the given unit, then reasserts type 9
        // already set by the delegated constructor.
        this(new encoding.EncodeOptions(clock.ClockSource.DEFAULT, timeUnit));
        this.type = 9;
    }
}
