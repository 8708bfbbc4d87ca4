// Stand-in for appcompat (served only as AARs that Maven can't build with): the platform Activity.
package androidx.appcompat.app

open class AppCompatActivity : android.app.Activity()
