package navigation;

/**
 * A screen of a Compose navigation graph, known by its route. The first and last arguments are
 * the callers' default-argument form: the route is the one value given.
 */
public final class NavDestination {
    public final String route;

    /**
     * defaults and marker are ignored. Only route is kept.
     */
    public NavDestination(int defaults, String route, Object marker) {
        this.route = route;
    }
}
