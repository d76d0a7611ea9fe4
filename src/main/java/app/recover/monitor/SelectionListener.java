package app.recover.monitor;

/**
 * Callbacks for the selection state of a list: all, some or none selected, and selection ended.
 */
public interface SelectionListener {
    void onNoneSelected();
    void onSelectionEnded();
    /**
     * Called when the selection is partial; count is how many are selected.
     */
    void onSomeSelected(int count);
    void onAllSelected();
}
