package com.app.recover.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the fields read through SerializedName.
 */
@Keep
data class RecoverDetailModel(
    @field:SerializedName("id") val key: String = "1234567",
    @field:SerializedName("show") val show: Boolean = false
) {
    override fun toString(): String {
        return "(value : $key value : $show)"
    }
}
