/*
 * Lets the user pick one of four text size levels, 0 to 3, by tapping a size label or releasing
 * the seek bar, and previews the choice on a sample title and body. textSizeIndex tracks the
 * current choice, and savedTextSizeIndex holds the level read from preferences on entry.
 * applyTextSize writes textSizeIndex to preferences on every change. When the screen finishes on a
 * level different from the one it opened with, a WordSizeEvent carrying the new level is posted on
 * RxBus.
 */
package cn.com.elrotor.loginutil.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

@Route(path = "/user/font_size")
public class SettingFontSizeActivity extends BaseSlideBackActivity implements View.OnClickListener {
    private TextSizeListener textSizeListener;
    private TextView minSizeView, normalSizeView, maxSizeView, supMaxSizeView, titleText, contentText;
    private IndicatorSeekBar seekBar;
    /**
     * Current level, changed by label taps and seek bar releases.
     */
    private int textSizeIndex = 0;
    /**
     * Level read on entry; finish compares against it to decide whether to announce a change.
     */
    private int savedTextSizeIndex = 0;

    private void initViews() {

        minSizeView = findViewById(R.id.min_size);
        minSizeView.setOnClickListener(this);

        normalSizeView = findViewById(R.id.normal_size);
        normalSizeView.setOnClickListener(this);

        maxSizeView = findViewById(R.id.max_size);
        maxSizeView.setOnClickListener(this);

        supMaxSizeView = findViewById(R.id.supmax_size);
        supMaxSizeView.setOnClickListener(this);

        // The title bar listener reacts only to the left button, which closes the screen through
        // finish.
        initCommonTitleBar(getResources().getString(R.string.text_size_setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.common_left) {
                    SettingFontSizeActivity.this.finish();
                }
            }
        });

        seekBar = findViewById(R.id.indicator_seekbar);
        // Starts at the stored level, because onCreate loads textSizeIndex before calling
        // initViews.
        seekBar.setProgress(textSizeIndex);
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Only the release is handled, so dragging shows no preview until the thumb is let
                // go; the progress value is used as the level without mapping.
                textSizeIndex = seekBar.getProgress();
                applyTextSize(textSizeIndex);
            }
        });

        titleText = (TextView) findViewById(R.id.title_tv);
        contentText = (TextView) findViewById(R.id.content_tv);

        // At this point both fields hold the stored level, so this call previews it and writes the
        // same value back.
        applyTextSize(savedTextSizeIndex);
    }

    /**
     * Levels 0 to 3 are posted unchanged, and any other value is announced as 1; for example,
     * index 5 posts WordSizeEvent(1).
     */
    private void postWordSizeEvent(int index){
        switch (index) {
            case 0:
                RxBus.getDefault().post(new WordSizeEvent(0));
                break;
            case 1:
                RxBus.getDefault().post(new WordSizeEvent(1));
                break;
            case 2:
                RxBus.getDefault().post(new WordSizeEvent(2));
                break;
            case 3:
                RxBus.getDefault().post(new WordSizeEvent(3));
                break;
            default:
                RxBus.getDefault().post(new WordSizeEvent(1));
                break;
        }
    }

    /**
     * Each level sets the title one dimension resource larger than the body: x13/x12, x16/x15,
     * x19/x18 and x22/x21, with other values falling back to level 0. Sizes are passed as pixels
     * because getDimension already returns a pixel value, so no second scaling happens.
     */
    public void applyTextSize(int textSizeIndex) {
        switch (textSizeIndex) {
            case 0:
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x13));
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x12));
                break;
            case 1:
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x16));
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x15));
                break;
            case 2:
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x19));
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x18));
                break;
            case 3:
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x22));
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x21));
                break;
            default:
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x13));
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x12));
                break;
        }
        // Stores the field rather than the parameter; each caller sets the field to the same level
        // first, so the saved value matches the level just previewed.
        SharedPreferencesTools.setTextSize(mContext,this.textSizeIndex);
    }

    public interface TextSizeListener {
        void onTextSizeChanged(int textSizeIndex);
    }

    @Override
    public void finish() {
        super.finish();
        // Posts only on a net change. Entering at 1 and leaving at 3 posts WordSizeEvent(3), while
        // going to 3 and back to 1 posts nothing.
        if (savedTextSizeIndex != textSizeIndex) {
            postWordSizeEvent(textSizeIndex);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.min_size) {
            textSizeIndex = 0;
            applyTextSize(0);
        } else if (v.getId() == R.id.normal_size) {
            textSizeIndex = 1;
            applyTextSize(1);
        } else if (v.getId() == R.id.max_size) {
            textSizeIndex = 2;
            applyTextSize(2);
        } else if (v.getId() == R.id.supmax_size) {
            textSizeIndex = 3;
            applyTextSize(3);
        }

        // Keeps the seek bar in step after a label tap, moving it only when its position differs.
        if (textSizeIndex != seekBar.getProgress()) {
            seekBar.setProgress(textSizeIndex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_font_size_activity);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.main_layout));
        // Read before initViews, which uses textSizeIndex for the seek bar and savedTextSizeIndex
        // for the first preview.
        textSizeIndex = SharedPreferencesTools.getTextSize(mContext);
        savedTextSizeIndex = textSizeIndex;
        initViews();
    }

}
