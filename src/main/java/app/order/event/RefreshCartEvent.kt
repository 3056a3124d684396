package app.order.event

/** Posted once an order is created from the cart or the goods; the cart reloads. */
class RefreshCartEvent
