/*
 * Turns one of many static helpers from the audio, billing, list, image, load-state and rich-text
 * code into a KeT4R4fIdfAxsq9b8ORJ, chosen by an index fixed at construction. No receiver is
 * captured, so the argument passed to invoke is the only input, and its type is set by the
 * variant. The helpers form groups by argument type: list items, load states, list content,
 * fetching results, data sources and rich-text selection.
 */
package com.zenlevo.mercury.ui.voice;

import UmMXgfjfytVKG27O4QmvswdTju0.KeT4R4fIdfAxsq9b8ORJ;

import com.zenlevo.hermes.viewmodel.DeprecatedLoadState;
import com.zenlevo.hermes.viewmodel.ListItemHolder;
import com.zenlevo.mercury.model.ListPayload;
import com.zenlevo.mercury.model.ProductPayload;
import com.zenlevo.mercury.ui.common.view.ImageProvider;
import com.zenlevo.mercury.ui.wallet.ConsumableBillingFragment;
import com.zenlevo.mercury.utils.CommonListFragmentKt;
import com.zenlevo.mercury.utils.CommonViewPagerFragment$getPageRefreshable$1;
import com.zenlevo.mercury.utils.NSFWImageProvider;
import com.zenlevo.mercury.utils.viewmodel.LoadStateHolder;
import com.zenlevo.mercury.utils.viewmodel.list.ListAdapter;
import com.zenlevo.mercury.utils.viewmodel.list.ListContent;
import com.zenlevo.mercury.utils.viewmodel.list.ListDataSource;
import com.zenlevo.mercury.utils.viewmodel.list.ListFetching;
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository;
import com.zenlevo.mercurymodel.MercuryTextStyle;
import com.zenlevo.mercurystyle.richtext.RichEditText;

import java.util.List;

public final class ReferenceFunction implements KeT4R4fIdfAxsq9b8ORJ {
    // Selects which static function reference is invoked.
    public final int variant;

    /**
     * Instances hold no other state, so two instances with the same variant always call the same
     * helper.
     */
    public ReferenceFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the argument to its helper's parameter type; an argument of another
        // type throws ClassCastException when invoked, not when the function is built.
        switch (this.variant) {
            case 0:
                return AudioPlayer.sourceOf((AudioPlayer.Target) obj);
            case 1:
                return ConsumableBillingFragment.isPayloadEmpty((ProductPayload) obj);
            // Variants 2, 8, 9, 10 and 11 all take a ListItemHolder but call separate
            // CommonListFragmentKt helpers, so their results can differ for the same item.
            case 2:
                return CommonListFragmentKt.getEmptyItemList$lambda0((ListItemHolder) obj);
            case 3:
                return CommonListFragmentKt.isNotLoading((DeprecatedLoadState) obj);
            case 4:
                return CommonListFragmentKt.hasListItems((ListPayload) obj);
            // Variants 5, 6 and 7 read the refresh state, load-more state and paged list from a
            // ListContent through the OrDefault helpers.
            case 5:
                return CommonListFragmentKt.getRefreshStateOrDefault((ListContent) obj);
            case 6:
                return CommonListFragmentKt.getLoadMoreStateOrDefault((ListContent) obj);
            case 7:
                return CommonListFragmentKt.getPagedListOrDefault((ListContent) obj);
            case 8:
                return CommonListFragmentKt.getEmptyItemList((ListItemHolder) obj);
            case 9:
                return CommonListFragmentKt.getEmptyItemList$lambda1((ListItemHolder) obj);
            case 10:
                return CommonListFragmentKt.getEmptyItemList$lambda2((ListItemHolder) obj);
            case 11:
                return CommonListFragmentKt.getEmptyItemList$lambda3((ListItemHolder) obj);
            // Casting to the raw List type checks only that the argument is a List, not the type
            // of its elements.
            case 12:
                return CommonViewPagerFragment$getPageRefreshable$1.getPageRefreshable$lambda2((List) obj);
            case 13:
                return NSFWImageProvider.fromProvider((ImageProvider) obj);
            // Variants 14 and 15 classify the same DeprecatedLoadState type that variant 3 takes.
            case 14:
                return LoadStateHolder.isLoadingType((DeprecatedLoadState) obj);
            case 15:
                return LoadStateHolder.isErrorType((DeprecatedLoadState) obj);
            case 16:
                return ListAdapter.emptyChildren((ListItemHolder) obj);
            // Variants 17 to 21 derive the total count, paged list, load state, refresh state and
            // load-more state from a ListFetching.
            case 17:
                return ListContent.totalCountOf((ListFetching) obj);
            case 18:
                return ListContent.pagedListOf((ListFetching) obj);
            case 19:
                return ListContent.loadStateOf((ListFetching) obj);
            case 20:
                return ListContent.refreshStateOf((ListFetching) obj);
            case 21:
                return ListContent.loadMoreStateOf((ListFetching) obj);
            // Variants 22 to 25 read the matching values from a ListDataSource through
            // ListRepository.
            case 22:
                return ListRepository.totalCount((ListDataSource) obj);
            case 23:
                return ListRepository.loadState((ListDataSource) obj);
            case 24:
                return ListRepository.initialLoad((ListDataSource) obj);
            case 25:
                return ListRepository.loadMoreState((ListDataSource) obj);
            // Variants 26, 27 and 28 call the same helper, so for the same selection they return
            // the same result.
            case 26:
                return RichEditText.isTextStyleButtonsEnabledFor$lambda9((RichEditText.SelectionSpansType) obj);
            case 27:
                return RichEditText.isTextStyleButtonsEnabledFor$lambda9((RichEditText.SelectionSpansType) obj);
            case 28:
                return RichEditText.isTextStyleButtonsEnabledFor$lambda9((RichEditText.SelectionSpansType) obj);
            // Every variant outside 0 to 28, negative ones included, reaches this branch and needs
            // a MercuryTextStyle argument.
            default:
                return RichEditText.TextController.isBold$lambda17((MercuryTextStyle) obj);
        }
    }
}
