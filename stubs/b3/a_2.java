// Stand-in (stubs/) for the billing library's AcknowledgePurchaseParams: a is the purchase token.
package b3;

public final class a_2 {
    public String a;
}
