/*
 * Builds a Compose settings screen for SettingActivityV3 from tappable rows and toggle rows, with
 * row labels held in a SettingViewModel and each tap sent to a helper here. mainView first fills
 * the view model: voicer name, cache size (only when storage write permission is held), version
 * text, and both switch values from SharedPreferencesTools. It then lays out the header and rows.
 * The clear-cache row either requests WRITE_EXTERNAL_STORAGE or, when it is already granted, shows
 * a confirm dialog that clears web view cache, clears app cache on a worker thread, and then posts
 * to cacheHandler. Several rows open web pages through the ARouter path "/xhnnews/web" with url
 * and title extras.
 */
package cn.com.elrotor.loginutil.setting

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.loginutil.LoginUtil
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.loginutil.setting.ui.theme.ThemeTemp
import cn.com.elrotor.loginutil.setting.viewModel.SettingViewModel
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsToolsService
import cn.com.elrotor.mobile.common.router.speech.TtsVoicerChangedEvent
import cn.com.elrotor.mobile.common.router.versionupdate.UpdateAppService
import cn.com.elrotor.mobile.common.rxbusevent.AudioStopEvent
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.alibaba.android.arouter.launcher.ARouter
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.tencent.smtt.sdk.QbSdk
import kotlin.math.absoluteValue

/**
 * Stores DataCleanManager's cache size text in cacheSizeText, which the clear-cache row appends to
 * its label. It is reached only through checkPermissions, so the size refreshes only when write
 * permission is already granted during composition.
 */
@Composable
private fun updateCacheSize(viewModel: SettingViewModel, activity: SettingActivityV3) {
    viewModel.cacheSizeText = DataCleanManager.getCacheSize(activity)
}

@Composable
internal fun headerView() {
    // The cast means headerView can only be hosted by SettingActivityV3; any other context throws
    // ClassCastException.
    val activity = (LocalContext.current as SettingActivityV3)
    val systemUiController = rememberSystemUiController()

    // The status bar is made transparent so the header, which is sized to the status bar height,
    // shows through it. Icons are drawn dark only on a light theme.
    systemUiController.setStatusBarColor(
        color = Color.Transparent,
        darkIcons = MaterialTheme.colors.isLight
    )

    // The integer from Tools.getStatusBarHeight is taken as an absolute value and used directly as
    // dp, and the whole header column gets that height.
    Column (modifier = Modifier
        .fillMaxWidth()
        .height(Tools.getStatusBarHeight(LocalContext.current).absoluteValue.dp),
        verticalArrangement = Arrangement.Center
    ){
        // This spacer is the column height minus x41, which pushes the x41-tall title row to the
        // bottom. Example: a status bar value of 80 with x41 at 41dp gives a 39dp spacer, leaving
        // 41dp for the row.
        Spacer(modifier = Modifier.height(
            Tools.getStatusBarHeight(LocalContext.current).absoluteValue.dp
                    - dimensionResource(id = R.dimen.x41)
        ).fillMaxWidth())
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
        ){
            Image(
                painter = painterResource(id = R.mipmap.icon_back),
                contentDescription = "back_btn",
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.x41))
                    .width(dimensionResource(id = R.dimen.x41))
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = dimensionResource(id = R.dimen.x9),
                        top = dimensionResource(id = R.dimen.x9),
                        end = dimensionResource(id = R.dimen.x10),
                        bottom = dimensionResource(id = R.dimen.x9)
                    )
                    .align(Alignment.CenterVertically)
                    .clickable {
                        // The back icon runs the activity's own back handling, so whatever
                        // onBackPressed does there applies here too.
                        activity.onBackPressed()
                    },
                contentScale = ContentScale.Inside
            )
            // weight(1f) gives the title all the width left after the icon, so TextAlign.Center
            // centres it within that remaining width, not the full screen width.
            Text(
                modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
                text = "设置",
                color = colorResource(id = R.color.dark_gray),
                textAlign = TextAlign.Center,
                fontSize = dimensionResource(id = R.dimen.x15).value.sp,
            )
        }
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .width(dimensionResource(id = R.dimen.x41))
                .padding(
                    start = dimensionResource(id = R.dimen.x9),
                    top = 0.dp,
                    end = dimensionResource(id = R.dimen.x9),
                    bottom = 0.dp
                )
        )
    }
}

@Composable
internal fun mainView(viewModel: SettingViewModel, updateAppService: UpdateAppService) {
    val activity = (LocalContext.current as SettingActivityV3)
    // These calls sit in the composable body, so every recomposition of mainView repeats them.
    // That means another voicer lookup and event post, another permission check and another silent
    // update check.
    loadVoicer(activity, viewModel)
    checkPermissions(viewModel, activity)
    updateVersionText(activity, updateAppService, viewModel)
    // loading carries the content-push switch value and dialogShown carries the auto-update value,
    // both reread from preferences on each composition. switchFunctionLayout uses them only as its
    // first state.
    viewModel.loading = SharedPreferencesTools.getAIPush()
    viewModel.dialogShown = SharedPreferencesTools.getAutoUpdate()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerView()
        Divider(
            modifier = Modifier
                .height(0.5.dp).fillMaxWidth(),
            color = colorResource(id = R.color.tab_bar_line_bg)
        )
        // The label is "清除缓存" plus cacheSizeText. A tap goes through the permission check before
        // any dialog appears.
        settingItem("清除缓存  " + viewModel.cacheSizeText) {
            requestMyPermissions(activity)
        }
        Divider(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.x4)).fillMaxWidth(),
            color = Color(0xFFF8F8F7)
        )

        // loadVoicer sets this row's label field to the voicer text; a click opens voicer
        // selection.
        settingItem(viewModel.accountText){
            // It stops any playing audio first, so the voicer choice is not made while speech is
            // still running.
            stopAudioAndSelectVoicer(activity, viewModel)
        }
        Divider(
            modifier = Modifier
                .height(0.3.dp).fillMaxWidth(),
            color = Color(0xFFF8F8F7)
        )
        settingItem("视频自动播放"){
            // 跳转到视频自动播放设置页面
            ContextCompat.startActivity(activity, Intent(activity, AutoPlaySettingActivity::class.java),null)
        }
        Divider(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.x4)).fillMaxWidth(),
            color = Color(0xFFF8F8F7)
        )
        settingItem("隐私条款"){
            openPrivacyPolicy()
        }
        Divider(
            modifier = Modifier
                .height(0.3.dp).fillMaxWidth(),
            color = Color(0xFFF8F8F7)
        )
        settingItem("用户协议"){
            openUserAgreement()
        }
        Divider(
            modifier = Modifier
                .height(0.3.dp).fillMaxWidth(),
            color = Color(0xFFF8F8F7)
        )
        settingItem("版本声明"){
            openCopyrightPage()
        }
        Divider(
            modifier = Modifier
                .height(0.3.dp).fillMaxWidth(),
            color = Color(0xFFF8F8F7)
        )

        // The lambda saves the new value to preferences and mirrors it into the view model. The
        // switch itself keeps its own remembered state.
        switchFunctionLayout("内容定向推送", viewModel.loading, ashenChecked = { enable ->
            SharedPreferencesTools.setAIPush(enable)
            viewModel.loading = enable
        } )
        Divider(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.x4)).fillMaxWidth(),
            color = Color(0xFFF8F8F7)
        )

        settingItem("关于我们",{openAboutPage()})
        Divider(
            modifier = Modifier
                .height(0.3.dp).fillMaxWidth(),
            color = Color(0xFFF8F8F7)
        )
        // versionText was set by updateVersionText earlier in this same body, so the row shows the
        // current version name and code.
        settingItem(viewModel.versionText){
            checkForUpdate(activity, updateAppService)
        }
        Divider(
            modifier = Modifier
                .height(0.3.dp).fillMaxWidth(),
            color = Color(0xFFF8F8F7)
        )
        // Works like the push switch: the preference and the view model field are updated together
        // on each toggle.
        switchFunctionLayout("自动更新",viewModel.dialogShown,ashenChecked = {
            SharedPreferencesTools.setAutoUpdate(it)
            viewModel.dialogShown = it
        })
        Divider(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.x4)).fillMaxWidth(),
            color = Color(0xFFF8F8F7)
        )
    }
}

/**
 * Opens the web route with the URL from the about_url string resource. bAnim is passed as true, as
 * for the other web pages here.
 */
private fun openAboutPage() {
    ARouter.getInstance().build("/xhnnews/web").withBoolean("bAnim", true)
        .withString(
            "url",
            BaseApplication.INSTANCE.resources.getString(R.string.about_url)
        )
        .withString("title", "关于晨光新闻").navigation()
}

/**
 * The service may be null. Then no check runs, but the monitor event below is still logged.
 * Compared with updateVersionText, the last three flags are true here instead of false.
 */
private fun checkForUpdate(context: SettingActivityV3, updateAppService: UpdateAppService?) {
    updateAppService?.checkForUpdate(
        context,
        AppConfigInstance.getInstance().isMustUpdate,
        false,
        true,
        true
    )
    Monitor.getManager().onEvent("activity_personal_center_update")
}

private fun openPrivacyPolicy() {
    ARouter.getInstance()
        .build("/xhnnews/web")
        .withBoolean("bAnim", true)
        .withString("url", BaseApplication.INSTANCE.resources.getString(R.string.xhn_privacy_policy))
        .withString("title", "隐私政策").navigation()
}

/**
 * Only WRITE_EXTERNAL_STORAGE is checked. The confirm dialog opens directly only when it is
 * already granted.
 */
private fun requestMyPermissions(act: SettingActivityV3) {
    //第 1 步: 检查是否有相应的权限
    val isAllGranted = ContextCompat.checkSelfPermission(
        act,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    //第 2 步: 请求权限
    if (isAllGranted != PackageManager.PERMISSION_GRANTED) {
        // Android reports the user's answer to the activity with request code 100. Nothing in this
        // function waits for that answer.
        ActivityCompat.requestPermissions(
            act,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ),
            100
        )
    } else {
        Log.d("NewSettingActivity_TAG", "requestMyPermissions: 有写SD权限")
        showClearCacheDialog(act)
    }
}

/**
 * It triggers an update check with the last three flags false, then builds the version label.
 */
private fun updateVersionText(
    activity: SettingActivityV3,
    updateAppService: UpdateAppService,
    viewModel: SettingViewModel
) {
    updateAppService.checkForUpdate(
        activity,
        AppConfigInstance.getInstance().isMustUpdate,
        false,
        false,
        false
    )
    // Example: version "1.2.3" with code 45 gives "当前版本 V1.2.3 (45)".
    viewModel.versionText = "当前版本 V" + Tools.getVersion() + " (" + Tools.getVersionCode() + ")"
}

/**
 * Reads voice names from the speech service found at "/speech/speechservice". The second entry is
 * broadcast as a TtsVoicerChangedEvent, and the first entry supplies the row label.
 */
fun loadVoicer(context: Context, viewModel: SettingViewModel) {
    val voicer =
        RouteServiceManager.provide<ISpeechTtsToolsService>(ISpeechTtsToolsService::class.java, "/speech/speechservice")
            .getVoiceNames(context)
    RxBus.getDefault().post(TtsVoicerChangedEvent(voicer[1]))
    // The tone name is everything before the first "—" in the first entry, so "A—B" gives "A". The
    // entry must contain "—", because indexOf returns -1 otherwise and substring(0, -1) throws.
    // The array also needs at least two entries.
    val toneName = voicer[0].substring(0, voicer[0].indexOf("—"))
    viewModel.accountText = "新闻播报员：$toneName"
}

/**
 * Posts AudioStopEvent, then asks the speech service to download TTS data.
 */
private fun stopAudioAndSelectVoicer(context: Context, viewModel: SettingViewModel) {
    RxBus.getDefault().post(AudioStopEvent())
    // The callback ignores both the cloud and local arguments and just reruns loadVoicer, which
    // refreshes the row label and posts the voicer event again.
    RouteServiceManager.provide<ISpeechTtsToolsService>(ISpeechTtsToolsService::class.java, "/speech/speechservice")
        ?.downloadTtsData(
            context,
        ) { cloud: String, local: String->
            loadVoicer(context, viewModel)
        }
}

/**
 * A row with a text label and a switch. The switch state comes from ashenChecked's caller only
 * once.
 */
@Composable
internal fun switchFunctionLayout(name: String, checked: Boolean, ashenChecked: (Boolean) -> Unit) {
    // remember has no key, so checked seeds the state only on first composition. Later changes to
    // checked do not move the switch; only taps do.
    var state by remember { mutableStateOf(checked) }
    Row(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.x50))
    ) {
        Text(
            text = name,
            fontSize = dimensionResource(id = R.dimen.pc_setting_text_size).value.sp,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.x18),
                    top = dimensionResource(id = R.dimen.x10),
                    end = dimensionResource(id = R.dimen.x18),
                    bottom = dimensionResource(id = R.dimen.x10)
                )
                .align(Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.weight(1f, true))
        val interactionSource = remember { MutableInteractionSource() }
        // On a tap the local state is updated first, then ashenChecked receives the new value, so
        // the caller can save it.
        Switch(
            checked = state,
            onCheckedChange = {
                state = it
                ashenChecked(state)
                      },
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.x22))
                .width(dimensionResource(id = R.dimen.x42))
                .align(Alignment.CenterVertically)
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = dimensionResource(id = R.dimen.x15),
                    bottom = 0.dp
                )
                .align(Alignment.CenterVertically),
            enabled = true,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.Red,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color.White
            )
        )
    }
}

/**
 * Renders only the header inside ThemeTemp.
 */
@Composable
internal fun DefaultPreview() {
    ThemeTemp {
        headerView()
    }
}

/**
 * Opens the web route with the URL from the xhn_user_agreement_url resource and the title "用户协议".
 */
private fun openUserAgreement() {
    ARouter.getInstance().build("/xhnnews/web").withBoolean("bAnim", true)
        .withString(
            "url",
            BaseApplication.INSTANCE.resources.getString(R.string.xhn_user_agreement_url)
        )
        .withString("title", "用户协议").navigation()
}

@Composable
private fun checkPermissions(viewModel: SettingViewModel, activity: SettingActivityV3) {
    // The activity is taken from LocalContext, not from the activity parameter; both are expected
    // to be the same SettingActivityV3.
    val act = LocalContext.current as SettingActivityV3
    //第 1 步: 检查是否有相应的权限
    val isAllGranted = ContextCompat.checkSelfPermission(
        act,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // 第 2 步: 如果有权限就去执行结果
    if (isAllGranted == PackageManager.PERMISSION_GRANTED) {
        updateCacheSize(viewModel, act)
    }
}

//清除缓存，监听手机的返回键
private fun showClearCacheDialog(act: SettingActivityV3) {
    val builder = AlertDialog.Builder(act)
    builder.setTitle("确定删除？")
    builder.setMessage("您确定删除所有的缓存吗?")
    // On confirm: show the wait dialog, clear web view cache through QbSdk, then clear app cache
    // on a new thread. Message 1 is sent when DataCleanManager.clear returns.
    builder.setPositiveButton("确定") { dialog, which ->
        //显示加载动画
        act.showCustomDialog(R.string.please_wait)
        //清除X5网页缓存
        QbSdk.clearAllWebViewCache(BaseApplication.INSTANCE, true)
        //启动线程删除App缓存
        Thread(Runnable {
            DataCleanManager.clear(act) //清除缓存
            cacheHandler.sendEmptyMessage(1)
        }).start()
        // The confirm dialog closes right away while the worker thread is still clearing.
        // Completion is handled only through cacheHandler.
        dismissClearCacheDialog()
    }
    builder.setNegativeButton("取消") { dialog, which -> dismissClearCacheDialog() }
    builder.create()
    // show() both creates and displays the dialog. The returned reference is kept so the handlers
    // here can dismiss it later.
    clearCacheDialog = builder.show()
    // The back key dismisses through the shared helper so the stored reference is cleared.
    // Returning false lets the dialog's normal key handling still run.
    clearCacheDialog!!.setOnKeyListener { dialog, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK) dismissClearCacheDialog()
        false
    }
}

private fun openCopyrightPage() {
    ARouter.getInstance().build("/xhnnews/web").withBoolean("bAnim", true).withString(
        "url",
        "http://m.news.example/app/copyright.html"
    )
        .withString("title", "版权声明").navigation()
}

/**
 * Uses the activity as the ViewModelStoreOwner, so the activity gets the same SettingViewModel
 * back across recreation. The AndroidViewModelFactory is built from the application.
 */
fun obtainViewModel(context: SettingActivityV3): SettingViewModel {
    return ViewModelProvider(
        context,
        ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.INSTANCE)
    )
        .get(SettingViewModel::class.java)
}

/**
 * A single file-level slot, so at most one clear-cache dialog is tracked at a time.
 */
private var clearCacheDialog: Dialog? = null

/**
 * The dialog is dismissed and the reference cleared only if it is still showing. A dialog that is
 * already hidden keeps its reference.
 */
private fun dismissClearCacheDialog() {
    clearCacheDialog?.let {
        if (it.isShowing) {
            it.dismiss()
            clearCacheDialog = null
        }
    }
}

/**
 * The Handler has no looper argument, so it is bound to the looper of the thread that first
 * initializes this file-level value.
 */
@SuppressLint("HandlerLeak")
private val cacheHandler: Handler = object : Handler() {
    // onClearCacheFinished runs for every message. The failure toast appears only for what values
    // -99 or -1, so the worker's message 1 just finishes quietly.
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        LoginUtil.onClearCacheFinished()
        when (msg.what) {
            -99, -1 -> MyToast.show("清除缓存失败！")
        }
    }
}

/**
 * A tappable row: label on the left, arrow on the right, and the whole row is the click target.
 */
@Composable
internal fun settingItem(name: String, clickable: () -> Unit) {
    Row(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.x50))
            .clickable { clickable() }
    ) {
        Text(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.x18),
                top = dimensionResource(id = R.dimen.x10),
                end = dimensionResource(id = R.dimen.x18),
                bottom = dimensionResource(id = R.dimen.x10)
            ).align(Alignment.CenterVertically),
            text = name,
            fontSize = dimensionResource(id = R.dimen.pc_setting_text_size).value.sp,
        )
        // The weighted spacer takes all the free width, which keeps the arrow pinned to the right
        // edge whatever the label length.
        Spacer(modifier = Modifier.weight(1f, true))
        Image(
            painter = painterResource(id = R.mipmap.pc_arrow),
            contentDescription = "image_arrow",
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.x12))
                .width(dimensionResource(id = R.dimen.x22))
                .align(Alignment.CenterVertically)
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = dimensionResource(id = R.dimen.x10),
                    bottom = 0.dp
                )
                .align(Alignment.CenterVertically)
        )
    }
}
