/*
 * Declares the rendering side of in-app messages. show takes the chosen variant, the campaign
 * hash, options and a boxed Boolean test flag that may be null, while showTestingInApp takes no
 * options. The shown-flag can be read and set from outside.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.ixlera.sdk.UiStateListener;
import com.ixlera.sdk.injector.inapp.IInAppListener;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

/**
 * Shows in-app messages over the app's current activity.
 */
public interface IInAppRenderingManager {

    boolean isCampaignCurrentlyShown();

    void setIsCampaignCurrentlyShown(boolean isCampaignCurrentlyShown);

    void registerUiStateListener(UiStateListener listener);

    void setInAppListener(IInAppListener inAppListener);

    void show(Variant selectedVariant, String campaignHashId, Options options, Boolean isTestInApp);

    void showTestingInApp(Variant variant, String campaignHashId);
}
