/*
 * Gson-mapped model for a list of promoted apps: the JSON key AppLists fills appLists, and each
 * entry becomes an AppDetails whose fields map by their own names. Both classes give value
 * semantics through toString, equals and hashCode over all their fields, so two models with equal
 * lists of equal entries compare equal and hash alike. The constructor defaults remain for any
 * field the JSON leaves out.
 */
package ads;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppListModel {
    @SerializedName("AppLists")
    public List<AppDetails> appLists;

    public AppListModel() {
        // Starts as an empty list rather than null, so hashCode and toString work before any data
        // is set.
        appLists = CollectionsKt.emptyList();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppListModel(appLists=");
        sb.append(appLists);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {

            return true;
        } else if (!(other instanceof AppListModel)) {

            return false;
        } else {
            AppListModel model = (AppListModel) other;
            // Intrinsics.areEqual is null-safe equality, so two null lists also count as equal.
            if (!Intrinsics.areEqual(appLists, model.appLists)) {


                return false;
            } else {

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode directly and so relies on appLists being non-null.
        return appLists.hashCode();
    }

    /**
     * One promoted app entry; AppClickListener and InGrowsAdsModel read it.
     */
    public static final class AppDetails {
        public String appName;
        public String type;
        public String iconUrl;
        public String packageName;
        public List<String> titles;
        public String url;

        public AppDetails() {
            appName = "";
            // Entries default to the NATIVE_APP type when no type is given.
            type = "NATIVE_APP";
            iconUrl = "";
            packageName = "";
            titles = CollectionsKt.emptyList();
            // Stays null unless supplied; AppClickListener then falls back to a store link built
            // from packageName.
            url = null;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("AppDetails(appName=");
            sb.append(appName);
            sb.append(", type=");
            sb.append(type);
            sb.append(", iconUrl=");
            sb.append(iconUrl);
            sb.append(", packageName=");
            sb.append(packageName);
            sb.append(", titles=");
            sb.append(titles);
            sb.append(", url=");
            sb.append(url);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AppDetails)) {
                return false;
            } else {
                AppDetails details = (AppDetails) other;
                if (!Intrinsics.areEqual(appName, details.appName)) {
                    return false;
                } else if (!Intrinsics.areEqual(type, details.type)) {
                    return false;
                } else if (!Intrinsics.areEqual(iconUrl, details.iconUrl)) {
                    return false;
                } else if (!Intrinsics.areEqual(packageName, details.packageName)) {
                    return false;
                } else if (!Intrinsics.areEqual(titles, details.titles)) {
                    return false;
                } else if (!Intrinsics.areEqual(url, details.url)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Folds the fields in order with multiplier 31: ((((appName*31 + type)*31 +
            // iconUrl)*31 + packageName)*31 + titles)*31 + url. Every field but url must be
            // non-null here, while a null url adds 0.
            int hash = appName.hashCode() * 31;
            int withType = (type.hashCode() + hash) * 31;
            int withIconUrl = (iconUrl.hashCode() + withType) * 31;
            int withPackageName = (packageName.hashCode() + withIconUrl) * 31;
            int withTitles = (titles.hashCode() + withPackageName) * 31;
            String url = this.url;
            return withTitles + (url == null ? 0 : url.hashCode());
        }
    }


}
