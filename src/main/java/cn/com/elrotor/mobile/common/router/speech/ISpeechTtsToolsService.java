/*
 * Service contract for text-to-speech support tasks: downloading speech data, with a silent
 * variant, reporting through a TtsCommonListener, and listing voice names.
 */
package cn.com.elrotor.mobile.common.router.speech;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISpeechTtsToolsService extends IProvider {
    void downloadTtsDataSilently(Context context, TtsCommonListener ttsCommonListener);

    void downloadTtsData(final Context context, final TtsCommonListener ttsCommonListener);

    String[] getVoiceNames(Context context);
}
