package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One animation of a rendered entity (EntityRenderParams.animations). It is only carried along:
 * nothing reads a field of it.
 */
@Parcelize
class AnimationParams : Parcelable
