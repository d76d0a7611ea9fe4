package registry;

import android.os.Bundle;

/**
 * Stand-in for an unidentified library holder of a state saver: only the library branch of
 * app.fragments.MultiTask (onSaveInstanceState) reaches it.
 */
public class StateRegistry {

    public Saver saver;

    public interface Saver {
        void save(Bundle bundle);
    }
}
