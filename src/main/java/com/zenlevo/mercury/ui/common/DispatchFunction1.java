/*
 * Packs twenty unrelated single-argument callbacks into one Function1 class, selected by the id
 * given at construction. Each invoke casts its one argument to the type the chosen target expects
 * and returns that target's result. The id and the argument type must therefore agree, or the cast
 * throws ClassCastException.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;
import android.widget.TextView;

import com.zenlevo.mercury.ui.common.view.ImageProvider;
import com.zenlevo.mercury.utils.NSFWImageProvider;
import com.zenlevo.mercurymodel.Media;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction1 implements Function1 {
    /**
     * Branch index: values 0 to 18 each pick one target, and anything else, negatives included,
     * picks the last one.
     */
    public final int id;

    public DispatchFunction1(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return EditPollFragment$doSend$1.uploadMedia((Media) obj);
            case 1:
                return BottomImageViewPagerFragment$getPageRefreshable$1.onPagesLoaded((List) obj);
            case 2:
                return EditPollFragment.bindView((View) obj);
            // Ids 3 to 5 each take a menu item holder, and ids 6 to 12 each take a poll option
            // cell holder. Reaching several accessors on the same holder therefore needs one
            // instance per id.
            case 3:
                return MenuItemHolder.menuItemTitle((MenuItemHolder) obj);
            case 4:
                return MenuItemHolder.menuItemIcon((MenuItemHolder) obj);
            case 5:
                return MenuItemHolder.menuItemId((MenuItemHolder) obj);
            case 6:
                return PollOptionCellHolder.optionId((PollOptionCellHolder) obj);
            case 7:
                return PollOptionCellHolder.optionText((PollOptionCellHolder) obj);
            case 8:
                return PollOptionCellHolder.optionMedia((PollOptionCellHolder) obj);
            case 9:
                return PollOptionCellHolder.optionVotes((PollOptionCellHolder) obj);
            case 10:
                return PollOptionCellHolder.optionPercentage((PollOptionCellHolder) obj);
            case 11:
                return PollOptionCellHolder.optionSelected((PollOptionCellHolder) obj);
            case 12:
                return PollOptionCellHolder.optionEnabled((PollOptionCellHolder) obj);
            case 13:
                return ReportViewModel.canAddMoreMedia((List) obj);
            case 14:
                return RevealMediaKt.revealWithSource((NSFWImageProvider) obj);
            case 15:
                return RevealMediaKt.revealWithDelegate((ImageProvider) obj);
            case 16:
                return StaticPhoto.styleCaption((TextView) obj);
            // Ids 17 and up reach text edit helpers: id 17 expects an Integer, while id 18 and the
            // default branch expect a String.
            case 17:
                return TextEditViewModel.onCountChanged((Integer) obj);
            case 18:
                return TextEditViewModel.calculateSupplementNumber2((String) obj);
            default:
                return TextEditViewModel.getLastErrorCount((String) obj);
        }
    }
}
