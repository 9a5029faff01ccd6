package types;

/** The registry of workout types; the screens read it and branch on the type ids themselves. */
public final class TypeRegistry {
}
