package com.zenlevo.mercury.repository

import UraWiKeqoaUGO3E1A4LNQD1dl.CdSNxckDEOA8hcDCQS4SqHucU
import UraWiKeqoaUGO3E1A4LNQD1dl.zT2knNT5HjH
import com.zenlevo.mercury.rtc.RtmEventTypeAdapter
import riTAfIrCWwywbt88UZCtrrUP.LubV51iEXnB1fmyXDSOMf

object MyMoshi {
    /**
     * Each call creates a fresh configuration and result; nothing is cached, so callers wanting
     * one shared instance must hold it themselves.
     */
    fun build(): zT2knNT5HjH {
        val mf = LubV51iEXnB1fmyXDSOMf()
        mf.jcSgNinTP2MBMgUCgZ0(TypedAttachmentAdapterFactory())
        mf.jcSgNinTP2MBMgUCgZ0(CdSNxckDEOA8hcDCQS4SqHucU(6))
        mf.jegNbgqIjU9vyF8iZ6ebwOvHv(RtmEventTypeAdapter())
        return zT2knNT5HjH(mf)
    }
}
