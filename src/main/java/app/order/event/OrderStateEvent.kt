/*
 * Immutable event carrying an order state string, read through getState.
 */
package app.order.event

data class OrderStateEvent(private val orderState: String) {

    fun getState() = orderState
}
