/*
 * Shows a video page in a WebView. The URL comes from the intent extra VIDEO_URL_KEY, JavaScript
 * is enabled, and links open inside the same WebView. The chrome client moves fullscreen video
 * into the window's decor view and back again, restoring the saved orientation and UI visibility
 * afterwards. The close button finishes the activity.
 */
package com.elnodex.pingovc.view.ui.video

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.elnodex.pingovc.view.ui.BaseActivity
import jobz.mainactivity.R

class VideoPlayerActivity : BaseActivity() {
    private val btnClose by lazy { findViewById<View>(R.id.btnClose)!! }
    private val webView by lazy { findViewById<WebView>(R.id.webView)!! }

    companion object {

    }

    override fun setContentLayout() {
        setContentView(R.layout.activity_video_player);
    }

    override fun onViewsReady() {
        btnClose.setOnClickListener { finish() };
    }

    override fun initViews() {

        val bundle = intent.extras;
        // Without the extra nothing is loaded and the WebView stays empty, though the clients are
        // still installed below.
        if (bundle != null && bundle.containsKey("VIDEO_URL_KEY")) {
            val url = bundle.getString("VIDEO_URL_KEY");
            webView.loadUrl(url);
        }

        webView.settings.javaScriptEnabled = true
        webView.webViewClient = VideoWebViewClient()
        webView.webChromeClient = CustomViewChromeClient()
    }

    private inner class VideoWebViewClient: WebViewClient() {
        /**
         * Loading the URL in the same view and returning true keeps navigation inside this WebView
         * instead of handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url);
            return true;
        }
    }

    private inner class CustomViewChromeClient: WebChromeClient() {
        /**
         * Holds the fullscreen state: the shown view and its callback, plus the UI visibility and
         * orientation captured on entry.
         */
        private var customView: View? = null;
        private var customViewCallback: WebChromeClient.CustomViewCallback? = null;
        private var savedOrientation: Int = 0;
        private var savedUiVisibility: Int = 0;

        override fun getDefaultVideoPoster(): Bitmap? {
            // No poster is given while no custom view is shown.
            if (customView == null) return null;
            return BitmapFactory.decodeResource(applicationContext.resources, 2130837573)
        }

        override fun onHideCustomView() {
            if (customView != null) {
                val parent = customView!!.parent as FrameLayout
                parent.removeView(customView);
                customView = null;
            }
            // The saved visibility and orientation are restored before the WebView is told,
            // through the callback, that the custom view is gone.
            window.decorView.systemUiVisibility = savedUiVisibility;
            requestedOrientation = savedOrientation;
            customViewCallback!!.onCustomViewHidden();
            customViewCallback = null;
        }

        override fun onShowCustomView(paramView: View, paramCustomViewCallback: WebChromeClient.CustomViewCallback) {
            // A second show request while one is active closes the current view and does not show
            // the new one.
            if (customView != null) {
                onHideCustomView();
                return;
            }
            customView = paramView;
            // The current visibility and orientation are saved before anything changes, so
            // onHideCustomView can restore them. The view is then added with MATCH_PARENT in both
            // dimensions, covering the activity's content.
            savedUiVisibility = window.decorView.systemUiVisibility;
            savedOrientation = requestedOrientation;
            customViewCallback = paramCustomViewCallback;
            (window.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(-1, -1));
            // Immersive fullscreen: hide navigation and status bars
            window.decorView.systemUiVisibility = 3846;
        }
    }

}
