/*
 * Lists the cities a complaint can be filed under, in a pull-to-refresh list whose adapter reads
 * the cities field by position. onCreate wires the title bar, hides the complaint button and turns
 * off load-more. It then fills cities from three paths: an immediate copy of
 * CityDataUtil.getCityList(), each value posted to CityDataUtil.cityLiveData while the activity
 * observes it, and a pull-down refresh. Every path clears cities before adding and then calls
 * notifyDataSetChanged, so no city appears twice and the row count matches the list.
 */
package cn.com.elrotor.mobile.xiangwen.complaint;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.common.selectview.city.CityDataUtil;
import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeView;
import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenCityComplaintBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a complaint starts: the cities (city complaints, activity_xiang_wen_city_complaint), one
 * CityTypeView each; a city opens its complaint list and closes this screen.
 */
public class XiangWenComplaintTypeActivity extends BaseSlideBackActivity {
    /**
     * Backing list of the adapter; only the load paths in onCreate replace its contents.
     */
    private final List<CityTypeViewModel> cities = new ArrayList<>();

    private final RecyclerView.Adapter<BaseViewHolder> adapter = new RecyclerView.Adapter<BaseViewHolder>() {
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row has the same type, so viewType is ignored.
            return new BaseViewHolder(new CityTypeView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bind(cities.get(position));
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityXiangWenCityComplaintBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_xiang_wen_city_complaint);
        binding.commonCenter.setText(R.string.xw_city_complaint);
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnComplaint.setVisibility(View.GONE);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        // Asks for fresh data, then shows the list as it is at that moment and stops the spinner;
        // newer data arrives later through the observer below.
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            CityDataUtil.initCityData();
            cities.clear();
            cities.addAll(CityDataUtil.getCityList());
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
        // Also ends the refresh spinner, which matters when data arrives while a pull is still in
        // progress.
        CityDataUtil.cityLiveData.observe(this, data -> {
            binding.smartRefreshLayout.finishRefresh();
            cities.clear();
            cities.addAll(data);
            adapter.notifyDataSetChanged();
        });
        // Cached cities are added before the fetch starts; no notify is needed because the list
        // has not been laid out yet in onCreate.
        cities.addAll(CityDataUtil.getCityList());
        CityDataUtil.initCityData();
    }
}
