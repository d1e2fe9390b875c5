package com.zenlevo.mercury.ui.common.jsbridge

import UraWiKeqoaUGO3E1A4LNQD1dl.Ru4EReJ3vHEmEz
import UraWiKeqoaUGO3E1A4LNQD1dl.VuUgQJWdVRJ9lCNTIESHfsZZ
import UraWiKeqoaUGO3E1A4LNQD1dl.zT2knNT5HjH

import jNe7cOP7oy1Gq.Bq0hZHe4xM8Cd

import java.lang.reflect.Type

class JSNumberAdapterFactory : VuUgQJWdVRJ9lCNTIESHfsZZ {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: zT2knNT5HjH): Ru4EReJ3vHEmEz<*>? {
        val rawType = Bq0hZHe4xM8Cd.KCtePlK5pQDtJTGnX(type)

        // Only the boxed type java.lang.Double matches; primitive double falls through. Returning
        // null leaves every other type to the remaining factories.
        if (rawType != Double::class.javaObjectType) {
            return null
        }

        return JSNUMBER_ADAPTER.nullSafe()
    }
}
