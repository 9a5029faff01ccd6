package com.zalnerix.common.entities.uimodel.services

/** What the center's web opens to buy: a subscription to the service id, or a credits pack. */
sealed class BookWebDestination {
    class ShowSubscription(val id: Int) : BookWebDestination()

    /**
     * A single instance, since the credits pack carries no data that varies.
     */
    object ShowCreditsPack : BookWebDestination()
}
