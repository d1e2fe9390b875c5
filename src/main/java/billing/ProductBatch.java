/*
 * Holds a batch of product items, built either by parsing a JSON array into ProductEntry objects
 * or by validating and storing a list of ProductRequest objects; both paths replace items.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzbt;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductBatch {

    public AbstractCollection items;

    /**
     * A null array gives an empty list rather than null items.
     */
    public ProductBatch(JSONArray jsonArray) {
        ArrayList productList = new ArrayList();
        if(jsonArray != null) {
            for(int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped
                if (jsonObject != null) {
                    productList.add(new ProductEntry(jsonObject));
                }
            }
        }
        items = productList;
    }


    public final void setItems(ArrayList productList) {
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Play Pass subscriptions may be mixed with any other single product type
        HashSet productType = new HashSet();
        for (ProductRequest product : (ArrayList<ProductRequest>) productList) {
            if (!"play_pass_subs".equals(product.offerToken)) {
                productType.add(product.offerToken);
            }
        }
        // Tokens "subs", "subs" and "play_pass_subs" leave one set entry and pass, while "subs"
        // and "inapp" leave two and throw.
        if (productType.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // Reached only after both checks pass, so a rejected list leaves the previous items
        // unchanged.
        items = zzbt.zzj(productList);
    }

    /**
     * Leaves items null until setItems is called.
     */
    public ProductBatch() {}

}
