/*
 * A ScrollView that reports every scroll position change, with the new and previous offsets, to
 * each registered listener in the order they were registered.
 */
package cn.com.elrotor.mobile.common.views.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class ObservableScrollView extends ScrollView { // 监听页面滚动，回调监听

    private List<OnScrollChangedListener> scrollListeners = new ArrayList<>(); // 因为bSVSD为sV绑定监听器的特殊性，可能存在多个回调

    public interface OnScrollChangedListener {
        void onScrollPositionChanged(ScrollView view,int x, int y, int oldX, int oldY);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The base ScrollView handling runs first, and the listeners are notified afterwards.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) { // 滚动视图回调
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListeners != null){
            for (OnScrollChangedListener listener:scrollListeners) {
                listener.onScrollPositionChanged(this,x,y,oldX,oldY);
            }
        }
    }

    /**
     * Adds rather than replaces. Nothing removes a listener, so each detector attached stays
     * active.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener sl) {
        scrollListeners.add(sl);
    }

}
