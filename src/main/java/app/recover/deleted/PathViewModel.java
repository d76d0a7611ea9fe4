/*
 * Keeps the latest chosen path in LiveData; setValue must be called on the main thread.
 */
package app.recover.deleted;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PathViewModel extends ViewModel {
    public final MutableLiveData<String> pathResult = new MutableLiveData<>();

    public final void setPathResult(String path) {
        pathResult.setValue(path);
    }
}
