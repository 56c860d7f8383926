/*
 * Subclass with no overrides, so a loaded feed ad replaces every child of its container.
 */
package app.ads.show;

import android.view.ViewGroup;

/**
 * The feed slot's listener: it fills its container as StreamAdListener does.
 */
public class FeedAdListener extends StreamAdListener {

    public FeedAdListener(ViewGroup adContainer) {
        super(adContainer);
    }
}
