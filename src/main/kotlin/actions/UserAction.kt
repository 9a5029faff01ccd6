package actions

/** Where the login leads the member; the terms screen goes by HOME (4), INDUCTION (5) and LOGIN (7). */
enum class UserAction { ACTION_0, ACTION_1, ACTION_2, ACTION_3, HOME, INDUCTION, ACTION_6, LOGIN }
