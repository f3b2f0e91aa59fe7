/*
 * Starts a purchase flow for the single SKU behind the clicked button, then dismisses the dialog.
 * It wraps that SKU in a list and checks it, fills a PurchaseFlowParams with fixed defaults, then
 * tests the shared billing client's feature flags in turn. When the client supports extra params,
 * it builds a Bundle of options and picks an API version for a BuyIntentExtraParamsTask; otherwise
 * it uses a plain BuyIntentTask. The task runs with a 5-second wait. On success the bundle's
 * BUY_INTENT goes to ProxyBillingActivity, and errors are reported through notifyPurchasesUpdated.
 */
package app.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.norravo.individualbatterytests.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import billing.BillingConnection;
import billing.BillingResults;
import billing.BuyIntentExtraParamsTask;
import billing.BuyIntentTask;
import billing.PurchaseFlowParams;
import billing.ResponseInfo;
import billingutil.BillingLogger;
import billingutil.ReadOnlyList;

public final class PurchaseClickListener implements View.OnClickListener {
    public final SkuDetails skuDetails;
    public final MainActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        SkuDetails selectedSkuDetails = skuDetails;
        Activity mainActivity = activity;

        // The list holds exactly one element, so the emptiness checks pass and the multi-SKU
        // checks below are skipped. A null skuDetails makes the contains(null) check throw
        // IllegalArgumentException.
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.add(selectedSkuDetails);
        boolean containsSkuDetails = !skuDetailsList.isEmpty();
        if (!containsSkuDetails) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (!containsSkuDetails) {
            throw null;
        }
        if (skuDetailsList.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        // With several SKUs, each one must match the first's b() and c() values, unless either
        // side's b() is "play_pass_subs". For example, b() values "inapp" and "subs" would throw.
        if (skuDetailsList.size() > 1) {
            SkuDetails firstSkuDetails = skuDetailsList.get(0);
            String firstSkuType = firstSkuDetails.b();
            int skuDetailSize = skuDetailsList.size();
            for (int index = 0; index < skuDetailSize; index++) {
                SkuDetails otherSkuDetails = skuDetailsList.get(index);
                if (!firstSkuType.equals("play_pass_subs") && !otherSkuDetails.b().equals("play_pass_subs")
                        && !firstSkuType.equals(otherSkuDetails.b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String firstPackageName = firstSkuDetails.c();
            skuDetailSize = skuDetailsList.size();
            for (int index = 0; index < skuDetailSize; index++) {
                SkuDetails otherSkuDetails = skuDetailsList.get(index);
                if (!firstSkuType.equals("play_pass_subs") && !otherSkuDetails.b().equals("play_pass_subs")
                        && !firstPackageName.equals(otherSkuDetails.c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }

        // Purchase parameters for the selected SKU
        PurchaseFlowParams purchaseParams = new PurchaseFlowParams();
        // hasSkuPackage is true when the first SKU's c() is non-empty. That alone makes the
        // purchase need extraParamsSupported in the checks below.
        purchaseParams.hasSkuPackage = containsSkuDetails && !skuDetailsList.get(0).c().isEmpty();
        purchaseParams.accountId = null;
        purchaseParams.obfuscatedProfileId = null;
        boolean hasOldSkuInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldSkuInfo && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // A null old-purchase token and proration mode 0 mean this purchase replaces nothing, so
        // no replacement keys are added to the bundle.
        PurchaseFlowParams.UpdateParams updateParams = new PurchaseFlowParams.UpdateParams();
        updateParams.oldSkuPurchaseToken = null;
        updateParams.prorationMode = 0;
        purchaseParams.updateParams = updateParams;
        // The list is copied, so the params keep their own list separate from the local one.
        purchaseParams.skuDetailsList = new ArrayList<>(skuDetailsList);
        purchaseParams.offerPersonalized = false;
        purchaseParams.productDetailsList = ReadOnlyList.EMPTY;

        // Launches the purchase; failures are reported to the billing client
        BillingConnection billingClient = (BillingConnection) MainActivity.billingClient;
        // failure holds the one error that is reported at the end. It stays null both on success
        // and when a non-zero response code has already been reported directly.
        ResponseInfo failure = null;
        if (!billingClient.isReady()) {
            failure = BillingResults.SERVICE_DISCONNECTED;
        } else {
            ArrayList<SkuDetails> skuList = new ArrayList<>();
            skuList.addAll(purchaseParams.skuDetailsList);
            List productDetailsList = purchaseParams.productDetailsList;
            Iterator<SkuDetails> skuIterator = skuList.iterator();
            // Only the first SKU and the first product entry are taken here. When there is no SKU,
            // the method throws instead of going on.
            SkuDetails firstSkuDetails = skuIterator.hasNext() ? skuIterator.next() : null;
            ListIterator productIterator = productDetailsList.listIterator(0);
            PurchaseFlowParams.ProductParams firstProductParams =
                    (PurchaseFlowParams.ProductParams) (productIterator.hasNext() ? productIterator.next() : null);
            if (firstSkuDetails == null) {
                Objects.requireNonNull(firstProductParams);
                throw null;
            }
            // Only the first SKU's "productId" and type are passed to the task as its main
            // arguments. Any further SKUs go through extraParams as additionalSkus.
            String sku = firstSkuDetails.b.optString("productId");
            String skuType = firstSkuDetails.b();
            // The first unsupported feature decides the failure, in this order: subscriptions for
            // "subs" SKUs; extra params when account, profile, proration, hasSkuPackage or
            // personalization is set; multi-item purchases; then ProductDetails. For example, a
            // SKU with non-empty c() on a client without extraParamsSupported fails with
            // EXTRA_PARAMS_NOT_SUPPORTED.
            if (skuType.equals("subs") && !billingClient.subscriptionsSupported) {
                BillingLogger.warn("BillingClient", "Current client doesn't support subscriptions.");
                failure = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
            } else if ((purchaseParams.accountId != null || purchaseParams.obfuscatedProfileId != null
                    || purchaseParams.updateParams.prorationMode != 0 || purchaseParams.hasSkuPackage
                    || purchaseParams.offerPersonalized)
                    && !billingClient.extraParamsSupported) {
                BillingLogger.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                failure = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
            } else if (skuList.size() > 1 && !billingClient.multiItemSupported) {
                BillingLogger.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                failure = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
            } else if (!productDetailsList.isEmpty() && !billingClient.productDetailsSupported) {
                BillingLogger.warn("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                failure = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
            } else {
                Callable callable = null;
                if (billingClient.extraParamsSupported) {
                    Bundle extraParams = new Bundle();
                    // The library version is always sent. Every other key is added only when its
                    // value is set, so an absent key means the default.
                    extraParams.putString("playBillingLibraryVersion", billingClient.libraryVersion);
                    int prorationMode = purchaseParams.updateParams.prorationMode;
                    if (prorationMode != 0) {
                        extraParams.putInt("prorationMode", prorationMode);
                    }
                    if (!TextUtils.isEmpty(purchaseParams.accountId)) {
                        extraParams.putString("accountId", purchaseParams.accountId);
                    }
                    if (!TextUtils.isEmpty(purchaseParams.obfuscatedProfileId)) {
                        extraParams.putString("obfuscatedProfileId", purchaseParams.obfuscatedProfileId);
                    }
                    if (purchaseParams.offerPersonalized) {
                        extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putStringArrayList("skusToReplace",
                                new ArrayList<>(Arrays.asList(new String[]{null})));
                    }
                    if (!TextUtils.isEmpty(purchaseParams.updateParams.oldSkuPurchaseToken)) {
                        extraParams.putString("oldSkuPurchaseToken", purchaseParams.updateParams.oldSkuPurchaseToken);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putString("oldSkuPurchaseId", null);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putString("originalExternalTransactionId", null);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraParams.putString("paymentsPurchaseParams", null);
                    }
                    // Pending purchases are flagged only when the client supports API 9 and also
                    // has pending purchases enabled.
                    if (billingClient.api9Supported && billingClient.pendingPurchasesEnabled) {
                        extraParams.putBoolean("enablePendingPurchases", true);
                    }
                    if (billingClient.alternativeBillingEnabled) {
                        extraParams.putBoolean("enableAlternativeBilling", true);
                    }
                    // The offer token, offer id, offer type and docid lists get one entry per SKU,
                    // even when the value is empty or 0, so their indices line up with skuList.
                    // Each list is attached only if at least one entry is set. For example, two
                    // SKUs where only the second has offer_id "x" give SKU_OFFER_ID_LIST ["",
                    // "x"]. skuDetailsTokens, by contrast, collects only non-empty tokens.
                    if (!skuList.isEmpty()) {
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        boolean hasOfferIdTokens = false;
                        boolean hasOfferIds = false;
                        boolean hasOfferTypes = false;
                        boolean hasSerializedDocIds = false;
                        for (SkuDetails details : skuList) {
                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                            }
                            String offerIdToken = details.b.optString("offerIdToken");
                            if (offerIdToken.isEmpty()) {
                                // If "offerIdToken" is empty, the "offer_id_token" key is read
                                // instead.
                                offerIdToken = details.b.optString("offer_id_token");
                            }
                            String offerId = details.b.optString("offer_id");
                            int offerType = details.b.optInt("offer_type");
                            String serializedDocId = details.b.optString("serializedDocid");
                            offerIdTokens.add(offerIdToken);
                            hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                            offerIds.add(offerId);
                            hasOfferIds |= !TextUtils.isEmpty(offerId);
                            offerTypes.add(Integer.valueOf(offerType));
                            hasOfferTypes |= offerType != 0;
                            hasSerializedDocIds |= !TextUtils.isEmpty(serializedDocId);
                            serializedDocIds.add(serializedDocId);
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (hasOfferIdTokens) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (hasOfferIds) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                        if (hasOfferTypes) {
                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }
                        if (hasSerializedDocIds) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        // The first SKU already travels as the main sku argument, so
                        // additionalSkus starts at index 1. For example, three SKUs give two
                        // additional entries, with their types in matching order.
                        if (skuList.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                            for (int index = 1; index < skuList.size(); index++) {
                                additionalSkus.add(skuList.get(index).b.optString("productId"));
                                additionalSkuTypes.add(skuList.get(index).b());
                            }
                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                    } else {
                        ArrayList<String> additionalSkus = new ArrayList<>(productDetailsList.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsList.size() - 1);
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        if (productDetailsList.size() > 0) {
                            Objects.requireNonNull(productDetailsList.get(0));
                            throw null;
                        }
                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        if (!skuDetailsTokens.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (!additionalSkus.isEmpty()) {
                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                    }
                    // Offer tokens need client support. Without it the failure is set and callable
                    // stays null, so no task is run.
                    if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokensSupported) {
                        failure = BillingResults.OFFER_TOKENS_NOT_SUPPORTED;
                    } else {
                        boolean skuPackageSet;
                        // skuPackageSet records whether skuPackageName was sent, and the API
                        // version choice below depends on it.
                        if (!TextUtils.isEmpty(firstSkuDetails.c())) {
                            extraParams.putString("skuPackageName", firstSkuDetails.c());
                            skuPackageSet = true;
                        } else {
                            if (firstProductParams != null) {
                                throw null;
                            }
                            skuPackageSet = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("accountName", null);
                        }
                        // A PROXY_PACKAGE extra on the launching intent is forwarded with its
                        // installed version name. A package that cannot be found is sent as
                        // "package not found" instead of aborting the purchase.
                        Intent intent = mainActivity.getIntent();
                        if (intent == null) {
                            BillingLogger.warn("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                            extraParams.putString("proxyPackage", proxyPackage);
                            try {
                                extraParams.putString("proxyPackageVersion",
                                        billingClient.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                extraParams.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // Picks the highest API version the request can use: 17 when
                        // ProductDetails are supported and present, 15 when package names are
                        // supported and skuPackageName was set, 9 when API 9 is supported,
                        // otherwise 6. For example, packageNameSupported with an empty c() and
                        // api9Supported gives 9.
                        int apiVersion = billingClient.productDetailsSupported && !productDetailsList.isEmpty() ? 17
                                : billingClient.packageNameSupported && skuPackageSet ? 15
                                : billingClient.api9Supported ? 9 : 6;
                        callable = new BuyIntentExtraParamsTask(billingClient, apiVersion, sku, skuType, purchaseParams, extraParams);
                    }
                } else {
                    callable = new BuyIntentTask(billingClient, sku, skuType);
                }
                if (callable != null) {
                    // The task goes to mainHandler with a 5000 ms timeout and no fallback.
                    // future.get then blocks the calling thread for up to 5000 ms more.
                    Future future = billingClient.executeAsync(callable, 5000L, null, billingClient.mainHandler);
                    try {
                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = BillingLogger.getResponseCode(buyIntentBundle, "BillingClient");
                        String debugMessage = BillingLogger.getDebugMessage(buyIntentBundle, "BillingClient");
                        // A non-zero code is reported right away with the bundle's debug message.
                        // failure stays null, so the same error is not reported a second time at
                        // the end.
                        if (responseCode != 0) {
                            BillingLogger.warn("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            ResponseInfo errorResult = new ResponseInfo();
                            errorResult.responseCode = responseCode;
                            errorResult.debugMessage = debugMessage;
                            billingClient.notifyPurchasesUpdated(errorResult);
                        } else {
                            Intent intent = new Intent(mainActivity, ProxyBillingActivity.class);
                            // The PendingIntent from the BUY_INTENT key is handed to
                            // ProxyBillingActivity as an extra of the same name.
                            intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                            mainActivity.startActivity(intent);
                        }
                    } catch (TimeoutException | CancellationException e) {
                        BillingLogger.warnWithThrowable("BillingClient", "Time out while launching billing flow. Try to reconnect",
                                e);
                        // A timeout or cancellation maps to SERVICE_TIMEOUT. Any other exception
                        // falls through to SERVICE_DISCONNECTED.
                        failure = BillingResults.SERVICE_TIMEOUT;
                    } catch (Exception e) {
                        BillingLogger.warnWithThrowable("BillingClient",
                                "Exception while launching billing flow. Try to reconnect", e);
                        failure = BillingResults.SERVICE_DISCONNECTED;
                    }
                }
            }
        }
        if (failure != null) {
            billingClient.notifyPurchasesUpdated(failure);
        }
        // Every path that returns normally dismisses the dialog, whether it succeeded or failed.
        // The IllegalArgumentException throws above leave it open.
        dialog.dismiss();
    }

    public PurchaseClickListener(SkuDetails skuDetails, MainActivity activity, AlertDialog dialog) {
        this.skuDetails = skuDetails;
        this.activity = activity;
        this.dialog = dialog;
    }
}
