// Stand-in for appcompat (AARs only).
package androidx.appcompat.app

/**
 * Derives from Activity directly, whereas appcompat's AppCompatActivity derives from
 * FragmentActivity.
 */
open class AppCompatActivity : android.app.Activity()
