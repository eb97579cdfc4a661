/*
 * Renders one search result item. setDataToView binds the model, shows up to three images, hides
 * empty content, styles the check-state badge by its code and writes the time and type line. When
 * the view is built with a keyword, onDataUpdated colors the first keyword match in the title.
 * Taps open the item's detail_url through the web route.
 */
package cn.com.elrotor.mobile.xhnsearch.search.zhengwuitemview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.databinding.WzListItemBaseForSearchBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

@SuppressLint("ViewConstructor")
public class ZWItemView extends BaseNewsListItemView<WzListItemBaseForSearchBinding, ZWItemViewModel> {
    private Context context;
    /**
     * Stays null with the two-argument constructor. onDataUpdated then skips highlighting.
     */
    private String keyword;
    public ZWItemView(Context context, boolean isNightMode) {
        super(context, isNightMode);
        this.context = context;

    }

    public ZWItemView(Context context, boolean isNightMode,String keyword) {
        super(context, isNightMode);
        this.context = context;
        this.keyword = keyword;

    }

    /**
     * 将文字中的关键字高亮显示.
     *
     * @param textView 目标TextView
     * @param text     目标文字
     */
    private void highlightKeyword(TextView textView, String text) {//用来设置高亮  关键字变色
        // Example: keyword "ab" in "xabc" gives start 1 and end 3, which splits the text into "x",
        // "ab" and "c". Each piece is HTML-escaped before it is wrapped in font tags, so
        // characters such as < or & in a title show literally instead of being read as markup.
        if (!"".equals(text) && textView != null) {
            int start = text.indexOf(keyword, 0);
            if (start >= 0) {
                int end = start + keyword.length();
                String normalText = TextUtils.htmlEncode(text.substring(0,start));
                String highlightText = TextUtils.htmlEncode(text.substring(start,end));
                String normalText2 = TextUtils.htmlEncode(text.substring(end, text.length()));

                textView.setText(Html.fromHtml("<font color=\"#5a5a5a\">" + normalText + "</font>" + "<font color=\"#e70012\">" + highlightText + "</font>" + "<font color=\"#5a5a5a\">" + normalText2 + "</font>"));

            } else {

                // Without a match, the text is set plainly with the normal color, so no highlight
                // from an earlier binding remains.
                textView.setText(text);
                int normalColor = context.getResources().getColor(R.color.text_normal);//这是 正常文字 的颜色
                textView.setTextColor(normalColor);

            }

        }
    }

    @Override
    public void onDataUpdated() {
        if (!TextUtils.isEmpty(keyword)){
            // Reads the title already shown in tvTitle, so the title must be bound before this
            // runs. An empty or null keyword skips the call, so highlightKeyword never gets a null
            // keyword.
            highlightKeyword(getDataBinding().tvTitle, getDataBinding().tvTitle.getText().toString());
        }
    }

    @Override
    public void onRootClick(View view) {
        ARouter.getInstance().build("/xhnnews/web")
                .withString("url", getViewModel().detail_url)
                .navigation();
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.wz_list_item_base_for_search;
    }

    @Override
    public void setDataToView(ZWItemViewModel viewModel) {
        getDataBinding().setViewModel(viewModel);

        //处理图片
        if (viewModel.pics == null || viewModel.pics.isEmpty()){//没图
            getDataBinding().imageRow.setVisibility(View.GONE);//图片行全部隐藏
            getDataBinding().imageLayout1.setVisibility(View.GONE);
            getDataBinding().imageLayout2.setVisibility(View.GONE);
            getDataBinding().imageLayout3.setVisibility(View.GONE);

        }else{//有图
            // Slots start INVISIBLE rather than GONE, so unused slots still take their space in
            // the row. Resetting them on each bind clears what a recycled view showed before.
            getDataBinding().imageRow.setVisibility(View.VISIBLE);
            getDataBinding().imageLayout1.setVisibility(View.INVISIBLE);
            getDataBinding().imageLayout2.setVisibility(View.INVISIBLE);
            getDataBinding().imageLayout3.setVisibility(View.INVISIBLE);



            // Only indexes 0 to 2 have slots, so pictures after the third are not shown.
            for(int i  = 0;i < viewModel.pics.size();i++){

                if (i == 0){
                    //第一张
                    getDataBinding().imageLayout1.setVisibility(View.VISIBLE);
                    // Glide.with(this) scopes the image request to this view.
                    Glide.with(this)
                            .load(viewModel.pics.get(i).url)
                            .apply(new RequestOptions())
                            .into(getDataBinding().ivImage1);

                }else if (i == 1){
                    //第二张
                    getDataBinding().imageLayout2.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(viewModel.pics.get(i).url)
                            .apply(new RequestOptions())
                            .into(getDataBinding().ivImage2);

                }else  if (i == 2) {
                    //第三张
                    getDataBinding().imageLayout3.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(viewModel.pics.get(i).url)
                            .apply(new RequestOptions())
                            .into(getDataBinding().ivImage3);
                }
            }

        }

        // Content view is hidden for empty content and shown otherwise, so a recycled view shows
        // it again for later items with content.
        if (viewModel.getContent() == null || viewModel.getContent().isEmpty()){
            getDataBinding().contentView.setVisibility(View.GONE);
        } else {
            getDataBinding().contentView.setVisibility(View.VISIBLE);
        }

        // States "1" and "2" share the gray text on the replied background. Any other code gets
        // white text on the unreplied background.
        if (viewModel.getCheck_state().equals("1") || viewModel.getCheck_state().equals("2")){
            getDataBinding().tvCheckState.setTextColor(context.getResources().getColor(R.color.text_gray1));
            getDataBinding().tvCheckState.setBackground(context.getResources().getDrawable(R.drawable.wz_status_replyed));
        }else{
            getDataBinding().tvCheckState.setTextColor(context.getResources().getColor(R.color.white));
            getDataBinding().tvCheckState.setBackground(context.getResources().getDrawable(R.drawable.wz_status_unreply));
        }
        // The badge text comes from check_info, separately from the code that chose its style.
        getDataBinding().tvCheckState.setText(viewModel.getCheck_info());

        // Joins the creation time and type title with a middle dot, as "time · type".
        getDataBinding().tvTimeType.setText(viewModel.getCreate_time()+ " · " + viewModel.getType_title());

    }
}
