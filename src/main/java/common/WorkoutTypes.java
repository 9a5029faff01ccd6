package common;

import types.TypeRegistry;

public final class WorkoutTypes {
    public static final TypeRegistry REGISTRY = new TypeRegistry();

    private WorkoutTypes() {
    }
}
