/*
 * Keeps the Application given to init where other code can read it. The setter is private, so init
 * is the only writer, and a second call replaces the first value.
 */
package com.velvinix.gbs.runtime

import android.app.Application

/**
 * Entry point of Gbs tracking, started once with the application after privacy is agreed. A plain
 * stand-in: the tracking back end is not part of this app, so starting only keeps the application;
 * the calls GbsInterceptor records stay in GbsQueue.
 */
object GbsTrack {
    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
