/*
 * Passes each scroll change on to every listener added, after the base view has applied the new
 * position.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views.fab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A NestedScrollView that tells its listeners each change of its scroll position.
 */
public class ObservableScrollView extends NestedScrollView {

    /**
     * Listeners are only added, never removed here; adding the same one twice makes it hear each
     * change twice.
     */
    private final List<OnScrollChangedListener> scrollListeners = new ArrayList<>();

    public interface OnScrollChangedListener {
        void onScrollChanged(NestedScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the listeners read the updated scroll state.
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : scrollListeners) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Adds to the listeners rather than replacing one, despite the setter name.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollListeners.add(listener);
    }
}
