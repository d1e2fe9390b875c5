/*
 * Immutable pair of product details and an offer token, copied by cast from an
 * ActivityLaunchAdapter's fields during construction.
 */
package billing;

import adapter.ActivityLaunchAdapter;

public final class ProductDetailsParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductDetailsParams(ActivityLaunchAdapter builder) {
        super();
        productDetails = (ProductDetails) builder.productDetails;
        offerToken = (String) builder.offerToken;
    }

    public final ProductDetails getProductDetails() {
        return productDetails;
    }

    public final String getOfferToken() {
        return offerToken;
    }
}
