package com.zenlevo.mercury.model

/** Used to describe if NFT is in 2D or 3D */
object NFTAttribute {
	/**
	 * Codes start at 1, and no constant here uses 0.
	 */
	const val twoDimension = 1
	const val threeDimension = 2
}
