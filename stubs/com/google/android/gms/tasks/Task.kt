// Stand-in for Google Sign-In's Task (a sign-in service).
package com.google.android.gms.tasks

class Task<T>(private val result: () -> T) {
    /**
     * Ignores exceptionType, unlike Play services' Task, which wraps failures of other types in
     * RuntimeExecutionException.
     */
    fun <X : Throwable> getResult(exceptionType: Class<X>) = result()
}
