/*
 * Downloads welcome videos one after another and records where each finished file was saved, keyed
 * by its URL, in a private shared-preferences file. downloadVideos queues only URLs that have no
 * stored path yet, and all queued tasks share one listener. That listener's completed callback
 * calls saveLocalPath, whose entry getLocalPath reads later and removeCachedFile erases after
 * deleting the file and its temp file. isWithinSizeLimit is standalone arithmetic on a byte count.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome

import android.content.Context
import android.text.TextUtils
import android.util.Log

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeVideo

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils

import java.io.File

/**
 * 视频缓存管理工具
 **/
class DownloadManager {
    companion object {
        private val tag = "DownloadManager"
        private val prefsName = "sp_download_manager"
        /**
         * 下载的对列
         *
         * @param context
         * @param videoList
         */
        fun downloadVideos(context: Context, videoList: ArrayList<WelcomeVideo>) {
            // The library is set up here, before getImpl() creates any task below.
            FileDownloader.setup(context)
            val fileDownloadQueueSet = FileDownloadQueueSet(createDownloadListener())

            val downloadTasks = ArrayList<BaseDownloadTask>()
            for (video in videoList) {
                // getLocalPath returns "" when the URL has no entry, so only URLs not yet
                // downloaded (or since removed) are queued. If the list holds the same URL twice,
                // both copies are queued, because no download has finished when this check runs.
                if (TextUtils.isEmpty(getLocalPath(video.videoUrl))) {
                    // No target path is set on the task, so the path saved on completion is
                    // whatever the task reports.
                    downloadTasks.add(FileDownloader.getImpl().create(video.videoUrl))
                }
            }
            fileDownloadQueueSet.disableCallbackProgressTimes()
            // Each failed task is retried once before error() is called.
            fileDownloadQueueSet.setAutoRetryTimes(1)
            // Sequential mode runs the tasks one at a time in list order.
            fileDownloadQueueSet.downloadSequentially(downloadTasks)
            fileDownloadQueueSet.start()
        }

        private fun createDownloadListener(): FileDownloadListener {
            return object : FileDownloadListener() {
                /**
                 * Saving the path here is what makes later downloadVideos calls skip this URL.
                 */
                protected override fun completed(task: BaseDownloadTask) {
                    saveLocalPath(task.url, task.path)
                }

                /**
                 * A failed download only logs and stores nothing, so the URL is queued again on
                 * the next downloadVideos call.
                 */
                protected override fun error(task: BaseDownloadTask, e: Throwable?) {
                    Log.e(tag, "error : " + e?.message)
                }

                protected override fun warn(task: BaseDownloadTask) {
                    Log.e(tag, "download warn")
                }

                protected override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                protected override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                protected override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
            }
        }

        fun isWithinSizeLimit(size: Int): Boolean {
            // Integer division drops the remainder, so 32,505,855 bytes gives 30 and passes, while
            // 32,505,856 gives 31 and fails. Zero and negative sizes always pass.
            return size / (1024 * 1024) <= 30
        }

        /**
         * Returns "" rather than null when the URL was never saved. Callers test it with
         * TextUtils.isEmpty.
         */
        fun getLocalPath(url: String): String? {
            return BaseApplication.INSTANCE.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .getString(url, "")
        }

        fun removeCachedFile(url: String) {
            // An empty URL is ignored and nothing is deleted.
            if (!TextUtils.isEmpty(url)) {
                Log.e(tag, "remove file url :$url")
                val localPath = getLocalPath(url)
                if (!TextUtils.isEmpty(localPath)) {
                    // File.delete results are not checked, and any exception is only logged. The
                    // preference entry is therefore removed even when the files could not be
                    // deleted.
                    try {
                        val targetFile = File(localPath!!)
                        targetFile.delete()
                        // This is the library's temporary file for a download that has not
                        // finished.
                        val tempPath = FileDownloadUtils.getTempPath(localPath)
                        File(tempPath).delete()
                    } catch (e: Exception) {
                        Log.e(tag, "remove file error :${e.message}")
                    }

                    // The entry is removed only when a path was stored. commit writes it
                    // synchronously.
                    val editor = BaseApplication.INSTANCE.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                    editor.remove(url)
                    editor.commit()
                }
            }
        }

        fun saveLocalPath(url: String, path: String) {
            Log.e(tag, "url=$url ,path=$path")
            val editor = BaseApplication.INSTANCE.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
            // Any earlier path for the same URL is overwritten.
            editor.putString(url, path)
            editor.commit()
        }
    }
}
