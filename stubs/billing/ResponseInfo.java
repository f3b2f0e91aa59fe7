// Stand-in (stubs/) for the billing library's BillingResult: a response code and a debug message.
// b3.e_2 is the same result under its short names (a, b).
package billing;

public class ResponseInfo {
    public int responseCode;
    public String debugMessage;
}
