package com.zenlevo.mercury.model

import com.zenlevo.mercurymodel.ModelObject

/** Interface common for all NFT containers */
interface NFTContainer : ModelObject {
	/**
	 * The return type is nullable, so every caller must handle a missing NFT.
	 */
	fun getNFT(): NFT?
}
