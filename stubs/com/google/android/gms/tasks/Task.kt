// Stand-in for Google Sign-In's Task (a sign-in service): a result, or the exception getResult throws.
package com.google.android.gms.tasks

class Task<T>(private val result: T?, private val exception: Exception?) {
    fun <X : Throwable> getResult(exceptionType: Class<X>) = result ?: throw exception!!
}
