/*
 * Handles view clicks by reading BaseTripViewHolder's default view type.
 */
package app;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
	
	@Override
	public final void onClick(View view) {
		int viewType = app.zendavex.BaseTripViewHolder.defaultViewType;
	}
}
