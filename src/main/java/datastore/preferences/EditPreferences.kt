/*
 * Converts preferences with toMutablePreferences, lets the suspending transform edit that result
 * and returns it; an exception from transform propagates.
 */
package datastore.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun Preferences.editPreferences(transform: suspend (MutablePreferences) -> Unit): MutablePreferences {
    val mutablePreferences = this.toMutablePreferences()
    transform.invoke(mutablePreferences)

    return mutablePreferences
}
