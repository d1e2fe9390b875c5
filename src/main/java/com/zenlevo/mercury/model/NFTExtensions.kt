package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Optional NFT extension fields; every field may be null.
 *
 * @property customizedPreview whether the NFT preview is customized
 * @property customizedBackground whether the NFT background is customized
 * @property customizedBorder whether the NFT border is customized
 * @property customizedPodium whether the NFT podium is customized
 * @property creatorFeePercent creator fee in percent
 * @property template template of this NFT
 * @property hasEdition whether this NFT has an edition
 * @property nftMode display mode of this NFT
 */
@Parcelize
data class NFTExtensions(
	val customizedPreview: Boolean? = null,
	val customizedBackground: Boolean? = null,
	val customizedBorder: Boolean? = null,
	val customizedPodium: Boolean? = null,
	val creatorFeePercent: Int? = null,
	val template: Int? = null,
	val hasEdition: Boolean? = null,
	val nftMode: Int? = null
) : Parcelable
