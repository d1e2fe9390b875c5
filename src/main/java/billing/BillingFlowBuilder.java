/*
 * Keeps a queue of string items saved in shared preferences and also builds billing flow
 * parameters, with each method casting the same untyped fields to the types it needs. create reads
 * the comma-joined string stored under "topic_operation_queue" into an ArrayDeque. remove and
 * peekNext share that deque under its own lock, and remove hands a TaskRunnable to the executor.
 * buildParams instead reads queue as a SKU list and preferences as a ProductDetailsParams list,
 * then copies them into an ImageBackgroundRoundCornerLoader. An instance therefore only works with
 * the methods that match how its fields were set.
 */
package billing;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.internal.Bq0hZHe4xM8Cd;
import com.google.android.gms.common.api.internal.WnGSXUOuIX7ku1Rz;
import com.google.android.gms.common.api.internal.lSirAEKGrBInkv1qo9AvZCvGpgpo;
import com.google.android.gms.common.api.internal.wyhM6DtHIKLPosNg0nuzrbSbrr;
import com.google.android.gms.common.internal.yR6QlLIUysfZQuNGnar4oi8rfR;
import com.google.android.gms.internal.play_billing.zzbt;

import connection.ConnectionStatus;
import app.runtime.TaskRunnable;
import support.SkuAccess;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Either a topic operation queue persisted in shared preferences, or the holder
 * of the values from which billing flow parameters are built.
 */
public final class BillingFlowBuilder implements yR6QlLIUysfZQuNGnar4oi8rfR {
    /**
     * In create this holds SharedPreferences, in updateShippingOptions a Map, and in buildParams a
     * List of ProductDetailsParams.
     */
    public Object preferences;
    public Object queueKey;
    public Object queue;
    public boolean paused;
    public Object separator;
    public Object executor;

    /**
     * Creates a queue and restores its items from the preferences.
     */
    public static BillingFlowBuilder create(SharedPreferences preferences, Executor executor) {
        final BillingFlowBuilder builder = new BillingFlowBuilder();
        builder.queue = new ArrayDeque<>();
        builder.paused = false;
        builder.preferences = preferences;

        builder.queueKey = "topic_operation_queue";
        String separator = ",";

        builder.separator = separator;
        builder.executor = executor;

        // Locks the same deque that remove and peekNext lock, so they never see a half-restored
        // queue.
        synchronized (builder.queue) {
            ((ArrayDeque<?>) builder.queue).clear();

            String str = ((SharedPreferences) builder.preferences).getString((String) builder.queueKey, "");

            // Items are restored only when the stored string contains a separator, so a lone item
            // such as "a" is not loaded, while "a,b," splits into "a", "b" and "" and keeps a and
            // b.
            if (!TextUtils.isEmpty(str) && str.contains((String) builder.separator)) {
                String[] split = str.split((String) builder.separator, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }

                for (String v : split) {
                    if (!TextUtils.isEmpty(v)) {
                        ((ArrayDeque<String>) (builder.queue)).add(v);
                    }
                }
            }
        }
        return builder;
    }

    /**
     * Replaces the map's contents, and a null argument leaves it empty.
     */
    public final void updateShippingOptions(Map shippingOptions) {
        ((Map) preferences).clear();
        if (shippingOptions != null) {
            ((Map) preferences).putAll(shippingOptions);
        }
    }

    @Override
    public final void e93sSOHzpT2OUj9(ConnectionStatus scope) {
        ((lSirAEKGrBInkv1qo9AvZCvGpgpo) executor).u6s1wLC7R43El3H0.post(new WnGSXUOuIX7ku1Rz(2, this, scope));
    }

    /**
     * Returns whether the item was present. TaskRunnable code 19 is sent to the executor only when
     * an item was removed and paused is false, and it is sent while the lock is still held.
     */
    public final boolean remove(Object str) {
        synchronized ((ArrayDeque<?>) this.queue) {
            boolean remove = ((ArrayDeque) queue).remove(str);
            final boolean shouldRun = remove && !this.paused;
            if (shouldRun) {
                ((Executor) this.executor).execute(new TaskRunnable(this, 19));
            }
            return remove;
        }
    }

    /**
     * Returns the head without taking it off, or null when the queue is empty.
     */
    public final String peekNext() {
        String str;
        synchronized ((ArrayDeque<?>) queue) {
            str = (String) ((ArrayDeque) this.queue).peek();
        }
        return str;
    }

    /**
     * Exactly one of the SKU list in queue or the params list in preferences must be non-empty,
     * where null counts as empty. For example, an empty queue with one ProductDetailsParams passes
     * both checks.
     */
    public final ImageBackgroundRoundCornerLoader buildParams() {
        String oldOfferId;
        final ArrayList arrayList = (ArrayList) queue;
        boolean hasSkuDetails = arrayList != null && !arrayList.isEmpty();
        final List list = (List) preferences;
        final boolean hasProductDetailsParams = list != null && !list.isEmpty();
        if (!hasSkuDetails && !hasProductDetailsParams) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (hasSkuDetails && hasProductDetailsParams) {
            throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
        }
        if (hasSkuDetails) {
            if (((ArrayList) queue).contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            if (((ArrayList) queue).size() > 1) {
                SkuAccess.readSku(((ArrayList) queue).get(0));
                throw null;
            }
        } else {
            // Rejects any null ProductDetailsParams entry before the result is built.
            final List paramsToCheck = (List) preferences;

            if (paramsToCheck != null) {
                final Iterator iterator = paramsToCheck.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                }
            }
        }

        final ImageBackgroundRoundCornerLoader imageBackgroundRoundCornerLoader = new ImageBackgroundRoundCornerLoader();

        if (hasSkuDetails) {
            SkuAccess.readSku(((ArrayList) queue).get(0));
            throw null;
        }
        // Only the first params entry is checked, and the flag is true when its product details
        // have a non-empty offer info.
        imageBackgroundRoundCornerLoader.offerInfoPresent = hasProductDetailsParams && !((ProductDetailsParams) ((List) preferences).get(0)).productDetails.getOfferInfo().isEmpty();
        oldOfferId = (String) queueKey;
        imageBackgroundRoundCornerLoader.primaryId = oldOfferId;
        imageBackgroundRoundCornerLoader.secondaryId = (String) this.separator;
        // Here executor must be a FunctionBase, and the result of its build() is stored.
        FunctionBase binaryMessenger = ((FunctionBase) executor).build();
        imageBackgroundRoundCornerLoader.builtParams = binaryMessenger;
        ArrayList skuList = (ArrayList) this.queue;
        List skuCopy;
        // Copies the list so later changes to queue do not reach the result, and a null list
        // becomes an empty copy.
        if (skuList != null) {
            skuCopy = new ArrayList<>((Collection<Object>) skuList);
        } else {
            skuCopy = new ArrayList<>();
        }

        imageBackgroundRoundCornerLoader.skuDetailsList = skuCopy;
        imageBackgroundRoundCornerLoader.paused = this.paused;
        List paramsList = (List) preferences;
        // A null params list is replaced by zzbt.zzk(), and otherwise the list goes through
        // zzbt.zzj.
        if (paramsList == null) {
            paramsList = zzbt.zzk();
        } else {
            paramsList = zzbt.zzj((Collection<Object>) paramsList);
        }

        imageBackgroundRoundCornerLoader.productDetailsParamsList = paramsList;
        return imageBackgroundRoundCornerLoader;
    }

    public final void notifyResult(ConnectionStatus result) {
        // Looks up the entry keyed by separator in the executor's map, and when nothing is found
        // the result is dropped.
        final wyhM6DtHIKLPosNg0nuzrbSbrr token = (wyhM6DtHIKLPosNg0nuzrbSbrr) ((lSirAEKGrBInkv1qo9AvZCvGpgpo) executor).WnE7QMsRZtqa2ZqCA.get((Bq0hZHe4xM8Cd) this.separator);
        if (token != null) {
            token.JNfzbjbSlTmIbJ5MJM2pU6(result);
        }
    }
}
