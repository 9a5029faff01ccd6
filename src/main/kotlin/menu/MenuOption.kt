package menu

/** An option of the home's menu: the route that it leads to, its title and its icon. */
data class MenuOption(val route: String, val title: Int, val iconRes: Int? = null)
