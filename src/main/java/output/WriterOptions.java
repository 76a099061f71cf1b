package output;

/** How documents are written: HTML-safe escaping, indent (null = compact), lenient, nulls kept. */
public final class WriterOptions {
    public final boolean firstOption;
    public final String secondOption;
    public final boolean thirdOption;
    public final boolean fourthOption;

    public WriterOptions(boolean htmlSafe, String indent, boolean lenient, boolean serializeNulls) {
        this.firstOption = htmlSafe;
        this.secondOption = indent;
        this.thirdOption = lenient;
        this.fourthOption = serializeNulls;
    }
}
