package search;

/**
 * Stand-in for an unidentified library helper that hands a search query to its callback; only the
 * library branches of app.recover.tasks.UiTask and DispatchTask (kind 1) reach it.
 */
public class SearchController {

    public Callback callback;

    public interface Callback {
        void onQuery();
    }
}
