/*
 * Holds two strings from a StringPairBuilder: productId takes its offerToken and offerToken takes
 * its name.
 */
package billing;

public final class StringPair {
    public final String productId;
    public final String offerToken;

    public StringPair(StringPairBuilder builder) {
        this.productId = builder.offerToken;
        this.offerToken = builder.name;
    }

    public final String component2() {
        return this.offerToken;
    }
}
