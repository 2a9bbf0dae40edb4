/*
 * Displays a campaign variant's HTML in a WebView hosted by a Dialog over the activity reported by
 * the context follower, and reports each stage of the message's life as tracker events. show()
 * first asks the listener and checks the single shown-flag, then, after the variant's delay,
 * builds the dialog on the main looper, sizes it by template and loads the HTML with a JavaScript
 * object that forwards page calls to a Java bridge. A page-load timeout thread races
 * onPageFinished: finishing first shows the dialog and records the display, while timing out
 * records a render failure. Bridge calls from the page become dialog actions, listener callbacks
 * and events. The isCampaignCurrentlyShown flag is shared by all of these paths and must be
 * cleared on every exit so later campaigns can show.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlera.sdk.AccountManager;
import com.ixlera.sdk.ClientSessionImpl;
import com.ixlera.sdk.DebugLogger;
import com.ixlera.sdk.DeviceInfo;
import com.ixlera.sdk.InAppContextFollower;
import pl.express.traficar.R;
import com.ixlera.sdk.ServiceLocator;
import com.ixlera.sdk.UiStateListener;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.callback.IxleraSource;
import com.ixlera.sdk.injector.inapp.IInAppListener;
import com.ixlera.sdk.injector.inapp.InAppInternalMethodBridge;
import com.ixlera.sdk.injector.inapp.InAppMessageData;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;
import com.ixlera.sdk.injector.inapp.persistence.IInAppStorageManager;
import com.ixlera.sdk.injector.inapp.persistence.InAppStorageManager;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds at most one active message at a time; the dialog, handler and shown-flag fields are
 * overwritten by each show() run rather than kept per message.
 */
public class InAppRenderingManager implements IInAppRenderingManager {

    /**
     * Created lazily by getInstance and held as the interface type, so callers cannot reach the
     * class's public static helper through it.
     */
    private static IInAppRenderingManager instance;

    /**
     * Supplies the activity the dialog is built on when the delayed render runs, not when show()
     * is called, and also holds UI state listeners.
     */
    private final InAppContextFollower inAppCurrentContextFollower;
    /**
     * Persists display attempts, completed displays and the display start timestamp; writes are
     * skipped or changed for test messages.
     */
    private final IInAppStorageManager inAppCacheManager;
    private final AccountManager accountManager;
    /**
     * Appended after the variant HTML so the page can call SRInApp methods; each forwards to the
     * Java object registered under the bridge name and returns false. Object arguments are turned
     * into JSON strings with JSON.stringify because the bridge only passes strings, and the Java
     * side parses them back with Gson. resize and internalMethod store the page's callbacks on
     * SRInApp so Java can later call onInAppResizeCallback, internalMethodOnSuccess and
     * internalMethodOnError through evaluateJavascript; getDeviceData parses the JSON string the
     * bridge returns.
     */
    private final String script = "<script>\n" +
            "  const SRInApp = {\n" +
            "    close() {\n" +
            "      console.log(\"SRInApp.close()\");\n" +
            "      IxleraAndroidSdk.close();\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    hide() {\n" +
            "      console.log(\"SRInApp.hide()\");\n" +
            "      IxleraAndroidSdk.hide();\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    openUrl(url) {\n" +
            "      console.log(\"SRInApp.openUrl\", url);\n" +
            "      IxleraAndroidSdk.openUrl(url);\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    openDeeplink(deeplink) {\n" +
            "      console.log(\"SRInApp.openDeeplink\", deeplink);\n" +
            "      IxleraAndroidSdk.openDeepLink(deeplink);\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    trackCustomEvent(action, params, label) {\n" +
            "      console.log(\"SRInApp.trackCustomEvent\", action, label, params);\n" +
            "      const hashMapAsString = JSON.stringify(params);\n" +
            "      IxleraAndroidSdk.trackCustomEvent(action, hashMapAsString, label);\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    closeAndTrigger(action, params, label) {\n" +
            "      console.log(\"SRInApp.closeAndTrigger\", action, label, params);\n" +
            "      const hashMapAsString = JSON.stringify(params);\n" +
            "      IxleraAndroidSdk.closeAndTrigger(action, hashMapAsString, label);\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    handleCustomAction(name, params) {\n" +
            "      console.log(\"SRInApp.handleCustomAction\", name, params);\n" +
            "      const hashMapAsString = JSON.stringify(params);\n" +
            "      IxleraAndroidSdk.handleCustomAction(name, hashMapAsString);\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    resize(layoutType, callback) {\n" +
            "      console.log(\"SRInApp.resize\", layoutType);\n" +
            "      if (callback && typeof callback === 'function') {\n" +
            "        SRInApp.onInAppResizeCallback = callback;\n" +
            "      }\n" +
            "      IxleraAndroidSdk.resize(layoutType);\n" +
            "      return false;\n" +
            "    },\n" +
            "\n" +
            "    getDeviceData() {\n" +
            "      console.log(\"SRInApp.getDeviceData\");\n" +
            "      const device = JSON.parse(IxleraAndroidSdk.getDeviceData()); \n" +
            "      return device;\n" +
            "    },\n" +
            "\n" +
            "    internalMethod(methodName, methodArguments, onSuccess, onError) {\n" +
            "      console.log(\"SRInApp.internalMethod\", methodName);\n" +
            "      if (onSuccess && typeof onSuccess === 'function') {\n" +
            "        SRInApp.internalMethodOnSuccess = onSuccess;\n" +
            "      }\n" +
            "      if (onError && typeof onError === 'function') {\n" +
            "        SRInApp.internalMethodOnError = onError;\n" +
            "      }\n" +
            "      IxleraAndroidSdk.internalMethod(methodName, methodArguments);\n" +
            "      return false;\n" +
            "    }\n" +
            "  };\n" +
            "</script>";

    /**
     * Prepended to the HTML to remove the default body margin and padding, so the content fills
     * the web view edge to edge.
     */
    private final String styleHtml = "<style>body { margin: 0; padding: 0; }</style>";
    /**
     * Main-looper handler made anew on each show(); bridge methods post to it because
     * JavascriptInterface methods are called on a WebView background thread, not the main thread.
     */
    private Handler viewCreatingHandler;
    /**
     * Set before the delayed render so a second show() during the delay is dropped; cleared by
     * dismissal, close paths, timeouts, the UNKNOWN template and any caught error.
     */
    private boolean isCampaignCurrentlyShown;
    /**
     * Dialog of the most recent render; showTestingInApp and the bridge's resize act on whatever
     * dialog is stored here.
     */
    private Dialog dialog;
    private IInAppListener inAppListener;

    public InAppRenderingManager() {
        isCampaignCurrentlyShown = false;
        inAppCurrentContextFollower = ServiceLocator.getInAppContextFollower();
        inAppCacheManager = InAppStorageManager.getInstance();
        accountManager = ClientSessionImpl.getInstance();
        // A null-object default so the render path can call listener methods without null checks
        // until setInAppListener replaces it.
        inAppListener = OnInAppListener.NULL;
    }

    /**
     * Gets singleton instance of {@link IInAppRenderingManager}
     *
     * @return {@link IInAppRenderingManager} instance
     */
    public static IInAppRenderingManager getInstance() {
        // Lazy creation on first call; later calls return the same object.
        if (instance == null) {
            instance = new InAppRenderingManager();
        }
        return instance;
    }

    /**
     * Lets InjectorActionHandler consume the deep link first and opens it through SystemUtils only
     * when that returns false; then sends the click event with type "deepLink" and notifies the
     * listener. If opening throws, no click event or listener call follows, and the exception is
     * only logged so the page's JavaScript call still returns.
     */
    private void handleOpenDeepLinkFromInApp(String uri, Options options, Variant variant, String actionId, Boolean isTestMessage) {
        try {
            if (!InjectorActionHandler.processDeepLink(IxleraSource.IN_APP_MESSAGE, uri)) {
                SystemUtils.openDeepLink(Ixlera.getApplicationContext(), uri);
            }
            sendClick(isTestMessage, uri, "deepLink", variant, actionId, options.getAdditionalParameters());
            InAppMessageData builder = new InAppMessageData(actionId, variant.getId(), options.getAdditionalParameters(), isTestMessage);
            builder.setDeepLink(uri);
            inAppListener.onHandledOpenDeepLink(builder);
        } catch (Exception e) {
            DebugLogger.error("Error inside openDeepLink callback: " + e.getMessage());
        }
    }

    /**
     * Builds the opened URL by appending every UTM entry as a query parameter; for example, a URL
     * whose query is a=1 with UTM entry utm_source=app becomes one ending in ?a=1&utm_source=app.
     * The tagged URL, not the original, is what is opened, tracked and passed to the listener.
     */
    private void handleOpenUrlFromInApp(String uri, Options options, Variant variant, String actionId, Boolean isTestMessage) {
        try {
            Uri parsedUri = Uri.parse(uri);
            Uri.Builder uriBuilder = parsedUri.buildUpon();

            // getUtm() is dereferenced without a check, so Options must carry a map;
            // showTestingInApp supplies an empty one, which leaves the query unchanged.
            for (Map.Entry<String, String> entry : options.getUtm().entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            String utmTaggedUrl = uriBuilder.build().toString();
            // Same consume-or-fallback order as deep links: the action handler gets the tagged URL
            // first and SystemUtils opens it only if unhandled.
            if (!InjectorActionHandler.processOpenUrl(IxleraSource.IN_APP_MESSAGE, utmTaggedUrl)) {
                SystemUtils.openURL(Ixlera.getApplicationContext(), utmTaggedUrl);
            }
            sendClick(isTestMessage, utmTaggedUrl, "url", variant, actionId, options.getAdditionalParameters());
            InAppMessageData inAppMessageData = new InAppMessageData(actionId, variant.getId(), options.getAdditionalParameters(), isTestMessage);
            inAppMessageData.setUrl(utmTaggedUrl);
            inAppListener.onHandledOpenUrl(inAppMessageData);
        } catch (Exception e) {
            DebugLogger.error("Error inside openUrl callback: " + e.getMessage());
        }
    }

    /**
     * Called from the chrome client when the app lacks the camera permission; the WebView request
     * is refused as a whole.
     */
    private void handlePermissionDenied(PermissionRequest request, Context context) {
        request.deny();
    }

    /**
     * Builds the inApp.click payload from campaign id, variant id, client uuid, link type and
     * target, then the campaign's additional parameters. The test_message entry gets a real key
     * and value true only for test messages; otherwise a null key and value go to
     * TrackerParams.Builder, whose handling decides the outcome.
     */
    private void sendClick(Boolean isTestInApp, String urlOrDeepLink, String type, Variant variant, String campaignHashId, HashMap<String, Object> additionalParameters) {
        TrackerParams params = new TrackerParams.Builder()
                .add("id", campaignHashId)
                .add("variantId", variant.getId())
                .add("uuid", Client.getUuid())
                .add("type", type)
                .add("url", urlOrDeepLink)
                .add(isTestInApp ? "test_message" : null, isTestInApp ? true : null)
                .addAll(additionalParameters)
                .build();
        Tracker.send(new CustomEvent("inApp.click", "Profile interacted with in-app message", params));
    }

    /**
     * Emitted as inApp.discard by close() and closeAndTrigger(); hide() sends inApp.hide instead.
     */
    private void sendClose(Boolean isTestInApp, Variant variant, String campaignHashId, HashMap<String, Object> additionalParameters) {
        TrackerParams params = new TrackerParams.Builder()
                .add("id", campaignHashId)
                .add("variantId", variant.getId())
                .add("uuid", Client.getUuid())
                .add(isTestInApp ? "test_message" : null, isTestInApp ? true : null)
                .addAll(additionalParameters)
                .build();
        Tracker.send(new CustomEvent("inApp.discard", "In-app message was discarded", params));
    }

    /**
     * Unlike the other senders, the payload has no campaign, variant or uuid fields: it is the
     * page-supplied event body followed by the campaign's additional parameters, under the
     * page-supplied name and label.
     */
    private void sendCustomEvent(Boolean isTestInApp, String eventName, String eventLabel, HashMap<String, Object> eventBody, HashMap<String, Object> additionalParameters) {
        TrackerParams params = new TrackerParams.Builder()
                .addAll(eventBody)
                .addAll(additionalParameters)
                .build();
        Tracker.send(new CustomEvent(eventName, eventLabel, params));
    }

    /**
     * Emitted by handleCustomAction; the action name and its body are not part of this payload and
     * reach only the listener.
     */
    private void sendCustomHookEvent(Boolean isTestInApp, Variant variant, String campaignHashId, HashMap<String, Object> additionalParameters) {
        TrackerParams params = new TrackerParams.Builder()
                .add("id", campaignHashId)
                .add("variantId", variant.getId())
                .add("uuid", Client.getUuid())
                .add(isTestInApp ? "test_message" : null, isTestInApp ? true : null)
                .addAll(additionalParameters)
                .build();
        Tracker.send(new CustomEvent("inApp.customHook", "Custom action was executed from in-app message", params));
    }

    private void sendHide(Boolean isTestInApp, Variant variant, String campaignHashId, HashMap<String, Object> additionalParameters) {
        TrackerParams params = new TrackerParams.Builder()
                .add("id", campaignHashId)
                .add("variantId", variant.getId())
                .add("uuid", Client.getUuid())
                .add(isTestInApp ? "test_message" : null, isTestInApp ? true : null)
                .addAll(additionalParameters)
                .build();
        Tracker.send(new CustomEvent("inApp.hide", "In-app message was hidden", params));
    }

    /**
     * Sent only from the timeout path, with a fixed error text, after renderingTimeout elapses
     * without onPageFinished.
     */
    private void sendRenderFail(Boolean isTestInApp, Variant variant, String campaignHashId, HashMap<String, Object> additionalParameters) {
        TrackerParams params = new TrackerParams.Builder()
                .add("id", campaignHashId)
                .add("variantId", variant.getId())
                .add("uuid", Client.getUuid())
                .add("error", "Html render timeout")
                .add(isTestInApp ? "test_message" : null, isTestInApp ? true : null)
                .addAll(additionalParameters)
                .build();
        Tracker.send(new CustomEvent("inApp.renderFail", "In-app message render failed", params));
    }

    /**
     * Sent from RenderRunnable after dialog.show() and the listener's onShown call.
     */
    private void sendShow(Boolean isTestInApp, Variant variant, String campaignHashId, HashMap<String, Object> additionalParameters) {
        TrackerParams params = new TrackerParams.Builder()
                .add("id", campaignHashId)
                .add("variantId", variant.getId())
                .add("uuid", Client.getUuid())
                .add(isTestInApp ? "test_message" : null, isTestInApp ? true : null)
                .addAll(additionalParameters)
                .build();
        Tracker.send(new CustomEvent("inApp.show", "In-app message was displayed in mobile app", params));
    }

    /**
     * A null includeSafeArea is treated as false. In both branches the window draws behind
     * transparent system bars with a transparent background, stays non-touch-modal and, on API 28
     * and higher, extends into short-edge display cutouts. The true branch adds
     * FLAG_LAYOUT_NO_LIMITS and outside-touch watching; the false branch removes dimming instead.
     */
    private void configureSafeArea(Window window, Boolean includeSafeArea) {
        if (includeSafeArea == null) {
            includeSafeArea = false;
        }
        if (includeSafeArea) {
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (Build.VERSION.SDK_INT >= 28) {
                    layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                window.setAttributes(layoutParams);
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            // Holds the device's runtime API level from Build.VERSION.SDK_INT, not the app's
            // target SDK.
            int targetSdkVersion = Build.VERSION.SDK_INT;
            if (targetSdkVersion >= Build.VERSION_CODES.GINGERBREAD) {
                window.setDimAmount(0.0F);
            }
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Dim amount zero plus clearing FLAG_DIM_BEHIND keeps the activity behind the message
            // fully visible.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            if (targetSdkVersion >= 28) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (Build.VERSION.SDK_INT >= 28) {
                    layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * Clearing FLAG_NOT_TOUCH_MODAL makes the dialog take all touches; setting it lets touches
     * outside the dialog's window reach the activity behind. Does nothing when the dialog or its
     * window is null; show() calls it with false.
     */
    public static void setDialogTouchModal(Dialog dialog, boolean touchModal) {
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (touchModal) {
                layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            } else {
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            }
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public boolean isCampaignCurrentlyShown() {
        return isCampaignCurrentlyShown;
    }

    @Override
    public void registerUiStateListener(UiStateListener listener) {
        inAppCurrentContextFollower.registerUiStateListener(listener);
    }

    @Override
    public void setInAppListener(IInAppListener inAppListener) {
        // Stored without a null check; a null listener makes the next show() throw on shouldShow
        // before any flag changes.
        this.inAppListener = inAppListener;
    }

    @Override
    public void setIsCampaignCurrentlyShown(boolean isCampaignCurrentlyShown) {
        this.isCampaignCurrentlyShown = isCampaignCurrentlyShown;
    }

    /**
     * Shows InApp message {@link Variant} in current activity
     *
     * @param selectedVariant {@link Variant} with HTML which will be rendered
     * @param campaignHashId  {@link String} with given message campaign hash ID
     * @param options         {@link Options} object with message nested options such as delay or utm tags
     **/
    @Override
    @SuppressLint({"JavascriptInterface"})
    public void show(final Variant selectedVariant, final String campaignHashId, final Options options, final Boolean isTestInApp) {
        // Built before any gating so the same data object goes to shouldShow, onShown, onDismissed
        // and onCustomAction.
        final InAppMessageData data = new InAppMessageData(campaignHashId, selectedVariant.getId(), options.getAdditionalParameters(), isTestInApp);
        // The listener may veto first; only then is the shown-flag checked, so shouldShow runs
        // even when the call is later dropped because a message is already up.
        if (inAppListener.shouldShow(data)) {
            DebugLogger.debug("Showing InApp started. Should show passed");
            if (isCampaignCurrentlyShown) {
                return;
            }
            // Claimed before posting so the slot stays taken for the whole delay and render; every
            // failure path below must release it.
            isCampaignCurrentlyShown = true;
            DebugLogger.debug("Starting rendering inapp");
            viewCreatingHandler = new Handler(Looper.getMainLooper());
            // The delay is given in seconds and converted to milliseconds; a delay of 3 posts the
            // render 3000 ms later, and 0 posts it for the next main-looper turn.
            viewCreatingHandler.postDelayed(new Runnable() {
                @SuppressLint("ResourceType")
                @Override
                public void run() {
                    try {
                        DebugLogger.debug("Process started");
                        // The activity is read when the render runs; if none is tracked, toString
                        // throws and the outer catch releases the shown-flag.
                        final Activity activity = inAppCurrentContextFollower.getCurrentActivity();
                        DebugLogger.debug("Activity that is showing inapp: "+activity.toString());
                        // The fullscreen theme only sets the starting window; its size, gravity
                        // and flags are replaced below from the template.
                        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        final Window window = dialog.getWindow();
                        if (window != null) {
                            window.setWindowAnimations(R.style.InAppAnimation);
                        }
                        // An unrecognised template string is expected to map to UNKNOWN, which
                        // loads the page but never shows the dialog.
                        final InAppTemplate inAppTemplate = InAppTemplate.getInAppTemplateByString(selectedVariant.getValue().getTemplate());
                        View view = window.getDecorView();
                        LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // The popup layout must contain the web view inside a FrameLayout, since
                        // its layout params are cast to FrameLayout.LayoutParams below.
                        View layout = inflater.inflate(R.layout.ixlera_popup, null);
                        final IxleraInAppWebView webView = layout.findViewById(R.id.webview);
                        FrameLayout.LayoutParams frameLayout = (FrameLayout.LayoutParams) webView.getLayoutParams();
                        int layoutWidth = FrameLayout.LayoutParams.MATCH_PARENT;
                        int layoutHeight;
                        // FULLSCREEN and MODAL fill both axes; TOP_BAR and BOTTOM_BAR fill the
                        // width and wrap the height; any other template keeps the XML size for the
                        // web view while the window still fills the screen.
                        if (inAppTemplate.equals(InAppTemplate.FULLSCREEN) || inAppTemplate.equals(InAppTemplate.MODAL)) {
                            frameLayout.width = layoutWidth;
                            frameLayout.height = FrameLayout.LayoutParams.MATCH_PARENT;
                            layoutHeight = FrameLayout.LayoutParams.MATCH_PARENT;
                        } else if (inAppTemplate.equals(InAppTemplate.TOP_BAR) || inAppTemplate.equals(InAppTemplate.BOTTOM_BAR)) {
                            frameLayout.width = layoutWidth;
                            frameLayout.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                            layoutHeight = FrameLayout.LayoutParams.WRAP_CONTENT;
                        } else {
                            layoutHeight = FrameLayout.LayoutParams.MATCH_PARENT;
                        }
                        dialog.setContentView(layout, frameLayout);
                        // Window size is set after setContentView so it overrides the theme's
                        // fullscreen layout.
                        window.setLayout(layoutWidth, layoutHeight);
                        configureSafeArea(window, selectedVariant.getValue().getIncludeSafeArea());
                        // Runs after configureSafeArea so the dialog always ends non-touch-modal
                        // whatever that branch set.
                        setDialogTouchModal(dialog, false);
                        // Single-element arrays serve as mutable flags that the anonymous classes
                        // can capture. The first arms the timeout and is cleared by
                        // onPageFinished; the second is set by the timeout so a later
                        // onPageFinished is ignored.
                        final boolean[] shouldShowTimeoutWebview = {true};
                        final boolean[] renderTimedOut = {false};
                        // If the web view is detached from its window, the dialog is cancelled so
                        // the dismiss listener below still releases the flag.
                        webView.setOnWindowDetachListener(new IWebViewListener() {
                            @Override
                            public void onWindowDetached() {
                                dialog.cancel();
                            }
                        });
                        // Dialog.cancel() ends in dismissal, so every path that cancels a shown
                        // dialog (close, hide, closeAndTrigger, detach, testing override) clears
                        // the flag and calls onDismissed here.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                DebugLogger.debug("On inApp Dismissed");
                                isCampaignCurrentlyShown = false;
                                inAppListener.onDismissed(data);
                            }
                        });
                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                shouldShowTimeoutWebview[0] = true;
                                Thread thread = new Thread("timeoutThread") {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(Ixlera.settings.inAppMessaging.renderingTimeout);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                        // Still armed means onPageFinished has not run within the
                                        // timeout.
                                        if (shouldShowTimeoutWebview[0]) {
                                            renderTimedOut[0] = true;
                                            new Handler(Looper.getMainLooper())
                                                    .postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            DebugLogger.debug("webView.stopLoading");
                                                            // Loading is stopped in a separate posted task; the
                                                            // dialog was never shown, so nothing is visible to
                                                            // remove.
                                                            webView.stopLoading();
                                                        }
                                                    }, 0);
                                            DebugLogger.debug("On webview loading timeout");
                                            // Released directly because no dialog was shown, so no
                                            // dismiss listener will run to clear it.
                                            isCampaignCurrentlyShown = false;
                                            sendRenderFail(isTestInApp, selectedVariant, campaignHashId, options.getAdditionalParameters());
                                            new Handler(Looper.getMainLooper())
                                                    .postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            DebugLogger.debug("dialog.cancel");
                                                            // Test messages cancel the dialog and stop there;
                                                            // other messages keep it and record the failed
                                                            // attempt and the display start timestamp instead.
                                                            if (isTestInApp) {
                                                                dialog.cancel();
                                                                return;
                                                            }
                                                            inAppCacheManager.saveInAppDisplayingAttempt(campaignHashId);
                                                            inAppCacheManager.saveInAppDisplayingStartTimestamp();
                                                        }
                                                    }, 0);
                                        }
                                            }
                                        });
                                    }
                                };
                                thread.start();
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                // Once the timeout has fired, a late finish is ignored and the
                                // message is never shown.
                                if (renderTimedOut[0]) {
                                    return;
                                }
                                // Disarms the pending timeout check before the render is posted.
                                shouldShowTimeoutWebview[0] = false;
                                DebugLogger.debug("Webview loading finished");
                                // Every template, UNKNOWN included, posts the same render task, so
                                // showing happens on a later main-looper turn, after this callback
                                // returns.
                                switch (inAppTemplate) {
                                    case TOP_BAR:
                                    case MODAL:
                                    case FULLSCREEN:
                                    case BOTTOM_BAR:
                                    case UNKNOWN:
                                        viewCreatingHandler.post(new RenderRunnable());
                                        break;
                                }
                            }

                            class RenderRunnable implements Runnable {

                                @SuppressLint("ResourceType")
                                @Override
                                public void run() {
                                    try {
                                        DebugLogger.debug("Rendering popup started");
                                        // UNKNOWN releases the flag without showing, saving or
                                        // sending events; the dialog is left unshown.
                                        if (inAppTemplate.equals(InAppTemplate.UNKNOWN)) {
                                            isCampaignCurrentlyShown = false;
                                            return;
                                        }
                                        // Gravity anchors the sized window: top for TOP_BAR,
                                        // bottom for BOTTOM_BAR, centre for MODAL and FULLSCREEN.
                                        switch (inAppTemplate) {
                                            case TOP_BAR:
                                                window.setGravity(Gravity.TOP);
                                                dialog.show();
                                                break;
                                            case MODAL:
                                                window.setGravity(Gravity.CENTER);
                                                dialog.show();
                                                break;
                                            case FULLSCREEN:
                                                window.setGravity(Gravity.CENTER);
                                                dialog.show();
                                                break;
                                            case BOTTOM_BAR:
                                                window.setGravity(Gravity.BOTTOM);
                                                dialog.show();
                                        }
                                        // Only real campaigns are recorded as displayed; test
                                        // messages can be shown again.
                                        if (!isTestInApp) {
                                            inAppCacheManager.saveInAppDisplayed(campaignHashId);
                                        }
                                        inAppListener.onShown(data);
                                        sendShow(isTestInApp, selectedVariant, campaignHashId, options.getAdditionalParameters());
                                    } catch (Exception e) {
                                        DebugLogger.error("Error while rendering inApp: " + e.getMessage());
                                        isCampaignCurrentlyShown = false;
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        // Applies the template-adjusted params to the web view itself as well as
                        // to the dialog content.
                        webView.setLayoutParams(frameLayout);
                        // A transparent web view over the transparent window background lets only
                        // the HTML content paint.
                        webView.setBackgroundColor(Color.TRANSPARENT);
                        WebSettings settings = webView.getSettings();
                        // JavaScript must be on for the SRInApp script and bridge; DOM storage is
                        // enabled for pages that use localStorage.
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        settings.setAllowFileAccess(true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // Lets media autoplay without a user tap, set only on API 28 (P) and
                            // higher.
                            settings.setMediaPlaybackRequiresUserGesture(false);
                        }
                        // When the app holds CAMERA, request.grant is given every resource the
                        // page asked for, not only the camera; without it the whole request is
                        // denied.
                        webView.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public void onPermissionRequest(PermissionRequest request) {
                                final Context context = webView.getContext();
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                    request.grant(request.getResources());
                                } else {
                                    handlePermissionDenied(request, context);
                                }
                            }
                        });
                        // Registered under the same bridge name the SRInApp script calls; methods
                        // run on the WebView's bridge thread.
                        webView.addJavascriptInterface(new InAppJavascript() {
                            @Override
                            @JavascriptInterface
                            public String getDeviceData() {
                                // Collects OS, OS version, app version, dark mode, language and
                                // screen size into a JSON string that the script parses back into
                                // an object, for example
                                // {"deviceWidth":1080,"deviceHeight":2400,...}.
                                HashMap<String, Object> deviceInfoHashMap = new HashMap();
                                Point screenSize = DeviceInfo.getScreenSize();
                                deviceInfoHashMap.put("os", DeviceInfo.SystemInfo.getPlatformName());
                                deviceInfoHashMap.put("osVersion", DeviceInfo.SystemInfo.getOsVersion());
                                deviceInfoHashMap.put("appVersion", DeviceInfo.getVersionName());
                                deviceInfoHashMap.put("darkMode", DeviceInfo.SystemInfo.isDarkModeEnabled());
                                deviceInfoHashMap.put("language", DeviceInfo.SystemInfo.getLanguage2());
                                deviceInfoHashMap.put("deviceWidth", screenSize.x);
                                deviceInfoHashMap.put("deviceHeight", screenSize.y);

                                JSONObject json = new JSONObject(deviceInfoHashMap);

                                return json.toString();

                            }

                            @Override
                            @JavascriptInterface
                            public void trackCustomEvent(String eventId, String EventBody, String shortDescription) {
                                try {
                                    HashMap<String, Object> convertedEventBody = new Gson().fromJson(EventBody, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    sendCustomEvent(isTestInApp, eventId, shortDescription, convertedEventBody, options.getAdditionalParameters());
                                } catch (Exception e) {
                                    DebugLogger.error("Error inside trackCustomEvent callback: " + e.getMessage());
                                }
                            }

                            @Override
                            @JavascriptInterface
                            public void close() {
                                try {
                                    // The dialog is cancelled on the UI thread; the discard event
                                    // and flag release happen at once, without waiting for the
                                    // cancel to run.
                                    activity.runOnUiThread(new CloseRunnable());
                                    sendClose(isTestInApp, selectedVariant, campaignHashId, options.getAdditionalParameters());
                                    isCampaignCurrentlyShown = false;
                                } catch (Exception e) {
                                    isCampaignCurrentlyShown = false;
                                    DebugLogger.error("Error inside close callback: " + e.getMessage());
                                }
                            }

                            // Cancels the dialog, which triggers the dismiss listener and
                            // onDismissed; the close, close-and-trigger and hide runnables all do
                            // only this.
                            class CloseRunnable implements Runnable {

                                @Override
                                public void run() {
                                    dialog.cancel();
                                }
                            }

                            @Override
                            @JavascriptInterface
                            public void closeAndTrigger(String eventId, String EventBody, String shortDescription) {
                                try {
                                    // Parsing comes first, so a malformed body skips the cancel
                                    // and both events; the catch then releases the flag while the
                                    // dialog stays up.
                                    HashMap<String, Object> convertedEventBody = new Gson().fromJson(EventBody, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    activity.runOnUiThread(new CloseAndTriggerRunnable());
                                    isCampaignCurrentlyShown = false;
                                    sendClose(isTestInApp, selectedVariant, campaignHashId, options.getAdditionalParameters());
                                    // The discard event is sent before the page's custom event.
                                    sendCustomEvent(isTestInApp, eventId, shortDescription, convertedEventBody, options.getAdditionalParameters());
                                } catch (Exception e) {
                                    isCampaignCurrentlyShown = false;
                                    DebugLogger.error("Error inside close callback: " + e.getMessage());
                                }
                            }

                            class CloseAndTriggerRunnable implements Runnable {

                                @Override
                                public void run() {
                                    dialog.cancel();
                                }
                            }

                            @Override
                            @JavascriptInterface
                            public void hide() {
                                try {
                                    // Like close(), the dialog is cancelled; only the tracked
                                    // event differs, inApp.hide instead of inApp.discard.
                                    activity.runOnUiThread(new HideRunnable());
                                    sendHide(isTestInApp, selectedVariant, campaignHashId, options.getAdditionalParameters());
                                    isCampaignCurrentlyShown = false;
                                } catch (Exception e) {
                                    isCampaignCurrentlyShown = false;
                                    DebugLogger.error("Error inside close callback: " + e.getMessage());
                                }
                            }

                            class HideRunnable implements Runnable {

                                @Override
                                public void run() {
                                    dialog.cancel();
                                }
                            }

                            @Override
                            @JavascriptInterface
                            public void handleCustomAction(String name, String EventBody) {
                                try {
                                    // The hook event is sent before the listener's onCustomAction,
                                    // which receives the action name, parsed body and message data
                                    // on the bridge thread, not the main thread.
                                    HashMap<String, Object> convertedEventBody = new Gson().fromJson(EventBody, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    sendCustomHookEvent(isTestInApp, selectedVariant, campaignHashId, options.getAdditionalParameters());
                                    inAppListener.onCustomAction(name, convertedEventBody, data);
                                } catch (Exception e) {
                                    DebugLogger.error("Error inside handleCustomAction callback: " + e.getMessage());
                                }
                            }

                            @Override
                            @JavascriptInterface
                            public void internalMethod(String methodName, String methodArguments) {
                                // Runs the method on the main looper and answers the page through
                                // evaluateJavascript, calling the success or error callback stored
                                // on SRInApp by the script.
                                viewCreatingHandler.post(new Runnable() {
                                    public void run() {
                                        try {
                                            new InAppInternalMethodBridge().callMethod(methodName, methodArguments, new InAppInternalMethodBridge.MethodCallback() {
                                                @Override
                                                public void onSuccess(String data) {
                                                    // The result is inserted unquoted as a JavaScript
                                                    // expression, so it must already be a valid literal;
                                                    // data {"ok":true} becomes
                                                    // SRInApp.internalMethodOnSuccess({"ok":true}).
                                                    webView.evaluateJavascript(String.format(Locale.US, "javascript:SRInApp.internalMethodOnSuccess(%s)", data), null);
                                                }

                                                @Override
                                                public void onError(String errorMessage) {
                                                    // The message is wrapped in single quotes with each
                                                    // single quote escaped, so it's fine becomes
                                                    // SRInApp.internalMethodOnError('it\'s fine').
                                                    webView.evaluateJavascript(String.format(Locale.US, "javascript:SRInApp.internalMethodOnError('%s')", errorMessage.replace("'", "\\'")), null);
                                                }
                                            });
                                        } catch (Exception e) {
                                            // Exceptions thrown synchronously by callMethod reach
                                            // the page's error callback in the same quoted form
                                            // and are also logged.
                                            String exceptionMessage = "Error executing internal method: " + e.getMessage();
                                            webView.evaluateJavascript(String.format(Locale.US, "javascript:SRInApp.internalMethodOnError('%s')", exceptionMessage.replace("'", "\\'")), null);
                                            DebugLogger.error("Error in internalMethod: " + e.getMessage());
                                        }
                                    }
                                });
                            }

                            @Override
                            @JavascriptInterface
                            public void openDeepLink(String uri) {
                                // Delegates with this message's options, variant and campaign id;
                                // runs on the bridge thread.
                                handleOpenDeepLinkFromInApp(uri, options, selectedVariant, campaignHashId, isTestInApp);
                            }

                            @Override
                            @JavascriptInterface
                            public void openUrl(String uri) {
                                // Same delegation for web links, which receive the UTM tagging in
                                // handleOpenUrlFromInApp.
                                handleOpenUrlFromInApp(uri, options, selectedVariant, campaignHashId, isTestInApp);
                            }

                            @Override
                            @JavascriptInterface
                            public void resize(String layoutType) {
                                // Acts only while the dialog is showing. TOP_BAR and BOTTOM_BAR
                                // anchor to that edge with wrapped height; any other layout type
                                // centres the window and fills the screen, so "BOTTOM_BAR" gives
                                // bottom gravity and WRAP_CONTENT height.
                                viewCreatingHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (dialog != null && dialog.isShowing()) {
                                            Window window = dialog.getWindow();
                                            if (window != null) {
                                                int layoutParamsResized = FrameLayout.LayoutParams.MATCH_PARENT;
                                                int gravity = Gravity.CENTER;
                                                InAppTemplate inAppTemplateResized = InAppTemplate.getInAppTemplateByString(layoutType);
                                                switch (inAppTemplateResized) {
                                                    case TOP_BAR:
                                                        gravity = Gravity.TOP;
                                                        layoutParamsResized = FrameLayout.LayoutParams.WRAP_CONTENT;
                                                        break;
                                                    case BOTTOM_BAR:
                                                        gravity = Gravity.BOTTOM;
                                                        layoutParamsResized = FrameLayout.LayoutParams.WRAP_CONTENT;
                                                        break;
                                                }
                                                window.setGravity(gravity);
                                                window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, layoutParamsResized);
                                                View decorView = window.getDecorView();
                                                ViewTreeObserver vto = decorView.getViewTreeObserver();
                                                // Measured size is only known after the next layout
                                                // pass, so a one-shot listener reports the decor
                                                // view's size to the page then; a 1080 by 400 window
                                                // calls SRInApp.onInAppResizeCallback(1080, 400),
                                                // with Locale.US keeping the digits ASCII.
                                                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                    @Override
                                                    public void onGlobalLayout() {
                                                        // Window size is available here
                                                        int width = decorView.getWidth();
                                                        int height = decorView.getHeight();

                                                        Log.d("WindowSize", "Width: " + width + ", Height: " + height);

                                                        webView.evaluateJavascript(String.format(Locale.US, "javascript:SRInApp.onInAppResizeCallback(%d, %d)", width, height), null);
                                                        // The observer captured earlier may no longer be
                                                        // alive, and removing a listener from a dead
                                                        // observer throws, so removal is guarded.
                                                        if (vto.isAlive()) {
                                                            vto.removeOnGlobalLayoutListener(this);
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    }
                                });

                            }
                        }, "IxleraAndroidSdk");
                        // The SRInApp script comes after the variant HTML, so inline page scripts
                        // that run while the body is parsed cannot yet see SRInApp; handlers that
                        // run later can.
                        String inAppHtml = styleHtml + selectedVariant.getValue().getHtml() + script;
                        // The base URL from settings resolves relative links and resources in the
                        // variant HTML; the history URL is empty.
                        webView.loadDataWithBaseURL(Ixlera.settings.inAppMessaging.getContentBaseUrl(), inAppHtml, "text/html", "UTF-8", "");
                    } catch (Exception e) {
                        // Any failure while building the dialog or web view releases the flag; no
                        // event is sent and nothing is shown.
                        DebugLogger.error("Error while whole showing process: " + e.getMessage());
                        isCampaignCurrentlyShown = false;
                    }
                }
            }, options.getDelay() * 1000);
        }
    }

    @Override
    public void showTestingInApp(Variant variant, String campaignHashId) {
        // A test message overrides whatever is showing: the old dialog is cancelled on the main
        // looper and the flag is released at once so the show() below is not dropped.
        if(isCampaignCurrentlyShown)  {
            if (dialog != null) {
                new Handler(Looper.getMainLooper())
                        .postDelayed(new Runnable() {
                            @SuppressLint("ResourceType")
                            @Override
                            public void run() {
                                dialog.cancel();
                            }
                        }, 0);
            }
            isCampaignCurrentlyShown = false;
        }
        // Priority 1, no delay, and empty UTM and additional-parameter maps, so the URL handler
        // and the event senders never meet a null map.
        Options testingOptions = new Options();
        testingOptions.setPriority(1);
        testingOptions.setDelay(0);
        testingOptions.setUtm(new HashMap<>());
        testingOptions.setAdditionalParameters(new HashMap<>());
        // Marked as a test, so the display is not recorded and a render timeout cancels the dialog
        // instead of logging an attempt.
        show(variant, campaignHashId, testingOptions,true);
    }
}
