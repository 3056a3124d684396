package httpclient

/**
 * The Retrofit services of every module, made on RetrofitClient (init must have run).
 */
object ServiceLocator {
    @JvmStatic
    fun <T> create(service: Class<T>): T = RetrofitClient.getInstance().retrofit.create(service)

    /** A service on another base URL, over the same client. */
    @JvmStatic
    fun <T> create(baseUrl: String, service: Class<T>): T =
        RetrofitClient.getInstance().retrofit.newBuilder().baseUrl(baseUrl).build().create(service)

    @JvmStatic
    fun <T> get(service: Class<T>): T = create(service)

    @JvmStatic
    fun <T> getService(service: Class<T>): T = create(service)
}
