package com.ixlera.sdk;

/**
 * Told when the app's UI becomes visible (its first activity starts) and hidden (its last
 * activity stops).
 */
public interface UiStateListener {

    void onUiShown();

    void onUiHidden();
}
