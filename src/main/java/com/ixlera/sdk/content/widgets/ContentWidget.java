package com.ixlera.sdk.content.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixlera.sdk.DataAction;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.injector.net.model.ActionType;

/**
 * A view of SDK content; the actions its content carries open their links.
 */
public class ContentWidget extends FrameLayout {

    public ContentWidget(Context context) {
        super(context);
    }

    public ContentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An action without a link does nothing.
     */
    public static void onDataAction(ContentWidget widget, DataAction action) {
        if (action.getValue() == null) {
            return;
        }
        if (action.getType() == ActionType.DEEP_LINK) {
            SystemUtils.openDeepLink(widget.getContext(), action.getValue());
        } else if (action.getType() == ActionType.OPEN_URL) {
            SystemUtils.openURL(widget.getContext(), action.getValue());
        }
    }
}
