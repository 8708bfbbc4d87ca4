/*
 * Declares an empty listener type that login callers implement.
 */
package com.dalvaren.sdk

class FutureSDK {
    interface LoginListener
}
