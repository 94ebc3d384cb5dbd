package show.grip.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import show.grip.R

/**
 * The launcher activity: hosts the app's screens in its navigation container.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
