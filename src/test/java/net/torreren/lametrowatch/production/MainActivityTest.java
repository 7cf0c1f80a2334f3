/*
 * Robolectric test that launches MainActivity with a fake WebView package installed, then checks
 * the bridge's WebView loaded the local start URL.
 */
package net.torreren.lametrowatch.production;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchLoadsTheAppPage() {
        // Registered first, so WebView.getCurrentWebViewPackage returns this PackageInfo during
        // launch.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        // setup() runs create, start, postCreate, resume and visible before returning the
        // activity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow records the last URL passed to loadUrl.
        assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        assertEquals("Program", activity.getString(R.string.app_name));
    }
}
