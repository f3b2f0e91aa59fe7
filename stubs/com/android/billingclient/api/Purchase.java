// Stand-in (stubs/) for the billing library's Purchase: c is the purchase's JSON.
package com.android.billingclient.api;

import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }
}
