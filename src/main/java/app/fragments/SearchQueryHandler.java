/*
 * Receives each app name from the path LiveData, stores it as the fragment's selectedApp, then
 * reloads chats for it.
 */
package app.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryHandler extends Lambda implements Function1 {
    public final MessagesFragment fragment;

    public SearchQueryHandler(MessagesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The value is cast without a check, so only strings are expected.
        String appName = (String) value;
        this.fragment.selectedApp = appName.toString();
        this.fragment.loadChats(appName);
        return Unit.INSTANCE;
    }
}
