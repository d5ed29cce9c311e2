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

        public static void t(WebViewClientCompatImpl c, WebView view, Message dontResend, Message resend) {
            c.api.send("onFormResubmission", c, view, dontResend, resend);
        }

        public static void h(WebViewClientCompatImpl c, WebView view, SslErrorHandler handler, SslError error) {
            c.api.send("onReceivedSslError", c, view, handler, error);
        }

        public static void u(WebViewClientCompatImpl c, WebView view, WebResourceRequest request, ResourceRequest error) {
            c.api.send("onReceivedRequestErrorCompat", c, view, request, error);
        }

        public static void r(WebViewClientCompatImpl c, WebView view, WebResourceRequest request, WebResourceResponse response) {
            c.api.send("onReceivedHttpError", c, view, request, response);
        }

        public static void p(WebViewClientCompatImpl c, WebView view, ClientCertRequest request) {
            c.api.send("onReceivedClientCertRequest", c, view, request);
        }

        public static void A(WebViewClientCompatImpl c, WebView view, WebResourceRequest request) {
            c.api.send("requestLoading", c, view, request);
        }
    }

    /** The client for WebViews that use the platform callbacks. */
    public static class WebViewClientImpl {
        public final WebViewClientProxyApi api;

        public WebViewClientImpl(WebViewClientProxyApi api) {
            this.api = api;
        }

        public static void c(WebViewClientImpl c, WebView view, Message dontResend, Message resend) {
            c.api.send("onFormResubmission", c, view, dontResend, resend);
        }

        public static void n(WebViewClientImpl c, WebView view, SslErrorHandler handler, SslError error) {
            c.api.send("onReceivedSslError", c, view, handler, error);
        }

        public static void r(WebViewClientImpl c, WebView view, WebResourceRequest request, WebResourceError error) {
            c.api.send("onReceivedRequestError", c, view, request, error);
        }

        public static void l(WebViewClientImpl c, WebView view, WebResourceRequest request, WebResourceResponse response) {
            c.api.send("onReceivedHttpError", c, view, request, response);
        }

        public static void s(WebViewClientImpl c, WebView view, WebResourceRequest request) {
            c.api.send("requestLoading", c, view, request);
        }

        public static void j(WebViewClientImpl c, WebView view, ClientCertRequest request) {
            c.api.send("onReceivedClientCertRequest", c, view, request);
        }
    }
}
