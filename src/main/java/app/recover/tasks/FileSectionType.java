/*
 * Lists five section kinds, each tied to a numeric code from 0 to 4, and maps a code back to its
 * constant by linear search.
 */
package app.recover.tasks;

public enum FileSectionType {
    DEX_FILES(0),
    EXTRA_DESCRIPTORS(1),
    CLASSES(2),
    METHODS(3),
    AGGREGATION_COUNT(4);
    
    private final long mValue;

    FileSectionType(long value) {
        this.mValue = value;
    }

    /**
     * Checks constants in declaration order; a code outside 0 to 4, such as 5 or -1, throws
     * IllegalArgumentException.
     */
    public static FileSectionType fromValue(long value) {
        FileSectionType[] values = values();
        for (int i = 0; i < values.length; i++) {
            if (values[i].getValue() == value) {
                return values[i];
            }
        }
        throw new IllegalArgumentException("Unsupported FileSection Type " + value);
    }

    public long getValue() {
        return this.mValue;
    }
}
