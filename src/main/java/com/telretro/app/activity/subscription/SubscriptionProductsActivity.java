/*
 * Opens the product list screen: it caches the scroll container, the row that product items go
 * into and an item size in pixels, then shows loading and requests the product data through the
 * shared ApiClient. The public fields are only prepared here; nothing is added to the row in this
 * class.
 */
package com.telretro.app.activity.subscription;

import app.listeners.ApiCallback;

import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.callbacks.CallbackAdapter;

import screens.ExitableActivity;

import com.garmenix.lib.api.ApiClient;
import com.telretro.app.App;
import com.telretro.app.R;

public class SubscriptionProductsActivity extends ExitableActivity {

    public static final int DEFAULT_FLAGS = 0;

    public LinearLayout productsLayout;

    public HorizontalScrollView productsScroll;

    public int productItemSize;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_products);

        productsScroll = findViewById(R.id.scrollProducts);

        productsLayout = findViewById(R.id.layoutProducts);

        // The dimension resource is converted to pixels for the current screen density, once, at
        // creation.
        productItemSize = getResources().getDimensionPixelSize(R.dimen._50sdp);

        showLoading(true);

        ApiClient apiClient = App.instance.getApiClient();
        ApiCallback callback = new ApiCallback(8, this);
        apiClient.withSession(new CallbackAdapter(apiClient, 22, callback));
    }
}
