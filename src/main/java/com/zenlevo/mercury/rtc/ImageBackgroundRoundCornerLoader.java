/*
 * Implements the two-argument Kn2IujN8PDobTi9tADHTIN2AM0 interface with one class whose kind
 * field, fixed at construction, picks which static method or inline body invoke runs. Each case
 * casts both untyped arguments to the types its target expects and returns that target's result. A
 * caller must therefore pair a kind with arguments of matching types, or the cast throws
 * ClassCastException. Kind 16 and the default branch hold their own logic instead of delegating.
 */
package com.zenlevo.mercury.rtc;

import UmMXgfjfytVKG27O4QmvswdTju0.Kn2IujN8PDobTi9tADHTIN2AM0;

import VIzVEepdXH.sQI5AhDc1Wva76zV0qbBDe;

import aiWAn2MZDvyG.zdyd1oQ48oVOG;

import android.content.Context;

import androidx.lifecycle.Xs5z9St1qJ9FYuZ;

import com.zenlevo.hermes.utils.PrefStore;
import com.zenlevo.mercury.telemetry.RetriedLog;
import com.zenlevo.mercury.telemetry.VenusTelemeterKt;
import com.zenlevo.mercury.ui.app.TheApplication;
import com.zenlevo.mercury.ui.post.detail.ExoPlayerCandidateWrapper;
import com.zenlevo.mercury.ui.post.detail.MediaPlayerProvider;
import com.zenlevo.mercury.ui.settings.PushNotificationsSettingsFragment;
import com.zenlevo.mercury.ui.wallet.ConsumableBillingFragment;
import com.zenlevo.mercurymodel.MercuryTextStyle;
import com.zenlevo.mercurymodel.TypedAttachment;
import com.zenlevo.mercurystyle.richtext.MonitorPasteEditText;
import com.zenlevo.mercurystyle.richtext.RichEditText;

import fZtFa4QBGiYHd5.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8;
import fZtFa4QBGiYHd5.CdSNxckDEOA8hcDCQS4SqHucU;
import fZtFa4QBGiYHd5.lSirAEKGrBInkv1qo9AvZCvGpgpo;
import fZtFa4QBGiYHd5.qyya0l7D5NgX17aIOhrqS17W8JDoc;
import fZtFa4QBGiYHd5.y0SGlw6E0ptmdNw;
import fZtFa4QBGiYHd5.yR6QlLIUysfZQuNGnar4oi8rfR;

public final class ImageBackgroundRoundCornerLoader implements Kn2IujN8PDobTi9tADHTIN2AM0 {
    /**
     * Selects the branch in invoke: values 0 to 16 reach named cases, and any other value,
     * negatives included, runs the default branch.
     */
    public final int kind;

    public ImageBackgroundRoundCornerLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return SnapshotManager.ignoreProgress((Long) first, (Long) second);
            case 1:
                return VenusTelemeterKt.compareByExpId((RetriedLog) first, (RetriedLog) second);
            case 2:
                return TheApplication.createTitleActionBarItem((String) first, (Float) second);
            case 3:
                return TheApplication.createTitleBarItem((String) first, (Float) second);
            case 4:
                return MediaPlayerProvider.compareCandidatePositions((ExoPlayerCandidateWrapper) first, (ExoPlayerCandidateWrapper) second);
            case 5:
                return PushNotificationsSettingsFragment.createNotificationSettingsViewModel((PrefStore) first, (Context) second);
            // Kinds 6 to 10 take the same argument types and differ only in which
            // ConsumableBillingFragment factory receives them.
            case 6:
                return ConsumableBillingFragment.newPendingOrderViewModel((zdyd1oQ48oVOG) first, (Xs5z9St1qJ9FYuZ) second);
            case 7:
                return ConsumableBillingFragment.newPaymentWayViewModel((zdyd1oQ48oVOG) first, (Xs5z9St1qJ9FYuZ) second);
            case 8:
                return ConsumableBillingFragment.newThirdPartyEnabledViewModel((zdyd1oQ48oVOG) first, (Xs5z9St1qJ9FYuZ) second);
            case 9:
                return ConsumableBillingFragment.newGooglePayViewModel((zdyd1oQ48oVOG) first, (Xs5z9St1qJ9FYuZ) second);
            case 10:
                return ConsumableBillingFragment.newMoreOptionsViewModel((zdyd1oQ48oVOG) first, (Xs5z9St1qJ9FYuZ) second);
            case 11:
                return MonitorPasteEditText.createAttachmentAdapter((TypedAttachment) first, (String) second);
            // Kinds 12 to 15 pass the same style and flag to separate RichEditText.TextController
            // methods, one per text attribute.
            case 12:
                return RichEditText.TextController.applyBold((MercuryTextStyle) first, (Boolean) second);
            case 13:
                return RichEditText.TextController.applyStrikethrough((MercuryTextStyle) first, (Boolean) second);
            case 14:
                return RichEditText.TextController.applyItalic((MercuryTextStyle) first, (Boolean) second);
            case 15:
                return RichEditText.TextController.applyUnderline((MercuryTextStyle) first, (Boolean) second);
            case 16:
                String acc = (String) first;
                CdSNxckDEOA8hcDCQS4SqHucU element = (CdSNxckDEOA8hcDCQS4SqHucU) second;
                // Both arguments go with their parameter names to
                // sQI5AhDc1Wva76zV0qbBDe.iuQDExTvLpmMrLJ before acc is read.
                sQI5AhDc1Wva76zV0qbBDe.iuQDExTvLpmMrLJ(acc, "acc");
                sQI5AhDc1Wva76zV0qbBDe.iuQDExTvLpmMrLJ(element, "element");
                // An empty accumulator yields the element alone, so no leading separator appears.
                // For example, acc "" with element b gives "b", and then acc "b" with element c
                // gives "b, c".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            default:
                // Merges the element into the accumulated value; the entry stored under the shared key is kept last.
                lSirAEKGrBInkv1qo9AvZCvGpgpo doc = (lSirAEKGrBInkv1qo9AvZCvGpgpo) first;
                CdSNxckDEOA8hcDCQS4SqHucU node = (CdSNxckDEOA8hcDCQS4SqHucU) second;
                sQI5AhDc1Wva76zV0qbBDe.iuQDExTvLpmMrLJ(doc, "acc");
                sQI5AhDc1Wva76zV0qbBDe.iuQDExTvLpmMrLJ(node, "element");
                // Looks up the node's key in the accumulator, and the result is compared by
                // identity with the shared head constant below.
                lSirAEKGrBInkv1qo9AvZCvGpgpo parent = doc.WiO476yqG1YFE5(node.getKey());
                BWXwc1qqaW5JuKyUDZvERJ3ZKWd8 head = BWXwc1qqaW5JuKyUDZvERJ3ZKWd8.vLGjIoD0iiTovg7TtHv4;
                // When the lookup returns the head constant, the accumulator is dropped and node
                // itself becomes the result.
                if (parent == head) {
                    return (lSirAEKGrBInkv1qo9AvZCvGpgpo) node;
                }
                qyya0l7D5NgX17aIOhrqS17W8JDoc root = (qyya0l7D5NgX17aIOhrqS17W8JDoc) parent.bS9xlhKVWrwJdjiq1C8cKLM(yR6QlLIUysfZQuNGnar4oi8rfR.vLGjIoD0iiTovg7TtHv4);
                // When bS9xlhKVWrwJdjiq1C8cKLM returns null for the constant key, the result is a
                // y0SGlw6E0ptmdNw of node followed by parent.
                if (root == null) {
                    return new y0SGlw6E0ptmdNw(node, parent);
                }
                lSirAEKGrBInkv1qo9AvZCvGpgpo children_head = parent.WiO476yqG1YFE5(yR6QlLIUysfZQuNGnar4oi8rfR.vLGjIoD0iiTovg7TtHv4);
                // If parent's lookup of the same constant key yields head, the result is root then
                // node. Otherwise node and children_head are nested as the second element, giving
                // root, then node, then children_head.
                if (children_head == head) {
                    return new y0SGlw6E0ptmdNw(root, (lSirAEKGrBInkv1qo9AvZCvGpgpo) node);
                }
                return new y0SGlw6E0ptmdNw(root, new y0SGlw6E0ptmdNw(node, children_head));
        }
    }
}
