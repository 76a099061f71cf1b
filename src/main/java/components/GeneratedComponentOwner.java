package components;

/** Owns a generated component (a Hilt entry point). */
public interface GeneratedComponentOwner {
    Object generatedComponent();
}
