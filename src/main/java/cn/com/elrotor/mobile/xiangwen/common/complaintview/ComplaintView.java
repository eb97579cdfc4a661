/*
 * List item view for one complaint. setDataToView binds the view model to the layout. A tap shows
 * a toast while the item's auditStatus is "0"; for any other status it opens the complaint through
 * the XiangWenService loaded by VocServiceLoader, passing the article id, title, url and the
 * content text.
 */
package cn.com.elrotor.mobile.xiangwen.common.complaintview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.databinding.ComplaintViewBinding;

public class ComplaintView extends BaseNewsListItemView<ComplaintViewBinding, ComplaintViewModel>{
    public ComplaintView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick( View view) {
        // A null or empty status counts as not under review, so that item opens.
        if(!TextUtils.isEmpty(viewModel.auditStatus)
                && "0".equals(viewModel.auditStatus)){
            MyToast.show(getContext(), "您发布的内容因处于审核中，请您在审核通过后再查看");
        }else{
            // content starts as an empty builder, so toString passes "" rather than failing when
            // nothing was appended.
            VocServiceLoader.load(XiangWenService.class).openComplaint(view, viewModel.articleId, viewModel.articleTitle, viewModel.articleUrl, viewModel.content.toString());
        }
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.complaint_view;
    }

    @Override
    public void setDataToView(  ComplaintViewModel data) {
        dataBinding.setViewModel(data);
    }
}
