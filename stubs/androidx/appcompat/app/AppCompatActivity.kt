// Stand-in for appcompat (served only as AARs): the platform Activity.
package androidx.appcompat.app

open class AppCompatActivity : android.app.Activity()
