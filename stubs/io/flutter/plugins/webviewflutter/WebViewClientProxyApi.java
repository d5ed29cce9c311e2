package io.flutter.plugins.webviewflutter;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import web.ResourceRequest;

/**
 * Stand-in for the webview_flutter plug-in's WebViewClient API: it stands for the Dart side, where each client
 * callback arrives as its name followed by the client, the WebView and the callback's values, kept in calls.
 */
public class WebViewClientProxyApi {
    public final List<List<Object>> calls = new ArrayList<>();

    public void send(Object... call) {
        calls.add(Arrays.asList(call));
    }

    /** The client for WebViews that use the compat callbacks. */
    public static class WebViewClientCompatImpl {
        public final WebViewClientProxyApi api;

        public WebViewClientCompatImpl(WebViewClientProxyApi api) {
            this.api = api;
        }

        public static void t(WebViewClientCompatImpl client, WebView view, Message dontResend, Message resend) {
            client.api.send("onFormResubmission", client, view, dontResend, resend);
        }

        public static void h(WebViewClientCompatImpl client, WebView view, SslErrorHandler handler, SslError error) {
            client.api.send("onReceivedSslError", client, view, handler, error);
        }

        public static void u(WebViewClientCompatImpl client, WebView view, WebResourceRequest request, ResourceRequest error) {
            client.api.send("onReceivedRequestErrorCompat", client, view, request, error);
        }

        public static void r(WebViewClientCompatImpl client, WebView view, WebResourceRequest request, WebResourceResponse response) {
            client.api.send("onReceivedHttpError", client, view, request, response);
        }

        public static void p(WebViewClientCompatImpl client, WebView view, ClientCertRequest request) {
            client.api.send("onReceivedClientCertRequest", client, view, request);
        }

        public static void A(WebViewClientCompatImpl client, WebView view, WebResourceRequest request) {
            client.api.send("requestLoading", client, view, request);
        }
    }

    /** The client for WebViews that use the platform callbacks. */
    public static class WebViewClientImpl {
        public final WebViewClientProxyApi api;

        public WebViewClientImpl(WebViewClientProxyApi api) {
            this.api = api;
        }

        public static void c(WebViewClientImpl client, WebView view, Message dontResend, Message resend) {
            client.api.send("onFormResubmission", client, view, dontResend, resend);
        }

        public static void n(WebViewClientImpl client, WebView view, SslErrorHandler handler, SslError error) {
            client.api.send("onReceivedSslError", client, view, handler, error);
        }

        public static void r(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceError error) {
            client.api.send("onReceivedRequestError", client, view, request, error);
        }

        public static void l(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceResponse response) {
            client.api.send("onReceivedHttpError", client, view, request, response);
        }

        public static void s(WebViewClientImpl client, WebView view, WebResourceRequest request) {
            client.api.send("requestLoading", client, view, request);
        }

        public static void j(WebViewClientImpl client, WebView view, ClientCertRequest request) {
            client.api.send("onReceivedClientCertRequest", client, view, request);
        }
    }
}
