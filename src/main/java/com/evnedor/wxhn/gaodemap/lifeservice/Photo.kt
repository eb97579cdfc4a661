package com.evnedor.wxhn.gaodemap.lifeservice

/**
 * Data class to hold the info about a {@link Photo}.
 */
data class Photo(var title: String, var url: String)
