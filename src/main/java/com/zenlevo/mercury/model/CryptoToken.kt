package com.zenlevo.mercury.model

// Chain ids whose tokens are treated as minted on an Ethereum chain
fun Int?.isMintedOnEthChain(): Boolean {
    // A null chain id matches none of these, so it returns false.
    return (this == 1) || (this == 3) || (this == 5)
            || (this == 4)
}
