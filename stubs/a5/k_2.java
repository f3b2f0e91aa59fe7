// Stand-in (stubs/) for the ads SDK's load error, an ad error that a failed load reports.
package a5;

public class k_2 extends a_2 {

    public k_2(String message) {
        super(message);
    }
}
