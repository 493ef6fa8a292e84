/*
 * Identifies a work face by name and id.
 */
package com.ja.wxky.model

import java.io.Serializable

/**
 * Serializable so an intent can carry it, as EarlyPoliceAnalysisActivity reads it back under
 * "workFace".
 */
data class WorkFace(
        var name: String,
        var id: String
) : Serializable
