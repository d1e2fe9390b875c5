package com.zenlevo.mercury.paging

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.PagingAdapter
import VDNwfaStldGRhMc2K643TcCG.WnE7QMsRZtqa2ZqCA
import app.livedata.YpWedEoeooA4u4alZPzC3Zr0

/**
 * Runs the paging data through the separator, second and extra builders, then submits it to the adapter.
 */
suspend fun bindPagingThreeSteps(
    adapter: PagingAdapter,
    separatorBuilder: (last: ListItemHolder?, next: ListItemHolder?) -> ListItemHolder?,
    secondBuilder: (last: ListItemHolder?, next: ListItemHolder?) -> ListItemHolder?,
    extraBuilder: (last: ListItemHolder?, next: ListItemHolder?) -> ListItemHolder?,
    pagingData: YpWedEoeooA4u4alZPzC3Zr0<ListItemHolder>
) {
    // Parameters are read-only, so this local shadow holds each step's result.
    var pagingData = pagingData
    // Each call runs on the previous call's result, so the order separator, second, extra decides
    // what each builder receives.
    pagingData = pagingData.WnE7QMsRZtqa2ZqCA(1, bindSeparatorStepThree(separatorBuilder))
    pagingData = pagingData.WnE7QMsRZtqa2ZqCA(1, bindSecondStepThree(secondBuilder))
    pagingData = pagingData.WnE7QMsRZtqa2ZqCA(1, bindExtraStep(extraBuilder))
    // Only the last result is submitted; the intermediate values are dropped.
    adapter.submitData(pagingData)
}
