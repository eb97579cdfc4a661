/*
 * Binds each Publish item's title and image into a list row. The useTypeIcon flag, fixed at
 * construction, picks how the image is set: either a bundled image chosen by a code in item.icon,
 * or item.icon handed to CommonTools.loadImage.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget.commonpop;

import android.widget.ImageView;

import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Publish;
import cn.com.elrotor.mobile.xhnnews.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PublishRvAdapter extends BaseQuickAdapter<Publish, BaseViewHolder> {
    private boolean useTypeIcon;

    public PublishRvAdapter(int layoutResId, List<Publish> data, boolean useTypeIcon) {
        super(layoutResId, data);
        this.useTypeIcon = useTypeIcon;
    }

    @Override
    protected void convert(BaseViewHolder helper, Publish item) {
        helper.setText(R.id.tv_title, item.title);
        // With type icons, icon must hold one of the codes "0" to "3", each mapped to its own
        // bundled image; any other value sets no image.
        if (useTypeIcon) {
            switch (item.icon) {
                case "0":
                    helper.setImageResource(R.id.iv_img, R.mipmap.publish_pop_complaint);
                    break;
                case "1":
                    helper.setImageResource(R.id.iv_img, R.mipmap.publish_pop_witness);
                    break;
                case "2":
                    helper.setImageResource(R.id.iv_img, R.mipmap.publish_pop_record);
                    break;
                case "3":
                    helper.setImageResource(R.id.iv_img, R.mipmap.publish_pop_tuiguang);
                    break;
            }
        } else {
            // Otherwise the icon string is passed as-is to CommonTools.loadImage, with this row's
            // ImageView as the target.
            CommonTools.loadImage(mContext, item.icon, (ImageView) helper.getView(R.id.iv_img));
        }
    }
}
