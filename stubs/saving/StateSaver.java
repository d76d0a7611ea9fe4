package saving;

import android.os.Bundle;

/**
 * Stand-in for an unidentified library hook that saves state into a Bundle: only the library
 * branch of app.fragments.MultiTask (onSaveInstanceState) reaches it.
 */
public interface StateSaver {

    void onSaveInstanceState(Bundle bundle);
}
