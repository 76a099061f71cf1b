package textutil;

/** StringBuilder chains used by the generated toString methods. */
public final class BuilderStrings {
    private BuilderStrings() {
    }

    public static String appendAndBuild(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
