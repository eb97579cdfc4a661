/*
 * Bottom dialog holding a wheel picker of cities. The constructor sets the layout, bottom gravity
 * and full width. onViewCreated finds and styles the picker and wires the buttons.
 * onActivityCreated then fills the picker from the list CityDataUtil already holds and from later
 * cityLiveData changes. OK passes the picker's three selected positions and entries to the
 * listener given through setOnOptionsSelectedListener and then closes; cancel only closes.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.city;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel;

import com.zyyoona7.dialog.impl.EasyDialog;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;

public class CityPickerDialogFragment extends EasyDialog {

  private OnOptionsSelectedListener<CityTypeViewModel> optionsSelectedListener;

  private OptionsPickerView<CityTypeViewModel> cityPicker;

  public CityPickerDialogFragment() {
    setLayoutRes(R.layout.dialog_city_picker)
        .setGravity(Gravity.BOTTOM)
        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
  }

  /**
   * cityPicker is assigned in onViewCreated, which the fragment lifecycle runs before
   * onActivityCreated, where updates start.
   */
  private void updateCities(ArrayList<CityTypeViewModel> cities) {
    cityPicker.setData(cities);
  }

  private void onCancelClick(View v) {
    dismiss();
  }

  private void onOkClick(View v) {
    // The listener is optional; without one, OK still closes the dialog.
    if (optionsSelectedListener != null) {
      optionsSelectedListener.onOptionsSelected(
          cityPicker.getOpt1SelectedPosition(), cityPicker.getOpt1SelectedData(),
          cityPicker.getOpt2SelectedPosition(), cityPicker.getOpt2SelectedData(),
          cityPicker.getOpt3SelectedPosition(), cityPicker.getOpt3SelectedData());
    }
    dismiss();
  }

  private static void onCityOptionsSelected(int opt1Pos,
      CityTypeViewModel opt1Data,
      int opt2Pos,
      CityTypeViewModel opt2Data,
      int opt3Pos,
      CityTypeViewModel opt3Data) {
  }

  // 滚动停止（状态为0）时才允许确认
  private static void setOkButtonEnabledByScroll(Button okButton, int scrollState) {
    okButton.setEnabled(scrollState == 0);
  }

  /**
   * The arguments Bundle is empty; the layout and size come from the constructor, not from
   * arguments.
   */
  public static CityPickerDialogFragment newInstance() {
    Bundle args = new Bundle();

    CityPickerDialogFragment fragment = new CityPickerDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // 订阅加载地址列表数据
    if (getActivity() != null) {
      // The observer is bound to the host activity's lifecycle, so later city list changes reach
      // the picker while that activity is active.
      CityDataUtil.cityLiveData.observe(getActivity(), this::updateCities);
    }
    // When the list is already loaded, it is shown now instead of waiting for the next LiveData
    // change.
    if (CityDataUtil.getCityList().size() > 0) {
      updateCities(CityDataUtil.getCityList());
    }
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // city picker
    cityPicker = view.findViewById(R.id.opv_city);
    cityPicker.setLineSpacing(15,true);
    cityPicker.setVisibleItems(7);
    cityPicker.setResetSelectedPosition(true);
    cityPicker.setShowDivider(true);
    cityPicker.setDividerColor(Color.parseColor("#E8E8E8"));
    cityPicker.setSelectedRectColor(Color.parseColor("#D3D3D3"));
    cityPicker.setNormalItemTextColor(Color.parseColor("#808080"));
    cityPicker.setTextSize(18,true);
    cityPicker.setSoundEffect(true);
    final TextView cityDialogTv = view.findViewById(R.id.city_dialog_tv);
    // The wheel borrows city_dialog_tv's typeface, so its text matches the dialog's label font.
    cityPicker.setTypeface(cityDialogTv.getTypeface());


    Button cancelBtn = view.findViewById(R.id.btn_cancel);
    Button okBtn = view.findViewById(R.id.btn_ok);

    cancelBtn.setOnClickListener(this::onCancelClick);
    okBtn.setOnClickListener(this::onOkClick);
    // A choice reaches optionsSelectedListener only through the OK button, not from this
    // scroll-selection callback.
    cityPicker.setOnOptionsSelectedListener(
        CityPickerDialogFragment::onCityOptionsSelected);
    // okBtn is effectively final, so the lambda can capture it and toggle it on every scroll state
    // change.
    cityPicker.setOnPickerScrollStateChangedListener(
        scrollState -> setOkButtonEnabledByScroll(okBtn, scrollState));
  }

  /**
   * Returns this, so a caller can chain it after newInstance, as in
   * newInstance().setOnOptionsSelectedListener(l).
   */
  public CityPickerDialogFragment setOnOptionsSelectedListener(
      OnOptionsSelectedListener<CityTypeViewModel> listener) {
    optionsSelectedListener = listener;
    return this;
  }
}
