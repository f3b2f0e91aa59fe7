package ads;

import java.util.List;

/**
 * Parsed list of promoted apps. equals and hashCode depend on appLists alone, so two models with
 * equal lists compare and hash alike.
 */
public final class AppListModel {
    @cb.b_2("AppLists")
    public List<AppDetails> appLists;

    public AppListModel() {
        List<AppDetails> defaultList = (List) ub.h_2.r;
        appLists = defaultList;
    }

    @Override
    public final String toString() {
        StringBuilder sb = androidx.activity.result.a_2.d("AppListModel(appLists=");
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
            if (!t0.d_2.a(appLists, model.appLists)) {


                return false;
            } else {

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // This dereferences appLists directly and throws NullPointerException if it was set to
        // null, although equals accepts null.
        return appLists.hashCode();
    }

    /**
     * One promoted app. It defaults to empty strings, type "NATIVE_APP" and a null url. A null url
     * makes AppClickListener open the store page built from packageName.
     */
    public static final class AppDetails {
        public String appName;
        public String type;
        public String iconUrl;
        public String packageName;
        public List<String> titles;
        public String url;

        public AppDetails() {
            List<String> defaultList = (List) ub.h_2.r;
            appName = "";
            type = "NATIVE_APP";
            iconUrl = "";
            packageName = "";
            titles = defaultList;
            url = null;
        }

        @Override
        public final String toString() {
            StringBuilder sb = androidx.activity.result.a_2.d("AppDetails(appName=");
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
                if (!t0.d_2.a(appName, details.appName)) {
                    return false;
                } else if (!t0.d_2.a(type, details.type)) {
                    return false;
                } else if (!t0.d_2.a(iconUrl, details.iconUrl)) {
                    return false;
                } else if (!t0.d_2.a(packageName, details.packageName)) {
                    return false;
                } else if (!t0.d_2.a(titles, details.titles)) {
                    return false;
                } else if (!t0.d_2.a(url, details.url)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Combines the same six fields that equals compares. url alone counts as 0 when null.
         * appName and titles are dereferenced directly, so a null in either throws here.
         */
        @Override
        public final int hashCode() {
            int hash = appName.hashCode() * 31;
            int withType = d2.d_2.a(type, hash, 31);
            int withIconUrl = d2.d_2.a(iconUrl, withType, 31);
            int withPackageName = d2.d_2.a(packageName, withIconUrl, 31);
            int withTitles = (titles.hashCode() + withPackageName) * 31;
            String url = this.url;
            return withTitles + (url == null ? 0 : url.hashCode());
        }
    }


}
