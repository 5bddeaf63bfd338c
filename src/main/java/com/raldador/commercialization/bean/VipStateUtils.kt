/*
 * Process-wide mutable VIP flags and a price string, shared through one singleton object.
 */
package com.raldador.commercialization.bean

object VipStateUtils {
    var isVip: Boolean = false
    var showVip: Boolean = false
    var price = "6.66"
}
