// Stand-in for Google Sign-In's ApiException (a sign-in service).
package com.google.android.gms.common.api

/**
 * Takes a bare code, whereas Play services' ApiException wraps a Status.
 */
class ApiException(val statusCode: Int) : Exception("$statusCode")
