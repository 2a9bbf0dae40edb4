/*
 * Runs a stored GraphRequest callback when executed.
 */
package app.bridge;

import com.facebook.GraphRequest;

public final class RequestRunnable implements Runnable {
    public final com.facebook.GraphRequest.b_2 callback;

    /**
     * Only the callback is kept from the arguments.
     */
    public RequestRunnable(com.facebook.GraphRequest.b_2 callback, long firstValue, long secondValue) {
        this.callback = callback;
    }

    /**
     * Throws ClassCastException if the callback is not a GraphRequest.e_2.
     */
    @Override
    public final void run() {
        ((GraphRequest.e_2) callback).b();
    }
}
