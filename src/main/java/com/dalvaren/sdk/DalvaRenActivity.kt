/*
 * A full-screen activity that slides a side menu in from the left with a spring while fading in a
 * mask. The spring is built lazily and starts as soon as onCreate sets its end value to 1. Its
 * update callback drives both views until onDestroy detaches it.
 */
package com.dalvaren.sdk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import kotlinx.android.synthetic.main.activity_future_game.*

class DalvaRenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_future_game)

        // Zero animation ids turn off the window transition into this screen.
        this.overridePendingTransition(0, 0)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        this.window.decorView.apply {
            val uiFlags = //隐藏 navigationBar 、 隐藏 statusBar 、 立即全屏显示
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            systemUiVisibility = uiFlags

            // The same flag set is handed to FullscreenUiListener together with the decor view.
            setOnSystemUiVisibilityChangeListener(FullscreenUiListener(this, uiFlags))
        }

        // First access creates the spring resting at 0, so this starts the run from 0 to 1.
        menuShowSpring.value.endValue = 1.0
    }

    private val menuShowSpring = lazy {
        SpringSystem.create().createSpring().apply {

            //fromOrigamiTensionAndFriction - 華麗緩進
            springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 8.0)

            // currentValue: 0.0 ~ 1.0
            addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    super.onSpringUpdate(spring)
                    spring.currentValue.also {
                        NestedScrollView.apply {
                            // Maps spring progress onto the menu offset: with a width of 300, 0
                            // gives -300 (hidden to the left), 0.5 gives -150, and 1 gives 0.
                            translationX = SpringUtil.mapValueFromRangeToRange(it, 0.0, 1.0, -NestedScrollView.layoutParams.width.toDouble(), 0.0).toFloat()
                        }
                        Mask.apply {
                            alpha = it.toFloat()
                        }
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        // Detaches the update callback so it stops touching this screen's views.
        menuShowSpring.value.removeAllListeners()
        super.onDestroy()
    }
}
