package app.recover.deleted;

/** One entry of the language list: its name, language code and flag image path under assets. */
public final class Language {
    public final String name;
    public final String code;
    public final String flagPath;
    /**
     * The only mutable field. The constructor does not set it, so it starts at 0.
     */
    public int index;

    public Language(String name, String code, String flagPath) {
        this.name = name;
        this.code = code;
        this.flagPath = flagPath;
    }
}
