/*
 * Compound view that shows a titled grid of subscription items. It inflates title_grid_view into
 * itself. setData then binds a TitleGridViewModel, writes the model's title followed by the
 * channel string, and installs a new OtherAdapter over the model's list. Callers reach the grid
 * through setGridItemClickListener, getAdapter and getGridView.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.TitleGridViewBinding;

public class TitleGridView extends LinearLayout implements IView<BaseViewModel> {
    TitleGridViewBinding binding;
    private Context context;

    public TitleGridView(Context context) {
        super(context);
        initView(context);
    }

    public TitleGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TitleGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor routes here, so the binding exists before any setter can be called.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as parent with attachToRoot false lets the root's layout attributes resolve
        // against this LinearLayout; addView below then attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.title_grid_view,
                this, false);
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        addView(binding.getRoot());
    }

    @Override
    public void setData(BaseViewModel data) {
        // Null data is ignored and leaves the previous state; any other value must be a
        // TitleGridViewModel or the cast throws ClassCastException.
        if (data != null) {
            TitleGridViewModel viewModel = (TitleGridViewModel) data;
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
            // Set after executePendingBindings, so the bound values are already applied when this
            // text is written.
            binding.titleText.setText(viewModel.title +BaseApplication.INSTANCE.getString(R.string.channel));
            // A new adapter per call, wrapping the model's own list, so changes made through the
            // adapter reach that list.
            binding.gridView.setAdapter(new OtherAdapter(context, viewModel.dingyueList));
        }
    }

    public void setGridItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        binding.gridView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Casts the grid's current adapter, which is the one from the latest non-null setData.
     */
    public OtherAdapter getAdapter() {
        return (OtherAdapter) binding.gridView.getAdapter();
    }

    @Override
    public void setStyle(int style) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setActionListener(IActionListener actionListener) {

    }

    public OtherGridView getGridView() {
        return binding.gridView;
    }
}
