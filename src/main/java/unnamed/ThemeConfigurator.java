/*
 * Lets a screen add a theme overlay only when it opts in. Callers fill the Options that with()
 * returns and pass them to apply(), which does nothing while enabled is false.
 */
package unnamed;

import android.app.Activity;

import com.NormeVex.FollowersLikertok.R;

/**
 * Applies a style to a screen's theme: with(activity) gives the options, apply(options) applies
 * them when enabled, over the theme's own values unless inherit is set.
 */
public final class ThemeConfigurator {

    private ThemeConfigurator() {
    }

    public static final class Defaults {
        public static int style = R.style.AppTheme;
    }

    public static final class Options {
        final Activity activity;
        public boolean inherit;
        /**
         * The constructor never fills this from Defaults.style, so the caller must set it before
         * enabling.
         */
        public int style;
        public boolean enabled;

        Options(Activity activity) {
            this.activity = activity;
        }
    }

    public static Options with(Activity activity) {
        return new Options(activity);
    }

    public static void apply(Options options) {
        if (options.enabled) {
            // The second argument of applyStyle is force: when inherit is false the style
            // overrides attributes the theme already sets, and when inherit is true it only fills
            // attributes left unset.
            options.activity.getTheme().applyStyle(options.style, !options.inherit);
        }
    }
}
