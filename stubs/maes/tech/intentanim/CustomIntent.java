// Stand-in for the intent-animation library maes.tech.intentanim, which is not served here: it sets
// the window transition for the one type the app asks for, with the slides under stubs/res/anim.
package maes.tech.intentanim;

import android.app.Activity;
import android.content.Context;

public class CustomIntent {
    public static void customType(Context context, String animationType) {
        // Other type names set no transition here, unlike in the library.
        if ("right-to-left".equals(animationType)) {
            ((Activity) context).overridePendingTransition(R.anim.right_to_left_enter, R.anim.right_to_left_exit);
        }
    }
}
