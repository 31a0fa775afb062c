package itech.pdfreader.editor.creator.billing

import android.content.Context
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.PrefKeys
import com.branorex.voicetyping.keyboard.speechtotext.voiceinput.utils.getMyPreferences

/**
 * The purchased flag, kept under [PrefKeys.userPurchased] in the app's preferences
 * ([getMyPreferences]), the same store and key that isAlreadyPurchased and
 * ThemePhotoAdapter.isPurchased read.
 */
object SharedPreferenceData {

    @JvmStatic
    fun putBoolean(context: Context, value: Boolean) {
        // apply writes to disk in the background, but a read in the same process right afterwards
        // already sees the new value.
        getMyPreferences(context).edit().putBoolean(PrefKeys.userPurchased, value).apply()
    }

    @JvmStatic
    fun getBoolean(context: Context): Boolean {
        // This is false until something stores true.
        return getMyPreferences(context).getBoolean(PrefKeys.userPurchased, false)
    }
}
