// Stand-in (stubs/) for Firebase Remote Config's settings, built with the nested builder a_2.
package ya;

public final class i_2 {
    /** Minimum seconds between two fetches. */
    public final long a;

    public i_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public long a;

        /** setMinimumFetchIntervalInSeconds */
        public a_2 a(long seconds) {
            this.a = seconds;
            return this;
        }
    }
}
