package com.ixlera.sdk.injector.inapp;

import java.util.HashMap;

/**
 * The app's listener for in-app messages, which also supplies the parameters dynamic messages
 * are rendered with. NULL shows every message and supplies none.
 */
public interface OnInAppListener extends IInAppListener {

    OnInAppListener NULL = new OnInAppListener() {
        @Override
        public HashMap<String, Object> onContextFromAppRequired(InAppMessageData data) {
            return null;
        }

        @Override
        public boolean shouldShow(InAppMessageData data) {
            return true;
        }

        @Override
        public void onShown(InAppMessageData data) {
        }

        @Override
        public void onDismissed(InAppMessageData data) {
        }

        @Override
        public void onHandledOpenDeepLink(InAppMessageData data) {
        }

        @Override
        public void onHandledOpenUrl(InAppMessageData data) {
        }

        @Override
        public void onCustomAction(String name, HashMap<String, Object> params, InAppMessageData data) {
        }
    };

    HashMap<String, Object> onContextFromAppRequired(InAppMessageData data);
}
