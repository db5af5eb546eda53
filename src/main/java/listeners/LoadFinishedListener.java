package listeners;

/**
 * Told by an ad view that a load has finished.
 */
public interface LoadFinishedListener {
    void run();
}
