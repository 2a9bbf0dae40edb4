package app.camera.capture;

/** Marks the processor as closing and closes it once nothing is pending. */
public final
class CloseOnDrainRunnable implements Runnable {
    public final ImageProcessor processor;

    public
    CloseOnDrainRunnable(ImageProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final
    void run() {
        // All three steps hold processor.lock. With pendingCount nonzero, this run leaves the
        // processor open.
        synchronized (processor.lock) {
            processor.closeRequested = true;
            processor.drainTracker.drain();
            if (processor.pendingCount == 0) {
                processor.close();
            }
        }
    }
}
