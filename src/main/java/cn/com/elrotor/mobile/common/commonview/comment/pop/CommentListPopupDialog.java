/*
 * A bottom dialog that embeds a CommentFragment for one news id and comment type.
 * createContentView inflates the layout and wires the close button to dismiss. getPopupHeight
 * takes its height from the comment_pop_height dimension, and onViewCreated adds the fragment to
 * fl_comment_dialog as a child fragment with its arguments.
 */
package cn.com.elrotor.mobile.common.commonview.comment.pop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.commonview.comment.list.CommentFragment;
import cn.com.elrotor.mobile.common.commonview.comment.model.CommentModel;
import cn.com.elrotor.mobile.network.beans.BaseBean;

public class CommentListPopupDialog extends BaseBottomDialog {

    /**
     * Both values are fixed by the constructor and are only read when the child fragment's
     * arguments are built.
     */
    private String newsId;
    private int type;

    public CommentListPopupDialog(String newsId, int type) {
        this.newsId = newsId;
        this.type = type;
    }

    private void showError(BaseBean cacheAndError) {
        // The numeric ErrorID is handed to CommentModel's shared handler first, then the bean's
        // message is shown as a toast.
        CommentModel.Companion.handleErrorCode(getContext(), cacheAndError.ErrorID);
        MyToast.show(getContext(), cacheAndError.message);
    }


    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // With attachToRoot true and a non-null container, inflate returns the container itself
        // rather than the layout root. findViewById below still finds btn_close inside it.
        View view = inflater.inflate(R.layout.dialog_comment_list_layout, container, true);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public int getPopupHeight() {
        // getDimensionPixelOffset truncates the dimension to a whole pixel count.
        return getResources().getDimensionPixelOffset(R.dimen.comment_pop_height);
    }

    @Override
    @MainThread
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Fragment fragment = new CommentFragment();
        Bundle data = new Bundle();
        // The fragment receives its arguments only under these exact keys, so a renamed key would
        // arrive as absent. Both display flags are set to false for the dialog.
        data.putInt("zt", type);
        data.putString("news_id", newsId);
        data.putBoolean("isShowTop", false);
        data.putBoolean("isShowBottomRight", false);
        fragment.setArguments(data);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The tag includes the news id, for example "CommentFragment-123" for news id "123".
        fragmentTransaction.add(R.id.fl_comment_dialog, fragment, "CommentFragment-" + newsId);
        // Allowing state loss avoids an IllegalStateException if the state is already saved. In
        // that case the added fragment is not restored with the saved state.
        fragmentTransaction.commitAllowingStateLoss();

    }

}
