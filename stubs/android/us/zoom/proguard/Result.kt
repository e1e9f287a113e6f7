/*
 * Stand-in of the meeting SDK's loading result, for building and running without the SDK: a value
 * that is still loading, or loaded data.
 */
package us.zoom.proguard

sealed class Result<out T> {
    object Loading : Result<Nothing>()

    class Success<out T>(val data: T) : Result<T>()
}
