// Stand-in for the Umeng share SDK's Weibo callback screen (com.umeng.socialize.media): the Weibo
// app returns share results through it. No Weibo app answers here, so it has nothing to hand on
// and closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
