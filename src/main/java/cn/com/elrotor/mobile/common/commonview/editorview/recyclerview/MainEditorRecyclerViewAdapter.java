/*
 * Adapter for the editor news list: each view holder it creates wraps a new MainEditorItemView,
 * whatever the viewType.
 */
package cn.com.elrotor.mobile.common.commonview.editorview.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

public class MainEditorRecyclerViewAdapter extends BaseRecyclerViewAdapter {
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same item view.
        return new BaseViewHolder(new MainEditorItemView(parent.getContext()));
    }

}
