package com.app.recover.config

import androidx.annotation.Keep
import serialization.JsonKey

/**
 * Keep stops code shrinking from removing or renaming the fields read through JsonKey.
 */
@Keep
data class RecoverDetailModel(
    @field:JsonKey("id") val key: String = "1234567",
    @field:JsonKey("show") val show: Boolean = false
) {
    override fun toString(): String {
        return "(value : $key value : $show)"
    }
}
