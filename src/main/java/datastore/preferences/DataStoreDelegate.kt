@file:Suppress("INVISIBLE_REFERENCE")

package datastore.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * Delegate class that accepts another data store to invoke all operations. The only difference
 * between this data store and the normal data store is that this data store freezes preference
 * data after every update.
 */
class DataStoreDelegate(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {
    /**
     * Reads pass straight through to the wrapped store.
     */
    override val data: Flow<Preferences>
        get() = delegate.data

    /**
     * Sets the frozen flag on whatever transform returns. A result that is not MutablePreferences
     * fails the cast with ClassCastException.
     */
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData {
            transform.invoke(it).apply {
                (this as MutablePreferences).freeze()
            }
        }
    }
}
