/*
 * Reuses the department layout and fragment: the launching intent's extras become the fragment's
 * arguments, and the fragment is added once to gov_dept_container.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity;

import android.os.Bundle;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment.GovDeptFragment;

/**
 * Hosts the department list of report mode with gov_ids: the intent's extras become the
 * fragment's arguments, and the fragment sets the picked department as this activity's result.
 */
public class SelectGovDeptActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gov_dept);
        // Skipped on recreation, when the fragment manager has already restored the fragment from
        // saved state.
        if (savedInstanceState == null) {
            GovDeptFragment fragment = new GovDeptFragment();
            // Null extras give the fragment null arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.gov_dept_container, fragment).commit();
        }
    }
}
