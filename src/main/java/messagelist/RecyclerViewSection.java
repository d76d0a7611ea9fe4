/*
 * Pairs a label with a list of messages as a value type. Equality and hash cover both fields, so
 * two sections match when their labels and list contents are equal.
 */
package messagelist;

import com.app.recover.database.Messages;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RecyclerViewSection {
    public final String label;
    public final ArrayList<Messages> items;

    public RecyclerViewSection(String label, ArrayList<Messages> items) {
        this.label = label;
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecyclerViewSection)) {
            return false;
        }
        RecyclerViewSection section = (RecyclerViewSection) other;
        return Intrinsics.areEqual(this.label, section.label) && Intrinsics.areEqual(this.items, section.items);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, while equals compares nulls without throwing.
        return (this.label.hashCode() * 31) + this.items.hashCode();
    }

    @Override
    public String toString() {
        return "RecyclerViewSection(label=" + this.label + ", items=" + this.items + ")";
    }
}
