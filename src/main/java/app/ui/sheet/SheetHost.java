/*
 * Holds one untyped target and one boolean flag, and each group of methods casts the target to the
 * type it needs: a BottomSheetBehavior for window insets, an Observer for menu callbacks, a
 * Handler for deferred recycling, a SparseBooleanArray for collecting keys, a Class for typed JSON
 * parsing, and a transport for billing logs. The constructor used fixes which of these the target
 * is, so only the matching methods may be called; any other throws ClassCastException. The busy
 * flag changes meaning per use: reentrancy guard, one-shot latch, sealed marker, parser option or
 * logging skip switch.
 */
package app.ui.sheet;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.IIUTjCwtLGe2j8;
import androidx.core.view.TvBPXSVxsvCjnXzDUsONLiBU;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzji;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.StringReader;

import options.SeekOptions;

public final class SheetHost implements androidx.appcompat.view.menu.N0QalRwvMRpmaMUlxduNzzx9,
        com.google.android.material.internal.QVzt6UN3sr6H6ajJMj {
    /**
     * Shared by every method below, each with its own meaning; the synchronized methods guard it
     * with this object's monitor, the others do not.
     */
    public boolean busy;
    public Object target;

    public SheetHost(Object target) {
        setTarget(target);
    }

    /**
     * Kinds 4 and 5 set a target that saveState and addKey need; the handler case serves
     * releaseSafely.
     */
    public SheetHost(int kind) {
        initByKind(kind);
    }

    // Kind 3 leaves the target unset, 4 uses the shared default, 5 a key array, any other a main-thread handler.
    private void initByKind(int kind) {
        if (kind != 3) {
            if (kind != 4) {
                if (kind != 5) {
                    // releaseSafely posts what=1 messages here, so deferred recycling runs on the
                    // main thread.
                    target = new Handler(Looper.getMainLooper(), new recycling.RecycleCallback(0));
                    return;
                } else {
                    target = new SparseBooleanArray();
                    return;
                }
            } else {
                util.Defaults defaults = util.Defaults.INSTANCE;
                setTarget(defaults);
                return;
            }
        } else {
            return;
        }
    }

    private void setTarget(Object target) {
        this.target = target;
    }

    /**
     * Updates padding, margins and behavior fields from the given insets, then returns the same
     * insets object unchanged.
     */
    @Override
    public final TvBPXSVxsvCjnXzDUsONLiBU bGwf7OcfsXl(View view, TvBPXSVxsvCjnXzDUsONLiBU insets, com.google.android.material.internal.jDs8Z8bPERVCvQAIG initialPadding) {
        int bottomPadding;
        int marginsChanged;
        int topInset;
        IIUTjCwtLGe2j8 insetsImpl = insets.jcSgNinTP2MBMgUCgZ0;
        // Two inset sets come from one insets object: the first drives top, side and margin
        // values, the second only the gesture bottom used when busy is set.
        graphics.EdgeInsets systemBarInsets = insetsImpl.sDhlxnItN44(7);
        graphics.EdgeInsets gestureInsets = insetsImpl.sDhlxnItN44(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
        behavior.VpUjvsvL0hh46Fh1lu5lWII = systemBarInsets.top;
        boolean isRtl = util.Intrinsics.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // With this flag set, bottom padding is the initial bottom padding plus the value stored
        // from insets, e.g. 16 + 48 = 64; otherwise the current bottom padding is kept.
        if (behavior.OtYgstHuiLrQRZGCpwaRGd) {
            behavior.MqxshzPpIIHKLLlykFic6F6KQ7fuJ = insets.jcSgNinTP2MBMgUCgZ0();
            bottomPadding = initialPadding.i6OCgFERoVyTvMgNHrh9NR2bp + ((BottomSheetBehavior) this.target).MqxshzPpIIHKLLlykFic6F6KQ7fuJ;
        } else {
            bottomPadding = paddingBottom;
        }
        BottomSheetBehavior paddingBehavior = (BottomSheetBehavior) this.target;
        boolean padLeft = paddingBehavior.E16Q9he4d3Wd;
        int leftInset = systemBarInsets.left;
        if (padLeft) {
            // Under RTL the two initial side paddings swap, so each side adds its own inset to the
            // padding that belongs to that visual edge, e.g. 8 + 24 = 32.
            paddingLeft = (isRtl ? initialPadding.bGwf7OcfsXl : initialPadding.jcSgNinTP2MBMgUCgZ0) + leftInset;
        }
        int rightInset = systemBarInsets.right;
        if (paddingBehavior.SXDKX9BdOwnjffo5h0yH5Bwvc) {
            paddingRight = (isRtl ? initialPadding.jcSgNinTP2MBMgUCgZ0 : initialPadding.bGwf7OcfsXl) + rightInset;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        BottomSheetBehavior marginBehavior = (BottomSheetBehavior) this.target;
        // marginsChanged records whether any margin moved, so setLayoutParams runs at most once
        // and is skipped when nothing changed.
        if (!marginBehavior.e93sSOHzpT2OUj9 || marginLayoutParams.leftMargin == leftInset) {
            marginsChanged = 0;
        } else {
            marginLayoutParams.leftMargin = leftInset;
            marginsChanged = 1;
        }
        if (marginBehavior.naAb0LH2sKoDOirJ07ndig && marginLayoutParams.rightMargin != rightInset) {
            marginsChanged = 1;
            marginLayoutParams.rightMargin = rightInset;
        }
        // topInset is assigned inside the condition, so it is only read when the top-margin flag
        // is on.
        if (marginBehavior.JfKDVIE7lr0BR9DpaRklZaMVfxqV && marginLayoutParams.topMargin != (topInset = systemBarInsets.top)) {
            marginLayoutParams.topMargin = topInset;
            view.setLayoutParams(marginLayoutParams);
        } else if (marginsChanged != 0) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding stays as it is; only the sides and bottom follow the insets.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, bottomPadding);
        boolean handleGestures = this.busy;
        if (handleGestures) {
            ((BottomSheetBehavior) this.target).Xiy8V8cFAsGu = gestureInsets.bottom;
        }
        BottomSheetBehavior peekBehavior = (BottomSheetBehavior) this.target;
        // The behavior is refreshed when either the bottom inset or the gesture inset was just
        // stored.
        if (peekBehavior.OtYgstHuiLrQRZGCpwaRGd || handleGestures) {
            peekBehavior.C83WiPEz4OXUhBTlH();
        }
        return insets;
    }

    public SheetHost(Object target, boolean busy) {
        this.target = target;
        this.busy = busy;
    }

    @Override
    public final void jegNbgqIjU9vyF8iZ6ebwOvHv(androidx.appcompat.view.menu.a4x2j9jKpS9mp menu, boolean closeAll) {
        // Dismissing popups can lead back into this method; the flag makes such a nested call
        // return at once.
        if (this.busy) {
            return;
        }
        this.busy = true;
        ((Observer) this.target).decorToolbar.toolbar.dismissPopupMenus();
        ((Observer) this.target).windowCallback.onPanelClosed(108, menu);
        this.busy = false;
    }

    @Override
    public final boolean fxygdqvoYsBXp8ou(androidx.appcompat.view.menu.a4x2j9jKpS9mp menu) {
        ((Observer) this.target).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    /**
     * When a release is already running or forceNextFrame is set, the resource is posted to the
     * handler instead of recycled inline, so recycling never nests inside another recycle.
     */
    public final synchronized void releaseSafely(recycling.RecyclableResource resource, boolean forceNextFrame) {
        if (this.busy || forceNextFrame) {
            ((Handler) this.target).obtainMessage(1, resource).sendToTarget();
            return;
        }
        this.busy = true;
        resource.recycle();
        this.busy = false;
    }

    /**
     * Clears the flag left by tryAcquire or an interrupted release.
     */
    public final synchronized void reset() {
        this.busy = false;
    }

    public SheetHost() {
    }

    public final util.KeySet saveState() {
        // Allowed once: after this the flag stays true, so a second call or a later addKey fails
        // its state check.
        util.Intrinsics.checkState(!this.busy);
        this.busy = true;
        return new util.KeySet((SparseBooleanArray) this.target);
    }

    /**
     * First caller gets true and holds the flag until reset; notifyAll wakes any thread waiting on
     * this object's monitor.
     */
    public final synchronized boolean tryAcquire() {
        if (this.busy) {
            return false;
        }
        this.busy = true;
        notifyAll();
        return true;
    }

    public final void addKey(int key) {
        util.Intrinsics.checkState(!this.busy);
        ((SparseBooleanArray) this.target).append(key, true);
    }

    public final Object parseJson(String str) throws json.JsonException {
        // The busy flag is passed to the parser as an option, not used as a lock.
        parsing.JsonParser parser = new parsing.JsonParser(new json.JsonLexer(new StringReader(str)), this.busy);
        Class cls = (Class) this.target;
        parser.nextToken(false, false);
        Object obj = parser.readValue();
        // Exactly one value is accepted; any token after it, as in "{} x", raises an end-of-input
        // error.
        if (parser.nextToken(false, false) != 0) {
            throw ((json.JsonLexer) parser.lexer).error("Expected end of input, got " + parser.currentToken, null, true);
        }
        // Object.class accepts any result, including null; any other class rejects null and values
        // whose class is not assignable to it.
        if (cls != Object.class && (obj == null || !cls.isAssignableFrom(obj.getClass()))) {
            throw ((json.JsonLexer) parser.lexer).error("JSON did not contain the correct type, expected " + cls.getSimpleName() + ".", null, true);
        }
        return cls.cast(obj);
    }

    public final void logBillingEvent(zzji event) {
        // Here the flag marks failed initialization, so logging is skipped with a message.
        if (busy) {
            zzc.zzn("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            UaDrawX9PT.Transport transport = (UaDrawX9PT.Transport) target;

            events.Event event2 = new events.Event(
                    event,
                    events.Priority.DEFAULT,
                    null);

            SeekOptions options = new SeekOptions(4);
            transport.schedule(event2, options);
        } catch (Throwable unused) {
            zzc.zzn("BillingLogger", "logging failed.");
        }
    }
}
