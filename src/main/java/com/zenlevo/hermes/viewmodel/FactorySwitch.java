/*
 * Packs twenty-two no-argument producers behind one Function0 type. The constructor stores an
 * index, and each invoke call dispatches on it to a static method of another class and returns
 * that method's result as Object. Instances share no state, and the only ordering needed is
 * construction before invoke. Callers must cast the result to the type the selected method
 * returns.
 */
package com.zenlevo.hermes.viewmodel;

import ContentHolder.Function0;

import com.zenlevo.mercury.rtc.RtmViewModelStore;
import com.zenlevo.mercury.rtc.VolcRtcEngine;
import com.zenlevo.mercury.rtc.ZegoRtcEngine;
import com.zenlevo.mercury.ui.app.TheApplication;
import com.zenlevo.mercury.ui.chat.dialog.SilentActivityCountDownDialog;
import com.zenlevo.mercury.ui.common.view.VolumeControlView;
import com.zenlevo.mercury.ui.sticker.StickerViewPagerFragment;
import com.zenlevo.mercury.ui.user.detail.MineProfileFragment;
import com.zenlevo.mercury.ui.wallet.ConsumableBillingFragment;
import com.zenlevo.mercury.utils.NSFWKt;
import com.zenlevo.mercurystyle.richtext.MercuryMovementMethod;

// Shared factory; the index selects which factory function is invoked.
public final class FactorySwitch implements Function0 {
    /**
     * Fixed at construction, so an instance produces from the same source on every invoke; 0 to 20
     * pick a named case and every other value picks the default.
     */
    public final int index;

    /**
     * No range check: an out-of-range index is accepted here and only takes effect at invoke time,
     * by falling through to the default branch.
     */
    public FactorySwitch(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // For example, new FactorySwitch(3).invoke() returns VolcRtcEngine.createMoshiType(),
        // while index 4 calls the matching method on ZegoRtcEngine instead.
        switch (this.index) {
            case 0:
                return ListItemHolder.createViewStates();
            case 1:
                return RtmViewModelStore.getTimezone$lambda$5();
            case 2:
                return VolcRtcEngine.createMoshi();
            case 3:
                return VolcRtcEngine.createMoshiType();
            case 4:
                return ZegoRtcEngine.createMoshi();
            case 5:
                return ZegoRtcEngine.createMoshiType();
            case 6:
                return TheApplication.createLocalStorage$lambda$1();
            case 7:
                return TheApplication.createCacheEvictor$lambda$2();
            case 8:
                return TheApplication.createImageLoader$lambda$5();
            case 9:
                return TheApplication.createBroadcaster$lambda$6();
            case 10:
                return TheApplication.shortDeviceId$lambda$16();
            case 11:
                return SilentActivityCountDownDialog.countdownScreenName$lambda$14();
            case 12:
                return VolumeControlView.gestureDetector$lambda$1$lambda$0();
            case 13:
                return StickerViewPagerFragment.diceFragment$lambda$5();
            case 14:
                return MineProfileFragment.createWebBridgeFragment();
            case 15:
                return ConsumableBillingFragment.getPaymentWayKey$lambda$4$lambda$3();
            case 16:
                return ConsumableBillingFragment.getWalletKey$lambda$1$lambda$0();
            case 17:
                return ConsumableBillingFragment.getGooglePayKey$lambda$4$lambda$3();
            case 18:
                return ConsumableBillingFragment.getMoreOptionsKey$lambda$1$lambda$0();
            case 19:
                return ConsumableBillingFragment.getPendingOrderKey$lambda$2$lambda$1();
            case 20:
                return NSFWKt.tempNsfwContainer$lambda$23();
            // Reached by index 21 and also by values such as -1 or 99, all of which return the
            // MercuryMovementMethod result.
            default:
                return MercuryMovementMethod.mercuryMovementMethod$lambda1$lambda0();
        }
    }
}
