/*
 * Describes one legend entry for a mechanized work face.
 */
package com.ja.wxky.model

data class WorkFaceMechanized(
        var id: Int,//工作面图例颜色
        var reportType: String,//上下报或者机头机尾的标志
        var reportName: String//图例名称，用于显示
)
