// Stand-in (stubs/) for the billing library's BillingResult as the code names it: a is the response
// code, b the debug message. It is a billing.ResponseInfo holding the same values.
package b3;

import billing.ResponseInfo;

public class e_2 extends ResponseInfo {
    public int a;
    public String b;

    public e_2(int responseCode, String debugMessage) {
        this.a = this.responseCode = responseCode;
        this.b = this.debugMessage = debugMessage;
    }
}
