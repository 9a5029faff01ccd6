/*
 * Declares three shared NavDestination constants, each created once at class load with the same
 * leading argument 6 and a null last argument.
 */
package app.nav.icebreaker;

import navigation.NavDestination;

public abstract class IcebreakerNavTargets {
    public static final NavDestination initNav = new NavDestination(6, "InitIcebreakerNav", null);
    public static final NavDestination initConfigNav = new NavDestination(6, "InitConfigIcebreakerNav", null);
    public static final NavDestination initSuccessConfigNav = new NavDestination(6, "InitSuccessConfigIcebreaker", null);
}
