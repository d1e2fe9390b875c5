package billing;

import com.google.android.gms.internal.play_billing.zzc;

/**
 * Information about the result of a billing operation, including a billing response code
 * and an optional debug message.
 */
public final class BillingResult {
    /**
     * Fields are unset until assigned, so debugMessage may be null and both codes default to 0.
     */
    public String debugMessage;
    public int subResponseCode;
    public int responseCode;

    /**
     * Create a new builder for a {@link BillingResult} object.
     */
    public static BillingResultBuilder newBuilder() {
        return new BillingResultBuilder();
    }

    @Override
    public final String toString() {
        return androidx.fragment.app.Bq0hZHe4xM8Cd.YGPfq60EzpY("Response Code: ", zzc.zzk(responseCode),
                ", Debug Message: ", debugMessage);
    }
}
