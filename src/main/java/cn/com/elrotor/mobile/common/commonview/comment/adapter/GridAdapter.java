/*
 * Backs an image grid from a list of URL strings. Each cell loads its URL with Glide, and an empty
 * string in the last slot turns that cell into an add-picture button. getView inflates a fresh
 * cell on every call rather than reusing convertView, which is why the ViewHolder lint warning is
 * suppressed. The delete icon is shown only on loaded images, and only when the adapter was built
 * with showDel.
 */
package cn.com.elrotor.mobile.common.commonview.comment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.elrotor.mobile.base.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {
    public static final String TAG = GridAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<String> items; // 图片地址集合
    private boolean showDel = false;

    public GridAdapter(Activity context, ArrayList<String> collection, boolean showDel) {
        this.context = context;
        this.showDel = showDel;
        inflater = LayoutInflater.from(context);
        if (collection == null) {
            items = new ArrayList<>();
        } else {
            items = collection;
        }
    }

    /**
     * Leaves showDel false, so a grid built this way never shows delete icons.
     */
    public GridAdapter(Context context, ArrayList<String> collection) {
        if (collection == null) {
            items = new ArrayList<>();
        } else {
            items = collection;
        }
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(ArrayList<String> mCollection) {
        // Keeps the given list itself; a null list makes getCount report 0.
        this.items = mCollection;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public String getItem(int position) {
        // Falls back to an empty string for a position past the end or for a null entry, which
        // getView then treats as nothing to load.
        if (items.size() > position && items.get(position) != null) {
            return items.get(position);
        }
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();
        convertView = inflater.inflate(R.layout.grid_adapter_item,
                null);

        holder.thumbImage = (ImageView) convertView
                .findViewById(R.id.imageViewThumb);
        holder.deleteImage = (ImageView) convertView
                .findViewById(R.id.iv_del);

        // 最后一项为空时显示添加图片按钮
        if (items.size() - 1 == position && TextUtils.isEmpty(items.get(position))) {
            holder.thumbImage
                    .setBackgroundResource(R.mipmap.btn_add_pic);
            holder.deleteImage.setVisibility(View.GONE);
        } else {
            String url = getItem(position);
            // An empty entry that is not last loads no image and leaves the delete icon's
            // visibility as inflated.
            if (url != null && !"".equals(url)) {
                Glide.with(context)
                        .load(url)
                        .into(holder.thumbImage);
                if (showDel) {
                    holder.deleteImage
                            .setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    public static class ViewHolder {
        public ImageView thumbImage;
        public ImageView deleteImage;
    }

}
