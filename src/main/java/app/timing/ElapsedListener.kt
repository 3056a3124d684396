/*
 * Contract for receiving an elapsed duration counted in seconds.
 */
package app.timing

interface ElapsedListener {
    
    fun onElapsed(secs: Long)
}
