/*
 * Contract for an ad object that can release itself through destroy.
 */
package unnamed;

public interface DisposableAd {
    void destroy();
}
