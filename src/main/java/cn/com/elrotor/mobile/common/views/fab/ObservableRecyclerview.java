/*
 * A RecyclerView that passes each scroll delta to any number of registered listeners. Every
 * constructor installs one internal OnScrollListener, whose onScrolled hands this view and dx, dy
 * to each listener in the order they were registered.
 */
package cn.com.elrotor.mobile.common.views.fab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ObservableRecyclerview extends RecyclerView {

    /**
     * Nothing removes listeners, so registering the same one twice makes it run twice per scroll.
     */
    private List<OnScrollChangedListener> scrollListeners = new ArrayList<>();

    public interface OnScrollChangedListener {
        void onRecyclerViewScrolled(RecyclerView recyclerView,int dx, int dy);
    }

    public ObservableRecyclerview(Context context) {
        super(context);
        initScrollListener();
    }

    private void initScrollListener() {
        this.addOnScrollListener(new OnScrollListener(){
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (scrollListeners != null){
                    for (OnScrollChangedListener listener: scrollListeners) {
                        listener.onRecyclerViewScrolled(ObservableRecyclerview.this,dx,dy);
                    }
                }
            }
        });
    }

    public ObservableRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();

    }

    public ObservableRecyclerview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollListener();

    }

    /**
     * Adds to the list rather than replacing, so earlier listeners keep being called.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener sl) {
        scrollListeners.add(sl);
    }


}
