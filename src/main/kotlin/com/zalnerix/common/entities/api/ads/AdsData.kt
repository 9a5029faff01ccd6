package com.zalnerix.common.entities.api.ads

/** An advert that the diary tab may show. */
class AdsData
