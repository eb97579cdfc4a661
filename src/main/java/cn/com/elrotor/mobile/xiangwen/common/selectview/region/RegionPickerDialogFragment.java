/*
 * Bottom-anchored, full-width dialog with three linked wheels for picking a region at three
 * levels. Each entry holds the next level's entries in its list, and fillOptions flattens that
 * tree into the three parallel lists that setLinkageData takes. The wheels are filled from
 * RegionDataUtil, either at once from its current list or later when regionData emits. OK passes
 * the three selected positions and entries to the listener from setListener.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.region;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xiangwen.R;

import com.zyyoona7.dialog.impl.EasyDialog;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class RegionPickerDialogFragment extends EasyDialog {

    private boolean includeAll;

    /**
     * 选择器
     */
    private OptionsPickerView<CityEntity> picker;
    private OnOptionsSelectedListener<CityEntity> listener;

    public RegionPickerDialogFragment() {
        ((EasyDialog) setLayoutRes(R.layout.dialog_city_picker)
                .setGravity(Gravity.BOTTOM))
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Each call returns a new entry with id "0" and name 全部, so getAll gets a separate object for
     * each level.
     */
    private CityEntity allCity() {
        CityEntity all = new CityEntity();
        all.setId("0");
        all.setName("全部");
        return all;
    }

    /**
     * Builds a three-level branch, a province holding one city holding one area, all named 全部.
     * This gives the second and third wheels one 全部 row under it, and fillOptions finds a
     * non-empty list at each level.
     */
    private CityEntity getAll() {
        CityEntity all = allCity();
        CityEntity city = allCity();

        ArrayList<CityEntity> area = new ArrayList<>();
        area.add(all);
        city.setList(area);

        CityEntity province = allCity();
        ArrayList<CityEntity> provinceList = new ArrayList<>();
        provinceList.add(city);
        province.setList(provinceList);
        return province;
    }


    /**
     * Fresh lists are created on each call, so a new emission replaces the wheels' data rather
     * than adding to it.
     */
    private void populatePicker(ArrayList<CityEntity> data) {

        ArrayList<CityEntity> firstList = new ArrayList<>(1);
        List<List<CityEntity>> secondList = new ArrayList<>(1);
        List<List<List<CityEntity>>> thirdList = new ArrayList<>(1);
        fillOptions(data, firstList, secondList, thirdList);
        picker.setLinkageData(firstList, secondList, thirdList);
    }

    /**
     * 设置地址数据
     *
     * @param firstList
     * @param secondList
     * @param thirdList
     */

    public void fillOptions(ArrayList<CityEntity> data,
                            List<CityEntity> firstList,
                            List<List<CityEntity>> secondList,
                            List<List<List<CityEntity>>> thirdList) {

        // Precondition: each top-level entry's getList must be non-null, because the outer loop
        // iterates it without a check; a city's own list is added as it is.
        List<CityEntity> realEntityList = new ArrayList<>();
        if (includeAll) {
            realEntityList.add(0, getAll());
        }

        realEntityList.addAll(data);
        firstList.addAll(realEntityList);

        // For top-level index i, secondList gets its children, and thirdList gets each child j's
        // own list, so thirdList.get(i).get(j) lines up with secondList.get(i).get(j). Example:
        // two provinces with 2 and 3 cities give secondList sizes 2 and 3, and thirdList.get(1)
        // holds three lists. With includeAll the 全部 branch is index 0 and these move to indices 1
        // and 2.
        for (CityEntity province : realEntityList) {
            List<CityEntity> secondOptions = new ArrayList<>(1);
            List<List<CityEntity>> thirdOptions = new ArrayList<>(1);

            for (CityEntity city : province.getList()) {
                secondOptions.add(city);

                // The city's own list object is added, not a copy.
                thirdOptions.add(city.getList());
            }
            secondList.add(secondOptions);
            thirdList.add(thirdOptions);
        }
    }

    //取消
    private void onCancelClick(View view) {
        dismiss();
    }

    private void onOkClick(View view) {
        if (listener != null) {
            listener.onOptionsSelected(
                    picker.getOpt1SelectedPosition(),
                    picker.getOpt1SelectedData(),
                    picker.getOpt2SelectedPosition(),
                    picker.getOpt2SelectedData(),
                    picker.getOpt3SelectedPosition(),
                    picker.getOpt3SelectedData());
        }
        // The dialog closes after OK even when no listener has been set.
        dismiss();
    }

    // 滚动停止（状态 0）时才允许确认
    private static void updateButtonState(Button okBtn, int state) {
        okBtn.setEnabled(state == 0);
    }



    private static void onOptionsSelected(int opt1Position, CityEntity opt1Data, int opt2Position, CityEntity opt2Data, int opt3Position, CityEntity opt3Data) {
    }

    public static RegionPickerDialogFragment newInstance(boolean includeAll) {
        // 将传递过来的参数传递给新创建的Fragment对象
        Bundle args = new Bundle();
        // Stored under the key "isList", the same key onAttach reads back.
        args.putBoolean("isList", includeAll);
        RegionPickerDialogFragment fragment = new RegionPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 数据条目点击回调接口
     */
    public RegionPickerDialogFragment setListener(OnOptionsSelectedListener<CityEntity> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // The observer is owned by the activity, so onDestroy removes it; picker already
            // exists because onViewCreated runs first.
            RegionDataUtil.regionData.observe(getActivity(), data -> {
                populatePicker(data);
            });
        }

        ArrayList<CityEntity> cityData = RegionDataUtil.getRegionList();
        // No request is made here. If RegionDataUtil already holds regions, the wheels are filled
        // straight away; otherwise they stay empty until regionData emits.
        if(cityData.size()>0){
            populatePicker(RegionDataUtil.getRegionList());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            includeAll = getArguments().getBoolean("isList", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            RegionDataUtil.regionData.removeObservers(getActivity());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        picker = view.findViewById(R.id.opv_city);
        //内容文字大小
        picker.setLineSpacing(15, true);
        //一页显示数据数量
        picker.setVisibleItems(7);
        //每次重新定位选中
        picker.setResetSelectedPosition(true);
        //显示分割线
        picker.setShowDivider(true);
        //分割线颜色
        picker.setDividerColor(Color.parseColor("#E8E8E8"));
        //选中框颜色
        picker.setSelectedRectColor(Color.parseColor("#D3D3D3"));
        //内容文字颜色
        picker.setNormalItemTextColor(Color.parseColor("#808080"));
        //Item选中文字大小
        picker.setTextSize(18, true);
        //是否音效
        picker.setSoundEffect(true);
        //设置字体
        TextView cityDialogTv = view.findViewById(R.id.city_dialog_tv);
        picker.setTypeface(cityDialogTv.getTypeface());

        Button cancelButton = view.findViewById(R.id.btn_cancel);
        Button okButton = view.findViewById(R.id.btn_ok);
        cancelButton.setOnClickListener(v -> onCancelClick(v));
        okButton.setOnClickListener(v -> onOkClick(v));
        picker.setOnOptionsSelectedListener(((opt1Position, opt1Entity, opt2Position, opt2Entity, opt3Position, opt3Entity) -> onOptionsSelected(opt1Position, opt1Entity, opt2Position, opt2Entity, opt3Position, opt3Entity)));
        picker.setOnPickerScrollStateChangedListener((state) -> updateButtonState(okButton, state));
    }
}
