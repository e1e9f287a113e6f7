/*
 * Stand-in of the meeting SDK's exhaustive-when helper, for building and running without the SDK:
 * reading it turns a when statement into an expression, so the compiler demands every case.
 */
package us.zoom.proguard

val <T> T.exhaustive: T
    get() = this
