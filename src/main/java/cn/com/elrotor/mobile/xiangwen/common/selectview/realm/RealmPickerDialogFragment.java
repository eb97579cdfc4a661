/*
 * Bottom-anchored, full-width dialog with one wheel for choosing a realm under a given cid.
 * newInstance stores cid and includeAll as arguments and onAttach reads them back.
 * onActivityCreated subscribes to RealmDataUtil.realmData and asks RealmDataUtil to request the
 * list for that cid. Each emitted list rebuilds the wheel, and OK reports the selection to the
 * listener from setListener, then closes.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.realm;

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

public class RealmPickerDialogFragment extends EasyDialog {
    /**
     * Empty by default, and overwritten in onAttach from the "cid" argument before
     * onActivityCreated sends the request.
     */
    private String cid = "";
    /**
     * Read from the "isList" argument; when true the wheel gets a 全部 entry at position 0.
     */
    private boolean includeAll;

    /**
     * 选择器
     */
    private OptionsPickerView<RealmEntity> picker;
    private OnOptionsSelectedListener<RealmEntity> listener;

    public RealmPickerDialogFragment() {
        ((EasyDialog) setLayoutRes(R.layout.dialog_realm_picker)
                .setGravity(Gravity.BOTTOM))
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    }




    /**
     * Builds a new placeholder entry with id "0" and name 全部 on each call.
     */
    private RealmEntity allRealmEntity() {
        RealmEntity allRealmEntity = new RealmEntity();
        allRealmEntity.setId("0");
        allRealmEntity.setName("全部");
        return allRealmEntity;
    }


    /**
     * Rebuilds the whole list on each emission rather than appending to the picker's data.
     * Example: three realms with includeAll true give four rows, the placeholder at 0 and the
     * realms at 1 to 3, so the positions reported to the listener are shifted by one.
     */
    private void populatePicker(ArrayList<RealmEntity> data) {

        ArrayList<RealmEntity> realmEntityArrayList = new ArrayList<>();

        if (includeAll) {
            realmEntityArrayList.add(0, allRealmEntity());
        }

        realmEntityArrayList.addAll(data);
        picker.setData(realmEntityArrayList);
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



    private static void onOptionsSelected(int opt1Position, RealmEntity opt1Data, int opt2Position, RealmEntity opt2Data, int opt3Position, RealmEntity opt3Data) {
    }

    public static RealmPickerDialogFragment newInstance(String cid, boolean includeAll) {
        // 将传递过来的参数传递给新创建的Fragment对象
        Bundle args = new Bundle();
        args.putString("cid", cid);
        // The includeAll flag goes under the key "isList", which is the key onAttach reads back.
        args.putBoolean("isList", includeAll);
        RealmPickerDialogFragment fragment = new RealmPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            // The observer's owner is the activity, not the fragment, so it is removed by hand in
            // onDestroy. picker is already assigned here because onViewCreated runs before
            // onActivityCreated.
            RealmDataUtil.realmData.observe(getActivity(), data -> {
                populatePicker(data);
            });
        }
        RealmDataUtil.requestRealmList(cid);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            cid = getArguments().getString("cid", "");
            includeAll = getArguments().getBoolean("isList", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // Removes the observers registered with the activity as owner, so populatePicker is no
            // longer called for this destroyed dialog.
            RealmDataUtil.realmData.removeObservers(getActivity());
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
        TextView cityDialogTv = view.findViewById(R.id.realm_dialog_title);
        // Wheel items use the same typeface as the dialog title.
        picker.setTypeface(cityDialogTv.getTypeface());

        Button cancelButton = view.findViewById(R.id.btn_cancel);
        Button okButton = view.findViewById(R.id.btn_ok);
        cancelButton.setOnClickListener(v -> onCancelClick(v));
        okButton.setOnClickListener(v -> onOkClick(v));
        picker.setOnOptionsSelectedListener(((opt1Position, opt1Entity, opt2Position, opt2Entity, opt3Position, opt3Entity) -> onOptionsSelected(opt1Position, opt1Entity, opt2Position, opt2Entity, opt3Position, opt3Entity)));
        picker.setOnPickerScrollStateChangedListener((state) -> updateButtonState(okButton, state));
    }


    /**
     * Returns this so the call can be chained after newInstance.
     */
    public RealmPickerDialogFragment setListener(OnOptionsSelectedListener<RealmEntity> listener) {
        this.listener = listener;
        return this;
    }
}
