package db;

/** One line of the diagnostics list: a group heading or one of its values. */
public final class DiagnosticItem {
    public final String text;
    public final boolean isHeader;

    public DiagnosticItem(String text, boolean isHeader) {
        this.text = text;
        this.isHeader = isHeader;
    }
}
