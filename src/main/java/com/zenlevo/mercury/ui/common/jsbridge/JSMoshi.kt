package com.zenlevo.mercury.ui.common.jsbridge

import UraWiKeqoaUGO3E1A4LNQD1dl.CdSNxckDEOA8hcDCQS4SqHucU
import UraWiKeqoaUGO3E1A4LNQD1dl.zT2knNT5HjH

import com.zenlevo.mercury.repository.TypedAttachmentAdapterFactory
import com.zenlevo.mercury.rtc.RtmEventTypeAdapter

import riTAfIrCWwywbt88UZCtrrUP.LubV51iEXnB1fmyXDSOMf

/**
 * Two separate instances: this one registers JSFunctionAdapter, TypedAttachmentAdapterFactory and
 * RtmEventTypeAdapter, which jsMoshiForMap never has.
 */
val jsMoshi = LubV51iEXnB1fmyXDSOMf()
        .apply {
            jegNbgqIjU9vyF8iZ6ebwOvHv(JSFunctionAdapter())
            jcSgNinTP2MBMgUCgZ0(TypedAttachmentAdapterFactory())
            jcSgNinTP2MBMgUCgZ0(CdSNxckDEOA8hcDCQS4SqHucU(6))
            jegNbgqIjU9vyF8iZ6ebwOvHv(RtmEventTypeAdapter())
        }
        .let { zT2knNT5HjH(it) }

/**
 * Only this instance registers JSNumberAdapterFactory, so boxed Double values get JSNUMBER_ADAPTER
 * here and nowhere else.
 */
val jsMoshiForMap = LubV51iEXnB1fmyXDSOMf()
        .apply {
            jcSgNinTP2MBMgUCgZ0(JSNumberAdapterFactory())
            jcSgNinTP2MBMgUCgZ0(CdSNxckDEOA8hcDCQS4SqHucU(6))
        }
        .let { zT2knNT5HjH(it) }
