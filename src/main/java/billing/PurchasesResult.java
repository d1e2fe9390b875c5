/*
 * Value object joining a BillingResult with its purchases list. Both are checked for null once in
 * the constructor, and equals, hashCode and toString all use the same two fields.
 */
package billing;

import java.util.List;

import checks.Checks;
import text.StringBuilderSupport;

/**
 * A billing result together with the list of purchases.
 */
public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List purchasesList;

    public PurchasesResult(BillingResult billingResult, List purchasesList) {
        super();
        // Because both fields are checked here, hashCode can call methods on them without null
        // checks.
        Checks.checkParameterNotNull(billingResult, "billingResult");
        Checks.checkParameterNotNull(purchasesList, "purchasesList");
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PurchasesResult)) {
            return false;
        }
        final PurchasesResult other = (PurchasesResult) object;

        // Compares the fields in order with Checks.areEqual and returns false at the first
        // mismatch.
        object = other.billingResult;
        if (!Checks.areEqual(this.billingResult, object)) {
            return false;
        }
        object = other.purchasesList;
        if (!Checks.areEqual(this.purchasesList, object)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.billingResult.hashCode();
        final int purchasesList = this.purchasesList.hashCode();
        // For example, hashes 2 and 5 combine to 2*31+5 = 67, so equal objects hash equally.
        return hashCode * 31 + purchasesList;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("PurchasesResult(billingResult=");
        sb.append(this.billingResult);
        sb.append(", purchasesList=");
        // Gives "PurchasesResult(billingResult=..., purchasesList=...)", with the ")" passed in to
        // close it.
        return StringBuilderSupport.appendAndClose(sb, this.purchasesList, ")");
    }
}
