/*
 * Immutable value object that pairs a display name with an optional AppDetails entry. The
 * constructor fixes type at 1 and url at null, so only name and appDetails vary between instances.
 * equals, hashCode and toString cover all four fields in the same order.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

public final class InGrowsAdsModel {
    public final String name;

    public final int type;

    public final String url;

    /**
     * May be null; equals and hashCode both handle a null entry.
     */
    public final AppListModel.AppDetails appDetails;

    public InGrowsAdsModel(String name, AppListModel.AppDetails appDetails) {
        // Rejects a null name at once, which hashCode relies on.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        type = 1;
        url = null;
        this.appDetails = appDetails;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InGrowsAdsModel(name=");
        sb.append(name);
        sb.append(", type=");
        sb.append(type);
        sb.append(", url=");
        sb.append(url);
        sb.append(", appDetails=");
        sb.append(appDetails);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InGrowsAdsModel)) {
            return false;
        } else {
            InGrowsAdsModel model = (InGrowsAdsModel) other;
            if (!Intrinsics.areEqual(name, model.name)) {
                return false;
            } else if (type != model.type) {
                return false;
            } else if (!Intrinsics.areEqual(url, model.url)) {
                return false;
            } else if (!Intrinsics.areEqual(appDetails, model.appDetails)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds with multiplier 31: ((name*31 + type)*31 + url)*31 + appDetails, using 0 for a
        // null url or appDetails. Since url is always null here, its term is always 0.
        int hash = (name.hashCode() * 31 + type) * 31;
        int withUrl = (hash + (url == null ? 0 : url.hashCode())) * 31;
        return withUrl + (appDetails != null ? appDetails.hashCode() : 0);
    }
}
