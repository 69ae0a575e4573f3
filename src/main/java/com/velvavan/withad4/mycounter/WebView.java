/*
 * Opens the address passed in the WebsiteLink extra inside an in-app web view, with JavaScript and
 * built-in zoom controls enabled.
 */
package com.velvavan.withad4.mycounter;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Intent intent = getIntent();
        String website = intent.getStringExtra("WebsiteLink");
        android.webkit.WebView webView= findViewById(R.id.webview);
         // A plain WebViewClient makes tapped links load in this view instead of being handed to
         // another app.
         webView.setWebViewClient(new WebViewClient());
         WebSettings webSettings= webView.getSettings();
         webSettings.setJavaScriptEnabled(true);
         webSettings.setBuiltInZoomControls(true);
         webView.loadUrl(website);

    }
}
