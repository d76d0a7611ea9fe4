package app.fragments;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state; only obtained in onCreate so a fragment-scoped instance exists.
 */
public final class DeletedParentViewModel extends ViewModel {
}
