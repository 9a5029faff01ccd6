/*
 * Holds one shared NavDestination constant, created once when the class loads.
 */
package app.nav.icebreaker;

import navigation.NavDestination;

public abstract class IcebreakerNavSettings {
    public static final NavDestination configSettingsNav = new NavDestination(6, "ConfigSettingsIcebreakerNav", null);
}
