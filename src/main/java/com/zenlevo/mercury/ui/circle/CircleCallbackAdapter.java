/*
 * Turns a single integer code into a Kotlin one-argument function that passes its argument to one
 * of many static helpers, so callers can hold many different mappings behind the same Function1
 * type. The code is fixed at construction and read on every invoke, and no other state is kept, so
 * an instance routes to the same helper every time. The helpers cover circle join checks,
 * switch-cell field reads, media provider and playback queries, sticker view-model creation and
 * media checks, and a user card icon lookup.
 */
package com.zenlevo.mercury.ui.circle;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import android.widget.ImageView;

import com.zenlevo.hermes.viewmodel.DeprecatedLoadState;
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase;
import com.zenlevo.mercury.model.Circle;
import com.zenlevo.mercury.repository.RepoDep;
import com.zenlevo.mercury.ui.common.view.ImageProvider;
import com.zenlevo.mercury.ui.common.view.TableSwitchCellHolder;
import com.zenlevo.mercury.ui.home.MainActivity;
import com.zenlevo.mercury.ui.post.detail.ExoPlayerService;
import com.zenlevo.mercury.ui.post.detail.MediaGridViewHolder;
import com.zenlevo.mercury.ui.post.detail.MediaHolder;
import com.zenlevo.mercury.ui.post.detail.MediaTileHolder;
import com.zenlevo.mercury.ui.post.detail.MediaViewHolder;
import com.zenlevo.mercury.ui.sticker.StickerListFragmentBase;
import com.zenlevo.mercury.ui.sticker.StickerViewPagerFragment;
import com.zenlevo.mercury.ui.user.detail.NotificationSettingsFragment;
import com.zenlevo.mercury.ui.user.list.UserCardViewKt;
import com.zenlevo.mercurymodel.User;

import java.util.List;

/**
 * One-argument callback; {@link #kind} selects the target method.
 */
public final class CircleCallbackAdapter implements Function1 {

    /**
     * Any value outside 0 to 28, including a negative one, falls to the default branch, so the
     * argument is then cast to User.
     */
    public final int kind;

    public CircleCallbackAdapter(int id) {
        kind = id;
    }

    @Override
    public Object invoke(Object k) {
        // The argument is cast only here, so its type must match the kind (a Pair for 0, 2, 3 and
        // 21, a Circle for 1, a List for 24 to 26). A mismatch throws ClassCastException when the
        // callback runs, not when it is built.
        switch (kind) {
            // Cases 0 to 3 all reach the join helpers; case 1 takes the circle itself, and the
            // other three take a pair.
            case 0:
                return JoinContainerKt.isChatJoinPending((Pair) k);
            case 1:
                return JoinContainerKt.joinedStatusOf((Circle) k);
            case 2:
                return JoinContainerKt.hasNonNullJoinedPair((Pair) k);
            case 3:
                return JoinContainerKt.isJoinTransition((Pair) k);
            // Cases 4 to 11 each read one field of the same switch-cell holder, so one holder can
            // back eight separate getter callbacks that differ only by code.
            case 4:
                return TableSwitchCellHolder.readCellTitle((TableSwitchCellHolder) k);
            case 5:
                return TableSwitchCellHolder.readCellSubTitle((TableSwitchCellHolder) k);
            case 6:
                return TableSwitchCellHolder.readCellIndicatorResId((TableSwitchCellHolder) k);
            case 7:
                return TableSwitchCellHolder.readCellBoldMaskStyle((TableSwitchCellHolder) k);
            case 8:
                return TableSwitchCellHolder.readCellTitleTextSize((TableSwitchCellHolder) k);
            case 9:
                return TableSwitchCellHolder.readCellSubTitleTextSize((TableSwitchCellHolder) k);
            case 10:
                return TableSwitchCellHolder.readCellSubTitleTextInfo((TableSwitchCellHolder) k);
            case 11:
                return TableSwitchCellHolder.readCellTitleTextStyle((TableSwitchCellHolder) k);
            case 12:
                return MainActivity.debugSymbolOf((Integer) k);
            case 13:
                return MainActivity.logPurchaseWidgetUrl((String) k);
            // Cases 14 and 15 call the same helper, so both codes give the same result for the
            // same provider.
            case 14:
                return MediaGridViewHolder.getProviderUid((ImageProvider) k);
            case 15:
                return MediaGridViewHolder.getProviderUid((ImageProvider) k);
            case 16:
                return MediaHolder.getProviderLink((ImageProvider) k);
            case 17:
                return MediaTileHolder.getProviderLink((ImageProvider) k);
            case 18:
                // The argument here is the nested visibility state type of the view-holder base,
                // not a holder.
                return MediaViewHolder.isViewVisible((ListItemViewHolderBase.ViewVisibleState) k);
            case 19:
                return MediaViewHolder.getServiceState((ExoPlayerService) k);
            case 20:
                return MediaViewHolder.isStateLoaded((DeprecatedLoadState) k);
            case 21:
                return MediaViewHolder.isPlaybackAllowed((Pair) k);
            case 22:
                return MediaViewHolder.getMuteState((ExoPlayerService) k);
            // Cases 23 and 27 both build a view model from the same repository dependency type,
            // through different fragments' factories.
            case 23:
                return StickerListFragmentBase.createStickerViewModel((RepoDep) k);
            // Cases 24 to 26 each run one media check over the same list type, so a single list
            // can feed all three callbacks.
            case 24:
                return StickerViewPagerFragment.hasCustomizedStickerMedia((List) k);
            case 25:
                return StickerViewPagerFragment.hasStaticStickerMedia((List) k);
            case 26:
                return StickerViewPagerFragment.hasAnimatedStickerMedia((List) k);
            case 27:
                return StickerViewPagerFragment.createCircleStickerViewModel((RepoDep) k);
            case 28:
                return NotificationSettingsFragment.isOnNotificationSettingsClick((ImageView) k);
            default:
                // Each branch returns directly, so no case falls through, and this branch is the
                // catch-all for every unlisted code.
                return UserCardViewKt.getManagerActiveIconId((User) k);
        }
    }
}
