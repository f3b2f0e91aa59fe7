/*
 * Orders SkuDetails by their a() values for sorting the donation buttons. compare returns -1 when
 * the first value is smaller and 0 otherwise; the single stateless instance is shared.
 */
package app.ui;

import com.android.billingclient.api.SkuDetails;

import java.util.Comparator;

public final class SkuPriceComparator implements Comparator {
    public static final SkuPriceComparator instance = new SkuPriceComparator();

    @Override
    public final int compare(Object first, Object second) {
        SkuDetails firstDetails = (SkuDetails) first;
        SkuDetails secondDetails = (SkuDetails) second;
        int result;
        if (firstDetails.a() < secondDetails.a()) {
            result = -1;
        } else {
            result = 0;
        }

        return result;
    }
}
